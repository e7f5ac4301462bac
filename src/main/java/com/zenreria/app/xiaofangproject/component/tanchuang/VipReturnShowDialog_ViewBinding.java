/*
 * Connects VipReturnShowDialog to the views of its inflated layout. The constructor looks up each
 * required view by id, stores the typed ones in the dialog's fields, and routes clicks on four of
 * them to onViewClicked. It keeps its own references to the clickable views so unbind can detach
 * their listeners after clearing the dialog's fields. The dialog gets an instance from
 * ButterKnife.bind in initView and may release it through dismissAndUnbind.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

public class VipReturnShowDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private VipReturnShowDialog target;

    /**
     * The clickable views are held only so unbind can remove their listeners.
     */
    private View viewVipReturnWechat;

    private View viewVipReturnZhifubao;

    private View viewVipReturnCancel;

    private View viewVipReturnConfirm;

    @UiThread
    public VipReturnShowDialog_ViewBinding(final VipReturnShowDialog target, View source) {
        this.target = target;

        View view;
        // These lookups throw IllegalStateException when an id is missing from the layout or has
        // the wrong type, and the message names the field.
        target.ivVipReturnWechatSelect = Utils.findRequiredViewAsType(source, R.id.iv_vip_return_wechat_select, "field 'ivVipReturnWechatSelect'", ImageView.class);
        target.ivVipReturnZhifubaoSelect = Utils.findRequiredViewAsType(source, R.id.iv_vip_return_zhifubao_select, "field 'ivVipReturnZhifubaoSelect'", ImageView.class);
        // The confirm view is both a field and a click target, so it is looked up once and then
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_vip_return_confirm, "field 'tvVipReturnConfirm' and method 'onViewClicked'");
        target.tvVipReturnConfirm = Utils.castView(view, R.id.tv_vip_return_confirm, "field 'tvVipReturnConfirm'", TextView.class);
        viewVipReturnConfirm = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on confirm does not
        // call onConfirm twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVipReturnTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_return_title, "field 'tvVipReturnTitle'", TextView.class);
        target.tvHuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tvHuiyuan'", TextView.class);
        // The payment rows and the cancel button are click targets only and are not stored in the
        // dialog.
        view = Utils.findRequiredView(source, R.id.ll_vip_return_wechat, "method 'onViewClicked'");
        viewVipReturnWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vip_return_zhifubao, "method 'onViewClicked'");
        viewVipReturnZhifubao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip_return_cancel, "method 'onViewClicked'");
        viewVipReturnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipReturnShowDialog target = this.target;
        // A second call fails here instead of running into the nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVipReturnWechatSelect = null;
        target.ivVipReturnZhifubaoSelect = null;
        target.tvVipReturnConfirm = null;
        target.tvVipReturnTitle = null;
        target.tvHuiyuan = null;

        // Listeners are removed so the views no longer hold a reference to the dialog through
        // their handlers.
        viewVipReturnConfirm.setOnClickListener(null);
        viewVipReturnConfirm = null;
        viewVipReturnWechat.setOnClickListener(null);
        viewVipReturnWechat = null;
        viewVipReturnZhifubao.setOnClickListener(null);
        viewVipReturnZhifubao = null;
        viewVipReturnCancel.setOnClickListener(null);
        viewVipReturnCancel = null;
    }
}
