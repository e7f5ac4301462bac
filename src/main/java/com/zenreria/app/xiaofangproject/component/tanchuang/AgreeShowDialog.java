/*
 * Asks the user to accept the user agreement and the privacy policy in a centred dialog that
 * cannot be cancelled. It takes a BaseActivity rather than a plain Context because the two link
 * texts open CustomWebViewActivity through the activity's openActivityWithBundle, passing a "url"
 * and a localized "title" in a Bundle. The agree and disagree buttons only forward to the listener
 * set with setDialogNewListener. This class never dismisses the dialog itself, so what follows a
 * choice is up to that listener. onCreate triggers initView, which inflates and binds the layout
 * and sizes the window.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.ui.activity.CustomWebViewActivity;

import java.util.Objects;

/**
 * 用户协议与隐私政策弹窗
 * */
public class AgreeShowDialog extends Dialog {

    private BaseActivity activity;
    /**
     * Null until setDialogNewListener is called; until then, clicks on the agree and disagree
     * buttons do nothing.
     */
    private AgreeListener listener;

    public AgreeShowDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_transparent);
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_agree_privacy, null);
        setContentView(view);
        // Back and outside touches are ignored, so the dialog stays up until agree or disagree
        // leads some other code to dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, view);

        Window window = Objects.requireNonNull(this.getWindow());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(params);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tvUserAgreement, R.id.tvPrivacyPolicy, R.id.btnDisagree, R.id.btnAgree})
    public void onViewClicked(View view) {
        int id = view.getId();
        Bundle bundle  = new Bundle();
        switch (id) {
            case R.id.tvUserAgreement:
                // The web page opens on top of this dialog, and the dialog is still showing when
                // the user comes back from reading.
                bundle.putString("url", "https://static.example/xiaofang/xf_yfxy.htm");
                // The title is resolved from string resources through the activity, so it follows
                // the app's current language.
                bundle.putString("title", activity.getString(R.string.login_fragment_agree_protocol_user));
                activity.openActivityWithBundle(CustomWebViewActivity.class,bundle);
                break;
            case R.id.tvPrivacyPolicy:
                bundle.putString("url", "https://static.example/xiaofang/xf_yszc_v02.htm");
                bundle.putString("title", activity.getString(R.string.login_fragment_agree_protocol_private));
                activity.openActivityWithBundle(CustomWebViewActivity.class,bundle);
                break;
            case R.id.btnDisagree:
                if (listener != null){
                    listener.onDisagree();
                }
                break;
            case R.id.btnAgree:
                if (listener != null){
                    listener.onAgree();
                }
                break;
        }
    }

    /**
     * May be called before or after show(), because onViewClicked reads the field when the click
     * happens.
     */
    public void setDialogNewListener(AgreeListener listener) {
        this.listener = listener;
    }

    public interface AgreeListener {
        /**
         * 不同意
         * */
        void onDisagree();
        /**
         * 同意
         * */
        void onAgree();
    }
}
