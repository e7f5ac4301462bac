/*
 * Shows the product comments tab on a six-column grid, fetching 10 comments per page by product id
 * and saved level. requestComments saves the loading mode in fields, moves pageNum (to 1 for a
 * fresh load, or up by one for load-more) and sends the request. The callbacks read those fields
 * to close the right indicator. Page 1 rebuilds the comments and rows from scratch. A later page
 * only appends rows, and an empty or failed later page rolls pageNum back with a toast. An empty
 * or failed first page becomes a single type-2 row, whose noData flag picks the empty view or the
 * no-network view with retry.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.subjectDetailinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseFragment;
import com.zenreria.app.xiaofangproject.component.RRatingBars;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.base.ListMulBean;
import com.zenreria.app.xiaofangproject.entity.kaoshi.LilunProductRBean;
import com.zenreria.app.xiaofangproject.entity.subjectDetail.DetailPingjiaBean;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.SubjectDetailInfoRActivity;

import app.http.ApiObserver;
import app.http.ApiClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ResourceUtil;
import app.util.JsonUtils;
import app.util.SpUtils;

import app.util.ToastUtil;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 科目详情：评论
 */
public class SubjectDetailraiseFragment extends BaseFragment {


    @BindView(R.id.list_subject_new_detail)
    RecyclerView listSubjectNewDetail;
    /**
     * The adapter's rows, also read by the span lookup; every change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ListMulBean> items = new ArrayList<ListMulBean>();
    /**
     * Every comment loaded so far across pages; it is cleared only when page 1 arrives.
     */
    private ArrayList<DetailPingjiaBean.DataBean> comments = new ArrayList<>();
    private RaiseCommentAdapter adapter;
    /**
     * Read inside the callbacks, so they handle the mode of the latest request.
     */
    private boolean showLoading;
    private boolean isLoadMore; // 是否是加载更多
    /**
     * One-based page number. It goes up before a load-more request and is rolled back when that
     * page is empty or fails. For example, 3 becomes 4, then returns to 3, so the next load-more
     * asks for page 4 again.
     */
    private int pageNum;
    private LilunProductRBean product;

    @Override
    protected void loadData() {
        // The first load uses the dialog and starts from page 1.
        requestComments(true, false);
    }


    /**
     * The host can call this directly; pass isLoadMore true to append the next page, or false to
     * reload from page 1.
     */
    public void requestComments(boolean showLoading, boolean isLoadMore) {
        this.showLoading = showLoading;
        this.isLoadMore = isLoadMore;
        if (showLoading) {
            showLoading(ResourceUtil.getString(R.string.loading));
        }
        if (this.isLoadMore) {
            pageNum += 1;
        } else {
            // Any request that is not load-more resets to page 1, so its response replaces the
            // whole list.
            pageNum = 1;
        }
        SelectCityInfoBean cityInfo = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityInfoBean.class);
        // The level is read from stored JSON without a null check, so a missing selection throws
        // when getLevel is called below.
        SelectSubjectInfoBean selectSubjectInfo = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        Map<String, Object> bean = new HashMap<>();
        // product is set in initView, so this runs only after the view has been set up.
        bean.put("pid",product.getId());
        bean.put("level", selectSubjectInfo.getLevel());
        bean.put("num", pageNum);
        // Page size sent to the server; a short page does not stop later load-more calls, only an
        // empty one does.
        bean.put("mSize", 10);
        ApiClient.getInstance().getApiService().getDetailPingjia(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<DetailPingjiaBean>>() {
                    @Override
                    public void onNext(BaseBean<DetailPingjiaBean> responseBean) {
                        super.onNext(responseBean);
                        // These are the outer fields, so they hold the values of whichever request
                        // ran most recently.
                        if (SubjectDetailraiseFragment.this.showLoading) {
                            dismissLoading();
                        } else {
                            // Without the dialog, the host activity's indicator is closed:
                            // finishRefresh when isLoadMore is set, and finishLoadMore otherwise.
                            if (SubjectDetailraiseFragment.this.isLoadMore) {
                                ((SubjectDetailInfoRActivity) getActivity()).finishRefresh();
                            } else {
                                ((SubjectDetailInfoRActivity) getActivity()).finishLoadMore();
                            }
                        }
                        // A response with null data is treated the same as an empty page.
                        List<DetailPingjiaBean.DataBean> listData = null;
                        if (responseBean.getData() != null) {
                            listData = responseBean.getData().getData();
                        }
                        // Page 1 replaces everything, so rows from a pull refresh never pile up.
                        if (pageNum == 1) {
                            comments.clear();
                            if (listData != null && listData.size() > 0) {
                                comments.addAll(listData);
                            }
                            items.clear();
                            if (comments.size() > 0) {
                                for (int i = 0; i < comments.size(); i++) {
                                    // Each comment becomes a full type-1 row that carries its
                                    // position and its data object for bindCommentView.
                                    ListMulBean item = new ListMulBean(1,6);
                                    item.setIndex(i);
                                    item.setObject(comments.get(i));
                                    items.add(item);
                                }
                            } else {
                                // A type-2 row with noData true shows the empty view without a
                                // retry button.
                                ListMulBean listMulBean = new ListMulBean(2, 6);
                                listMulBean.setNoData(true);
                                items.add(listMulBean);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Later pages only append their own rows, leaving the rows already
                            // shown in place.
                            if (listData != null && listData.size() > 0) {
                                comments.addAll(listData);
                                for (int i = 0; i < listData.size(); i++) {
                                    ListMulBean item = new ListMulBean(1,6);
                                    item.setIndex(i);
                                    item.setObject(listData.get(i));
                                    items.add(item);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // Undoes the increment from requestComments so the next load-more
                                // asks for the same page again.
                                pageNum = pageNum - 1;
                                ToastUtil.show(ResourceUtil.getString(R.string.no_more_data));
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (SubjectDetailraiseFragment.this.showLoading) {
                            dismissLoading();
                        } else {
                            if (SubjectDetailraiseFragment.this.isLoadMore) {
                                ((SubjectDetailInfoRActivity) getActivity()).finishRefresh();
                            } else {
                                ((SubjectDetailInfoRActivity) getActivity()).finishLoadMore();
                            }
                        }
                        // A failed first page replaces the list with a single no-network row; a
                        // failed later page keeps the rows already shown.
                        if (pageNum == 1) {
                            items.clear();
                            ListMulBean listMulBean = new ListMulBean(2, 6);
                            // noData false makes bindNoDataView show the no-network view with a
                            // retry button.
                            listMulBean.setNoData(false);
                            items.add(listMulBean);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Rolls the page back, as the empty-page case does, so the page can be
                            // requested again.
                            pageNum = pageNum - 1;
                            ToastUtil.show(ResourceUtil.getString(R.string.no_net));
                        }

                    }
                });
    }


    @Override
    protected void initView() {
        // Requires the host to be SubjectDetailInfoRActivity and its product to be set before this
        // view is built.
        product = ((SubjectDetailInfoRActivity)getActivity()).product;
        getArguments();
        adapter = new RaiseCommentAdapter(items);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        listSubjectNewDetail.setLayoutManager(gridLayoutManager);
        // Returns each row's span by adapter position, so items must line up exactly with the
        // adapter's data.
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listSubjectNewDetail.setAdapter(adapter);

    }

    // 培训项目评论
    private void bindCommentView(BaseViewHolder holder, ListMulBean item) {
        // Binds one comment row: Glide loads the avatar center-cropped, with the default header
        // image shown while loading and on error, and the text, date and star fields are filled
        // from the DataBean.
        CircleImageView imageView = holder.getView(R.id.img_header);
        TextView name = holder.getView(R.id.tv_name);
        RRatingBars star = holder.getView(R.id.rb_bar);
        TextView time = holder.getView(R.id.tv_time);
        TextView comment = holder.getView(R.id.tv_comment);
        // Type-1 rows always hold a DetailPingjiaBean.DataBean, so the cast holds for rows built
        // by requestComments.
        DetailPingjiaBean.DataBean dataBean = (DetailPingjiaBean.DataBean) item.getObject();
        Glide.with(this)
                .load(dataBean.getUserPic())
                .centerCrop()
                .placeholder(R.mipmap.ic_main_header_default)
                .error(R.mipmap.ic_main_header_default)
                .into(imageView);

        name.setText(dataBean.getUserName());
        star.setStar(Float.valueOf(dataBean.getEvaluate()));
        time.setText(dataBean.getCreateTime());
        comment.setText(dataBean.getContent());

    }
    // 没有数据
    private void bindNoDataView(BaseViewHolder holder, ListMulBean item) {
        // Uses the row's noData flag to choose between the empty view with no button and the
        // no-network view with a retry button.
        LinearLayout llNoDataContainerNew = (LinearLayout) holder.getView(R.id.ll_no_data_container_new);
        ImageView ivNoDataImg = (ImageView) holder.getView(R.id.iv_no_data_img);
        TextView tvNoDataContent = (TextView) holder.getView(R.id.tv_no_data_content);
        TextView btnNoDataNew = (TextView) holder.getView(R.id.btn_no_data_new);
        llNoDataContainerNew.setVisibility(View.VISIBLE);
        if(item.isNoData()){
            ivNoDataImg.setImageResource(R.mipmap.bg_no_data_new);
            tvNoDataContent.setText(ResourceUtil.getString(R.string.no_data));
            btnNoDataNew.setVisibility(View.GONE);
        }else{
            ivNoDataImg.setImageResource(R.mipmap.bg_no_net);
            tvNoDataContent.setText(ResourceUtil.getString(R.string.no_net));
            btnNoDataNew.setVisibility(View.VISIBLE);
            btnNoDataNew.setText(ResourceUtil.getString(R.string.btn_refersh));
            // Retry reloads page 1 with the dialog, replacing the error row when the response
            // arrives.
            btnNoDataNew.setOnClickListener(this::onRetryClick);
        }

    }

    private void onRetryClick(View view) {
        requestComments(true, false);
    }

    @Override
    protected int getLayoutId() {
        // The same layout as the introduction tab; only its list is bound here.
        return R.layout.fragment_subject_detail_introduce;
    }

    /**
     * Maps view type 1 to the comment layout and type 2 to the empty-state layout.
     */
    private class RaiseCommentAdapter extends BaseMultiItemQuickAdapter<ListMulBean, BaseViewHolder> {

        public RaiseCommentAdapter(List<ListMulBean> data) {
            super(data);

            addItemType(1, R.layout.item_product_comment);
            addItemType(2, R.layout.item_list_no_data_container_three);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMulBean item) {
            // Chooses the binder by view type; a type other than 1 or 2 would be left blank.
            switch (holder.getItemViewType()) {
                case 1:
                    bindCommentView(holder, item);
                    break;
                case 2:
                    bindNoDataView(holder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Only delegates, so the count always equals the size of items.
            return super.getItemCount();
        }
    }

}
