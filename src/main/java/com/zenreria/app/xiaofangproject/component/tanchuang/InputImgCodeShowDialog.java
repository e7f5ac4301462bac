/*
 * Centred dialog asking for an image captcha, which the back button and outside taps do not close.
 * setupView binds the layout, sizes the window to 90% of the display width and loads the first
 * image. refreshCaptcha builds a URL with a fresh timestamp each time and Glide loads it into the
 * image view. Clicks reload the image, clear via onClear, or submit the typed text with the
 * timestamp of the image shown, then dismiss.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseApp;

import app.http.UrlConfig;

import java.util.Objects;

/**
 * 输入图片验证码Dialog
 */
public class InputImgCodeShowDialog extends Dialog {

    /**
     * onSubmit receives the raw text, which may be empty, and the time value that was sent in the
     * URL of the image on screen.
     */
    public interface InputImgCodeListener {
        void onSubmit(String code, long codeTime);
        void onClear();
    }

    @SuppressLint("NonConstantResourceId")
    @BindView(2131362086)
    EditText etInputImgNewCode;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131362257)
    ImageView ivInputImgNewCode;

    private Context context;
    private Unbinder unbinder;
    private InputImgCodeListener listener;
    /**
     * Last time value put in the captcha URL; 0 until refreshCaptcha first runs.
     */
    private long imageTimestamp;
    /**
     * Both false and applied in setupView, so back presses and outside taps leave the dialog open.
     */
    boolean cancelable = false;
    boolean canceledOnTouchOutside = false;

    public InputImgCodeShowDialog(@NonNull Context context, InputImgCodeListener listener) {
        super(context, 2131951976);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    @SuppressLint("SetTextI18n")
    private void setupView() {
        View contentView = LayoutInflater.from(context).inflate(2131558534, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);
        unbinder = ButterKnife.bind(this, contentView);
        Window window = Objects.requireNonNull(this.getWindow());
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 90% of the display, e.g. 972 px on a 1080 px wide screen; height and gravity
        // follow, and the attributes are applied again.
        params.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.9);
        this.getWindow().setAttributes(params);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(params);
        refreshCaptcha();
    }

    public void refreshCaptcha() {
        // Returns quietly when the image view is not bound, before setupView or after unbind.
        if (ivInputImgNewCode == null) return;
        // When the clock reads 1000 this gives 1001; each call yields a different URL, and Glide,
        // which caches by URL, requests the image anew.
        imageTimestamp = System.currentTimeMillis() + 1;
        String url = UrlConfig.baseUrl + "login/imgs?time=" + imageTimestamp;
        ((RequestBuilder) Glide.with(BaseApp.getInstance())
                .load(url)
                .error(2131231078))
                .into(ivInputImgNewCode);
    }

    public void clearInput() {
        if (etInputImgNewCode != null) {
            etInputImgNewCode.setText("");
        }
    }

    public void dismissAndUnbind() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(value = {R.id.iv_input_img_new_code, 2131362918, 2131362919, 2131362920})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_input_img_new_code:
            // Tapping either the image itself or this other view reloads the captcha.
            case 2131362920:
                refreshCaptcha();
                break;
            case 2131362918:
                listener.onClear();
                dismiss();
                break;
            case 2131362919:
                // Sends the field's current text, even an empty one, with the timestamp of the
                // shown image; dismiss here does not unbind.
                listener.onSubmit(etInputImgNewCode.getText().toString(), imageTimestamp);
                dismiss();
                break;
        }
    }
}
