/*
 * Shows the membership purchase page. It reads the saved city and subject selections from shared
 * preferences, requests the matching product list over the network, and lays out one, two or three
 * product cards from the result. initView builds the clickable agreement line and starts
 * loadProducts; the response fills the products list and goes to showProductCards, showEmptyState
 * or showLoadError. Card taps go through selectCard, which enlarges the tapped card, shrinks the
 * others, and records selectedIndex and selectedProduct. The middle button and the back-press
 * retention dialog both create an order from selectedProduct, and a pay-result event opens the
 * member page and closes this one.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.component.tanchuang.VipReturnShowDialog;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.vipinfo.ProductVipRBean;

import app.http.ApiObserver;
import app.http.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.util.DateUtils;
import app.util.ResourceUtil;
import app.util.JsonUtils;
import app.util.SpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zenreria.app.xiaofangproject.base.EventMessage;

/**
 * Description: <会员信息页><br>
 */
public class VipMemberInfoActivity extends BaseActivity {

    @BindView(R.id.btn_no_data_new)
    TextView btnNoDataNew;
    /**
     * Empty and error states show this no-data container. They hide the card container bound
     * below, and showProductCards does the reverse, so exactly one of the two is visible after any
     * response.
     */
    @BindView(R.id.ll_no_data_container_new)
    LinearLayout llNoDataContainerNew;
    @BindView(R.id.tv_vipmember_title_r_select2)
    TextView tvVipmemberTitleRSelect2;
    @BindView(R.id.tv_vipmember_price_r_select2)
    TextView tvVipmemberPriceRSelect2;
    @BindView(R.id.tv_vipmember_time_r_select2)
    TextView tvVipmemberTimeRSelect2;
    @BindView(R.id.ll_vipmember_container_select2)
    LinearLayout llVipmemberContainerSelect2;
    @BindView(R.id.tv_vipmember_title_r_select1)
    TextView tvVipmemberTitleSelect1;
    @BindView(R.id.tv_vipmember_price_r_select1)
    TextView tvVipmemberPriceRSelect1;
    @BindView(R.id.tv_vipmember_time_select1)
    TextView tvVipmemberTimeSelect1;
    @BindView(R.id.ll_vipmember_container_r_select1)
    LinearLayout llVipmemberContainerRESelect1;
    @BindView(R.id.ll_vipmember_container_r_select3)
    LinearLayout llVipmemberContainerRSelect3;
    @BindView(R.id.btn_vip_member_r_middle)
    TextView btnVipMemberRMiddle;
    @BindView(R.id.ll_vipmember_r_middle)
    LinearLayout llVipmemberRMiddle;
    @BindView(R.id.btn_vip_member_r_submit)
    TextView btnVipMemberRSubmit;
    @BindView(R.id.iv_vipmember_r_top2)
    ImageView ivVipmemberRTop2;
    @BindView(R.id.iv_ofct)
    ImageView ivNoDataImg;
    @BindView(R.id.tv_no_data_content)
    TextView tvNoDataContent;
    @BindView(R.id.tv_huiyuan)
    TextView tvHuiyuan;
    @BindView(R.id.ll_vipmember_step4)
    LinearLayout llVipmemberStep4;
    @BindView(R.id.ll_tag4)
    LinearLayout llTag4;
    @BindView(R.id.tv_vipmember_desc_select2)
    TextView tvVipmemberDescSelect2;
    @BindView(R.id.tv_vipmember_desc_r_select1)
    TextView tvVipmemberDescRSelect1;
    @BindView(R.id.tv_vipmember_title_select3)
    TextView tvVipmemberTitleSelect3;
    @BindView(R.id.tv_vipmember_price_select3)
    TextView tvVipmemberPriceSelect3;
    @BindView(R.id.tv_vipmember_desc_select3)
    TextView tvVipmemberDescSelect3;
    @BindView(R.id.iv_vipmember_r_top1)
    ImageView ivVipmemberRTop1;
    @BindView(R.id.tv_tag_1)
    TextView tvTag1;
    @BindView(R.id.tv_tag_2)
    TextView tvTag2;
    @BindView(R.id.tv_tag_3)
    TextView tvTag3;
    @BindView(R.id.tv_vipmember_time_r_select3)
    TextView tvVipmemberTimeSelect3;
    /**
     * Holds the product cards and purchase buttons. It is shown only by showProductCards and
     * hidden by both the empty and error states.
     */
    @BindView(R.id.layout_changkaokemu_detail_data_r_container)
    ConstraintLayout layoutChangkaokemuDetailDataRContainer;

    /**
     * Products from the latest response. It is cleared at the start of every onNext, and indexes
     * 0, 1 and 2 map to the first, second and third card containers.
     */
    private ArrayList<ProductVipRBean> products = new ArrayList<>();
    /**
     * Index of the highlighted card, written only by selectCard. In the single-product layout
     * selectCard is not called, so it keeps its previous value, which is 0 on first load.
     * onBackPressed passes it to the retention dialog.
     */
    private int selectedIndex = 0;
    /**
     * Created on the first back press and reused after that. onDestroy tears it down if it exists.
     */
    private VipReturnShowDialog returnDialog;
    /**
     * Product that the order buttons and the retention dialog act on. It stays null until a
     * response with at least one product has been laid out.
     */
    private ProductVipRBean selectedProduct;
    @BindView(R.id.tv_tag)
    TextView mTvTag;

    /**
     * Supplies the page layout resource id to BaseActivity.
     */
    @Override
    protected int getLayoutId() {
        return 2131558475;
    }

    @Override
    protected void initView() {
        // The span below runs from index 6 to 21 of this 21-character string, so it covers the
        // bracketed agreement title from 《 through the closing 》. If the text changes, both
        // offsets must be recounted or setSpan will cover the wrong range or throw.
        SpannableStringBuilder spannable = new SpannableStringBuilder("开通前请阅读《消防设施操作员宝典会员协议》");
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the title opens CustomWebViewActivity with the agreement's url and title
                // passed as bundle extras.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://agreement.example/vip_xieyi.htm");
                bundle.putString("title", "消防设施操作员宝典会员协议");
                Intent intent = new Intent(VipMemberInfoActivity.this, CustomWebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Because super is not called, ClickableSpan's default link styling, including its
                // underline, is skipped, and only this color resource is applied.
                ds.setColor(getResources().getColor(2131100301));
            }
        }, 6, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHuiyuan.setText(spannable);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, and
        // the agreement link would not respond.
        tvHuiyuan.setMovementMethod(LinkMovementMethod.getInstance());
        // The product request starts once the agreement line is set up. showLoadError's retry
        // button calls it again.
        loadProducts();
    }

    /**
     * 加载产品列表
     */
    private void loadProducts() {
        // A string-resource message is shown before the request, and both onNext and onError call
        // dismissLoading when the request ends.
        showLongToast(ResourceUtil.getString(2131886448));
        // Both selections are stored as JSON strings in shared preferences. The same
        // "select_subjcet_data" key, spelled this way, is read again in showProductCards and
        // selectCard, so all of them must change together.
        SelectCityInfoBean selectCityInfoBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityInfoBean.class);
        SelectSubjectInfoBean selectSubjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        Map<String, Object> params = new HashMap<>();
        // These keys are the request parameters sent to getTheoryProducts. Note that proviceId is
        // spelled as it stands.
        params.put("level", selectSubjectInfoBean.getLevel());
        params.put("proviceId", selectCityInfoBean.getProvinceId());
        // The request runs on the io scheduler and its callbacks are delivered on the Android main
        // thread, which lets onNext and onError touch views directly.
        ApiClient.getInstance().getApiService().getTheoryProducts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<ArrayList<ProductVipRBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ProductVipRBean>> response) {
                        super.onNext(response);
                        dismissLoading();
                        // The list is cleared before the data is checked. A retried or empty
                        // response therefore never leaves products from an earlier load behind.
                        products.clear();

                        ArrayList<ProductVipRBean> data = response.getData();
                        // A null or zero-length list goes to the empty state. Because of this
                        // check, showProductCards is only ever reached with at least one product.
                        if (data != null && data.size() > 0) {
                            products.addAll(data);

                            // 数据加载成功，显示产品卡片
                            showProductCards();
                        } else {
                            // 数据为空，显示空状态
                            showEmptyState();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure also ends the loading indicator, then shows the error view,
                        // whose button retries the load.
                        dismissLoading();
                        // 网络请求失败，显示错误状态
                        showLoadError();
                    }
                });
    }

    /**
     * 显示产品卡片
     */
    private void showProductCards() {
        llNoDataContainerNew.setVisibility(View.GONE);
        layoutChangkaokemuDetailDataRContainer.setVisibility(View.VISIBLE);

        // 隐藏所有卡片
        llVipmemberContainerRESelect1.setVisibility(View.GONE);
        llVipmemberContainerSelect2.setVisibility(View.GONE);
        llVipmemberContainerRSelect3.setVisibility(View.GONE);
        // Every card and both top images are hidden first, so each size branch below turns on only
        // the views it uses, even when the page is reloaded after a different-sized response.
        ivVipmemberRTop1.setVisibility(View.GONE);
        ivVipmemberRTop2.setVisibility(View.GONE);

        // 根据数据量显示卡片
        if (products.size() == 1) {
            // The single-product layout uses the second top image, while the multi-card branches
            // use the first.
            ivVipmemberRTop2.setVisibility(View.VISIBLE);
            ivVipmemberRTop2.setImageResource(2131689543);
            //修改中间按钮的间距
            ConstraintLayout.LayoutParams lp3 = (ConstraintLayout.LayoutParams) llVipmemberRMiddle.getLayoutParams();
            // The multi-card branches give this middle block a top margin of -52dp. Setting it
            // back to 0 here keeps a reload from one product to many, or the reverse, from
            // carrying over the other layout's margin.
            lp3.setMargins(0, 0, 0, 0);
            llVipmemberRMiddle.setLayoutParams(lp3);
            // 一条数据：显示单个卡片
            ProductVipRBean card = products.get(0);

            // Each button text comes from a template in which String.replace swaps every "##" for
            // the formatted price, so a template with one "##" gets one price inserted.
            String buyNow = ResourceUtil.getString(2131886760).replace("##", DateUtils.formatMoney(card.getMoney()));
            String finalBuyNow = ResourceUtil.getString(2131886776).replace("##", DateUtils.formatMoney(card.getMoney()));
            btnVipMemberRMiddle.setText(buyNow);
            btnVipMemberRSubmit.setText(finalBuyNow);

            //修改卡的标题
            tvVipmemberTitleSelect1.setText(card.getTitle());
            // The subject selection is read again so its level decides which step list the
            // single-product page shows.
            SelectSubjectInfoBean selectSubjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
            // For levels other than "888" and "889", the fourth-step row is hidden and a
            // three-step list is filled in. Those two levels keep the four-step tag line.
            if (!"888".equals(selectSubjectInfoBean.getLevel()) && !"889".equals(selectSubjectInfoBean.getLevel())) {
                llVipmemberStep4.setVisibility(View.GONE);
                mTvTag.setText(getString(2131886762));
                llTag4.setVisibility(View.VISIBLE);
                tvTag1.setText("第一步：理论精简题库");
                tvTag2.setText("第二步：真实考场模拟");
                tvTag3.setText("第三步：错题库、收藏夹");
            } else {
                mTvTag.setText("仅4步，高效学习理论，省时省力");
            }
            // selectCard is not used in this layout, so the only product is made the order target
            // directly, and selectedIndex is left unchanged.
            selectedProduct = card;

        } else if (products.size() == 2) {
            ivVipmemberRTop1.setVisibility(View.VISIBLE);
            ivVipmemberRTop1.setImageResource(2131689542);
            // With two products, the fourth-step row and tag start visible. selectCard(1) below
            // can then change them based on the second product's operation flag.
            llVipmemberStep4.setVisibility(View.VISIBLE);
            mTvTag.setText(getString(2131886763));
            // 两条数据：显示两个卡片，第二个选中
            llVipmemberContainerRESelect1.setVisibility(View.VISIBLE);
            llVipmemberContainerSelect2.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams lp3 = (ConstraintLayout.LayoutParams) llVipmemberRMiddle.getLayoutParams();
            lp3.setMargins(0, ResourceUtil.dp(-52), 0, 0);
            llVipmemberRMiddle.setLayoutParams(lp3);

            ProductVipRBean card1 = products.get(0);
            ProductVipRBean card2 = products.get(1);
            // 设置标题价格和名称
            tvVipmemberPriceRSelect1.setText(card1.getMoney());
            // The validity template has its "##" replaced by the validity number. For example, a
            // validity of 365 puts "365" where the placeholder was.
            String buyTime1 = ResourceUtil.getString(2131886169).replace("##", String.valueOf(card1.getValidity()));
            tvVipmemberTimeSelect1.setText(buyTime1);
            tvVipmemberTitleSelect1.setText(card1.getTitle());
            tvVipmemberTitleRSelect2.setText(card2.getTitle());
            tvVipmemberPriceRSelect2.setText(card2.getMoney());
            String buyTime2 = ResourceUtil.getString(2131886169).replace("##", String.valueOf(card2.getValidity()));
            tvVipmemberTimeRSelect2.setText(buyTime2);
            // Highlights the second card. This also sets the button texts, the second card's
            // savings line and selectedProduct, which this branch does not set itself.
            selectCard(1);
        } else {
            // Taken for three or more products. Only indexes 0 to 2 are displayed, and any further
            // products are never shown or selectable.
            ivVipmemberRTop1.setVisibility(View.VISIBLE);
            ivVipmemberRTop1.setImageResource(2131689542);
            mTvTag.setText(getString(2131886763));
            // 多条数据：只显示前三个卡片，第二个选中
            llVipmemberStep4.setVisibility(View.VISIBLE);
            llVipmemberContainerRESelect1.setVisibility(View.VISIBLE);
            llVipmemberContainerSelect2.setVisibility(View.VISIBLE);
            llVipmemberContainerRSelect3.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams lp3 = (ConstraintLayout.LayoutParams) llVipmemberRMiddle.getLayoutParams();
            lp3.setMargins(0, ResourceUtil.dp(-52), 0, 0);
            llVipmemberRMiddle.setLayoutParams(lp3);

            // 强制显示前3条数据
            ProductVipRBean card1 = products.get(0);
            ProductVipRBean card2 = products.get(1);
            ProductVipRBean card3 = products.get(2);
            //修改卡的标题
            tvVipmemberTitleSelect1.setText(card1.getTitle());
            tvVipmemberTitleRSelect2.setText(card2.getTitle());
            tvVipmemberTitleSelect3.setText(card3.getTitle());
            tvVipmemberPriceRSelect1.setText(card1.getMoney());
            String buyTime1 = ResourceUtil.getString(2131886169).replace("##", String.valueOf(card1.getValidity()));
            tvVipmemberTimeSelect1.setText(buyTime1);
            tvVipmemberPriceRSelect2.setText(card2.getMoney());
            String buyTime2 = ResourceUtil.getString(2131886169).replace("##", String.valueOf(card2.getValidity()));
            tvVipmemberTimeRSelect2.setText(buyTime2);
            // Savings text is built by concatenation. For example, a saveMoney of 30 gives
            // "比分开买省30元". Only the second and third cards get this line here.
            String money2 = "比分开买省" + card2.getSaveMoney() + "元";
            tvVipmemberDescSelect2.setText(money2);
            tvVipmemberPriceSelect3.setText(card3.getMoney());
            String buyTime3 = ResourceUtil.getString(2131886169).replace("##", String.valueOf(card3.getValidity()));
            tvVipmemberTimeSelect3.setText(buyTime3);
            String money3 = "比分开买省" + card3.getSaveMoney() + "元";
            tvVipmemberDescSelect3.setText(money3);
            // The second card starts highlighted in the three-card layout as well.
            selectCard(1);
        }
    }

    /**
     * 显示加载错误状态
     */
    private void showLoadError() {
        // The error state is the only one that shows the retry button. showEmptyState hides it
        // again.
        llNoDataContainerNew.setVisibility(View.VISIBLE);
        layoutChangkaokemuDetailDataRContainer.setVisibility(View.GONE);
        tvNoDataContent.setText(ResourceUtil.getString(2131886593));
        ivNoDataImg.setImageResource(2131689569);
        btnNoDataNew.setVisibility(View.VISIBLE);
        btnNoDataNew.setText(ResourceUtil.getString(2131886649));
        // Each error installs a new listener that replaces the previous one. A tap reruns the
        // whole load, including its leading message.
        btnNoDataNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProducts();
            }
        });
    }

    /**
     * 显示空状态
     */
    private void showEmptyState() {
        // An empty result shows no retry button, so the user cannot reload from this state.
        llNoDataContainerNew.setVisibility(View.VISIBLE);
        layoutChangkaokemuDetailDataRContainer.setVisibility(View.GONE);
        tvNoDataContent.setText(ResourceUtil.getString(2131886597));
        ivNoDataImg.setImageResource(2131689570);
        btnNoDataNew.setVisibility(View.GONE);
    }

    /**
     * 选择卡片
     *
     * @param position 选中的卡片位置
     */
    private void selectCard(int position) {
        // The index is recorded before any layout work, so onBackPressed always sees the most
        // recent tap.
        selectedIndex = position;

        // Positions 0 and 1 have their own branches, and every other value is handled as the third
        // card, reading products.get(2).
        if (position == 0) {
            //修改选中卡片的大小和标题
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llVipmemberContainerRESelect1.getLayoutParams();
            // The selected card is sized 112x129dp with 15/20/14dp title, price and description
            // text. Unselected cards use 100x116dp with 14/18/12dp text, and each branch writes
            // both sizes so no earlier highlight lingers.
            params.width = ResourceUtil.dp(112);
            params.height = ResourceUtil.dp(129);
            tvVipmemberTitleSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvVipmemberPriceRSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvVipmemberDescRSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            llVipmemberContainerRESelect1.setLayoutParams(params);
            llVipmemberContainerRESelect1.setBackgroundResource(2131231076);
            //修改未选中卡片的大小和标题
            params = (LinearLayout.LayoutParams) llVipmemberContainerSelect2.getLayoutParams();
            params.width = ResourceUtil.dp(100);
            params.height = ResourceUtil.dp(116);
            tvVipmemberTitleRSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceRSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            // The second card's 15dp side margins are set in every branch, which keeps the spacing
            // between the three cards the same whatever is selected.
            params.setMargins(ResourceUtil.dp(15), 0, ResourceUtil.dp(15), 0);
            llVipmemberContainerSelect2.setLayoutParams(params);
            llVipmemberContainerSelect2.setBackgroundResource(2131231075);

            //修改未选中卡片的大小
            params = (LinearLayout.LayoutParams) llVipmemberContainerRSelect3.getLayoutParams();
            params.width = ResourceUtil.dp(100);
            params.height = ResourceUtil.dp(116);
            tvVipmemberTitleSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            llVipmemberContainerRSelect3.setLayoutParams(params);
            llVipmemberContainerRSelect3.setBackgroundResource(2131231075);
            //修改右上角的头像和底部的按钮
            ivVipmemberRTop1.setImageResource(2131689541);
            ProductVipRBean card = products.get(0);
            String buyNow1 = ResourceUtil.getString(2131886760).replace("##", DateUtils.formatMoney(card.getMoney()));
            String finalBuyNow1 = ResourceUtil.getString(2131886776).replace("##", DateUtils.formatMoney(card.getMoney()));
            btnVipMemberRMiddle.setText(buyNow1);
            btnVipMemberRSubmit.setText(finalBuyNow1);
            selectedProduct = card;
            // A flag of 0 falls back to the level check used for the single-product page. Any
            // other value shows the four-step row and tag.
            if (card.getIsExistOperation() == 0) {
                //没有操作员
                SelectSubjectInfoBean selectSubjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
                if (!"888".equals(selectSubjectInfoBean.getLevel()) && !"889".equals(selectSubjectInfoBean.getLevel())) {
                    llVipmemberStep4.setVisibility(View.GONE);
                    mTvTag.setText(getString(2131886762));
                    llTag4.setVisibility(View.VISIBLE);
                    tvTag1.setText("第一步：理论精简题库");
                    tvTag2.setText("第二步：真实考场模拟");
                    tvTag3.setText("第三步：错题库、收藏夹");
                } else {
                    mTvTag.setText("仅4步，高效学习理论，省时省力");
                    // The step row is made visible again because an earlier selection may have
                    // hidden it, and the layout would otherwise keep the three-step state.
                    llVipmemberStep4.setVisibility(View.VISIBLE);
                }
            } else {
                //有操作员
                llVipmemberStep4.setVisibility(View.VISIBLE);
                mTvTag.setText(getString(2131886763));
            }
        } else if (position == 1) {
            //修改未选中卡片的大小
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llVipmemberContainerRESelect1.getLayoutParams();
            params.width = ResourceUtil.dp(100);
            params.height = ResourceUtil.dp(116);
            tvVipmemberTitleSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceRSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescRSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            llVipmemberContainerRESelect1.setLayoutParams(params);
            llVipmemberContainerRESelect1.setBackgroundResource(2131231075);
            //修改选中卡片的大小和标题
            params = (LinearLayout.LayoutParams) llVipmemberContainerSelect2.getLayoutParams();
            params.width = ResourceUtil.dp(112);
            params.height = ResourceUtil.dp(129);
            tvVipmemberTitleRSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvVipmemberPriceRSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvVipmemberDescSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            params.setMargins(ResourceUtil.dp(15), 0, ResourceUtil.dp(15), 0);
            llVipmemberContainerSelect2.setLayoutParams(params);
            llVipmemberContainerSelect2.setBackgroundResource(2131231076);
            //修改未选中卡片的大小
            params = (LinearLayout.LayoutParams) llVipmemberContainerRSelect3.getLayoutParams();
            params.width = ResourceUtil.dp(100);
            params.height = ResourceUtil.dp(116);
            tvVipmemberTitleSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            llVipmemberContainerRSelect3.setLayoutParams(params);
            llVipmemberContainerRSelect3.setBackgroundResource(2131231075);

            //修改右上角的头像和底部的按钮
            ProductVipRBean card = products.get(1);
            String buyNow1 = ResourceUtil.getString(2131886760).replace("##", DateUtils.formatMoney(card.getMoney()));
            // The submit text uses one template when the operation flag is 0 and another
            // otherwise. Both replace "##" with the formatted price.
            String finalBuyNow1 = card.getIsExistOperation() == 0 ? ResourceUtil.getString(2131886776).replace("##", DateUtils.formatMoney(card.getMoney())) : ResourceUtil.getString(2131886777).replace("##", DateUtils.formatMoney(card.getMoney()));
            // The savings line is written here because the two-product branch of showProductCards
            // never sets it, so this call is what fills it in.
            tvVipmemberDescSelect2.setText("比分开买省" + card.getSaveMoney() + "元");
            btnVipMemberRMiddle.setText(buyNow1);
            btnVipMemberRSubmit.setText(finalBuyNow1);
            selectedProduct = card;

            if (card.getIsExistOperation() == 0) {
                //没有操作员
                SelectSubjectInfoBean selectSubjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
                if (!"888".equals(selectSubjectInfoBean.getLevel()) && !"889".equals(selectSubjectInfoBean.getLevel())) {
                    llVipmemberStep4.setVisibility(View.GONE);
                    mTvTag.setText(getString(2131886762));
                    llTag4.setVisibility(View.VISIBLE);
                    tvTag1.setText("第一步：理论精简题库");
                    tvTag2.setText("第二步：真实考场模拟");
                    tvTag3.setText("第三步：错题库、收藏夹");
                } else {
                    mTvTag.setText("仅4步，高效学习理论，省时省力");
                    llVipmemberStep4.setVisibility(View.VISIBLE);
                }
                // The top image follows the same flag, so switching between cards with different
                // flags swaps it each time.
                ivVipmemberRTop1.setImageResource(2131689541);
            } else {
                //有操作员
                llVipmemberStep4.setVisibility(View.VISIBLE);
                mTvTag.setText(getString(2131886763));
                ivVipmemberRTop1.setImageResource(2131689542);
            }

        } else {
            //修改未选中卡片的大小
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llVipmemberContainerRESelect1.getLayoutParams();
            params.width = ResourceUtil.dp(100);
            params.height = ResourceUtil.dp(116);
            tvVipmemberTitleSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceRSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescRSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            llVipmemberContainerRESelect1.setLayoutParams(params);
            llVipmemberContainerRESelect1.setBackgroundResource(2131231075);
            //修改未选中卡片的大小
            params = (LinearLayout.LayoutParams) llVipmemberContainerSelect2.getLayoutParams();
            params.width = ResourceUtil.dp(100);
            params.height = ResourceUtil.dp(116);
            tvVipmemberTitleRSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceRSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            params.setMargins(ResourceUtil.dp(15), 0, ResourceUtil.dp(15), 0);
            llVipmemberContainerSelect2.setLayoutParams(params);
            llVipmemberContainerSelect2.setBackgroundResource(2131231075);
            //选中卡片的大小和标题
            params = (LinearLayout.LayoutParams) llVipmemberContainerRSelect3.getLayoutParams();
            params.width = ResourceUtil.dp(112);
            params.height = ResourceUtil.dp(129);
            tvVipmemberTitleSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvVipmemberPriceSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvVipmemberDescSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            llVipmemberContainerRSelect3.setLayoutParams(params);
            llVipmemberContainerRSelect3.setBackgroundResource(2131231076);

            //修改右上角的头像和底部的按钮
            ProductVipRBean card = products.get(2);
            String buyNow1 = ResourceUtil.getString(2131886760).replace("##", DateUtils.formatMoney(card.getMoney()));
            String finalBuyNow1 = card.getIsExistOperation() == 0 ? ResourceUtil.getString(2131886776).replace("##", DateUtils.formatMoney(card.getMoney())) : ResourceUtil.getString(2131886777).replace("##", DateUtils.formatMoney(card.getMoney()));
            // The savings line is refreshed from the selected product each time this card is
            // chosen.
            tvVipmemberDescSelect3.setText("比分开买省" + card.getSaveMoney() + "元");
            btnVipMemberRMiddle.setText(buyNow1);
            btnVipMemberRSubmit.setText(finalBuyNow1);
            selectedProduct = card;
            if (card.getIsExistOperation() == 0) {
                //没有操作员
                SelectSubjectInfoBean selectSubjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
                if (!"888".equals(selectSubjectInfoBean.getLevel()) && !"889".equals(selectSubjectInfoBean.getLevel())) {
                    llVipmemberStep4.setVisibility(View.GONE);
                    mTvTag.setText(getString(2131886762));
                    llTag4.setVisibility(View.VISIBLE);
                    tvTag1.setText("第一步：理论精简题库");
                    tvTag2.setText("第二步：真实考场模拟");
                    tvTag3.setText("第三步：错题库、收藏夹");
                } else {
                    mTvTag.setText("仅4步，高效学习理论，省时省力");
                    llVipmemberStep4.setVisibility(View.VISIBLE);
                }
                ivVipmemberRTop1.setImageResource(2131689541);
            } else {
                //有操作员
                llVipmemberStep4.setVisibility(View.VISIBLE);
                mTvTag.setText(getString(2131886763));
                ivVipmemberRTop1.setImageResource(2131689542);
            }

        }
    }

    @OnClick({R.id.ll_vipmember_container_r_e_select1, R.id.ll_vipmember_container_select2, R.id.ll_vipmember_container_r_select3, R.id.btn_vip_member_r_middle, R.id.iv_title_left, R.id.iv_title_left_2})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Dispatches on the clicked view id. The three card containers map to positions 0, 1 and
        // 2.
        switch (view.getId()) {

            case R.id.ll_vipmember_container_r_e_select1:
                selectCard(0);
                break;
            case R.id.ll_vipmember_container_select2:
                selectCard(1);
                break;
            case R.id.ll_vipmember_container_r_select3:
                selectCard(2);
                break;
            case R.id.btn_vip_member_r_middle:
                // This passes the fixed arguments 1 and 1 to createOrder. The back dialog passes the
                // user's payType as the third argument instead.
                createOrder(selectedProduct.getId(), 1, 1);
                break;
            case R.id.iv_title_left:
            case R.id.iv_title_left_2:
                // Both title back icons go through onBackPressed, so they show the retention
                // dialog just as the system back action does.
                onBackPressed();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // 初始化并显示返回挽留弹窗
        if (returnDialog == null) {
            returnDialog = new VipReturnShowDialog(this, selectedProduct,
                    new VipReturnShowDialog.VipReturnListener() {
                        @Override
                        public void onCancel() {
                            // 退出页面
                            finish();
                        }

                        @Override
                        public void onConfirm(int payType) {
                            // 执行购买逻辑
                            createOrder(selectedProduct.getId(), 1, payType);
                            // The dialog is dismissed after the order call, and the page stays
                            // open until a pay-result event or a cancel.
                            returnDialog.dismiss();
                        }
                    });
        }

        // Because the dialog instance is reused, it is refreshed with the current product and
        // index on every back press.
        returnDialog.refreshVipInfo(selectedProduct, selectedIndex);


        // show is called only when the dialog is not already visible, so repeated back presses
        // just refresh its content.
        if (!returnDialog.isShowing()) {
            returnDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Any dialog that exists is dismissed and unbound when the activity is destroyed.
        super.onDestroy();
        if (returnDialog != null) {
            returnDialog.dismissAndUnbind();
        }
    }

    /**
     * 重写消息通知
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // Only the pay-result code is handled, and every other event code is ignored here.
        switch (eventMessage.code) {
            case XIAOFANG_PAY_RESULT:
                // After a payment result the member page is opened and this page finishes, so
                // going back from the member page does not return to the purchase screen.
                openActivity(MineVipActivity.class);
                finish();
                break;
        }
    }
}
