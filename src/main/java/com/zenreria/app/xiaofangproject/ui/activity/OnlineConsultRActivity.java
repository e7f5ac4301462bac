/*
 * Lists the ways to contact the service for one registration type and opens a contact's link on
 * tap. initView first builds the adapter over an empty list. loadContactWays then sends the app
 * type and the intent's type to the server on an IO thread and appends the returned contacts on
 * the main thread. Row clicks are set in convert and open the contact's url in a web view, with
 * the contact text as its title. Rows without a url do nothing when tapped.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.lianxifangshi.ContactWayRBean;

import app.http.ApiClient;
import app.http.ApiObserver;
import app.util.ResourceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Online consulting: the contact ways the server lists for the "typeGerenTuantiBaoming" extra.
 * A contact that carries a url opens it in CustomWebViewActivity, which hands tel:// and
 * weixin:// links to other apps.
 */
public class OnlineConsultRActivity extends BaseActivity {

    @BindView(R.id.custom_head_title)
    TextView customHeadTitle;
    @BindView(R.id.list_online_consult)
    RecyclerView listOnlineConsult;

    /**
     * Shared with the adapter; rows appear only after the response is appended here and the
     * adapter is notified.
     */
    private final List<ContactWayRBean> contactList = new ArrayList<>();
    private ContactAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_online_consult;
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    protected void initView() {
        customHeadTitle.setText("在线咨询");
        adapter = new ContactAdapter(contactList);
        listOnlineConsult.setLayoutManager(new LinearLayoutManager(this));
        listOnlineConsult.setAdapter(adapter);
        // Defaults to 1 when the launching intent carries no such extra.
        loadContactWays(getIntent().getIntExtra("typeGerenTuantiBaoming", 1));
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        finish();
    }

    private void loadContactWays(int type) {
        // Both onNext and onError call dismissLoading, whichever way the request ends.
        showLongToast(ResourceUtil.getString(R.string.common_loading));
        Map<String, Object> map = new HashMap<>();
        // The same fixed appType that SelectCourseRActivity sends with its subject request.
        map.put("appType", 18);
        map.put("type", type);
        ApiClient.getInstance().getApiService().getContactWayRBean(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<ArrayList<ContactWayRBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ContactWayRBean>> baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        // A null data payload leaves the list empty without an error.
                        if (baseBean.getData() != null) {
                            // Appends rather than replaces; the list starts empty, and this
                            // request runs once per activity, from initView.
                            contactList.addAll(baseBean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    private class ContactAdapter extends BaseQuickAdapter<ContactWayRBean, BaseViewHolder> {

        ContactAdapter(List<ContactWayRBean> data) {
            super(R.layout.item_re_online_consult1, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ContactWayRBean item) {
            holder.setText(R.id.tv_online_consult_contact, item.getContact());
            // The listener is set again on every bind, so it captures the item now shown in this
            // recycled row.
            holder.itemView.setOnClickListener(v -> {
                // A null or empty url is ignored, so such rows are display-only.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", item.getUrl());
                    bundle.putString("title", item.getContact());
                    openActivityWithBundle(CustomWebViewActivity.class, bundle);
                }
            });
        }
    }
}
