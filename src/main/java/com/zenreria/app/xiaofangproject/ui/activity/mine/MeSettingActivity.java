/*
 * Settings screen that shows the app cache size, clears the cache, opens the about, privacy,
 * agreement and privacy-settings pages, and logs the user out either through a server call or
 * locally. Clearing runs CacheUtils.clear on a new thread. It then returns to the UI thread to
 * refresh the size label, and finally dismisses loading and shows a toast. Both logout paths write
 * the same stored preference keys, post an EventBus message so other screens can react, and call
 * updateLoginView to hide the logout container.
 */
package com.zenreria.app.xiaofangproject.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.base.EventCode;
import com.zenreria.app.xiaofangproject.base.EventMessage;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;
import com.zenreria.app.xiaofangproject.ui.activity.CustomWebViewActivity;

import app.http.ApiClient;
import app.http.ApiObserver;

import app.util.CacheUtils;
import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import app.util.ToastUtil;

public class MeSettingActivity extends BaseActivity {

    /**
     * Shows the cache size text, or an empty string when the size equals the cache_size0M resource
     * text.
     */
    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.custom_head_title)
    TextView tvCustomTitle;

    /**
     * Visible only while isLoggedIn reports true; see updateLoginView.
     */
    @BindView(R.id.ll_mesetting_login_new_container)
    LinearLayout llMesettingLoginNewContainer;

    /**
     * Runs on the UI thread through clearCache's runOnUiThread, so it may touch cacheSize. It then
     * posts onClearCacheFinished, so the finished toast comes after the label update.
     */
    private void updateCacheSize() {
        if (getCacheSize().equals(getString(R.string.cache_size0M))) {
            cacheSize.setText("");
        } else {
            cacheSize.setText(getCacheSize());
        }
        runOnUiThread(() -> onClearCacheFinished());
    }

    private void clearCache() {
        // Called on the worker thread started by startClearCache, so the cache is deleted off the
        // main thread.
        CacheUtils.clear(this);
        runOnUiThread(() -> updateCacheSize());
    }

    private void logout() {
        OneKeyLoginRBean.UserBean userBean = JsonUtils.fromJson(SpUtils.getString("user_info", ""), OneKeyLoginRBean.UserBean.class);
        showLongToast(ResourceUtil.getString(R.string.bt_exitinging));
        HashMap<String, Object> requestMap = new HashMap<>();
        // Sends an empty request map. The call runs on the io scheduler and its callbacks on the
        // main thread, so the view and toast calls below are allowed.
        ApiClient.getInstance().getApiService().logoutUser(requestMap).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        dismissLoading();
                        // Stored login data is written only after the server responds; onError
                        // leaves it as it is.
                        SpUtils.putString("", "user_info");
                        SpUtils.putBoolean(false, "is_login");
                        SpUtils.putString("", "XIAOFANG_VIPBEAN");
                        // Server logout posts XIAOFANG_DESTORY_LOGIN, while the local logout
                        // button posts XIAOFANG_EXIT_LOGIN.
                        EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_DESTORY_LOGIN));
                        updateLoginView();
                        ToastUtil.show(ResourceUtil.getString(R.string.exit_success_toast));
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil.show(ResourceUtil.getString(R.string.exit_failed_toast));
                    }
                });


    }

    /**
     * Returns the text from CacheUtils.getSize, or null when that call throws; callers compare it
     * with the cache_size0M string.
     */
    private String getCacheSize() {
        String cacheSize = null;
        try {
            cacheSize = CacheUtils.getSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    private void startClearCache() {
        showLongToast(getString(R.string.clearCacheing));
        // The toast shows first; the clear itself runs on a separate thread so the UI thread is
        // not blocked.
        new Thread(() -> clearCache()).start();
    }

    private void onClearCacheFinished() {
        dismissLoading();
        ToastUtil.show(getString(R.string.cleared));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_setting_new;
    }

    @Override
    protected void initView() {
        tvCustomTitle.setText(ResourceUtil.getString(R.string.mysetting));
        if (!getCacheSize().equals(getString(R.string.cache_size0M))) {
            cacheSize.setText(getCacheSize());
        } else {
            cacheSize.setText("");
        }
        updateLoginView();
    }


    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @OnClick
    public void onViewClicked(View view) {
        // Only the two web-page cases fill the bundle, under the keys url and title, and pass it
        // to CustomWebViewActivity.
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.rl_about_us: //关于我们
                openActivity(AboutUsActivity.class);
                break;
            case R.id.rl_privacy_policy: //隐私协议
                mBundle.putString("url", "https://cdn.example/docs/xf_yszc_v02.htm");
                mBundle.putString("title", getString(R.string.app_privacy_policy));
                openActivityWithBundle(CustomWebViewActivity.class, mBundle);
                break;
            case R.id.rl_user_agreement: //用户协议
                mBundle.putString("url", "https://cdn.example/docs/xf_yfxy.htm");
                mBundle.putString("title", getString(R.string.app_softalk_user));
                openActivityWithBundle(CustomWebViewActivity.class, mBundle);
                break;
            case R.id.tv_mysetting_pricy:
                openActivity(SetPricyActivity.class);
                break;
            case R.id.rl_clear_cache: //清除缓存
                // Example: if getSize returns the same text as the cache_size0M resource, a
                // nocache toast shows and no thread starts; any other text starts clearing.
                if (!getCacheSize().equals(getString(R.string.cache_size0M))) {
                    startClearCache();
                } else {
                    ToastUtil.show(getString(R.string.nocache));
                }
                break;
            case R.id.rl_me_setting_login:
                logout();
                break;
            // Local logout with no server call. It writes the same keys as the server path and
            // refreshes the view at once.
            case R.id.ll_mainmenu_logout_new: //退出登录
                SpUtils.putString("", "user_info");
                SpUtils.putBoolean(false, "is_login");
                SpUtils.putString("", "XIAOFANG_VIPBEAN");
                EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_EXIT_LOGIN));
                updateLoginView();
                ToastUtil.show(ResourceUtil.getString(R.string.exit_login_success));
                break;
        }
    }

    /**
     * isLoggedIn comes from BaseActivity. This runs at startup and after each logout to hide or
     * show the logout container.
     */
    public void updateLoginView() {
        if (!isLoggedIn()) {
            llMesettingLoginNewContainer.setVisibility(View.GONE);
        } else {
            llMesettingLoginNewContainer.setVisibility(View.VISIBLE);
        }
    }
}
