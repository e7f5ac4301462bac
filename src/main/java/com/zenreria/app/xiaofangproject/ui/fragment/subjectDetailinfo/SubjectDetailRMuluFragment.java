/*
 * Shows the directory tab: fetches the theory video chapters for the province and level saved in
 * preferences and displays them as an expandable list. requestData sends the request, and both
 * outcomes go through showResult on the main thread. A non-empty result numbers each chapter and
 * its videos, replaces the adapter data and opens the first chapter. An empty result shows the
 * no-data view, while a failure shows a no-network view with a retry button. requestData is
 * public, so the host can call it without the loading dialog; in that case showResult ends the
 * activity's load-more instead.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.subjectDetailinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseFragment;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.subjectDetail.MuluLilunVideoBean;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.SubjectDetailInfoRActivity;
import com.zenreria.app.xiaofangproject.ui.adapter.subjectDetailMulu.SubjectDetailInfoMuluAdapter;

import app.http.ApiObserver;
import app.http.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 科目详情：目录
 */
public class SubjectDetailRMuluFragment extends BaseFragment {

    /**
     * These five views are bound by SubjectDetailRMuluFragment_ViewBinding; the last four form the
     * empty-state block that showResult switches with the list.
     */
    @BindView(R.id.list_subject_new_detail)
    RecyclerView listSubjectNewDetail;
    @BindView(R.id.ll_no_data_container_new)
    LinearLayout llNoDataContainerNew;
    @BindView(R.id.iv_no_data_img)
    ImageView ivNoDataImg;
    @BindView(R.id.tv_no_data_content)
    TextView tvNoDataContent;
    @BindView(R.id.btn_no_data_new)
    TextView btnNoDataNew;

    private SubjectDetailInfoMuluAdapter adapter;
    /**
     * Worked out once in initView and passed to the adapter.
     */
    private boolean isMember;
    /**
     * Rebuilt on each successful load and then copied into the adapter.
     */
    private List<BaseNode> videoList = new ArrayList<>();
    /**
     * Holds the mode of the most recent request, so showResult knows whether to close the dialog
     * or the activity's load-more indicator.
     */
    private boolean showLoading;

    @Override
    protected void loadData() {
        // The first load always shows the loading dialog.
        requestData(true);

    }

    /**
     * With showLoading true, shows a dialog; with false, completion is reported to the host
     * activity through finishLoadMore.
     */
    public void requestData(boolean showLoading) {
        this.showLoading = showLoading;
        if (showLoading) {
            showLoading(ResourceUtil.getString(R.string.loading));
        }
        // Both selections are parsed from stored JSON; the getters below call them directly, so a
        // null parse result would throw before the request is sent.
        SelectCityInfoBean cityInfo = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityInfoBean.class);
        SelectSubjectInfoBean selectSubjectInfo = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("courseType", 1);
        requestData.put("level", selectSubjectInfo.getLevel());
        requestData.put("proviceId", cityInfo.getProvinceId());
        // The call runs on the IO scheduler and its result is delivered on the main thread, so
        // showResult can touch views directly.
        ApiClient.getInstance().getApiService().getTheoryVideoList(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<ArrayList<MuluLilunVideoBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<MuluLilunVideoBean>> videoRBeanBaseBean) {
                        super.onNext(videoRBeanBaseBean);
                        ArrayList<MuluLilunVideoBean> bean = videoRBeanBaseBean.getData();
                        // A success with null or empty data reaches the empty branch with flag
                        // true, which shows "no data" rather than "no network".
                        showResult(bean,true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error is shown as a network failure, with a retry button.
                        showResult(null,false);
                    }
                });
    }
    /**
     * The flag separates a successful but empty response (true) from a failed request (false).
     */
    private void showResult(ArrayList<MuluLilunVideoBean> bean,boolean flag) {
        // Closes whichever loading indicator the last request started.
        if (showLoading) {
            dismissLoading();
        } else {
            ((SubjectDetailInfoRActivity) getActivity()).finishLoadMore();
        }
        // Any non-empty result hides the empty-state views and shows the list.
        if(bean!=null&&bean.size()>0){
            listSubjectNewDetail.setVisibility(View.VISIBLE);
            llNoDataContainerNew.setVisibility(View.GONE);
            videoList.clear();
            // Numbers each chapter by its position, and each video by its parent chapter and its
            // own position. For example, the third video of the second chapter gets parentIndex 1
            // and index 2.
            for (int i = 0; i < bean.size(); i++) {
                bean.get(i).setIndex(i);
                // A chapter with a null video list is still added; it just gets no child indexes.
                if(bean.get(i).getTheoryVideoList()!=null){
                    for (int j = 0; j < bean.get(i).getTheoryVideoList().size(); j++) {
                        bean.get(i).getTheoryVideoList().get(j).setParentIndex(i);
                        bean.get(i).getTheoryVideoList().get(j).setIndex(j);
                    }
                }
                videoList.add(bean.get(i));
            }
            // This replaces the adapter's existing data, so a second successful load (for
            // example after retry) shows each chapter once.
            adapter.getData().clear();
            adapter.getData().addAll(videoList);
            adapter.notifyDataSetChanged();
            // Opens the first chapter; position 0 is always there because this branch needs a
            // non-empty list.
            adapter.expand(0, false, true);
        }else {
            listSubjectNewDetail.setVisibility(View.GONE);
            llNoDataContainerNew.setVisibility(View.VISIBLE);
            // true means the request succeeded with nothing in it, so there is no retry button;
            // otherwise it is a network failure.
            if(flag){
                ivNoDataImg.setImageResource(R.mipmap.bg_no_data_new);
                tvNoDataContent.setText(ResourceUtil.getString(R.string.no_data));
                btnNoDataNew.setVisibility(View.GONE);
            }else{
                ivNoDataImg.setImageResource(R.mipmap.bg_no_net);
                tvNoDataContent.setText(ResourceUtil.getString(R.string.no_net));
                btnNoDataNew.setVisibility(View.VISIBLE);
                btnNoDataNew.setText(ResourceUtil.getString(R.string.btn_refersh));
                // The listener is set again on each failure; a tap reloads with the dialog.
                btnNoDataNew.setOnClickListener(this::onRetryClick);
            }
        }
    }
    private void onRetryClick(View view) {
        requestData(true);
    }

    @Override
    protected void initView() {
        // The user counts as a member if either isVip check passes; the value is fixed for this
        // view's lifetime.
        isMember = isVip(1) || isVip(2);
        listSubjectNewDetail.setBackgroundColor(ResourceUtil.getColor(R.color.f2f));
        // The adapter receives membership only when it is created, so it will not see a later
        // change until the view is rebuilt.
        adapter = new SubjectDetailInfoMuluAdapter(isMember);
        listSubjectNewDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        listSubjectNewDetail.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        // Shares the introduction tab's layout, which also holds the empty-state views bound here.
        return R.layout.fragment_subject_detail_introduce;
    }


}
