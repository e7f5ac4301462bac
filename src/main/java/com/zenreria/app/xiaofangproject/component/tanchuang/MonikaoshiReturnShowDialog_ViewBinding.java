/*
 * Binds MonikaoshiReturnShowDialog to its inflated view tree. The constructor looks up eight
 * required widgets by id and writes them into the dialog's fields. It then hooks three clickable
 * views to the dialog's single onViewClicked handler. The binding keeps the dialog and those three
 * views so that unbind can later clear the dialog's fields and detach the listeners. It must be
 * built on the UI thread after the layout exists, and unbind works only once per instance.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.component.NoStyleRCountDownTime;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MonikaoshiReturnShowDialog_ViewBinding implements Unbinder {
    private MonikaoshiReturnShowDialog target;
    /**
     * Kept only so unbind can remove this view's click listener; the two fields below serve the
     * same role.
     */
    private View chakangucuoView;
    private View chongzuoView;
    private View guanbiView;

    @UiThread
    public MonikaoshiReturnShowDialog_ViewBinding(MonikaoshiReturnShowDialog lawTokenShowDialog, View source) {
        this.target = lawTokenShowDialog;
        // Each findRequiredViewAsType call throws IllegalStateException, with the quoted field
        // text in its message, when the id is absent from source or the view found there is not of
        // the requested class. A layout change that drops or retypes one of these ids therefore
        // fails at bind time rather than later.
        lawTokenShowDialog.downTimeMonikaoshiNewReturn = (NoStyleRCountDownTime) Utils.findRequiredViewAsType(source, R.id.down_time_monikaoshi_new_return, "field 'downTimeMonikaoshiNewReturn'", NoStyleRCountDownTime.class);
        lawTokenShowDialog.llMonikaoshiReturnNewBottom1 = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_monikaoshi_return_new_bottom_1, "field 'llMonikaoshiReturnNewBottom1'", LinearLayout.class);
        lawTokenShowDialog.llMonikaoshiReturnNewBottom2 = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_monikaoshi_return_new_bottom_2, "field 'llMonikaoshiReturnNewBottom2'", LinearLayout.class);
        lawTokenShowDialog.tvMonikaoshiReturnNewTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_return_new_title, "field 'tvMonikaoshiReturnNewTitle'", TextView.class);
        lawTokenShowDialog.tvMonikaoshiReturnNewWeidatishu = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_return_new_weidatishu, "field 'tvMonikaoshiReturnNewWeidatishu'", TextView.class);
        lawTokenShowDialog.tvMonikaoshiReturnNewCuotishu = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_return_new_cuotishu, "field 'tvMonikaoshiReturnNewCuotishu'", TextView.class);
        lawTokenShowDialog.tvMonikaoshiReturnNewKaoshidefen = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_return_new_kaoshidefen, "field 'tvMonikaoshiReturnNewKaoshidefen'", TextView.class);
        lawTokenShowDialog.ivMonikaoshiReturnNewImg = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_monikaoshi_return_new_img, "field 'ivMonikaoshiReturnNewImg'", ImageView.class);
        // All three clickable views forward to the same onViewClicked and pass the clicked view,
        // so the dialog must tell them apart by the view's id.
        View view = Utils.findRequiredView(source, R.id.tv_monikaoshi_return_new_chakangucuo, "method 'onViewClicked'");
        this.chakangucuoView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced
        // click's re-enable post has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                lawTokenShowDialog.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_monikaoshi_return_new_chongzuo, "method 'onViewClicked'");
        this.chongzuoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                lawTokenShowDialog.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_monikaoshi_return_new_guanbi, "method 'onViewClicked'");
        this.guanbiView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                lawTokenShowDialog.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MonikaoshiReturnShowDialog lawTokenShowDialog = this.target;
        // Clearing target first makes a second unbind reach the IllegalStateException below
        // instead of touching fields that are already null.
        if (lawTokenShowDialog != null) {
            this.target = null;
            lawTokenShowDialog.downTimeMonikaoshiNewReturn = null;
            lawTokenShowDialog.llMonikaoshiReturnNewBottom1 = null;
            lawTokenShowDialog.llMonikaoshiReturnNewBottom2 = null;
            lawTokenShowDialog.tvMonikaoshiReturnNewTitle = null;
            lawTokenShowDialog.tvMonikaoshiReturnNewWeidatishu = null;
            lawTokenShowDialog.tvMonikaoshiReturnNewCuotishu = null;
            lawTokenShowDialog.tvMonikaoshiReturnNewKaoshidefen = null;
            lawTokenShowDialog.ivMonikaoshiReturnNewImg = null;
            // Removing the listeners drops the reference to the dialog that the views hold through
            // the anonymous classes.
            this.chakangucuoView.setOnClickListener((View.OnClickListener) null);
            this.chakangucuoView = null;
            this.chongzuoView.setOnClickListener((View.OnClickListener) null);
            this.chongzuoView = null;
            this.guanbiView.setOnClickListener((View.OnClickListener) null);
            this.guanbiView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
