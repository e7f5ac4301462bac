/*
 * Shows one product's detail screen. It parses the product JSON passed in the launching intent,
 * shows that product's banner in a carousel, and builds a ViewPager whose pages and tab titles are
 * kept in two parallel lists. The intro tab is always first and the comment tab always last; the
 * skill and course tabs between them depend on a mode read from SpUtils. onResume recomputes the
 * purchase flag, and onPageSelected reads it to decide whether the comment input bar and load-more
 * paging are on. Submitting a review posts to the API and, on success, asks the comment fragment
 * to reload.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.component.SlideRViewPager;
import com.zenreria.app.xiaofangproject.component.table.SlidingRTabLayout;
import com.zenreria.app.xiaofangproject.component.tanchuang.SubjectDetailWritePingjiaShowDialog;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.kaoshi.LilunProductRBean;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;
import com.zenreria.app.xiaofangproject.ui.adapter.CustomFragmentPagerAdapter;
import com.zenreria.app.xiaofangproject.ui.fragment.exam.OneCourseInfoFragment;
import com.zenreria.app.xiaofangproject.ui.fragment.exam.SkillCourseInfoFragment;
import com.zenreria.app.xiaofangproject.ui.fragment.subjectDetailinfo.SubjectDetailIntroduceFragment;
import com.zenreria.app.xiaofangproject.ui.fragment.subjectDetailinfo.SubjectDetailraiseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import app.http.ApiClient;
import app.http.ApiObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;

import app.util.ToastUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class SubjectDetailInfoRActivity extends BaseActivity {
    // TAB标题：技巧课、专题课按配置显示，评论固定在最后
    private static final String TAB_TITLE_SKILL = "技巧课";
    private static final String TAB_TITLE_COURSE = "专题课";
    private static final String TAB_TITLE_COMMENT = "评论";

    /**
     * ButterKnife fills these fields when the activity is bound.
     * SubjectDetailInfoRActivity_ViewBinding assigns them by R.id name and nulls them all again in
     * unbind().
     */
    @BindView(2131362841)
    TextView tvCustomTitle;
    @BindView(2131362449)
    LinearLayout llSubjectDetailBottomRWrite;
    @BindView(2131362623)
    SmartRefreshLayout refreshSubjectDetail;
    @BindView(2131361932)
    Banner<String, BannerImageAdapter<String>> bannerSubjectRDetail;
    @BindView(2131362752)
    SlidingRTabLayout tablayoutSubjectRDetail;
    @BindView(2131362361)
    View lineSubjectRDetail;
    @BindView(2131363259)
    SlideRViewPager viewpagerSubjectRDetail;
    @BindView(2131363178)
    TextView tvERBuy;

    private int lilunVideoMode; // 视频课程显示模式：1全部显示、2仅技巧课、3仅专题课
    private boolean hasPurchased; // 是否购买

    /**
     * Parsed in initView and used right away for the title. It is read again for the banner URL
     * and for the pid of a posted review, so it must be non-null before any of these run.
     */
    public LilunProductRBean product;
    /**
     * Created lazily on the first tap of the comment entry, then reused. A successful submit
     * clears and dismisses it, and onDestroy closes it.
     */
    private SubjectDetailWritePingjiaShowDialog writeEvaluateDialog;
    private CustomFragmentPagerAdapter pagerAdapter;
    private SubjectDetailIntroduceFragment introduceFragment;
    private OneCourseInfoFragment oneCourseFragment;
    private SkillCourseInfoFragment skillFragment;

    // Fragment和标题的核心容器（确保顺序一致性）
    private SubjectDetailraiseFragment commentFragment;
    /**
     * fragments and tabTitles are filled in lockstep in initView, so index i of one matches index
     * i of the other. The pager adapter and onPageSelected both rely on this, with the comment
     * page always at the last index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Only ever holds the single product banner URL added in initView.
     */
    private List<String> bannerImages = new ArrayList<>();

    /**
     * Builds the whole screen once. The ordering matters: the offscreen limit and the comment-tab
     * index are both derived from the final size of fragments, so every page must be added before
     * the pager is set up.
     */
    @Override
    protected void initView() {
        // 1. 初始化视频课程开关配置（从SP获取）
        lilunVideoMode = SpUtils.getInt("is_show_lilun_video", 0);

        // 2. 解析传入的产品数据
        String productJson = getIntent().getStringExtra("data");
        // The launching intent must carry a valid 'data' JSON string, because product is
        // dereferenced on the next line.
        product = JsonUtils.fromJson(productJson, LilunProductRBean.class);
        tvCustomTitle.setText(product.getTitle()); // 设置标题

        // 3. 核心逻辑：先添加简介TAB（固定第1个），再根据开关添加其他课程TAB
        // --------------------------
        // 第1步：添加「简介」TAB（无论何时，排第1）
        introduceFragment = new SubjectDetailIntroduceFragment();
        Bundle introduceBundle = new Bundle();
        introduceFragment.setArguments(introduceBundle);
        fragments.add(introduceFragment);
        tabTitles.add(ResourceUtil.getString(2131886733)); // 简介

        // 第2步：根据开关，按「技巧课→专题课」顺序添加
        // 开关=1：全部显示（技巧课+专题课）
        if (lilunVideoMode == 1 || lilunVideoMode == 2) {
            skillFragment = new SkillCourseInfoFragment();
            fragments.add(skillFragment);
            tabTitles.add(TAB_TITLE_SKILL); // 技巧课（第2个TAB）
        }
        if (lilunVideoMode == 1 || lilunVideoMode == 3) {
            oneCourseFragment = new OneCourseInfoFragment();
            fragments.add(oneCourseFragment);
            tabTitles.add(TAB_TITLE_COURSE); // 专题课（开关为1或3时显示）
        }

        // 第3步：添加「评论」TAB（无论何时，排最后）
        commentFragment = new SubjectDetailraiseFragment();
        fragments.add(commentFragment);
        tabTitles.add(TAB_TITLE_COMMENT); // 评论（最后一个TAB）

        // 4. 初始化ViewPager和TAB（确保标题与Fragment一一对应）
        String[] titleArray = tabTitles.toArray(new String[tabTitles.size()]);
        pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), this, titleArray, fragments);
        viewpagerSubjectRDetail.setPagingEnabled(true);
        // Keeps every page alive. In mode 1 there are 4 pages, so the limit is 3; in mode 0 there
        // are 2 pages, so the limit is 1.
        viewpagerSubjectRDetail.setOffscreenPageLimit(fragments.size() - 1);
        viewpagerSubjectRDetail.setAdapter(pagerAdapter);
        tablayoutSubjectRDetail.setViewPager(viewpagerSubjectRDetail);

        // 5. 刷新控件设置
        refreshSubjectDetail.setRefreshHeader(createHeader());
        refreshSubjectDetail.setRefreshFooter(createFooter());
        // Pull-to-refresh stays off for good. Load-more starts off and is switched only by
        // onPageSelected, when the comment tab is selected by a user who has purchased.
        refreshSubjectDetail.setEnableRefresh(false);
        refreshSubjectDetail.setEnableLoadMore(false);
        refreshSubjectDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (commentFragment != null) {
                    // Paging uses the argument pair (false, true). submitEvaluation uses (true,
                    // false) after a successful post.
                    commentFragment.requestComments(false, true);
                }

            }
        });
        // 6. 页面切换监听：控制评论TAB的输入框和刷新开关
        viewpagerSubjectRDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 评论TAB是最后一个，即 fragments.size()-1
                int commentTabPos = fragments.size() - 1;
                // hasPurchased is refreshed in onResume, but the bar and load-more are only
                // re-evaluated here, when a page is selected.
                if (position == commentTabPos && hasPurchased) {
                    llSubjectDetailBottomRWrite.setVisibility(View.VISIBLE); // 显示输入框
                    refreshSubjectDetail.setEnableLoadMore(true);
                } else {
                    llSubjectDetailBottomRWrite.setVisibility(View.GONE); // 隐藏输入框
                    refreshSubjectDetail.setEnableLoadMore(false);
                }
                // 简介TAB的分割线显示控制
                if (position == 0) {
                    lineSubjectRDetail.setVisibility(View.VISIBLE);
                } else {
                    lineSubjectRDetail.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 7. 加载轮播图
        bannerImages.add(product.getBanner());
        bannerSubjectRDetail.setAdapter(new BannerImageAdapter<String>(bannerImages) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int pos, int size) {
                // Loads the URL with Glide into the holder's ImageView and falls back to a fixed
                // drawable if the load fails.
                RequestBuilder<Drawable> load = Glide.with(holder.imageView).load(data);
                RequestBuilder<Drawable> loadWrap = load.error(2131689522);
                loadWrap = loadWrap.error(2131689522);
                loadWrap.into(holder.imageView);
            }
        });
        // A radius of 0 keeps square corners. The selected indicator line is 15dp wide.
        bannerSubjectRDetail.setBannerRound(ResourceUtil.dp(0));
        bannerSubjectRDetail.setIndicator(new RoundLinesIndicator(this));
        bannerSubjectRDetail.setIndicatorSelectedWidth(ResourceUtil.dp(15));

        // 默认显示第2个TAB
        viewpagerSubjectRDetail.setCurrentItem(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog only exists if the comment entry was tapped at least once, hence the null
        // check.
        if (writeEvaluateDialog != null) {
            writeEvaluateDialog.closeDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hasPurchased = hasVipOfType(1) || hasVipOfType(2); // 权限1或2为已购买
        // 未购买显示立即购买按钮
        tvERBuy.setVisibility(hasPurchased ? View.GONE : View.VISIBLE);
    }

    /**
     * Handles the back control, the comment entry and the buy button. The ViewBinding class wires
     * these same three views to this method through debounced listeners.
     */
    @OnClick({2131362165, 2131363135, 2131363178})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        int id = view.getId();
        if (id == R.id.ll_base_back) {
            // 返回键：直接退出页面
            onBackPressed();
        } else if (id == R.id.left2_img) {
            // 评论输入：显示评价弹窗
            if (writeEvaluateDialog == null) {
                // Built only once. Later taps reuse the same dialog and its listener.
                writeEvaluateDialog = new SubjectDetailWritePingjiaShowDialog(SubjectDetailInfoRActivity.this, new SubjectDetailWritePingjiaShowDialog.OnRatingSubmitListener() {
                    @Override
                    public void onSubmit(String content, int rating) {
                        // TextUtils.isEmpty treats null and "" alike. Either one only shows a
                        // toast, nothing is sent, and the dialog stays as it is.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(ResourceUtil.getString(2131886639));
                        } else {
                            submitEvaluation(content, rating); // 提交评价
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
            // Prevents calling show() again while the dialog is already visible.
            if (!writeEvaluateDialog.isShowing()) {
                writeEvaluateDialog.show();
            }
        } else if (id == R.id.tv_ersubjectrdetail_buy) {
            // 购买按钮：跳转会员详情
            openActivity(VipMemberInfoActivity.class);
        }
    }

    public void finishRefresh() {
        refreshSubjectDetail.finishLoadMore();
    }

    public void finishLoadMore() {
        refreshSubjectDetail.finishRefresh();
    }

    /**
     * Builds the request params from the text, the rating, product.getId() as pid, and the level
     * of the subject stored under 'select_subjcet_data'. That subject bean is dereferenced, so a
     * subject selection must already be stored. On success it clears and dismisses the dialog,
     * shows a toast and reloads the comments.
     */
    public void submitEvaluation(String content, int evaluate) {
        showLongToast(ResourceUtil.getString(2131886448));
        SelectCityInfoBean cityInfoBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityInfoBean.class);
        SelectSubjectInfoBean selectSubjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("evaluate", evaluate);
        params.put("pid", product.getId());
        params.put("level", selectSubjectInfoBean.getLevel());
        // The request runs on the io scheduler and both callbacks run on the main thread, which is
        // why they can touch views and the dialog directly.
        ApiClient.getInstance().getApiService().postComment(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> s) {
                        super.onNext(s);
                        // onNext and onError both call dismissLoading, so the loading indicator
                        // clears whichever way the request ends.
                        dismissLoading();
                        if (writeEvaluateDialog != null) {
                            writeEvaluateDialog.clearInput();
                            writeEvaluateDialog.dismiss();

                        }
                        ToastUtil.show(ResourceUtil.getString(2131886643));
                        if (commentFragment != null) {
                            // The (true, false) call reloads the comment list so that the new
                            // review can appear.
                            commentFragment.requestComments(true, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return 2131558471;
    }
}
