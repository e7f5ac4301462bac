/*
 * Shows the user's memberships for the currently selected subject, read from local storage with no
 * network call. initView parses the saved subject and keeps its course name for row titles. It
 * then filters the cached VIP record list to the records whose level equals the subject's level
 * and hands the result to a list adapter. Each row joins that course name with a label for the
 * record's type and shows its stop time. An empty result shows the empty label instead of rows.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qiniu.android.utils.StringUtils;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.payInfo.VipRBean;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtils;
import app.util.SpUtils;

/**
 * My membership: the VIP records cached in "XIAOFANG_VIPBEAN" that belong to the selected
 * subject's level, each with its end date.
 */
public class MineVipActivity extends BaseActivity {

    @BindView(R.id.custom_head_title)
    TextView customHeadTitle;
    @BindView(R.id.list_my_vipmember)
    RecyclerView listMyVipmember;
    @BindView(R.id.tv_my_vipmember_empty)
    TextView tvMyVipmemberEmpty;

    /**
     * Filled once in initView before the adapter is built; the adapter reads this same list.
     */
    private final List<VipRBean> vipList = new ArrayList<>();
    /**
     * Prefixes every row title; it stays empty when no subject has been saved.
     */
    private String courseName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_vipmember;
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    protected void initView() {
        customHeadTitle.setText("我的会员");
        SelectSubjectInfoBean infoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        // Same match as BaseActivity.hasVipOfType: a record counts only for the selected level.
        if (infoBean != null) {
            courseName = infoBean.getCourseName();
            // The saved level must be a decimal integer string, because parseInt throws on
            // anything else; for example "2" keeps only records whose getLevel() is 2.
            int level = Integer.parseInt(infoBean.getLevel());
            String s = SpUtils.getString("XIAOFANG_VIPBEAN", null);
            // A missing or empty cache leaves the list empty, which makes the empty label visible
            // below.
            if (!StringUtils.isNullOrEmpty(s)) {
                List<VipRBean> vipRBeans = JsonUtils.fromJsonList(s, VipRBean.class);
                if (vipRBeans != null) {
                    for (VipRBean datum : vipRBeans) {
                        if (datum.getLevel() == level) {
                            vipList.add(datum);
                        }
                    }
                }
            }
        }
        listMyVipmember.setLayoutManager(new LinearLayoutManager(this));
        listMyVipmember.setAdapter(new VipAdapter(vipList));
        // Worked out once, since vipList does not change after this point.
        tvMyVipmemberEmpty.setVisibility(vipList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Type 1 and 2 are theory membership, 3 operation membership, 4 unlimited practice.
     */
    private static String typeName(int type) {
        // Unknown types still get the generic default label rather than failing; type 5, for
        // example, falls to default.
        switch (type) {
            case 1:
            case 2:
                return "理论会员";
            case 3:
                return "实操会员";
            case 4:
                return "无限刷题会员";
            default:
                return "会员";
        }
    }

    private class VipAdapter extends BaseQuickAdapter<VipRBean, BaseViewHolder> {

        VipAdapter(List<VipRBean> data) {
            super(R.layout.item_re_my_vipmember1, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, VipRBean item) {
            // courseName comes from the outer activity, so every row carries the same subject
            // prefix.
            holder.setText(R.id.tv_my_vipmember_title, courseName + " " + typeName(item.getType()));
            holder.setText(R.id.tv_my_vipmember_time, "到期时间：" + item.getStopTime());
        }
    }
}
