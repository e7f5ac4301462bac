package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shown when the free quota is used up: offers the membership. Confirming tells the listener
 * (the screens open VipMemberInfoActivity); cancelling only closes it.
 */
public class VipDialog extends AlertDialog {

    private OnConfirmListener listener;

    public VipDialog(Context context) {
        super(context);
        setTitle("免费次数已用完");
        setMessage("开通会员后可继续学习全部内容");
        // AlertDialog buttons close the dialog after the click, so it closes even when no listener
        // is set.
        setButton(DialogInterface.BUTTON_POSITIVE, "开通会员", (dialog, which) -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // dismiss() runs no cancel listener, so nothing is told of this choice.
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {

        void onConfirm();
    }
}
