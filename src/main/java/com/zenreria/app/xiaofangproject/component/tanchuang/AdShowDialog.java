/*
 * Shows an image, loaded from a URL with Glide, in a centred dialog that is 80% of the display
 * width, with a close icon that is optional. The constructor stores the URL, the listener and the
 * showClose flag. onCreate calls initView, which inflates and binds the views, applies the
 * cancelable fields, shows or hides the close icon, sizes the window and starts the image load.
 * Tapping the close icon reports to the listener and does not dismiss by itself, while tapping the
 * image dismisses the dialog. closeAd dismisses and then unbinds, and unbindViews tolerates
 * repeated calls.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zenreria.app.xiaofangproject.R;

import java.util.Objects;

/**
 * 广告dialog
 * */
@SuppressLint("NonConstantResourceId")
public class AdShowDialog extends Dialog {

    private Context context;

    private String imageUrl;


    @BindView(R.id.dialogClose)
    ImageView dialogClose;
    @BindView(R.id.iv_click)
    ImageView ivClick;


    private OnAdActionListener listener;
    private boolean showClose;
    private Unbinder unbinder;
    /**
     * Read once in initView; changing these fields after onCreate does not affect the window.
     */
    boolean cancelable = false;

    boolean canceledOnTouchOutside = false;


    public AdShowDialog(@NonNull Context context, String imageUrl,OnAdActionListener listener, boolean showClose) {
        super(context, R.style.dialog_transparent);
        this.context = context;
        this.showClose = showClose;
        this.listener = listener;
        this.imageUrl = imageUrl;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_ad, null);
        setContentView(view);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        unbinder = ButterKnife.bind(this, view);
        if (!showClose){
            dialogClose.setVisibility(View.GONE);
        }else {
            dialogClose.setVisibility(View.VISIBLE);
        }

        Window window = Objects.requireNonNull(this.getWindow());
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: on a display 1080 pixels wide the dialog is (int)(1080 * 0.8) = 864 pixels
        // wide, and the cast truncates any fraction.
        int width = (int) (this.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        params.width = width;
        // params is the same object that is set again below, so the second setAttributes carries
        // the width, height and gravity together.
        this.getWindow().setAttributes(params);

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(params);

        //加载
        Glide.with(context).load(imageUrl).centerCrop().into(ivClick);
    }

    public void closeAd(){
        dismiss();
        unbindViews();
    }

    public void unbindViews() {
        // The null check and the reset make repeated calls harmless, because the binding's own
        // unbind throws if it is called a second time.
        if (unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.dialogClose, R.id.iv_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialogClose:
                //关闭广告
                listener.onDialogClose();
                break;
            case R.id.iv_click:
                //关闭弹窗
                dismiss();
                break;
        }
    }

    public interface OnAdActionListener {
        /**
         * 关闭窗口
         * */
        void onDialogClose();


    }


}
