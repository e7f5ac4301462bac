/*
 * Privacy settings screen with two on/off switches, for personalised recommendations and ad
 * recommendations, and a button to withdraw privacy consent. initView loads the switch states from
 * SpUtils; each click flips a state and writes it back at once under the same key. Withdrawing
 * shows a confirmation dialog. Its confirm path resets login data and the privacy-agreement flag,
 * posts an exit-login event and exits the app through ActivityStack.
 */
package com.zenreria.app.xiaofangproject.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.base.EventCode;
import com.zenreria.app.xiaofangproject.base.EventMessage;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.component.tanchuang.CustomShowDialog;

import app.util.ActivityStack;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：隐私设置界面
 */
public class SetPricyActivity extends BaseActivity {


    @BindView(R.id.custom_head_title)
    TextView customHeadTitle;
    @BindView(R.id.rl_gynew)
    ImageView ivGexingNew;
    @BindView(R.id.rl_ad)
    ImageView ivAd;

    /**
     * Created anew on each revoke click and dismissed in onDestroy, so the dialog's window is not
     * left attached after the activity goes away.
     */
    private CustomShowDialog privacyDialog;

    /**
     * Both flags default to false when nothing is stored.
     */
    private boolean mIsGexing = false; //个性化推荐
    private boolean mIsAd = false; //广告推荐

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pricy;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mIsGexing = SpUtils.getBoolean("mIsGexing", false);
        mIsAd = SpUtils.getBoolean("mIsAd", false);
        changeSwitchStatus();
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
    }


    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.revoke:
                // Confirm also sets is_agree_privacy to false before exitApp runs; cancel only
                // closes the dialog.
                privacyDialog = new CustomShowDialog(this, "若您撤回隐私协议，将会自动退出登录，并退出APP。您将无法使用消防设施操作员宝典全部功能。确定要撤回隐私协议吗？", "取消", true, "确定", new CustomShowDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        SpUtils.putString("", "user_info");
                        SpUtils.putBoolean(false, "is_login");
                        SpUtils.putString("", "XIAOFANG_VIPBEAN");
                        SpUtils.putBoolean(false, "is_agree_privacy");
                        EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_EXIT_LOGIN));
                        ActivityStack.getInstance().exitApp(SetPricyActivity.this);
                        privacyDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        privacyDialog.dismiss();
                    }
                });
                privacyDialog.show();
                break;
            case R.id.rl_gynew: //个性化推荐
                // Example: a stored false shows ios_off. One click sets true, shows ios_on and
                // stores true, which initView reads on the next visit.
                mIsGexing = !mIsGexing;
                ivGexingNew.setImageResource(mIsGexing ? R.mipmap.ios_on : R.mipmap.ios_off);
                SpUtils.putBoolean(mIsGexing, "mIsGexing");
                break;
            case R.id.rl_ad: //广告推荐
                mIsAd = !mIsAd;
                ivAd.setImageResource(mIsAd ? R.mipmap.ios_on : R.mipmap.ios_off);
                SpUtils.putBoolean(mIsAd, "mIsAd");
                break;
        }
    }

    /**
     * Also sets the title text; called from initView after the flags are loaded.
     */
    private void changeSwitchStatus() {
        customHeadTitle.setText("隐私设置");
        ivGexingNew.setImageResource(mIsGexing ? R.mipmap.ios_on : R.mipmap.ios_off);
        ivAd.setImageResource(mIsAd ? R.mipmap.ios_on : R.mipmap.ios_off);

    }
}
