/*
 * Shows a centred dialog that cannot be cancelled by the back key or an outside touch, where the
 * user types an activation code and then cancels or submits it. The constructor only stores the
 * context and listener. onCreate calls initView, which inflates the layout, binds the EditText and
 * both buttons through ButterKnife, and sizes the window to wrap its content. Clicks arrive in
 * onViewClicked: cancel just dismisses, while confirm rejects an empty code with a toast and
 * otherwise passes the text to the listener before dismissing. clearCode can empty the field from
 * outside once the views are bound.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;
import com.qiniu.android.utils.StringUtils;

import java.util.Objects;

import app.util.ToastUtil;

/**
 * 激活dialog
 * */
@SuppressLint("NonConstantResourceId")
public class ActivationDialog extends Dialog {

    private Context context;


    @BindView(R.id.etActivationCode)
    EditText etActivationCode;
    /**
     * Receives the entered code; it is called without a null check, so a non-null listener must be
     * passed to the constructor before confirm can be pressed.
     */
    private ActivationListener listener;
    private Unbinder unbinder;


    public ActivationDialog(@NonNull Context context, ActivationListener listener) {
        super(context, R.style.dialog_transparent);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_activation, null);
        setContentView(view);
        // Back and outside touches are ignored, so from inside the dialog it closes only through
        // its two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Fills etActivationCode and attaches both click listeners; until this runs the field is
        // null.
        unbinder = ButterKnife.bind(this, view);

        Window window = Objects.requireNonNull(this.getWindow());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(params);
    }

    /**
     * 清空内容
     * */
    public void clearCode(){
        // The field stays null until onCreate has bound the views, so calling this before show()
        // has no effect.
        if (etActivationCode != null){
            etActivationCode.setText("");
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.cancelButton, R.id.confirmButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.confirmButton:
                //提交
                String code = etActivationCode.getText().toString();
                // A null or empty code, for example confirm pressed without typing, shows the
                // toast and returns without dismissing, so the user can retry.
                if (StringUtils.isNullOrEmpty(code)){
                    ToastUtil.show(R.string.code_empty_text);
                    return;
                }
                // The listener is notified before dismiss, so it runs while the dialog is still
                // showing.
                listener.onActivate(code);
                dismiss();
                break;
        }
    }

    public interface ActivationListener {
        /**
         * 输入了激活码
         * */
        void onActivate(String code);
    }
}
