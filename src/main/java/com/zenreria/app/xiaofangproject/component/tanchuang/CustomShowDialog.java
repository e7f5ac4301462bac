/*
 * Shows a centred confirmation dialog with a message and either two buttons, cancel and confirm,
 * or a single confirm button, depending on the boolean passed to the constructor. The constructor
 * only stores the texts, the listener and that flag. onCreate calls initView, which inflates and
 * binds the views, shows the matching button row and fills in the texts. Every button click first
 * requests dismiss and then calls onCancel or onConfirm. dismissDialog adds unbinding of the views
 * to a plain dismiss.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import java.util.Objects;

/**
 * 自定义提示弹窗
 * */
@SuppressLint("NonConstantResourceId")
public class CustomShowDialog extends Dialog {

    private Context context;


    @BindView(R.id.tvCuotikuRReturnContent)
    TextView tvCuotikuRReturnContent;
    @BindView(R.id.llCustomRBottom1)
    LinearLayout llCustomRBottom1;
    @BindView(R.id.tvCuotikuNReturnCancel)
    TextView tvCuotikuNReturnCancel;
    @BindView(R.id.tvCuotikuRReturnConfirm)
    TextView tvCuotikuRReturnConfirm;
    @BindView(R.id.llCustomBottom2)
    LinearLayout llCustomBottom2;
    @BindView(R.id.tvCuotikuRReturnConfirm2)
    TextView tvCuotikuRReturnConfirm2;


    private ConfirmListener listener;
    private String cancelText;
    private String confirmText;
    private String content;
    /**
     * True selects the two-button row llCustomRBottom1; false selects the single-button row
     * llCustomBottom2.
     */
    private boolean twoButtons;
    private Unbinder unbinder;
    /**
     * initView reads these once, so they must be set before show() to affect the window.
     */
    boolean cancelable = false;

    boolean canceledOnTouchOutside = false;

    /**
     * The parameter button becomes twoButtons; cancelText is shown only in two-button mode and is
     * not read otherwise.
     */
    public CustomShowDialog(@NonNull Context context, String content, String cancelText, boolean button, String confirmText, ConfirmListener listener) {
        super(context, R.style.dialog_transparent);
        this.context = context;
        this.listener = listener;
        this.content = content;
        this.cancelText = cancelText;
        this.twoButtons = button;
        this.confirmText = confirmText;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        setContentView(view);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        unbinder = ButterKnife.bind(this, view);

        Window window = Objects.requireNonNull(this.getWindow());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(params);

        // Exactly one bottom row is visible. For example, new CustomShowDialog(ctx, msg, "Cancel",
        // false, "OK", l) hides the two-button row and puts "OK" on tvCuotikuRReturnConfirm2.
        if (twoButtons){
            llCustomRBottom1.setVisibility(View.VISIBLE);
            llCustomBottom2.setVisibility(View.GONE);
            tvCuotikuNReturnCancel.setText(cancelText);
            tvCuotikuRReturnConfirm.setText(confirmText);
        }else {
            llCustomRBottom1.setVisibility(View.GONE);
            llCustomBottom2.setVisibility(View.VISIBLE);
            tvCuotikuRReturnConfirm2.setText(confirmText);
        }
        tvCuotikuRReturnContent.setText(content);
    }

    public void dismissDialog(){
        dismiss();
        // Unbinding sets every bound view field of this dialog to null and removes the click
        // listeners, so the dialog should not be shown again afterwards.
        if (unbinder != null){
            unbinder.unbind();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tvCuotikuNReturnCancel, R.id.tvCuotikuRReturnConfirm, R.id.tvCuotikuRReturnConfirm2})
    public void onViewClicked(View view) {
        // Both confirm ids share one branch because only one of the two rows, and so only one
        // confirm button, is visible at a time.
        switch (view.getId()) {
            case R.id.tvCuotikuNReturnCancel:
                //取消
                dismiss();
                // The listener is optional; with a null listener the buttons still close the
                // dialog.
                if (listener != null){
                    listener.onCancel();
                }
                break;
            case R.id.tvCuotikuRReturnConfirm:
            case R.id.tvCuotikuRReturnConfirm2:
                //确定
                dismiss();
                if (listener != null){
                    listener.onConfirm();
                }
                break;
        }
    }

    public interface ConfirmListener {
        /**
         * 取消
         * */
        void onCancel();
        /**
         * 确定
         * */
        void onConfirm();
    }
}
