/*
 * Shows a training page as a six-column grid made of a banner row with a carousel, one half-width
 * card per video, and a row of share and save actions. initView wires the adapter and
 * pull-to-refresh. loadData and onRefresh clear loadResults and start the banner and video
 * requests; onCitySubjectChanged does the same for the video request alone. Each request appends
 * one result and calls refreshList, which rebuilds items only once two results are in. Tapping a
 * video opens playback, offers a purchase dialog or opens the membership page, depending on
 * isMember and the card index, and then reports a study count.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.exam;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenreria.app.xiaofangproject.base.EventCode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.xiaofangproject.base.BaseFragment;
import com.zenreria.app.xiaofangproject.component.RoundedCornerTransform;
import com.zenreria.app.xiaofangproject.component.tanchuang.VipShicaoShowDialog;
import com.zenreria.app.xiaofangproject.entity.BannerInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.base.ListMulBean;
import com.zenreria.app.xiaofangproject.entity.kaoshi.ShicaoProductRBean;
import com.zenreria.app.xiaofangproject.ui.activity.IndexActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;
import com.zenreria.app.xiaofangproject.ui.activity.video.VideoActivity;
import com.zenreria.app.xiaofangproject.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.ShareHelper;
import app.util.SpUtils;

import com.zenreria.app.xiaofangproject.base.EventMessage;

import app.http.ApiClient;
import app.http.ApiObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.zenreria.app.xiaofangproject.component.tanchuang.ConfirmDialog;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import pub.devrel.easypermissions.EasyPermissions;

public class ShicaopeixunBanFragment extends BaseFragment {

    @BindView(2131362622)
    SmartRefreshLayout refreshCusLayout;
    @BindView(2131362023)
    RecyclerView customRecycleView;

    private ShicaoItemAdapter adapter;
    /**
     * Rows shown by the grid, rebuilt by refreshList; the adapter holds this same list, and the
     * span lookup reads each row's span from it by position.
     */
    private ArrayList<ListMulBean> items = new ArrayList<>();

    /**
     * Carousel entries of location type 6; refreshList adds one empty entry when none arrived, so
     * the carousel still shows the default image.
     */
    private List<BannerInfoBean> banners = new ArrayList<>();
    private BannerImageAdapter<BannerInfoBean> bannerAdapter;
    /**
     * Video cards from the last product response; productInfo is assigned in the same step that
     * fills this list, so it is non-null whenever a card exists.
     */
    private List<ShicaoProductRBean.OperationVideoListBean> videoList = new ArrayList<>();
    private ShicaoProductRBean productInfo;

    /**
     * When false, loadProducts makes no request and only records a finished result.
     */
    private boolean showShicaoFlag;
    /**
     * One entry per finished request: "1" for success, "0" for error. refreshList waits until it
     * holds at least two, so each round must start by clearing it.
     */
    private ArrayList<String> loadResults = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shicaopeixun_ban;
    }

    @Override
    protected void initView() {
        // The preference defaults to true, so videos are requested unless the flag was stored as
        // false.
        showShicaoFlag = SpUtils.getBoolean("is_show_shicao", true);

        adapter = new ShicaoItemAdapter(items);
        // Six spans: the banner and link rows take 6 and video rows take 3, so videos sit two per
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        customRecycleView.setLayoutManager(gridLayoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        customRecycleView.setAdapter(adapter);

        refreshCusLayout.setRefreshHeader(buildRefreshHeader());
        // Everything arrives in one response, so only pull-to-refresh is enabled.
        refreshCusLayout.setEnableLoadMore(false);
        refreshCusLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    @Override
    protected void loadData() {
        // Resets the result count so this round's two callbacks decide when refreshList runs.
        loadResults.clear();
        // Dismissed in refreshList once both results have arrived.
        showLoading(ResourceUtil.getString(R.string.loading));
        loadBanners();
        loadProducts();
    }

    @Override
    public void onCitySubjectChanged() {
        super.onCitySubjectChanged();

        // Only the video request runs here; a "1" is pre-recorded in place of the banner result,
        // so the single product callback brings the count to two.
        if (!needsLoad) {
            showShicaoFlag = SpUtils.getBoolean("is_show_shicao", true);
            loadResults.clear();
            loadResults.add("1");
            loadProducts();
        }
    }

    /**
     * 刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadResults.clear();
        loadBanners();
        loadProducts();
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // Example: the banner request succeeds and adds "1", then the product request fails and
        // adds "0". The size reaches 2 on the second callback, and the list is built from whatever
        // is held, so a failed request still ends the loading and refresh indicators.
        if (loadResults.size() >= 2) {
            dismissLoading();
            refreshCusLayout.finishRefresh();
            items.clear();
            loadResults.contains("0");
            if (banners.size() <= 0) {
                banners.add(new BannerInfoBean());
            }
            // Full-width banner row, bound by bindBannerItem for type 1.
            ListMulBean<Object> bannerBean = new ListMulBean(1, 6);
            items.add(bannerBean);

            // The index is stored so bindVideoItem can pick the column margins and treat the first
            // video as free.
            for (int i = 0; i < videoList.size(); i++) {
                ListMulBean<Object> videoBean = new ListMulBean(2, 3);
                videoBean.setIndex(i);
                videoBean.setObject(videoList.get(i));
                items.add(videoBean);
            }

            // The share and save row always comes last, even when there are no videos.
            ListMulBean<Object> linkBean = new ListMulBean(3, 6);
            items.add(linkBean);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 渲染广告
     */
    private void bindBannerItem(BaseViewHolder holder, ListMulBean bean) {
        Banner banner = holder.getView(R.id.banner);
        TextView shicaoXieyi = holder.getView(R.id.shicao_xieyi);
        TextView shicaoZhuozhong = holder.getView(R.id.shicao_zhuozhong);
        TextView shicaoWeixing = holder.getView(R.id.shicao_weixing);
        LinearLayout llBottom = holder.getView(R.id.ll_bottom);

        // The strip under the carousel is shown only when at least one video card exists.
        if (videoList.size() > 0) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }

        // A new carousel adapter is made on each bind. Entries with an empty image, such as the
        // placeholder from refreshList, load the bundled banner drawable.
        bannerAdapter = new BannerImageAdapter<BannerInfoBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerInfoBean data, int position, int size) {
                if (TextUtils.isEmpty(data.getImg())) {
                    Glide.with(holder.imageView).load(R.drawable.home_index_banner).centerCrop().placeholder(R.drawable.home_index_banner).error(R.drawable.home_index_banner).into(holder.imageView);
                } else {
                    Glide.with(holder.imageView).load(data.getImg()).centerCrop().placeholder(R.drawable.home_index_banner).error(R.drawable.home_index_banner).into(holder.imageView);
                }
            }
        };
        bannerAdapter.setOnBannerListener((data, position) -> onBannerClick(data));
        banner.setAdapter(bannerAdapter);
        banner.setIntercept(false);
        banner.setBannerRound(ResourceUtil.dp(8));
        banner.setIndicator(new RoundLinesIndicator(getActivity()));
        banner.setIndicatorSelectedWidth(ResourceUtil.dp(15));

        shicaoXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        shicaoZhuozhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        shicaoWeixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 渲染视频
     */
    private void bindVideoItem(BaseViewHolder holder, ListMulBean bean) {
        ConstraintLayout clItem = holder.getView(R.id.cl_item_video);
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvNum = holder.getView(R.id.tv_num);
        // The object was set to an OperationVideoListBean in refreshList, so the cast holds for
        // type 2 rows.
        ShicaoProductRBean.OperationVideoListBean operationVideoListBean = (ShicaoProductRBean.OperationVideoListBean) bean.getObject();

        Glide.with(getActivity()).load(operationVideoListBean.getBanner())
                .transform(new CenterCrop(), new RoundedCornerTransform(4))
                .placeholder(R.drawable.home_video_holder)
                .error(R.drawable.home_video_holder)
                .into(imgCover);

        tvContent.setText(operationVideoListBean.getContent());
        // The "##" in the string resource is replaced by the study count, e.g. 12.
        tvNum.setText(ResourceUtil.getString(R.string.study_more).replace("##", String.valueOf(operationVideoListBean.getStudyNum())));

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clItem.getLayoutParams();
        // Even indexes form the left column, with 24dp outside and 7dp toward the middle; odd
        // indexes mirror this. For example, index 3 gets 7dp left and 24dp right.
        int mod = bean.getIndex() % 2;
        if (mod == 0) {
            layoutParams.setMargins(ResourceUtil.dp(24), ResourceUtil.dp(16), ResourceUtil.dp(7), 0);
        } else if (mod == 1) {
            layoutParams.setMargins(ResourceUtil.dp(7), ResourceUtil.dp(16), ResourceUtil.dp(24), 0);
        }
        clItem.setLayoutParams(layoutParams);

        int index = bean.getIndex();
        clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first video opens for everyone. The others need isMember, which onResume
                // refreshes from isVip.
                if (isMember || index == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", operationVideoListBean.getContent());
                    bundle.putString("url", operationVideoListBean.getUrl());
                    navigateToWithExtras(VideoActivity.class, bundle);
                } else {
                    // With isVip(1), a purchase dialog priced from productInfo is shown, and
                    // confirming passes the product id, 1 and the dialog's agreement value to
                    // createOrder. Otherwise the membership page opens.
                    if (isVip(1)) {
                        vipDialog = new VipShicaoShowDialog(getActivity(), productInfo.getMoney(), new VipShicaoShowDialog.VipShicaoListener() {
                            @Override
                            public void onConfirm(int agreement) {
                                createOrder(productInfo.getId(), 1, agreement);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        vipDialog.show();
                    } else {
                        navigateTo(VipMemberInfoActivity.class);
                    }
                }
                //记录观看次数
                recordStudy(operationVideoListBean.getId());
                ((ShicaoProductRBean.OperationVideoListBean) bean.getObject()).setStudyNum(operationVideoListBean.getStudyNum() + 1);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Kept as a field so onDestroy can dismiss a purchase dialog that is still showing.
     */
    private VipShicaoShowDialog vipDialog;
    /**
     * True when isVip(2) or isVip(3) held at the last onResume.
     */
    private boolean isMember;

    /**
     * 存储权限提示弹窗
     */
    private ConfirmDialog permissionDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed and released so they do not outlive the fragment.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isMember = isVip(2) || isVip(3);
    }

    private void requestStorageAndOpen(int type) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With the storage permission granted, type 1 calls shareDownloadApp and any other type
        // calls shareDownloadLook. Without it, an explanation dialog is shown, and confirming asks
        // the system for the permission with request code 1.
        if (EasyPermissions.hasPermissions(requireActivity(), perms)) {
            if (type == 1) {
                ShareHelper.shareDownloadApp(requireActivity(),
                        getString(R.string.app_name),
                        getString(R.string.shicao_content),
                        "http://www.app-share.example:5175/xfgcs/index.html");
            } else {
                ShareHelper.shareDownloadLook(requireActivity(),
                        getString(R.string.app_name),
                        getString(R.string.shicao_content),
                        "http://www.app-share.example:5175/xfgcs/index.html");
            }
        } else {
            permissionDialog = new ConfirmDialog(requireActivity(), getString(R.string.save_ee), getString(R.string.save_ee_tips), true, true, getString(R.string.open_permission_setting));
            permissionDialog.show();
            permissionDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    EasyPermissions.requestPermissions(requireActivity(), getResources().getString(R.string.save_ee_toast), 1, perms);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * 渲染链接
     */
    private void bindLinkItem(BaseViewHolder holder, ListMulBean bean) {
        TextView vsftShareWechat = holder.getView(R.id.vsft_share_wechat);
        TextView vsftShareQq = holder.getView(R.id.vsft_share_qq);
        TextView vsftSaveImg = holder.getView(R.id.vsft_save_img);
        TextView vsftSaveWx = holder.getView(R.id.vsft_save_wx);

        // The two share buttons call ShareHelper directly, while the two save buttons below go
        // through the permission check in requestStorageAndOpen.
        vsftShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareWechat(getActivity(),
                        getString(R.string.app_name),
                        getString(R.string.shicao_content),
                        "http://www.app-share.example:5175/xfgcs/index.html");
            }
        });

        vsftShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareQzone(getActivity(),
                        getString(R.string.app_name),
                        getString(R.string.shicao_content),
                        "http://www.app-share.example:5175/xfgcs/index.html");
            }
        });

        vsftSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStorageAndOpen(1);
            }
        });

        vsftSaveWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStorageAndOpen(2);
            }
        });
    }

    /**
     * 广告点击跳转
     */
    private void onBannerClick(BannerInfoBean data) {
        // Ignores taps once the host activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The empty placeholder entry has no image, so tapping the default banner does nothing.
        // The cast assumes the host is IndexActivity.
        if (!TextUtils.isEmpty(data.getImg())) {
            ((IndexActivity) getActivity()).handleBannerClick(data);
        }
    }

    /**
     * 上报学习次数
     */
    private void recordStudy(long operationVideoId) {
        // Only the video id is sent. The response is not used and errors are dropped, while the
        // local count in bindVideoItem has already been incremented.
        SelectCityInfoBean selectCityInfoBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityInfoBean.class);
        SelectSubjectInfoBean subjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);

        Map<String, Object> params = new HashMap<>();
        params.put("id", operationVideoId);

        ApiClient.getInstance().getApiService()
                .addOperationVideoStudyNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 请求广告列表
     */
    private void loadBanners() {
        Map<String, Object> params = new HashMap<>();
        params.put("applyType", 18);
        params.put("isComputer", 0);
        params.put("isIos", 0);
        //5 弹窗广告，6 轮播广告
        params.put("locationTypes", "5,6");
        params.put("version", 1);

        ApiClient.getInstance().getApiService()
                .getBannerInfoBeen(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<ArrayList<BannerInfoBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<BannerInfoBean>> baseBean) {
                        super.onNext(baseBean);
                        // A success is recorded before parsing, so even a response without data
                        // completes the round.
                        loadResults.add("1");

                        // Cleared so each response replaces the carousel rather than adding to it.
                        banners.clear();
                        if (baseBean != null && baseBean.getData() != null) {
                            for (BannerInfoBean info : baseBean.getData()) {
                                if (info.getLocationType() == 6) {
                                    banners.add(info);
                                } else if (info.getLocationType() == 5) {
                                    // A popup is posted over EventBus only while its tag's stored
                                    // flag is false, and the flag is set first, so later loads
                                    // skip that tag.
                                    if (!SpUtils.getBoolean(info.getTag(), false)) {
                                        SpUtils.putBoolean(true, info.getTag());
                                        EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_KAOSHI_DIALOG, info));
                                    }
                                }
                            }
                        }
                        refreshList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors still count as a finished result, so the page leaves its loading
                        // state.
                        loadResults.add("0");
                        refreshList();
                    }
                });
    }

    /**
     * 加载课次
     */
    private void loadProducts() {
        // With videos turned off, no request is made and the result counts as done at once.
        if (!showShicaoFlag) {
            loadResults.add("1");
            refreshList();
            return;
        }

        // getLevel and getProvinceId are called on the parsed values without checks, so both the
        // subject and the city selections are expected to be saved.
        SelectCityInfoBean selectCityInfoBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityInfoBean.class);
        SelectSubjectInfoBean subjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);

        Map<String, Object> params = new HashMap<>();
        params.put("level", subjectInfoBean.getLevel());
        params.put("proviceId", selectCityInfoBean.getProvinceId());

        ApiClient.getInstance().getApiService()
                .getOperationVideoList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<ShicaoProductRBean>>() {
                    @Override
                    public void onNext(BaseBean<ShicaoProductRBean> baseBean) {
                        super.onNext(baseBean);
                        loadResults.add("1");

                        // Cleared before the check, so an empty or partial response leaves no
                        // cards while productInfo keeps its previous value.
                        videoList.clear();
                        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getOperationVideoList() != null) {
                            productInfo = baseBean.getData();
                            videoList.addAll(baseBean.getData().getOperationVideoList());
                        }
                        refreshList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadResults.add("0");
                        refreshList();
                    }
                });
    }

    /**
     * 模块adapter
     */
    private class ShicaoItemAdapter extends BaseMultiItemQuickAdapter<ListMulBean, BaseViewHolder> {
        public ShicaoItemAdapter(List<ListMulBean> data) {
            super(data);
            // These type ids match the first argument of the ListMulBean rows built in
            // refreshList.
            addItemType(1, R.layout.item_shicao_a);
            addItemType(2, R.layout.item_shicao_b);
            addItemType(3, R.layout.item_shicao_c);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMulBean item) {
            // Sends each row to its binder by view type; there are only the three registered
            // types.
            switch (holder.getItemViewType()) {
                case 1:
                    bindBannerItem(holder, item);
                    break;
                case 2:
                    bindVideoItem(holder, item);
                    break;
                case 3:
                    bindLinkItem(holder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }
}
