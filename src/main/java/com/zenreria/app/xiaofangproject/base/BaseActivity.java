/*
 * Base activity for the app's screens. onCreate sets the layout, binds views with ButterKnife,
 * pushes itself on ActivityStack and registers with EventBus before calling initView, and
 * onDestroy undoes those steps. EventMessage codes arrive on the main thread, are unpacked in
 * onMessageEvent and are routed to overridable hooks. Several of those hooks default to
 * refreshVipInfo, whose response is cached in SpUtils and announced as XIAOFANG_PAY_RESULT. The
 * class also chains the WeChat login requests (token, user info, sign-in) and creates payment
 * orders that go to PayUtil or to an Alipay PayTask on a background thread, sharing state through
 * SpUtils keys such as is_login, select_subjcet_data and XIAOFANG_VIPBEAN.
 */
package com.zenreria.app.xiaofangproject.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.base.EventMessage;
import com.zenreria.app.xiaofangproject.base.EventCode;

import com.alipay.sdk.app.PayTask;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.entity.AdBean;
import com.zenreria.app.xiaofangproject.entity.BannerInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.entity.login.AccessTokenRBean;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;
import com.zenreria.app.xiaofangproject.entity.login.WXUserInfoRBean;
import com.zenreria.app.xiaofangproject.entity.payInfo.CreateOrderRBean;
import com.zenreria.app.xiaofangproject.entity.payInfo.VipRBean;
import com.zenreria.app.xiaofangproject.greendao.QuestionBeanDao;
import com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager;
import com.zenreria.app.xiaofangproject.ui.activity.CustomAdActivity;
import com.zenreria.app.xiaofangproject.ui.activity.CustomWebViewActivity;
import com.zenreria.app.xiaofangproject.ui.activity.LoginByPhoneActivity;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.MineVipActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;
import com.zenreria.app.xiaofangproject.ui.activity.video.VideoActivity;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.http.ApiObserver;
import app.http.ApiClient;

import app.util.ActivityStack;
import app.util.LoadingUtil;
import app.util.PayUtil;
import app.util.ResourceUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.JsonUtils;
import app.util.Logger;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.util.ToastUtil;

public abstract class BaseActivity extends AppCompatActivity {
    //解除绑定器，在onDestroy中解除绑定
    private Unbinder unbinder;
    /**
     * Set by cancelLoading and read by the pending runnable of showDelayedToast; nothing here
     * clears it again, so after one cancel every later delayed message of this activity is
     * skipped.
     */
    private boolean toastCancelled = false;
    /**
     * Registered in the constructor because the Activity Result API only accepts registration
     * before the activity reaches STARTED; launchActivityForResult uses it and results come back
     * through onResultReturned.
     */
    ActivityResultLauncher<Intent> activityLauncher;

    public BaseActivity() {
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResultReceived);
    }

    private void onActivityResultReceived(ActivityResult result) {
        onResultReturned(result.getData(), result.getResultCode());
    }

    /**
     * Hook for results started by launchActivityForResult; if the started screen finishes without
     * setting a result, data is null and resultCode is RESULT_CANCELED.
     */
    public void onResultReturned(Intent data, int resultCode) {
    }

    //获取布局文件
    protected abstract int getLayoutId();

    /**
     * Runs in onCreate before setContentView and view binding, so no bound view exists yet when a
     * subclass overrides it.
     */
    public void initBeforeContent() {
    }

    //初始化View
    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeContent();
        setContentView(getLayoutId());
        this.unbinder = ButterKnife.bind(this);
        ActivityStack.getInstance().pushActivity(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        cancelLoading();
        dismissLoading();
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        ApiClient.getInstance().cancel(this);
        //解除绑定
        if (null != unbinder) {
            Unbinder binder = this.unbinder;
            binder.unbind();
        }
        // Unregistering stops the event hooks from running on a destroyed activity and lets
        // EventBus drop its reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdBean adBean) {
        if (adBean.getAd() == 1) {
            openActivity(CustomAdActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        switch (eventMessage.code) {
            case XIAOFANG_BAOMING_DIALOG:
            case XIAOFANG_KAOSHI_DIALOG:
                onDialogShow((BannerInfoBean) ((Object[]) eventMessage.data)[0]);
                break;
            case XIAOFANG_FINISH_ONE_EXAM:
                Object[] objects = (Object[]) eventMessage.data;
                onExamFinished((Integer) objects[0], (QuestionBean) objects[1], (Boolean) objects[2]);
                break;
            case XIAOFANG_LOGIN_SUCCESS:
                onLoginSuccess();
                break;
            case XIAOFANG_LOGIN_WECHAT_SUECCESS_TO_LOGIN_PHONE:
                onWechatLoginToPhone();
                break;
            case XIAOFANG_SELECT_CITY_SUBJECT:
                onSelectCitySubject();
                break;
            case XIAOFANG_WX_LOGIN:
                Object[] datas = (Object[]) eventMessage.data;
                onWxLogin((Boolean) datas[0], (String) datas[1]);
                break;
            case XIAOFANG_EXIT_LOGIN:
            case XIAOFANG_DESTORY_LOGIN:
                onExitLogin();
                break;
            case XIAOFANG_PAY_STATUS:
                onPayStatus((Integer) ((Object[]) eventMessage.data)[0]);
                break;
            case XIAOFANG_PAY_RESULT:
                onVipStateChanged();
                break;
        }
    }

    public void onExitLogin() {
    }

    /**
     * Called for XIAOFANG_PAY_RESULT, which refreshVipInfo posts after each successful response;
     * an override that calls refreshVipInfo again would start an endless request loop.
     */
    public void onVipStateChanged() {
    }

    public void onExamFinished(int passExamCount, QuestionBean item, boolean isMaxExam) {
    }

    //子类重写
    public void onLoginSuccess() {
        refreshVipInfo();
    }

    public void onWechatLoginToPhone() {
    }

    //子类重写
    public void onSelectCitySubject() {
        refreshVipInfo();
    }

    /**
     * aBoolean is the first element of the XIAOFANG_WX_LOGIN payload; only true triggers
     * refreshVipInfo.
     */
    public void onWxLogin(boolean aBoolean, String s) {
        if (aBoolean)
            refreshVipInfo();
    }

    /**
     * has is the status posted by payAlipay: 1 after a 9000 result and 404 for any other result.
     */
    public void onPayStatus(int has) {

    }

    public void onDialogShow(BannerInfoBean bannerInfoBean) {
    }


    /**
     * Builds a new footer on each call with a 16dip title, for use in a refresh layout.
     */
    public ClassicsFooter createFooter() {
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setTextSizeTitle(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
        return footer;
    }


    /**
     * Same as createFooter for the header, with a 14dip time line under the 16dip title.
     */
    public ClassicsHeader createHeader() {
        ClassicsHeader header = new ClassicsHeader(this);
        header.setTextSizeTitle(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
        header.setTextSizeTime(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        return header;
    }

    /**
     * Unlike dismissLoading, this also sets toastCancelled, so a showDelayedToast still waiting
     * out its one-second delay does not show afterwards.
     */
    public void cancelLoading() {
        if (!this.isFinishing()) {
            toastCancelled = true;
            LoadingUtil.getInstance().dismiss();
        }
    }

    public void dismissLoading() {
        if (!this.isFinishing()) {
            LoadingUtil.getInstance().dismiss();
        }
    }

    //设置透明状态栏
    public void setTransparentStatusBar() {
        Window window = getWindow();
        // On API 23 and later the light-status-bar flag is added so icons are drawn dark over the
        // transparent bar; older versions lack that flag.
        int option = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // From API 21 the translucent flag has to be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // set, or setStatusBarColor has no effect; the layout flags let the content extend under
        // the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = window.getDecorView();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Before API 21 there is no status bar colour to set, so the translucent flag is the
            // closest effect.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(layoutParams);
        }
        // The field is private to the platform DecorView from API 24; any reflection failure is
        // only printed, leaving the default tint in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                //去除状态栏的半透明遮罩
                Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT); //改为透明
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the flag that loginWithWechatUser sets to true on a type 1 response; it is false when
     * it was never written.
     */
    public boolean isLoggedIn() {
        return SpUtils.getBoolean("is_login", false);
    }

    /**
     * Shows msg through the shared LoadingUtil loader that dismissLoading closes; the third
     * argument is true here and false in showShortToast.
     */
    public void showLongToast(String msg) {
        if (!this.isFinishing()) {
            LoadingUtil.getInstance().show(this, msg, true);
        }
    }

    /**
     * The message appears after 1000 ms, and only if cancelLoading has not run and the activity is
     * not finishing by then. For example, a request that ends after 400 ms and calls cancelLoading
     * suppresses it, while dismissLoading alone does not.
     */
    public void showDelayedToast(String msg) {
        if (!this.isFinishing()) {
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!toastCancelled && !isFinishing()) {
                        LoadingUtil.getInstance().show(BaseActivity.this, msg, false);
                    }
                }
            }, 1000);
        }
    }

    public void showShortToast(String msg) {
        if (!this.isFinishing()) {
            LoadingUtil.getInstance().show(this, msg, false);
        }
    }

    protected void openActivity(Class<?> targetClazz) {
        openActivityWithBundle(targetClazz, null);
    }

    /**
     * Does nothing once the activity is finishing; a null bundle starts the target without extras.
     */
    public void openActivityWithBundle(Class<?> aClazz, Bundle bundle) {
        if (!BaseActivity.this.isFinishing()) {
            Intent intent = new Intent(this, aClazz);
            if (bundle != null)
                intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Goes through activityLauncher, so the result is delivered to onResultReturned rather than
     * onActivityResult.
     */
    protected void launchActivityForResult(Class<?> aClazz, Bundle bundle) {
        if (!BaseActivity.this.isFinishing()) {
            Intent intent = new Intent(this, aClazz);
            if (bundle != null)
                intent.putExtras(bundle);
            activityLauncher.launch(intent);
        }
    }

    public void replaceWithActivity(Class<?> toClazz) {
        replaceWithActivityBundle(toClazz, null);
    }

    /**
     * Starts the target before calling finish(), while this activity is still valid; the whole
     * step is skipped if it is already finishing.
     */
    public void replaceWithActivityBundle(Class<?> toClazz, Bundle bundle) {
        if (!BaseActivity.this.isFinishing()) {
            openActivityWithBundle(toClazz, bundle);
            finish();
        }
    }

    /**
     * Checks the local greenDAO store for any QuestionBean matching the saved province and level.
     * When either key was never saved, -1 is used, so the query only matches rows stored with -1.
     * The full list is loaded just to test its size.
     */
    public boolean hasExamQuestions() {
        AbstractDao mDao = KwmeleDbManager.getInstance().getDaoSession().getQuestionBeanDao();
        int provice = SpUtils.getInt("join_exam_provice", -1);
        int level = SpUtils.getInt("join_exam_level", -1);
        List<QuestionBean> questionBeans = mDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provice))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .build().list();
        return questionBeans.size() > 0;
    }

    /**
     * The saved subject level must be a decimal integer because it goes through Integer.parseInt.
     * For example, level "3" and a cached list holding one entry of level 3, type 2 gives true for
     * type 2 and false for type 1. A missing subject or an empty cache gives false, and a null
     * type throws on intValue.
     */
    public boolean hasVipOfType(Integer type) {
        SelectSubjectInfoBean infoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        if (infoBean == null) {
            return false;
        }
        int level = Integer.parseInt(infoBean.getLevel());
        boolean hasVip = false;
        String s = SpUtils.getString("XIAOFANG_VIPBEAN", null);
        if (!StringUtils.isNullOrEmpty(s)) {
            List<VipRBean> vipRBeans = JsonUtils.fromJsonList(s, VipRBean.class);
            if (vipRBeans != null && vipRBeans.size() != 0) {
                for (VipRBean datum : vipRBeans) {
                    if (datum.getLevel() == level && datum.getType() == type.intValue()) {
                        hasVip = true;
                        break;
                    }
                }
            }
        }
        return hasVip;
    }

    /**
     * nativeType 2 opens VideoActivity and 1 opens CustomWebViewActivity, both with the banner URL
     * and an empty title; 3 routes to a VIP or login screen, and any other value does nothing.
     */
    public void handleBannerClick(BannerInfoBean bannerInfoBean) {
        Bundle bundle = new Bundle();
        switch (bannerInfoBean.getNativeType()) {
            case 2:  //视频
                bundle.putString("url", bannerInfoBean.getUrl());
                bundle.putString("title", "");
                bundle.putInt("isAsc", bannerInfoBean.getIsinitFullScreen());
                openActivityWithBundle(VideoActivity.class, bundle);
                break;
            case 1:
                bundle.putString("url", bannerInfoBean.getUrl());
                bundle.putString("title", "");
                openActivityWithBundle(CustomWebViewActivity.class, bundle);
                break;
            case 3:
                // When logged out this goes to LoginSelectActivity. When logged in, a cached VIP
                // of type 1 or 2 for the current level leads to MineVipActivity, and otherwise to
                // VipMemberInfoActivity.
                if (isLoggedIn()) {
                    if (hasVipOfType(1) || hasVipOfType(2)) {
                        openActivity(MineVipActivity.class);
                    } else {
                        openActivity(VipMemberInfoActivity.class);
                    }
                } else {
                    openActivity(LoginSelectActivity.class);
                }
                break;
        }
    }

    /**
     * Finishes directly without calling super, so callbacks on the OnBackPressedDispatcher and the
     * fragment back stack are not consulted; loginWithWechatUser also calls it to close the screen
     * after login.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Does nothing when logged out or when the saved subject cannot be parsed. Otherwise it
     * requests the VIP list for the saved level, stores it as JSON under XIAOFANG_VIPBEAN for
     * hasVipOfType, and posts XIAOFANG_PAY_RESULT so every registered activity gets
     * onVipStateChanged. An error only closes the loader and keeps the old cache.
     */
    protected void refreshVipInfo() {
        if (isLoggedIn()) {
            String s = SpUtils.getString("select_subjcet_data", "");
            SelectSubjectInfoBean infoBean = JsonUtils.fromJson(s, SelectSubjectInfoBean.class);
            if (infoBean == null) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("level", infoBean.getLevel());
            ApiClient.getInstance().getApiService().getVipInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseBean<List<VipRBean>>>() {
                        @Override
                        public void onNext(BaseBean<List<VipRBean>> baseBean) {
                            super.onNext(baseBean);
                            dismissLoading();
                            SpUtils.putString(JsonUtils.toJson(baseBean.getData()), "XIAOFANG_VIPBEAN");
                            EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_PAY_RESULT));
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            dismissLoading();
                        }
                    });
        }
    }

    /**
     * First step of WeChat login: exchanges the authorization code for an access token and openid,
     * then fetchWechatUserInfo and loginWithWechatUser follow. The loader stays open on success
     * and is closed by the step that ends the chain; each failure closes it and shows
     * login_failed_unknown.
     */
    public void requestWechatToken(String code) {
        HashMap<String, String> args = new HashMap<>();
        args.put("appid", "YOUR_WECHAT_APP_ID");
        args.put("secret", "YOUR_WECHAT_APP_SECRET");
        args.put("code", code);
        args.put("grant_type", "authorization_code");
        ApiClient.getInstance().getApiService().getAccessToken(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<AccessTokenRBean>() {
                    @Override
                    public void onNext(AccessTokenRBean accessTokenRBean) {
                        super.onNext(accessTokenRBean);
                        Logger.log("wxlogin", ":::onNext");
                        fetchWechatUserInfo(accessTokenRBean.getAccess_token(), accessTokenRBean.getOpenid());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.log("wxlogin", ":::onError");
                        dismissLoading();
                        ToastUtil.show(ResourceUtil.getString(R.string.login_failed_unknown));
                    }
                });
    }

    /**
     * Second step: the profile returned here supplies the nickname, openid, unionid and avatar for
     * the sign-in request.
     */
    private void fetchWechatUserInfo(String accessToken, String openid) {
        HashMap<String, String> args = new HashMap<>();
        args.put("access_token", accessToken);
        args.put("openid", openid);
        ApiClient.getInstance().getApiService().getUserInfo(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<WXUserInfoRBean>() {
                    @Override
                    public void onNext(WXUserInfoRBean userInfoRBean) {
                        super.onNext(userInfoRBean);
                        loginWithWechatUser(userInfoRBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        ToastUtil.show(ResourceUtil.getString(R.string.login_failed_unknown));
                    }
                });
    }

    /**
     * Needs both the saved city and subject selections; if either cannot be parsed, login stops
     * with the generic failure message before any request is sent.
     */
    private void loginWithWechatUser(WXUserInfoRBean user) {
        SelectCityInfoBean cityInfoBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityInfoBean.class);
        SelectSubjectInfoBean subjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        if (cityInfoBean == null || subjectInfoBean == null) {
            dismissLoading();
            ToastUtil.show(ResourceUtil.getString(R.string.login_failed_unknown));
            return;
        }
        // isSign falls back to 2 when is_baoming was never saved.
        int isBaoming = SpUtils.getInt("is_baoming", 2);
        Map<String, Object> args = new HashMap<>();
        args.put("name", user.getNickname());
        args.put("wechat", user.getOpenid());
        args.put("unionId", user.getUnionid());
        args.put("appType", 18);
        args.put("userImg", user.getHeadimgurl());
        args.put("level", subjectInfoBean.getLevel());
        args.put("proviceId", cityInfoBean.getProvinceId());
        args.put("cityId", cityInfoBean.getCityId());
        args.put("terminal", "APP");
        args.put("zoneId", cityInfoBean.getCountyId());
        args.put("isSign", isBaoming);
        // phone is sent only when login_phone holds a non-empty value.
        String s = SpUtils.getString("login_phone", "");
        if (!TextUtils.isEmpty(s)) {
            args.put("phone", s);
        }
        ApiClient.getInstance().getApiService().signInWithWechat(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<OneKeyLoginRBean>>() {
                    @Override
                    public void onNext(BaseBean<OneKeyLoginRBean> oneKeyLoginRBeanBaseBean) {
                        super.onNext(oneKeyLoginRBeanBaseBean);
                        dismissLoading();
                        // The response type decides the next step. Any type other than -1 shows
                        // login_ok. Type 1 saves the user, sets is_login and closes this screen,
                        // and types 2 and 3 stop there. Type 4 saves the WeChat profile under
                        // login_wechat and posts the event behind onWechatLoginToPhone, and every
                        // other value, including -1, replaces this screen with
                        // LoginByPhoneActivity.
                        if (oneKeyLoginRBeanBaseBean.getData().getType() != -1) {
                            ToastUtil.show(ResourceUtil.getString(R.string.login_ok));
                        }
                        if (oneKeyLoginRBeanBaseBean.getData().getType() == 1) {
                            SpUtils.putString(JsonUtils.toJson(oneKeyLoginRBeanBaseBean.getData().getUser()), "user_info");
                            SpUtils.putBoolean(true, "is_login");
                            // Posted before closing, so onLoginSuccess, and with it
                            // refreshVipInfo, runs in every registered activity, including this
                            // one.
                            EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_LOGIN_SUCCESS));
                            onBackPressed();
                        } else if (oneKeyLoginRBeanBaseBean.getData().getType() != 2 && oneKeyLoginRBeanBaseBean.getData().getType() != 3) {
                            if (oneKeyLoginRBeanBaseBean.getData().getType() == 4) {
                                SpUtils.putString(JsonUtils.toJson(user), "login_wechat");
                                EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_LOGIN_WECHAT_SUECCESS_TO_LOGIN_PHONE));
                            } else {
                                replaceWithActivity(LoginByPhoneActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        ToastUtil.show(ResourceUtil.getString(R.string.login_failed_unknown));
                    }
                });
    }

    /**
     * Shows the create_order loader, then sends the product with the saved level and province, so
     * both saved selections must be present. On success, type 1 passes the prepayId to PayUtil and
     * any other type uses it as the Alipay order string; a response without data shows pay_failed.
     */
    public void createOrder(long pid, final int productType, final int type) {
        showShortToast(ResourceUtil.getString(R.string.create_order));
        final String s = SpUtils.getString("select_city_data", "");
        SelectCityInfoBean infoBean = JsonUtils.fromJson(s, SelectCityInfoBean.class);
        String s2 = SpUtils.getString("select_subjcet_data", "");
        SelectSubjectInfoBean subjectInfoBean = JsonUtils.fromJson(s2, SelectSubjectInfoBean.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("appType", 18);
        map.put("level", subjectInfoBean.getLevel());
        map.put("pid", pid);
        map.put("productType", productType);
        map.put("proviceId", infoBean.getProvinceId());
        map.put("type", type);
        ApiClient.getInstance().getApiService().createOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<CreateOrderRBean>>() {
                    @Override
                    public void onNext(BaseBean<CreateOrderRBean> createOrderRBeanBaseBean) {
                        super.onNext(createOrderRBeanBaseBean);
                        dismissLoading();
                        if (createOrderRBeanBaseBean.getData() != null) {
                            if (type == 1) {
                                PayUtil.pay(BaseActivity.this, createOrderRBeanBaseBean.getData().getPrepayId());
                            } else {
                                startAlipayPay(createOrderRBeanBaseBean.getData().getPrepayId(), BaseActivity.this);
                            }
                        } else {
                            ToastUtil.show(ResourceUtil.getString(R.string.pay_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissLoading();
                    }
                });
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends and must not run on the main thread, so it
     * runs on a new thread; the outcome comes back as an XIAOFANG_PAY_STATUS event rather than a
     * return value.
     */
    public static void startAlipayPay(String orderResult, Activity activity) {
        Runnable payRunnable = () -> {   //异步处理
            BaseActivity.payAlipay(activity, orderResult);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static void payAlipay(Activity activity, String orderResult) {
        PayTask alipay = new PayTask(activity);   //构造PayTask 对象
        // The second argument true asks the SDK to show its own loading indicator while it works.
        Map<String, String> result = alipay.payV2(orderResult, true);   //调用支付接口获取支付结果
        if ("9000".equals(result.get("resultStatus"))) {
            //9000 订单支付成功
            activity.runOnUiThread(BaseActivity::postPaySuccessEvent);
        } else {
            // Posted from the payment thread; subscribers using ThreadMode.MAIN still receive it
            // on the main thread, while the toast needs runOnUiThread.
            EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_PAY_STATUS, 404));
            activity.runOnUiThread(BaseActivity::showPayFailedToast);
        }
    }

    private static void showPayFailedToast() {
        ToastUtil.show("支付失败");
    }


    private static void postPaySuccessEvent() {
        EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_PAY_STATUS, 1));
    }
}
