/*
 * Shows the introduction tab of a subject's detail screen, using only the product held by the
 * hosting SubjectDetailInfoRActivity. initView reads that product, puts a single detail row into
 * the shared items list and attaches the adapter. The inner adapter sends each row by view type to
 * bindDetailView or bindNoDataView. The detail row shows the title, formatted price and purchase
 * count, then has Glide download the detail image to a file and gives that file to a
 * SubsamplingScaleImageView zoomed to fit the screen. Rows sit on a six-column grid, and each
 * row's width comes from its ListMulBean span.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.subjectDetailinfo;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseFragment;
import com.zenreria.app.xiaofangproject.entity.base.ListMulBean;
import com.zenreria.app.xiaofangproject.entity.kaoshi.LilunProductRBean;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.SubjectDetailInfoRActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;
import app.util.ResourceUtil;

/**
 * 科目详情：简介
 */
public class SubjectDetailIntroduceFragment extends BaseFragment {


    /**
     * Filled in by SubjectDetailIntroduceFragment_ViewBinding from the fragment layout and set
     * back to null on unbind.
     */
    @BindView(R.id.list_subject_new_detail)
    RecyclerView listSubjectNewDetail;
    /**
     * Backing list given to the adapter and also read by the span lookup, so it must stay in step
     * with the adapter's positions; each change here needs a notify call.
     */
    private ArrayList<ListMulBean> items = new ArrayList<ListMulBean>();
    private IntroduceDetailAdapter adapter;
    /**
     * Copied from the host activity in initView; bindDetailView reads it without a null check, so
     * the activity must have set it before this fragment's view is built.
     */
    private LilunProductRBean product;

    /**
     * Makes no request: everything shown comes from the product field, so there is nothing to
     * load.
     */
    @Override
    protected void loadData() {

    }


    @Override
    protected void initView() {
        // The cast requires the host to be SubjectDetailInfoRActivity; any other host throws
        // ClassCastException here.
        product = ((SubjectDetailInfoRActivity)getActivity()).product;
        adapter = new IntroduceDetailAdapter(items);
        // Six columns; each row's share is the span returned by the lookup below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        listSubjectNewDetail.setLayoutManager(gridLayoutManager);
        // The lookup indexes items by adapter position, so items must contain exactly the
        // adapter's rows in the same order.
        adapter.setGridSpanSizeLookup(new com.chad.library.adapter.base.listener.GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listSubjectNewDetail.setAdapter(adapter);
        // The first argument matches view type 1 registered in the adapter, which selects the
        // item_introduce_detail layout.
        ListMulBean aMulBean = new ListMulBean(1,6);
        items.add(aMulBean);

        // Needed because the row is added after setAdapter; without it the list would stay empty
        // until something else triggered a refresh.
        adapter.notifyDataSetChanged();

    }
    // 详情
    private void bindDetailView(BaseViewHolder holder, ListMulBean item) {
        // Fills the single detail row from product; the image part runs asynchronously and updates
        // the view only once the file has been downloaded.
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_buy_num = holder.getView(R.id.tv_buy_num);
        SubsamplingScaleImageView imageView = holder.getView(R.id.subsamplingScaleImageView);
        tv_title.setText(product.getTitle());
        tv_price.setText(DateUtils.formatMoney(product.getMoney()));
        // The localized template holds a "##" placeholder that is replaced by the count; for
        // example, a buyNum of 25 puts "25" where "##" stood.
        tv_buy_num.setText(ResourceUtil.getString(R.string.kaoshi_goumai_details_tag).replace("##", String.valueOf(product.getBuyNum())));
        // With no detail image, the scale view is left untouched and only the text fields are
        // filled.
        if (!TextUtils.isEmpty(product.getDetailImg())) {

            // Glide.with(this) ties the request to this fragment's lifecycle. Loading asFile
            // produces a file path, which the subsampling view can decode in tiles instead of
            // holding one large bitmap.
            Glide.with(this)
                    .asFile()
                    .load(product.getDetailImg())
                    .into(new com.bumptech.glide.request.target.CustomTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable com.bumptech.glide.request.transition.Transition<? super File> transition) {
                            // The fitting scale is worked out from the image file and the screen
                            // size. It is used as the minimum, as the starting zoom, and as the
                            // base for the maximum: a scale of 0.5 allows zooming from 0.5 up to
                            // 2.5.
                            float scale = DateUtils.getImageScale(resource.getAbsolutePath(), DateUtils.getScreenWidth(), DateUtils.getScreenHeight());
                            imageView.setMaxScale(scale+2);
                            // SCALE_TYPE_CUSTOM is what makes the view respect the minimum scale
                            // set on the next line.
                            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                            imageView.setMinScale(scale);
                            // Opens at the computed scale with the centre state set to (0,0) and
                            // no rotation.
                            imageView.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(scale, new PointF(0, 0), 0));
                        }

                        // Nothing is held by this target, so there is nothing to release when the
                        // request is cleared.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

        }
    }
    // 没有数据
    private void bindNoDataView(BaseViewHolder holder, ListMulBean item) {
        // Fills the shared empty-state layout with the no-data image and text and hides the action
        // button, so this row has no retry.
        LinearLayout llNoDataContainerNew = (LinearLayout) holder.getView(R.id.ll_no_data_container_new);
        ImageView ivNoDataImg = (ImageView) holder.getView(R.id.iv_no_data_img);
        TextView tvNoDataContent = (TextView) holder.getView(R.id.tv_no_data_content);
        TextView btnNoDataNew = (TextView) holder.getView(R.id.btn_no_data_new);
        llNoDataContainerNew.setVisibility(View.VISIBLE);
        ivNoDataImg.setImageResource(R.mipmap.bg_no_data);
        tvNoDataContent.setText(ResourceUtil.getString(R.string.no_data));
        btnNoDataNew.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        // The same layout is used by the directory and comment tabs.
        return R.layout.fragment_subject_detail_introduce;
    }

    /**
     * Maps view type 1 to the detail layout and type 2 to the empty-state layout.
     */
    private class IntroduceDetailAdapter extends BaseMultiItemQuickAdapter<ListMulBean, BaseViewHolder> {

        public IntroduceDetailAdapter(List<ListMulBean> data) {
            super(data);

            addItemType(1, R.layout.item_introduce_detail);
            addItemType(2, R.layout.item_list_no_data_container_three);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMulBean item) {
            // Chooses the binder by the holder's view type; a type other than 1 or 2 would be left
            // unbound.
            switch (holder.getItemViewType()) {
                case 1:
                    bindDetailView(holder, item);
                    break;
                case 2:
                    bindNoDataView(holder, item);
                    break;
            }
        }
        @Override
        public int getItemCount() {
            // Only delegates, so the count is always the size of the adapter's data.
            return super.getItemCount();
        }
    }

}
