/*
 * Builds the theory-training tab: a six-column RecyclerView whose rows are a header card (banner
 * carousel, question counts, shortcut buttons), an optional spacer, one card per video product,
 * and a sharing footer. loadData and pull-to-refresh fire three asynchronous requests (banners,
 * products, a join count); each one appends "1" or "0" to loadResults and calls refreshList, which
 * rebuilds the row list only once three results are present. Question counts come from the local
 * greenDAO question table, filtered by the province and level stored in SpUtils, and are re-read
 * on resume and when the city or subject changes. videoMode, read from SpUtils, decides whether
 * products are requested and how the header shortcuts are labelled and routed.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.exam;

import android.Manifest;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.xiaofangproject.base.BaseApp;
import com.zenreria.app.xiaofangproject.base.BaseFragment;
import com.zenreria.app.xiaofangproject.entity.BannerInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.base.ListMulBean;
import com.zenreria.app.xiaofangproject.entity.greendao.ExamConfigBean;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.entity.kaoshi.LilunProductRBean;
import com.zenreria.app.xiaofangproject.greendao.ExamConfigBeanDao;
import com.zenreria.app.xiaofangproject.greendao.QuestionBeanDao;
import com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager;
import com.zenreria.app.xiaofangproject.ui.activity.IndexActivity;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.MineVipActivity;
import com.zenreria.app.xiaofangproject.ui.activity.SpecialCourseActivity;
import com.zenreria.app.xiaofangproject.ui.activity.SpecialSkillCourseActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.ChengjiActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.KaoqianMijuanRActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.MoniKaoshiStartRActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.NewErrorAndCollectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.PlaySequentialExercisesRActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.SimpleTikuActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.StartSequentialExercisesRActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.SubjectDetailInfoRActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.ZhuanXiangLianXiRActivity;
import com.zenreria.app.xiaofangproject.ui.fragment.IndexFragmentNew2;
import com.zenreria.app.xiaofangproject.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import app.http.ApiObserver;
import app.http.ApiClient;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.DateUtils;
import app.util.ResourceUtil;
import app.util.JsonUtils;
import app.util.ShareHelper;
import app.util.SpUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import pub.devrel.easypermissions.EasyPermissions;

import app.util.ToastUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.zenreria.app.xiaofangproject.base.EventCode;
import com.zenreria.app.xiaofangproject.base.EventMessage;
import com.zenreria.app.xiaofangproject.component.tanchuang.ConfirmDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

public class LilunpeixunRFragment extends BaseFragment {

    /**
     * Read from the "is_show_lilun_video" preference. At 0 no product request is made; 1, 2 and 3
     * each switch the header shortcut labels, icons and click targets in bindBannerItem.
     */
    private int videoMode;

    private List<QuestionBean> simplifyQuestions;//精简题库

    private List<QuestionBean> finishedSimplifyQuestions;//精简题库中已完成的

    /**
     * Created in initView; loadQuestions(true) and the join-count callback call
     * notifyItemChanged(0) on it, so neither may run before initView.
     */
    private ProductAdapter adapter;
    /**
     * The adapter's data list and also the list read by the span lookup, so a position means the
     * same row in both; refreshList clears and refills it in place rather than replacing it.
     */
    private ArrayList<ListMulBean> items = new ArrayList<>();


    /**
     * Recreated on every bind of the header row, always over the shared banners list.
     */
    private BannerImageAdapter<BannerInfoBean> bannerAdapter;
    /**
     * Filled by loadBanners with location type 4 entries only; refreshList adds one empty bean
     * when it is empty so the carousel always has a page.
     */
    private List<BannerInfoBean> banners = new ArrayList<BannerInfoBean>();

    /**
     * Video products from the server; left empty when videoMode is 0, and left unchanged when the
     * product request fails.
     */
    private List<LilunProductRBean> products = new ArrayList<>();

    /**
     * One entry per finished request, "1" for success and "0" for failure. refreshList acts only
     * when the size reaches 3, so callers that expect fewer than three responses pre-seed it with
     * "1" entries (see onCitySubjectChanged and reloadCounts).
     */
    private ArrayList<String> loadResults = new ArrayList<>();

    /**
     * Integer parsed from the getAverageScore response; 0 when the request fails or the data is
     * not an integer. Shown in the header only while logged in.
     */
    private int joinCount = 0;


    /**
     * Held so onDestroy can dismiss a dialog that is still showing; each openCourseLink call
     * without permission replaces it with a new dialog.
     */
    private ConfirmDialog permissionDialog;

    @BindView(R.id.custom_recycleView)
    RecyclerView customRecycleView;


    @BindView(R.id.refresh_cus_layout)

    SmartRefreshLayout refreshCusLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout_custom_recycler;
    }

    @Override
    protected void initView() {

        videoMode = SpUtils.getInt("is_show_lilun_video", 0);

        // Passes false because the adapter does not exist yet at this point; asking for a row
        // refresh here would dereference a null adapter.
        loadQuestions(false);

        int level = SpUtils.getInt("join_exam_level", -1);

        adapter = new ProductAdapter(items);
        // Six spans per row; each row's width comes from its ListMulBean span size through the
        // lookup below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        customRecycleView.setLayoutManager(gridLayoutManager);

        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager manager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });

        customRecycleView.setAdapter(adapter);

        refreshCusLayout.setRefreshHeader(buildRefreshHeader());
        // Only pull-down refresh is used; the list has no paging.
        refreshCusLayout.setEnableLoadMore(false);
        refreshCusLayout.setOnRefreshListener(LilunpeixunRFragment.this::onRefresh);


    }

    @Override
    protected void loadData() {
        showLoading(ResourceUtil.getString(R.string.network_request_inner_error));
        // Clears results from any earlier round so the three new responses, and only they, reach
        // the threshold of three.
        loadResults.clear();

        loadBanners();

        loadProducts();

        loadJoinCount();

    }

    @Override
    public void onCitySubjectChanged() {
        super.onCitySubjectChanged();
        // Runs only when needsLoad is false.
        if (!needsLoad) {
            videoMode = SpUtils.getInt("is_show_lilun_video", 0);
            loadResults.clear();
            // Two "1" entries stand in for the banner and join-count requests, so the product
            // result alone brings the count to three and triggers refreshList. With videoMode 0,
            // loadProducts reports synchronously and the rebuild happens inside that call.
            loadResults.add("1");
            loadResults.add("1");
            loadProducts();
            loadQuestions(true);
            // Clears loadResults again and seeds it with two entries, so the join-count response
            // (or a product response arriving after this point) completes the next round.
            reloadCounts();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a permission dialog that may still be on screen when the fragment goes away,
        // and drops the reference.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads local counts on every return to the screen, since questions may have been
        // answered in another activity. Runs only when needsLoad is false.
        if (!needsLoad) {
            loadQuestions(true);
            reloadCounts();
        }
    }

    /**
     * Counts the simplified question set for the stored province and level, and how many of those
     * are finished; the header row shows both sizes. Pass true only after initView has created the
     * adapter.
     */
    public void loadQuestions(boolean dataChanged) {
        int provinceId = SpUtils.getInt("join_exam_provice", -1);
        int level = SpUtils.getInt("join_exam_level", -1);
        // Province and level default to -1 when nothing is stored, which then matches only rows
        // stored with -1.
        QueryBuilder<QuestionBean> queryBuilder = KwmeleDbManager.getInstance().getDaoSession().getQuestionBeanDao().queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level));

        // greenDAO's where adds its condition to this same builder, so after this line the builder
        // keeps the province, level and SimplifyTitle conditions.
        simplifyQuestions = queryBuilder.where(QuestionBeanDao.Properties.SimplifyTitle.eq(1)).build().list();

        // Because the builder is reused, this query keeps every earlier condition and adds
        // IsFinish = 1, so its result is a subset of simplifyQuestions. Repeating the
        // SimplifyTitle condition adds nothing new to the filter.
        finishedSimplifyQuestions = queryBuilder
                .where(QuestionBeanDao.Properties.SimplifyTitle.eq(1))
                .where(QuestionBeanDao.Properties.IsFinish.eq(1))
                .build().list();

        if (dataChanged) {
            // Row 0 is the header, which displays both counts.
            adapter.notifyItemChanged(0);
        }
    }

    private void loadProducts() {
        // In mode 0 no request is made: the list is emptied and a success is reported at once, so
        // refreshList may run synchronously from here.
        if (videoMode == 0) {
            products.clear();
            loadResults.add("1");
            refreshList();

        } else {
            //从sp中获取用户选择的省份和层级
            SelectCityInfoBean city = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityInfoBean.class);

            SelectSubjectInfoBean subjectInfo = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
            Map<String, Object> map = new HashMap<>();
            map.put("level", subjectInfo.getLevel());
            map.put("proviceId", city.getProvinceId());

            ApiClient.getInstance().getApiService().getTheoryVideoProducts(map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseBean<ArrayList<LilunProductRBean>>>() {
                @Override
                public void onNext(BaseBean<ArrayList<LilunProductRBean>> baseBean) {
                    super.onNext(baseBean);
                    // Recorded before refreshList so this response counts toward the threshold of
                    // three.
                    loadResults.add("1");
                    products.clear();
                    // A null body or null data leaves the list empty; the product cards and the
                    // spacer row are then omitted.
                    if (baseBean != null && baseBean.getData() != null) {
                        products.addAll(baseBean.getData());
                    }
                    refreshList();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On failure the previous products stay in the list and are drawn again by the
                    // next rebuild.
                    loadResults.add("0");
                    refreshList();
                }
            });
        }
    }

    /**
     * Sends the stored exam province and level to getAverageScore and keeps the result in
     * joinCount for the header row.
     */
    private void loadJoinCount() {
        Map<String, Object> map = new HashMap<>();
        int provinceId = SpUtils.getInt("join_exam_provice", -1);
        int level = SpUtils.getInt("join_exam_level", -1);
        map.put("level", level);
        map.put("proviceId", provinceId);

        ApiClient.getInstance().getApiService().getAverageScore(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                super.onNext(stringBaseBean);
                loadResults.add("1");
                try {
                    // Example: data "125" gives 125. Data "12.5" or null throws
                    // NumberFormatException and gives 0.
                    joinCount = Integer.valueOf(stringBaseBean.getData());
                } catch (NumberFormatException ex) {
                    joinCount = 0;
                }
                // Updates the header at once even if the other requests are still pending and
                // refreshList does nothing yet.
                adapter.notifyItemChanged(0);
                refreshList();
            }

            @Override
            public void onError(Throwable e) {
                // Failure resets the count to 0 and still reports a result, so the loading dialog
                // is not left waiting for this request.
                joinCount = 0;
                loadResults.add("0");
                refreshList();
            }
        });
    }

    /**
     * Requests banners for the selected subject level. Location type 4 entries go to the carousel;
     * type 5 entries become a one-time popup event per tag.
     */
    private void loadBanners() {
        Map<String, Object> params = new HashMap<>();
        params.put("applyType", 18);
        params.put("isComputer", 0);
        params.put("isIos", 0);
        SelectSubjectInfoBean selectSubjectInfo = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        params.put("level", selectSubjectInfo.getLevel());
        params.put("locationTypes", "4");
        params.put("version", 1);
        ApiClient.getInstance().getApiService().getBannerInfoBeen(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseBean<ArrayList<BannerInfoBean>>>() {
            @Override
            public void onNext(BaseBean<ArrayList<BannerInfoBean>> baseBean) {
                super.onNext(baseBean);
                loadResults.add("1");
                banners.clear();
                if (baseBean != null && baseBean.getData() != null) {
                    for (BannerInfoBean info : baseBean.getData()) {

                        // Entries with any other location type are ignored.
                        if(info.getLocationType() == 4){
                            banners.add(info);
                        }else if (info.getLocationType() == 5) {
                            // Each tag is remembered in SpUtils, so the popup event for a given
                            // tag is posted at most once per stored preference state, even across
                            // refreshes.
                            boolean dialogExisted = SpUtils.getBoolean(info.getTag(), false);
                            if (!dialogExisted) {
                                // Marked as shown before the event is posted, so a second response
                                // carrying the same tag posts nothing.
                                SpUtils.putBoolean(true, info.getTag());
                                EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_KAOSHI_DIALOG, info));
                            }
                        }

                    }
                }
                // On success the banners list is rebuilt from scratch; on failure below it keeps
                // its previous contents.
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

    private void refreshList() {
        // Waits until three results are recorded, in any order and whether they succeeded or
        // failed, so the loading dialog and the refresh header are always ended together. Example:
        // banners "1", products "0", join count "1" gives a size of 3, so the list rebuilds even
        // though products failed.
        if (loadResults.size() >= 3) {
            dismissLoading();
            refreshCusLayout.finishRefresh();
            items.clear();

            if(loadResults.contains("0")){

            }

            // The placeholder bean has no image, so the carousel shows the default banner picture
            // and onBannerClick ignores taps on it.
            if (banners.size() <= 0) {
                banners.add(new BannerInfoBean());
            }

            // Row order is header, optional spacer, products, footer; the first constructor
            // argument is the row type, matching the layouts registered in ProductAdapter. With no
            // products the list holds exactly two rows.
            ListMulBean<String> bannerItem = new ListMulBean(1, 6);
            items.add(bannerItem);

            if(products.size() > 0){
                ListMulBean<String> emptyItem = new ListMulBean(2, 6);
                items.add(emptyItem);
            }

            for (int i = 0; i < products.size(); i++) {
                ListMulBean<LilunProductRBean> productItem = new ListMulBean(3, 6);
                // Stores each product's position within products next to the product itself.
                productItem.setIndex(i);
                productItem.setObject(products.get(i));
                items.add(productItem);
            }

            ListMulBean<String> footerItem = new ListMulBean(4, 6);
            items.add(footerItem);

            // A full rebuild is signalled, since the row count and row types can all change
            // between rounds.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds the header card. It runs again on every notifyItemChanged(0), so listeners and the
     * carousel adapter are rebuilt each time and always read the current videoMode, counts and
     * login state.
     */
    private void bindBannerItem(BaseViewHolder helper, ListMulBean item) {
        Banner banner = helper.getView(R.id.banner);

        LinearLayout lilunVipLayout = helper.getView(R.id.lilunVipLayout);

        ImageView card_image = helper.getView(R.id.ivVip);
        TextView lilun_vip_title = helper.getView(R.id.tvVipTitle);
        TextView lilun_curse_label = helper.getView(R.id.tvCourseLabel);
        TextView lilun_vip_subtitle = helper.getView(R.id.tvVipSubtitle);
        TextView lilun_vip_label = helper.getView(R.id.tvVipLabel);
        TextView tvQuizLabel = helper.getView(R.id.tvQuizLabel);
        TextView lilun_mijuan_label = helper.getView(R.id.tvMijuanLabel);
        TextView lilun_quiz_title = helper.getView(R.id.tvQuizTitle);
        TextView lilun_question_label = helper.getView(R.id.tvQuestionLabel);
        RelativeLayout lilunVipTabLayout = helper.getView(R.id.lilunVipTabLayout);
        TextView lilun_recommend_count = helper.getView(R.id.tvRecommendCount);
        TextView lilun_question_title = helper.getView(R.id.tvQuestionTitle);
        TextView lilunCourseCount = helper.getView(R.id.tvCourseCount);
        RelativeLayout lilunSubjectQuestionLayout = helper.getView(R.id.lilunSubjectQuestionLayout);
        TextView lilun_join_count = helper.getView(R.id.tvJoinCount);

        int level = SpUtils.getInt("join_exam_level", -1);
        // Level 888 shows one fixed course count; every other level, including the -1 default,
        // shows the other.
        if(level == 888){
            lilunCourseCount.setText("56节课");
        }else{
            lilunCourseCount.setText("70节课");
        }

        // Plays an animated GIF from app resources in the top image slot.
        Glide.with(this).asGif().load(R.mipmap.ic_qi_che).into(card_image);

        // Each mode sets the text and top icon of two shortcut buttons, and the click handlers
        // below branch on the same videoMode values so each button opens what its label describes.
        // setBounds is required because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws nothing for a drawable with empty bounds.
        if (videoMode == 2) {
            lilun_quiz_title.setText("错题收藏");
            lilun_question_label.setText("答题技巧");
            Drawable topDrawable = getResources().getDrawable(R.mipmap.ic_course2);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            lilun_question_label.setCompoundDrawables(null, topDrawable, null, null);
            tvQuizLabel.setText("分类练习");
            Drawable topDrawable2 = getResources().getDrawable(R.mipmap.ic_icon_fenlei);
            topDrawable2.setBounds(0, 0, topDrawable2.getMinimumWidth(), topDrawable2.getMinimumHeight());
            tvQuizLabel.setCompoundDrawables(null, topDrawable2, null, null);
        } else if (videoMode == 3) {
            lilun_quiz_title.setText("错题收藏");
            lilun_question_label.setText("专题课");
            Drawable topDrawable = getResources().getDrawable(R.mipmap.ic_course);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            lilun_question_label.setCompoundDrawables(null, topDrawable, null, null);

            tvQuizLabel.setText("分类练习");
            Drawable topDrawable2 = getResources().getDrawable(R.mipmap.ic_icon_fenlei);
            topDrawable2.setBounds(0, 0, topDrawable2.getMinimumWidth(), topDrawable2.getMinimumHeight());
            tvQuizLabel.setCompoundDrawables(null, topDrawable2, null, null);
        } else if (videoMode == 1) {
            lilun_quiz_title.setText("错题收藏");
            lilun_question_label.setText("专题课");
            Drawable topDrawable = getResources().getDrawable(R.mipmap.ic_course);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            lilun_question_label.setCompoundDrawables(null, topDrawable, null, null);

            tvQuizLabel.setText("答题技巧");
            Drawable topDrawable2 = getResources().getDrawable(R.mipmap.ic_course2);
            topDrawable2.setBounds(0, 0, topDrawable2.getMinimumWidth(), topDrawable2.getMinimumHeight());
            tvQuizLabel.setCompoundDrawables(null, topDrawable2, null, null);
        } else {
            lilun_quiz_title.setText("错题库");
            lilun_question_label.setText("收藏夹");
            Drawable topDrawable = getResources().getDrawable(R.mipmap.ic_course3);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            lilun_question_label.setCompoundDrawables(null, topDrawable, null, null);

            tvQuizLabel.setText("分类练习");
            Drawable topDrawable2 = getResources().getDrawable(R.mipmap.ic_icon_fenlei);
            topDrawable2.setBounds(0, 0, topDrawable2.getMinimumWidth(), topDrawable2.getMinimumHeight());
            tvQuizLabel.setCompoundDrawables(null, topDrawable2, null, null);
        }

        bannerAdapter = new BannerImageAdapter<BannerInfoBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerInfoBean data, int position, int size) {
                //图片加载自己实现
                String img = data.getImg();

                // Entries without an image URL, including the placeholder from refreshList, show
                // the bundled default banner.
                if (TextUtils.isEmpty(img)) {
                    Glide.with(holder.imageView)
                            .load(R.mipmap.bg_banner)
                            .centerCrop()
                            .placeholder(R.mipmap.bg_banner).error(R.mipmap.bg_banner)
                            .into(holder.imageView);
                } else {
                    Glide.with(holder.imageView)
                            .load(data.getImg())
                            .centerCrop()
                            .placeholder(R.mipmap.bg_banner).error(R.mipmap.bg_banner)
                            .into(holder.imageView);
                }
            }
        };
        banner.setAdapter(bannerAdapter);
        bannerAdapter.setOnBannerListener((data, position) -> onBannerClick(data));

        // Passing false tells the carousel not to intercept touch events, which leaves scrolling
        // gestures to the enclosing list.
        banner.setIntercept(false);
        banner.setBannerRound(ResourceUtil.dp(8));
        banner.setIndicator(new RoundLinesIndicator(getActivity()));
        banner.setIndicatorSelectedWidth(ResourceUtil.dp(15));

        int recommendCount = simplifyQuestions != null ? simplifyQuestions.size() : 0;
        // The localized template carries a "##" marker that is replaced with the count; a null
        // list counts as 0.
        lilun_recommend_count.setText(ResourceUtil.getString(R.string.str_tikuzonglishu).replace("##", String.valueOf(recommendCount)));

        int finishedCount = finishedSimplifyQuestions != null ? finishedSimplifyQuestions.size() : 0;
        lilun_question_title.setText(String.valueOf(finishedCount));

        // The server count is shown only to logged-in users; otherwise "0" is shown whatever
        // joinCount holds.
        if (isLogin()) {
            lilun_join_count.setText(String.valueOf(joinCount));
        } else {
            lilun_join_count.setText("0");
        }

        lilunVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((IndexActivity) ((IndexFragmentNew2) getParentFragment()).getActivity()).switchTab(1);
            }
        });

        lilun_vip_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    // Members of either VIP type go to their membership page; others go to the
                    // membership sales page.
                    if (isVip(1) || isVip(2)) {
                        navigateTo(MineVipActivity.class);
                    } else {
                        navigateTo(VipMemberInfoActivity.class);
                    }
                } else {
                    navigateTo(LoginSelectActivity.class);
                }
            }
        });

        lilunVipTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every exam-related shortcut here is gated by hasJoinedExam and shows the same
                // toast when it is false.
                if (hasJoinedExam()) {
                    navigateTo(SimpleTikuActivity.class);
                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.str_meidenglupeixuntishi));
                }
            }
        });

        lilun_vip_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a login first, then a joined exam, before opening the score page.
                if (isLogin()) {
                    if (hasJoinedExam()) {
                        navigateTo(ChengjiActivity.class);
                    } else {
                        ToastUtil.show(ResourceUtil.getString(R.string.str_meidenglupeixuntishi));
                    }
                } else {
                    navigateTo(LoginSelectActivity.class);
                }
            }
        });

        lilun_vip_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasJoinedExam()) {
                    int provinceId = SpUtils.getInt("join_exam_provice", -1);
                    int level = SpUtils.getInt("join_exam_level", -1);
                    // Loads the whole question set for the stored province and level, ordered by
                    // Sort, for sequential practice.
                    List<QuestionBean> questionBeans = KwmeleDbManager.getInstance().getDaoSession().getQuestionBeanDao().queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .orderAsc(QuestionBeanDao.Properties.Sort)
                            .build().list();

                    // greenDAO's unique() returns null when no config row matches and throws when
                    // more than one does, so this relies on exactly one config per province and
                    // level.
                    ExamConfigBean examConfigBean = KwmeleDbManager.getInstance().getDaoSession().getExamConfigBeanDao().queryBuilder()
                            .where(ExamConfigBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(ExamConfigBeanDao.Properties.Level.eq(level))
                            .orderAsc(ExamConfigBeanDao.Properties.Sort)
                            .build().unique();
                    // The stored sequence becomes the starting position in the practice screen.
                    int position = examConfigBean.getSequence();

                    // The question list is passed through the application object rather than the
                    // Bundle; only the mode and start position travel as extras, and the target
                    // reads them under the keys "typePlayExcercises" and "postion".
                    BaseApp.getInstance().setQuestions(questionBeans);
                    Bundle bundle = new Bundle();
                    bundle.putInt("typePlayExcercises", 1);
                    bundle.putInt("postion", position);

                    navigateToWithExtras(PlaySequentialExercisesRActivity.class, bundle);
                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.str_meidenglupeixuntishi));
                }
            }
        });

        tvQuizLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode 1 this button is labelled as skills and opens the skills course with no
                // exam check; other modes open category practice, which needs a joined exam.
                if (videoMode == 1) {
                    navigateTo(SpecialSkillCourseActivity.class);
                } else {
                    if (hasJoinedExam()) {
                        navigateTo(ZhuanXiangLianXiRActivity.class);
                    } else {
                        ToastUtil.show(ResourceUtil.getString(R.string.str_meidenglupeixuntishi));
                    }
                }
            }
        });

        lilun_mijuan_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasJoinedExam()) {
                    navigateTo(KaoqianMijuanRActivity.class);
                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.str_meidenglupeixuntishi));
                }
            }
        });

        lilun_quiz_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every videoMode opens the wrong-answer list (isError 1) once the exam is joined;
                // the mode only changes the label set earlier.
                if (videoMode == 1 || videoMode == 2 || videoMode == 3) {
                    if (hasJoinedExam()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("isError", 1);
                        navigateToWithExtras(NewErrorAndCollectActivity.class, bundle);
                    } else {
                        ToastUtil.show(ResourceUtil.getString(R.string.str_meidenglupeixuntishi));
                    }
                } else {
                    if (hasJoinedExam()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("isError", 1);
                        navigateToWithExtras(NewErrorAndCollectActivity.class, bundle);
                    } else {
                        ToastUtil.show(ResourceUtil.getString(R.string.str_meidenglupeixuntishi));
                    }
                }
            }
        });

        lilun_question_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Modes 1 and 3 label this button as topic course, mode 2 as skills, and mode 0 as
                // favourites, which opens the same list screen with isError 2.
                if (videoMode == 1 || videoMode == 3) {
                    navigateTo(SpecialCourseActivity.class);
                } else {
                    if (videoMode == 2) {
                        navigateTo(SpecialSkillCourseActivity.class);
                    } else {
                        if (hasJoinedExam()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("isError", 2);
                            navigateToWithExtras(NewErrorAndCollectActivity.class, bundle);
                        } else {
                            ToastUtil.show(ResourceUtil.getString(R.string.str_meidenglupeixuntishi));
                        }

                    }

                }
            }
        });

        lilun_curse_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasJoinedExam()) {
                    navigateTo(StartSequentialExercisesRActivity.class);
                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.str_meidenglupeixuntishi));
                }
            }
        });

        lilunSubjectQuestionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mock exam requires both a login and a joined exam; without a login it goes
                // to the login page instead of showing the toast.
                if (isLogin()) {
                    if (hasJoinedExam()) {
                        navigateTo(MoniKaoshiStartRActivity.class);
                    } else {
                        ToastUtil.show(ResourceUtil.getString(R.string.str_meidenglupeixuntishi));
                    }
                } else {
                    navigateTo(LoginSelectActivity.class);
                }

            }
        });


    }

    /**
     * The spacer row has only a fixed layout, so there is nothing to bind.
     */
    private void bindEmptyItem(BaseViewHolder helper, ListMulBean item) {

    }

    /**
     * Binds one product card from the product stored in the row, resetting every field because the
     * view holder may come from another product.
     */
    private void bindProductItem(BaseViewHolder helper, ListMulBean item) {
        CardView card = helper.getView(R.id.card);
        TextView tvTitle = helper.getView(R.id.tvTitle);

        LinearLayout tagsLayout = helper.getView(R.id.tagsLayout);
        TextView tvTag1 = helper.getView(R.id.tvTag1);
        TextView tvTag2 = helper.getView(R.id.tvTag2);
        TextView tvTag3 = helper.getView(R.id.tvTag3);

        CircleImageView imgUserHead = helper.getView(R.id.imgUserHead);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvVirtualCost = helper.getView(R.id.tvVirtualCost);
        TextView tvRealCost = helper.getView(R.id.tvRealCost);
        TextView tvLimitNum = helper.getView(R.id.tvLimitNum);
        TextView tvBuyNum = helper.getView(R.id.tvBuyNum);

        // The strike-through marks the virtual price as the crossed-out original next to the real
        // price.
        tvVirtualCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);   // 设置中划线并加清晰

        LilunProductRBean productBean = (LilunProductRBean) item.getObject();

        tvTitle.setText(productBean.getTitle());

        // Tag views are reset before filling: the first becomes INVISIBLE so it keeps its space
        // and the row height stays the same, while the second and third collapse. Tags past the
        // third are not shown.
        tvTag1.setVisibility(View.INVISIBLE);
        tvTag2.setVisibility(View.GONE);
        tvTag3.setVisibility(View.GONE);
        List<String> tags = productBean.getTagList();
        if (tags != null) {
            if (tags.size() >= 1) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(tags.get(0));
            }
            if (tags.size() >= 2) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(tags.get(1));
            }
            if (tags.size() >= 3) {
                tvTag3.setVisibility(View.VISIBLE);
                tvTag3.setText(tags.get(2));
            }
        }

        // The default avatar is used while the user image loads and when it fails.
        Glide.with(this).load(productBean.getUserImg())
                .centerCrop()
                .placeholder(R.mipmap.img_default_people_avator).error(R.mipmap.img_default_people_avator)
                .into(imgUserHead);

        tvUserName.setText(productBean.getUserName());
        tvVirtualCost.setText(DateUtils.formatMoney(productBean.getVirtualPrice()));
        tvRealCost.setText(DateUtils.formatMoney(productBean.getMoney()));
        // The period and buyer-count templates use the same "##" replacement as the header count.
        tvLimitNum.setText(ResourceUtil.getString(R.string.str_xiangmuzhouqi).replace("##", productBean.getLimitNum()));
        tvBuyNum.setText(ResourceUtil.getString(R.string.str_goumairen_shu).replace("##", String.valueOf(productBean.getBuyNum())));

        // The card click hands the product to openProductDetail, which passes it on as JSON.
        card.setOnClickListener(v -> openProductDetail(productBean, v));

    }

    /**
     * Binds the footer's four share buttons. The two download and mini-program buttons go through
     * openCourseLink, which checks the storage permission first.
     */
    private void bindFooterItem(BaseViewHolder helper, ListMulBean item) {
        TextView tvShareFriend = helper.getView(R.id.tvShareFriend);
        TextView tvShareSpace = helper.getView(R.id.tvShareSpace);
        TextView tvAppDownload = helper.getView(R.id.tvAppDownload);
        TextView tvMiniProgram = helper.getView(R.id.tvMiniProgram);

        tvShareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both share buttons send the same fixed page with the app name and description.
                String url = "http://www.share-site.example:5175/app/index.html";
                ShareHelper.shareWechat(getActivity(), getString(R.string.app_name), getString(R.string.app_desc_text), url);
            }
        });

        tvShareSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://www.share-site.example:5175/app/index.html";
                ShareHelper.shareQzone(getActivity(), getString(R.string.app_name), getString(R.string.app_desc_text), url);
            }
        });

        tvAppDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCourseLink(1);
            }
        });

        tvMiniProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCourseLink(2);
            }
        });
    }



    /**
     * Maps the four row types to their layouts and routes binding to the fragment's bind methods
     * by view type; a type with no case binds nothing.
     */
    private class ProductAdapter extends BaseMultiItemQuickAdapter<ListMulBean, BaseViewHolder> {
        public ProductAdapter(List<ListMulBean> data) {
            super(data);
            addItemType(1, R.layout.item_product_rectangle_banner);
            addItemType(2, R.layout.item_product_empty);
            addItemType(3, R.layout.item_product_simple);
            addItemType(4, R.layout.layout_product_footer);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder base, ListMulBean item) {
            // Switches on the holder's view type, which comes from the row's type number and so
            // matches the layouts registered above.
            switch (base.getItemViewType()) {

                case 1:
                    bindBannerItem(base, item);
                    break;

                case 2:
                    bindEmptyItem(base, item);
                    break;

                case 3:
                    bindProductItem(base, item);
                    break;

                case 4:
                    bindFooterItem(base, item);
                    break;

            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }


    }

    /**
     * Placeholder banners with no image are not opened. The cast assumes the host is
     * IndexActivity.
     */
    private void onBannerClick(BannerInfoBean bean) {
        // getActivity() is null once the fragment is detached, so that check has to run before the
        // others.
        if (getActivity() != null && !(getActivity().isFinishing()) && !TextUtils.isEmpty(bean.getImg())) {
            ((IndexActivity) getActivity()).handleBannerClick(bean);
        }
    }

    private void openProductDetail(LilunProductRBean item, View v) {
        Bundle bundle = new Bundle();
        // The product travels to the detail screen as a JSON string under "data".
        bundle.putString("data", JsonUtils.toJson(item));
        navigateToWithExtras(SubjectDetailInfoRActivity.class, bundle);
    }

    /**
     * Shares the fixed app page: type 1 uses the app-download share and any other value the
     * mini-program share. Both need the write-storage permission; without it a confirm dialog is
     * shown first.
     */
    private void openCourseLink(int type) {
        String url = "http://www.share-site.example:5175/app/index.html";
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(requireActivity(), perms)) {
            if (type == 1) {
                ShareHelper.shareDownloadApp(requireActivity(), getString(R.string.app_name), getString(R.string.app_desc_text), url);
            } else {
                ShareHelper.shareDownloadLook(requireActivity(), getString(R.string.app_name), getString(R.string.app_desc_text), url);
            }
        } else {
            // The dialog is kept in a field so onDestroy can dismiss it if the fragment goes away
            // while it is open.
            permissionDialog = new ConfirmDialog(requireActivity(), getString(R.string.permission_alter_title), getString(R.string.permission_alter_content), true, true, getString(R.string.btn_go_set));
            permissionDialog.show();
            permissionDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Requests the permission with request code 1. Nothing here resumes the share
                    // afterwards, so the user has to tap again once permission is granted.
                    EasyPermissions.requestPermissions(requireActivity(), getResources().getString(R.string.permission_rationale_setting), 1, perms);
                }

                @Override
                public void onCancel() {
                }
            });
        }

    }


    /**
     * Same three requests as loadData but without the loading dialog; refreshList ends the
     * pull-down animation once all three have reported.
     */
    private void onRefresh(RefreshLayout event) {
        loadResults.clear();
        loadBanners();
        loadProducts();
        loadJoinCount();
    }

    /**
     * Used when only the join count needs updating: two seeded "1" entries let this single
     * response bring the size to three and rebuild the list.
     */
    private void reloadCounts() {
        loadResults.clear();
        loadResults.add("1");
        loadResults.add("1");
        loadJoinCount();
    }

}
