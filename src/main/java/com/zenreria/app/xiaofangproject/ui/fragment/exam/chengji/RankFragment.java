/*
 * Shows a ranking screen. It requests ranking data for the stored province and level, then fills a
 * six-column grid RecyclerView with a header holding the user's own result, followed by one row
 * per ranked entry or a single empty-list row. fetchRank runs the request on the io scheduler and
 * passes the result to showRank on the main thread. showRank stores the result in sortBean,
 * appends items to the list that RankAdapter shares, and notifies the adapter; the bind methods
 * then read sortBean and each item's index. A failed request or null data shows a retry panel
 * instead of the list.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.exam.chengji;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseFragment;
import com.zenreria.app.xiaofangproject.component.table.SegmentRTabLayout;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.base.ListMulBean;
import com.zenreria.app.xiaofangproject.entity.chengji.ChengjiSortBean;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.ChengjiActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.MoniKaoshiStartRActivity;

import app.http.ApiClient;
import app.http.ApiObserver;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ResourceUtil;
import app.util.SpUtils;

import app.util.ToastUtil;

import com.zenreria.app.xiaofangproject.component.table.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RankFragment extends BaseFragment {

    @BindView(R.id.list_paihang_newbang)
    RecyclerView listPaihangNewbang;
    @BindView(R.id.ll_paihangbang_new_bottom)
    LinearLayout llPaihangbangNewBottom;
    @BindView(R.id.ll_no_data_container_new)
    LinearLayout llNoDataContainerNew;
    @BindView(R.id.iv_no_data_img)
    ImageView ivNoDataImg;
    @BindView(R.id.tv_no_data_content)
    TextView tvNoDataContent;
    @BindView(R.id.btn_no_data_new)
    TextView btnNoDataNew;

    /**
     * Titles for the header's two tabs, read once when the fragment object is created and handed
     * to the tab layout on every header bind.
     */
    private String[] tabTitles = new String[]{ResourceUtil.getString(R.string.first), ResourceUtil.getString(R.string.second)};
    /**
     * Backing list shared with rankAdapter: showRank appends to it and the span lookup in initView
     * reads it by position, so both must work on this same instance.
     */
    private ArrayList<ListMulBean> items = new ArrayList<>();
    private RankAdapter rankAdapter;
    /**
     * Latest response, null until showRank runs; bindHeader and bindRankRow read it directly
     * instead of taking the data from the item.
     */
    private ChengjiSortBean sortBean;
    /**
     * Both ids are read from preferences in initView, with -1 when absent, and sent as request
     * parameters by fetchRank.
     */
    private int provinceId;
    private int levelId;

    // item types: 1 = own result header, 2 = rank row, 3 = empty list
    private class RankAdapter extends BaseMultiItemQuickAdapter<ListMulBean, BaseViewHolder> {
        /**
         * Registers one layout per item type; the type each ListMulBean reports decides the layout
         * and, in convert, the bind method.
         */
        public RankAdapter(List<ListMulBean> data) {
            super(data);
            addItemType(1, R.layout.item_rank_header);
            addItemType(2, R.layout.item_rank_row);
            addItemType(3, R.layout.item_rank_empty);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMulBean item) {
            // Types other than 1, 2 and 3 fall through and are left unbound.
            switch (helper.getItemViewType()) {
                case 1:
                    bindHeader(helper, item);
                    break;
                case 2:
                    bindRankRow(helper, item);
                    break;
                case 3:
                    bindEmpty(helper, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * The item argument is not read: every header value comes from sortBean.
     */
    private void bindHeader(BaseViewHolder helper, ListMulBean item) {
        FrameLayout flAllActionBar = helper.getView(R.id.fl_all_action_bar);
        SegmentRTabLayout tabLayout = helper.getView(R.id.tab_layout);
        CircleImageView ivHeader = helper.getView(R.id.iv_header_mine);
        TextView tvScore = helper.getView(R.id.tv_score_mine);
        TextView tvName = helper.getView(R.id.tv_name_mine);
        TextView tvTime = helper.getView(R.id.tv_time_mine);
        TextView tvRank = helper.getView(R.id.tv_rank_mine);

        // The default avatar is used both while loading and when the image fails to load.
        RequestBuilder builder = Glide.with(this).load(sortBean.getUserImg())
                .centerCrop()
                .placeholder(R.mipmap.icon_rank_touxiang_moren)
                .error(R.mipmap.icon_rank_touxiang_moren);
        builder.into(ivHeader);
        tvName.setText(sortBean.getUserName());
        tvTime.setText(sortBean.getTime());
        tvScore.setText(sortBean.getScore());
        // A rank of 0 is shown as the wait string instead of the number.
        if (sortBean.getRank() == 0) {
            tvRank.setText(ResourceUtil.getString(R.string.wait));
        } else {
            tvRank.setText(String.valueOf(sortBean.getRank()));
        }
        // The cast requires the host to be ChengjiActivity and throws otherwise; the finishing
        // check skips the call while the activity is closing.
        flAllActionBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ((ChengjiActivity) getActivity()).onBackPressed();
                }
            }
        });
        // This page's tab is index 1.
        tabLayout.setCurrentTab(1);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only tab 0 asks the host to switch pages. Whatever was tapped, the tab is then
                // forced back to 1, so the header inside this page keeps its own tab selected.
                if (position == 0)
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        ((ChengjiActivity) getActivity()).setCurrentPage(position);
                    }
                tabLayout.setCurrentTab(1);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tabLayout.setTabData(tabTitles);
    }

    /**
     * The item's index is the row's 0-based position in scoreRank, set by showRank.
     */
    private void bindRankRow(BaseViewHolder helper, ListMulBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvIndex = helper.getView(R.id.tv_index);
        CircleImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvScore = helper.getView(R.id.tv_score);
        View line = helper.getView(R.id.view);
        // Indices 0 to 2 get their own icon and hide the number; later rows show index + 1, so
        // index 3 shows "4".
        if (item.getIndex() == 0) {
            ivIcon.setVisibility(View.VISIBLE);
            tvIndex.setVisibility(View.INVISIBLE);
            ivIcon.setImageResource(R.mipmap.icon_rank_benzhouhuojiang_1);
        } else if (item.getIndex() == 1) {
            ivIcon.setVisibility(View.VISIBLE);
            tvIndex.setVisibility(View.INVISIBLE);
            ivIcon.setImageResource(R.mipmap.icon_rank_benzhouhuojiang_2);
        } else if (item.getIndex() == 2) {
            ivIcon.setVisibility(View.VISIBLE);
            tvIndex.setVisibility(View.INVISIBLE);
            ivIcon.setImageResource(R.mipmap.icon_rank_benzhouhuojiang_3);
        } else {
            ivIcon.setVisibility(View.INVISIBLE);
            tvIndex.setVisibility(View.VISIBLE);
            tvIndex.setText(String.valueOf(item.getIndex() + 1));
        }
        List<ChengjiSortBean.ScoreRankBean> scoreRank = sortBean.getScoreRank();
        // The last rank row hides its divider: with 5 entries, only index 4 has no line. scoreRank
        // is non-empty here, because rank rows are created only from a non-empty list.
        if (item.getIndex() == scoreRank.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        // showRank stored the ScoreRankBean at the same index as this row's object.
        ChengjiSortBean.ScoreRankBean object = (ChengjiSortBean.ScoreRankBean) item.getObject();
        RequestBuilder builder = Glide.with(this).load(object.getUserImg())
                .centerCrop()
                .placeholder(R.mipmap.icon_rank_touxiang_moren)
                .error(R.mipmap.icon_rank_touxiang_moren);
        builder.into(ivHeader);
        tvName.setText(object.getUserName());
        tvTime.setText(object.getTime());
        tvScore.setText(object.getScore());
        tvScore.setText(object.getScore());

    }

    /**
     * This row appears when the response has no rank entries. It shows the no-data text with the
     * retry button hidden, unlike the network-error panel in showRank.
     */
    private void bindEmpty(BaseViewHolder helper, ListMulBean item) {
        LinearLayout llNoDataContainer = helper.getView(R.id.ll_no_data_container_new);
        TextView tvNoDataContent = helper.getView(R.id.tv_no_data_content);
        TextView tvNoDataRetry = helper.getView(R.id.btn_no_data_new);
        llNoDataContainer.setVisibility(View.VISIBLE);
        tvNoDataRetry.setVisibility(View.GONE);
        tvNoDataContent.setText(ResourceUtil.getString(R.string.no_data_pc));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paihangbang_new;
    }

    @Override
    protected void loadData() {
        fetchRank();
    }

    /**
     * Non-null data makes the list and bottom bar visible, appends the header, then appends either
     * one row per entry or one empty row. Null hides both and shows the error panel, whose button
     * calls fetchRank again.
     */
    private void showRank(ChengjiSortBean sortBean) {
        this.sortBean = sortBean;
        if (this.sortBean != null) {
            listPaihangNewbang.setVisibility(View.VISIBLE);
            llPaihangbangNewBottom.setVisibility(View.VISIBLE);
            llNoDataContainerNew.setVisibility(View.GONE);
            // The header is appended before any rows, so on the first load it sits at position 0.
            ListMulBean headBean = new ListMulBean<>(1, 6);
            items.add(headBean);
            List<ChengjiSortBean.ScoreRankBean> scoreRank = this.sortBean.getScoreRank();
            if (scoreRank != null && scoreRank.size() > 0) {
                for (int i = 0; i < scoreRank.size(); i++) {
                    ListMulBean<ChengjiSortBean.ScoreRankBean> rankRow = new ListMulBean<>(2, 6);
                    rankRow.setIndex(i);
                    rankRow.setObject(scoreRank.get(i));
                    items.add(rankRow);
                }
                // The adapter is notified once, after all rows have been appended.
                rankAdapter.notifyDataSetChanged();
            } else {
                ListMulBean listMulBean = new ListMulBean<>(3, 6);
                items.add(listMulBean);
                rankAdapter.notifyDataSetChanged();
            }
        } else {
            listPaihangNewbang.setVisibility(View.GONE);
            llPaihangbangNewBottom.setVisibility(View.GONE);
            llNoDataContainerNew.setVisibility(View.VISIBLE);
            ivNoDataImg.setImageResource(R.mipmap.icon_cuoti_yun);
            tvNoDataContent.setText(ResourceUtil.getString(R.string.net_error_cxhz));
            btnNoDataNew.setText(ResourceUtil.getString(R.string.chongxin));
            btnNoDataNew.setOnClickListener(v -> {
                fetchRank();
            });
        }
    }

    /**
     * Shows a loading indicator and sends level and proviceId. Both callbacks dismiss the
     * indicator before calling showRank, and they run on the main thread, so showRank can touch
     * views.
     */
    private void fetchRank() {
        showLoading(ResourceUtil.getString(R.string.hq));
        Map<String, Object> map = new HashMap<>();
        map.put("level", levelId);
        map.put("proviceId", provinceId);
        ApiClient.getInstance().getApiService().getChengjiUsers(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseBean<ChengjiSortBean>>() {
            @Override
            public void onNext(BaseBean<ChengjiSortBean> bean) {
                super.onNext(bean);
                dismissLoading();
                // A successful response with null data also leads to the error panel.
                showRank(bean.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
                // Any failure is shown the same way as null data: as the retry panel.
                showRank(null);
            }
        });
    }

    @OnClick({R.id.ll_paihangbang_new_bottom})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_paihangbang_new_bottom:
                if (hasJoinedExam()) {
                    navigateTo(MoniKaoshiStartRActivity.class);
                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.plaese_first_exam));
                }
                break;
        }
    }

    @Override
    protected void initView() {
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        levelId = SpUtils.getInt("join_exam_level", -1);
        // The adapter must exist before showRank calls notifyDataSetChanged on it.
        rankAdapter = new RankAdapter(items);
        // Six columns; each item's span comes from its getSpanSize, so an item spanning 6 fills a
        // whole row (6 of 6).
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 6);
        listPaihangNewbang.setLayoutManager(manager);
        rankAdapter.setGridSpanSizeLookup(new com.chad.library.adapter.base.listener.GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Adapter positions map straight onto items, because no header views are added to
                // the adapter here.
                return items.get(position).getSpanSize();
            }
        });
        listPaihangNewbang.setAdapter(rankAdapter);
    }

}
