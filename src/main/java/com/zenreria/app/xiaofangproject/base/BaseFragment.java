/*
 * Base for screens built as fragments: it inflates and caches a layout, binds views, subscribes to
 * the app's EventBus messages and calls loadData once per created view on the next onResume. Bus
 * messages are turned into overridable hooks, and a pay-status message of 1 refetches the VIP list
 * that isVip later reads. Payment starts with createOrder, which asks the server for an order and
 * hands the prepay id either to PayUtil or to the Alipay SDK on a worker thread. The Alipay result
 * comes back to every registered fragment as a bus message.
 */
package com.zenreria.app.xiaofangproject.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.base.EventMessage;
import com.zenreria.app.xiaofangproject.base.EventCode;

import com.alipay.sdk.app.PayTask;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.payInfo.CreateOrderRBean;
import com.zenreria.app.xiaofangproject.entity.payInfo.VipRBean;
import com.zenreria.app.xiaofangproject.greendao.QuestionBeanDao;
import com.qiniu.android.utils.StringUtils;

import app.http.ApiObserver;
import app.http.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ResourceUtil;
import app.util.LoadingUtil;
import app.util.JsonUtils;
import app.util.SpUtils;
import app.util.PayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.util.ToastUtil;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private boolean isViewCreated;
    /**
     * True after every onCreateView so the next onResume calls loadData, and cleared once loadData
     * has run; setting it to true makes the next resume load again.
     */
    public boolean needsLoad = true;

    /**
     * Kept across onDestroyView, so a recreated view reuses the same inflated layout and subviews
     * instead of inflating again.
     */
    public View rootView;
    /**
     * Set by cancelLoading so that a dialog queued by showLoadingDelayed is not shown after the
     * view is gone.
     */
    private boolean isLoadingCancelled = false;

    /**
     * Registered in a field initializer, during construction, because the Activity Result API
     * requires registration before the fragment is created; results are forwarded to
     * onActivityResultData.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult(result));

    protected abstract int getLayoutId();
    /**
     * Called only on first inflation, after view binding; a reused layout gets onViewReused
     * instead.
     */
    protected abstract void initView();
    protected abstract void loadData();

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // First creation inflates without attaching to the container, since the fragment manager
        // adds the view itself.
        if (rootView == null) {
            this.rootView = inflater.inflate(getLayoutId(), container, false);
            this.unbinder = ButterKnife.bind(this, rootView);
            // The guard is needed because EventBus throws if the same subscriber registers twice,
            // and the fragment stays registered until onDetach while onCreateView can run again.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
            this.isViewCreated = true;
            this.needsLoad = true;
            initView();
        } else {
            // The cached layout is rebound so this view lifetime has its own Unbinder.
            this.unbinder = ButterKnife.bind(this, rootView);
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
            this.isViewCreated = true;
            this.needsLoad = true;
            onViewReused();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling first marks loading as cancelled, so a pending showLoadingDelayed runnable
        // will not open a dialog after teardown.
        cancelLoading();
        dismissLoading();
        super.onDestroyView();
        // The cached rootView must leave its old parent, because a view that already has a parent
        // cannot be added to another, and the next onCreateView returns this same instance.
        if (rootView != null) {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            // Unbinder already cleared，忽略
        }
        // Unregistering here rather than in onDestroyView keeps hooks such as handlePayStatus
        // receiving messages while the view is destroyed but the fragment is still attached.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        dismissLoading();
    }

    /**
     * Delivered on the main thread even when posted from a worker thread, as doAlipay does on
     * failure; codes not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msg) {
        switch (msg.code) {
            case XIAOFANG_NIGHT_MODE:     onNightModeChanged();     break;
            case XIAOFANG_FONT_SIZE:      onFontSizeChanged();      break;
            case XIAOFANG_SELECT_CITY_SUBJECT: onCitySubjectChanged(); break;
            case XIAOFANG_SWITCH_DATI_AND_BEITI: onDatiBeitiSwitched(); break;
            // The pay-status payload is read as an Object array whose first element is the Integer
            // status; any other shape throws ClassCastException.
            case XIAOFANG_PAY_STATUS: handlePayStatus((Integer) ((Object[]) msg.data)[0]); break;
            default: break;
        }
    }

    // ── 可覆写的回调 ─────────────────────────────────────────────────────────

    public void onViewReused() {}

    public void onNightModeChanged() {}

    public void onFontSizeChanged() {}

    public void onCitySubjectChanged() {}

    public void onDatiBeitiSwitched() {}

    /**
     * Receives every result from resultLauncher, including cancelled ones, where data may be null.
     */
    public void onActivityResultData(android.content.Intent data, int resultCode) {}

    /**
     * 处理支付状态变更，子类可覆写
     */
    public void handlePayStatus(int status) {
        // Only status 1, posted by postPaySuccess, triggers a refresh; the failure status 404 is
        // left to overrides.
        if (status == 1) loadVipList();
    }

    /**
     * 支付成功后拉取会员列表
     */
    protected void loadVipList() {
        // Skipped entirely when not logged in, so no PAY_RESULT message is posted in that case.
        if (isLogin()) {
            SelectSubjectInfoBean sub = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
            Map<String, Object> params = new HashMap<>();
            params.put("level", sub.getLevel());
            // The request runs on the IO scheduler and onNext arrives on the main thread, so the
            // dialog and bus post happen on the UI thread.
            ApiClient.getInstance().getApiService().getVipInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ApiObserver<BaseBean<List<VipRBean>>>() {
                        @Override
                        public void onNext(BaseBean<List<VipRBean>> baseBean) {
                            super.onNext(baseBean);
                            dismissLoading();
                            // Passes the list's JSON and the XIAOFANG_VIPBEAN name, which isVip
                            // reads back, to SpUtils.putString, then announces the refresh with
                            // PAY_RESULT.
                            SpUtils.putString(JsonUtils.toJson(baseBean.getData()), "XIAOFANG_VIPBEAN");
                            EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_PAY_RESULT));
                        }
                        @Override
                        public void onError(Throwable e) {}
                    });
        }
    }

    // ── 支付相关 ─────────────────────────────────────────────────────────────

    /**
     * 创建订单并发起支付
     * @param productId  产品ID
     * @param productType 产品类型
     * @param payType    支付方式，非 1 时走支付宝
     */
    public void createOrder(long productId, int productType, int payType) {
        // Province and level are taken from the city and subject selections saved as JSON in
        // prefs.
        SelectCityInfoBean city = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityInfoBean.class);
        SelectSubjectInfoBean sub  = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", 18);
        params.put("level", sub.getLevel());
        params.put("pid", productId);
        params.put("productType", productType);
        params.put("proviceId", city.getProvinceId());
        // payType goes to the server and also picks the client payment path below.
        params.put("type", payType);
        ApiClient.getInstance().getApiService().createOrder(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiObserver<BaseBean<CreateOrderRBean>>() {
                    @Override
                    public void onNext(BaseBean<CreateOrderRBean> baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        // Without order data nothing is launched and a string resource is shown as
                        // a toast.
                        if (baseBean.getData() != null) {
                            // payType 1 sends the prepay id to PayUtil; any other value uses the
                            // prepay id as the Alipay order string.
                            if (payType == 1) {
                                PayUtil.pay(getActivity(), baseBean.getData().getPrepayId());
                            } else {
                                payAsync(baseBean.getData().getPrepayId(), getActivity());
                            }
                        } else {
                            ToastUtil.show(ResourceUtil.getString(2131886650));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * 支付宝支付（在线程中执行）
     */
    public static void payAsync(final String orderInfo, final Activity activity) {
        Runnable payRunnable = () -> doAlipay(activity, orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static void doAlipay(Activity activity, String orderInfo) {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        // Only a resultStatus of 9000 counts as success; every other result is handled as failure.
        if ("9000".equals(result.get("resultStatus"))) {
            // The success status reaches every registered BaseFragment's handlePayStatus, which
            // reloads the VIP data.
            activity.runOnUiThread(BaseFragment::postPaySuccess);
        } else {
            // 通知支付失败
            EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_PAY_STATUS, 404));
            activity.runOnUiThread(BaseFragment::showPayFailToast);
        }
    }

    private static void postPaySuccess() {
        EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_PAY_STATUS, 1));
    }

    private static void showPayFailToast() {
        ToastUtil.show("支付失败");
    }

    // ── Activity Result 回调 ──────────────────────────────────────────────────

    private void handleActivityResult(ActivityResult result) {
        onActivityResultData(result.getData(), result.getResultCode());
    }

    // ── 工具方法 ──────────────────────────────────────────────────────────────

    public void showLoading(String msg) {
        // Nothing is shown if the fragment is detached or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) LoadingUtil.getInstance().show(getActivity(), msg, true);
    }

    public void showLoadingDelayed(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Waits 1000 ms on the main looper and then shows the dialog, passing false where
        // showLoading passes true, unless cancelLoading has run or the activity is gone by then.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isLoadingCancelled && getActivity() != null && !getActivity().isFinishing())
                LoadingUtil.getInstance().show(getActivity(), msg, false);
        }, 1000);
    }

    public void cancelLoading() {
        // Unlike dismissLoading, this also sets isLoadingCancelled, but only while the activity is
        // alive.
        if (getActivity() != null && !getActivity().isFinishing()) {
            isLoadingCancelled = true;
            LoadingUtil.getInstance().dismiss();
        }
    }

    public void dismissLoading() {
        if (getActivity() != null && !getActivity().isFinishing()) LoadingUtil.getInstance().dismiss();
    }

    /** 本地题库中是否有所报考省份、级别的题目 */
    public boolean hasJoinedExam() {
        AbstractDao dao =
                com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager.getInstance().getDaoSession().getQuestionBeanDao();
        int provinceId = SpUtils.getInt("join_exam_provice", -1);
        int level      = SpUtils.getInt("join_exam_level", -1);
        List list = dao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .build().list();
        // True when at least one stored question matches both the joined province and the joined
        // level; both fall back to -1 when unset.
        return list.size() > 0;
    }

    public boolean isVip(Integer vipLevel) {
        // The subject level is stored as a string and must parse as an int, otherwise
        // NumberFormatException is thrown.
        int level = Integer.parseInt(
                JsonUtils.fromJson(
                        SpUtils.getString("select_subjcet_data", ""),
                        SelectSubjectInfoBean.class).getLevel());
        String json = SpUtils.getString("XIAOFANG_VIPBEAN", null);
        // Without saved VIP JSON, or with an empty list, the result is false.
        if (!StringUtils.isNullOrEmpty(json)) {
            List<VipRBean> list = JsonUtils.fromJsonList(json, VipRBean.class);
            if (list != null && list.size() != 0) {
                for (VipRBean vip : list) {
                    // A match needs both fields, e.g. with subject level 2 and vipLevel 1, only an
                    // entry with level 2 and type 1 returns true.
                    if (vip.getLevel() == level && vip.getType() == vipLevel) return true;
                }
            }
        }
        return false;
    }

    public boolean isLogin() {
        return SpUtils.getBoolean("is_login", false);
    }

    /**
     * 跳转到目标 Activity
     */
    protected void navigateTo(Class<?> target) {
        navigateToWithExtras(target, null);
    }

    /**
     * 跳转到目标 Activity，携带额外数据
     */
    protected void navigateToWithExtras(Class<?> target, android.os.Bundle extras) {
        // Navigation is skipped silently while the fragment is detached.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), target);
            if (extras != null) intent.putExtras(extras);
            startActivity(intent);
        }
    }

    /**
     * 构建下拉刷新 Header（16dp / 14dp 统一样式）
     */
    public com.scwang.smart.refresh.header.ClassicsHeader buildRefreshHeader() {
        com.scwang.smart.refresh.header.ClassicsHeader header =
                new com.scwang.smart.refresh.header.ClassicsHeader(getActivity());
        header.setTextSizeTitle(android.util.TypedValue.COMPLEX_UNIT_DIP, 16f);
        header.setTextSizeTime(android.util.TypedValue.COMPLEX_UNIT_DIP, 14f);
        return header;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDataIfNeeded();
    }

    private void loadDataIfNeeded() {
        // onCreateView sets needsLoad and the first resume clears it, so later resumes do nothing
        // until the view is recreated or needsLoad is set again.
        if (isViewCreated && this.needsLoad) {
            loadData();
            this.needsLoad = false;
        }
    }
}
