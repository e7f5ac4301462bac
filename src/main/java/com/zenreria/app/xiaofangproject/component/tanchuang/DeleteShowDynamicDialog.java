/*
 * Shows a full-width, content-height confirmation dialog centred on screen that neither the back
 * key nor an outside touch closes, and passes a click on its confirm button to a registered
 * OnDeleteListener. The constructor only stores the context. The layout is inflated and bound in
 * onCreate, so the views exist only once the dialog is first shown. The listener may be set at any
 * time before the click.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

public class DeleteShowDynamicDialog extends Dialog {

    private OnDeleteListener listener;
    private Context context;

    /**
     * Both flags are read once, in initView, so changing them after the dialog has been created
     * does not affect the window.
     */
    boolean cancelable = false;
    boolean canceledOnTouchOutside = false;

    public DeleteShowDynamicDialog(@NonNull Context context) {
        super(context, 2131951976);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558529, null);
        setContentView(view);

        // Binding wires the confirm button to onViewClicked. The returned Unbinder is not kept, so
        // the binding lasts as long as the dialog.
        ButterKnife.bind(this, view);
        //点击外面不可消失
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Does nothing when no listener is set. The dialog stays open after a confirm, so closing it
     * is left to the listener or the caller.
     */
    @OnClick()
    public void onViewClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes later confirm clicks do nothing.
     */
    public void setDialogNewListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteListener {

        void onConfirm();

    }
}
