package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A title, a message and the buttons to confirm or cancel. Either button closes the dialog and
 * tells the listener; backing out of the dialog counts as cancel.
 */
public class ConfirmDialog extends AlertDialog {

    /**
     * Null until setListener is called; clicks and cancels before that close the dialog without
     * telling anyone.
     */
    private ConfirmListener listener;

    /**
     * Two buttons: confirmText and cancelText.
     */
    public ConfirmDialog(Context context, String title, String message, String confirmText, String cancelText) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(DialogInterface.BUTTON_POSITIVE, confirmText, (dialog, which) -> confirm());
        // cancel() is the dialog's own method, which runs the cancel listener set below, so this
        // button reaches onCancel once, through that listener.
        setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (dialog, which) -> cancel());
        setOnCancelListener(dialog -> cancelled());
    }

    /**
     * One button, buttonText, which confirms; cancelable allows backing out, and
     * canceledOnTouchOutside a touch outside the dialog to cancel it.
     */
    public ConfirmDialog(Context context, String title, String content, boolean cancelable, boolean canceledOnTouchOutside, String buttonText) {
        super(context);
        setTitle(title);
        setMessage(content);
        setButton(DialogInterface.BUTTON_POSITIVE, buttonText, (dialog, which) -> confirm());
        setCancelable(cancelable);
        // setCanceledOnTouchOutside(true) also turns cancelable on, so cancelable false with true
        // here still lets back cancel.
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setOnCancelListener(dialog -> cancelled());
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    private void confirm() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void cancelled() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface ConfirmListener {

        void onConfirm();

        void onCancel();
    }
}
