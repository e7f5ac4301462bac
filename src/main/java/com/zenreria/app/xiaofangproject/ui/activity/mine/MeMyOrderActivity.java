package com.zenreria.app.xiaofangproject.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.order.OrderInfoBean;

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
 * My orders from getMyOrder, reloaded by pulling down; an empty reply shows the no-data block.
 */
public class MeMyOrderActivity extends BaseActivity {

    @BindView(R.id.custom_head_title)
    TextView tvCustomTitle;
    @BindView(R.id.refresh_cus_layout)
    SmartRefreshLayout refreshCusLayout;
    @BindView(R.id.custom_recycle_view)
    RecyclerView customRecycleView;
    @BindView(R.id.ll_no_data_container_new)
    LinearLayout llNoDataContainerNew;
    @BindView(R.id.iv_no_data_img)
    ImageView ivNoDataImg;
    @BindView(R.id.tv_no_data_content)
    TextView tvNoDataContent;
    @BindView(R.id.btn_no_data_new)
    TextView btnNoDataNew;

    private final List<OrderInfoBean> orderList = new ArrayList<>();
    private OrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_me_my_order;
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    protected void initView() {
        tvCustomTitle.setText("我的订单");
        tvNoDataContent.setText(ResourceUtil.getString(R.string.no_data));
        btnNoDataNew.setOnClickListener(v -> loadOrders(true));
        adapter = new OrderAdapter(orderList);
        customRecycleView.setLayoutManager(new LinearLayoutManager(this));
        customRecycleView.setAdapter(adapter);
        refreshCusLayout.setRefreshHeader(createHeader());
        refreshCusLayout.setEnableLoadMore(false);
        refreshCusLayout.setOnRefreshListener(refreshLayout -> loadOrders(false));
        loadOrders(true);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        finish();
    }

    private void loadOrders(boolean showLoading) {
        if (showLoading) {
            showLongToast(ResourceUtil.getString(R.string.common_loading));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("appType", 18);
        ApiClient.getInstance().getApiService().getMyOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<ArrayList<OrderInfoBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<OrderInfoBean>> baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        refreshCusLayout.finishRefresh();
                        orderList.clear();
                        if (baseBean.getData() != null) {
                            orderList.addAll(baseBean.getData());
                        }
                        showList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        refreshCusLayout.finishRefresh();
                        showList();
                    }
                });
    }

    private void showList() {
        adapter.notifyDataSetChanged();
        llNoDataContainerNew.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
        customRecycleView.setVisibility(orderList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private class OrderAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {

        OrderAdapter(List<OrderInfoBean> data) {
            super(R.layout.item_re_me_my_order, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, OrderInfoBean item) {
            holder.setText(R.id.tv_order_title, item.getTitle());
            holder.setText(R.id.tv_order_money, "¥" + item.getMoney());
            holder.setText(R.id.tv_order_buy_time, "购买时间：" + item.getBuyTime());
            holder.setText(R.id.tv_order_stop_time, "到期时间：" + item.getStopTime());
        }
    }
}
