/*
 * Connects VipShicaoShowDialog to its inflated layout. The constructor fills the dialog's three
 * view fields and routes clicks on four views to onViewClicked. It keeps references to those four
 * views so that unbind can clear the dialog's fields and remove the click listeners.
 * ButterKnife.bind in the dialog's initView creates the instance.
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

public class VipShicaoShowDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private VipShicaoShowDialog target;

    private View viewVipReturnWechat;

    private View viewVipReturnZhifubao;

    private View viewClose;

    private View viewVipReturnConfirm;

    @UiThread
    public VipShicaoShowDialog_ViewBinding(final VipShicaoShowDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
        // type, and the message names the field.
        target.ivVipReturnWechatSelect = Utils.findRequiredViewAsType(source, R.id.iv_vip_return_wechat_select, "field 'ivVipReturnWechatSelect'", ImageView.class);
        target.ivVipReturnZhifubaoSelect = Utils.findRequiredViewAsType(source, R.id.iv_vip_return_zhifubao_select, "field 'ivVipReturnZhifubaoSelect'", ImageView.class);
        // The price view is stored only as a field and gets no click listener.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_shicao_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_vip_return_wechat, "method 'onViewClicked'");
        viewVipReturnWechat = view;
        // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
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
        // The close area is bound only for clicks and leads to the cancel branch.
        view = Utils.findRequiredView(source, R.id.rl_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip_return_confirm, "method 'onViewClicked'");
        viewVipReturnConfirm = view;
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
        VipShicaoShowDialog target = this.target;
        // A repeated unbind fails here before touching the view references that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVipReturnWechatSelect = null;
        target.ivVipReturnZhifubaoSelect = null;
        target.tvMoney = null;

        // Removing the listeners stops the views from keeping the dialog reachable through their
        // handlers.
        viewVipReturnWechat.setOnClickListener(null);
        viewVipReturnWechat = null;
        viewVipReturnZhifubao.setOnClickListener(null);
        viewVipReturnZhifubao = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewVipReturnConfirm.setOnClickListener(null);
        viewVipReturnConfirm = null;
    }
}
