/*
 * Connects KaoqianMijuanRActivity to its layout. The constructor looks up the title and the four
 * item text views by id and stores them in the activity's fields. It then attaches click listeners
 * to the back icon and the four item views, and each listener forwards the click to onViewClicked.
 * unbind reverses both steps by nulling the activity's fields and detaching the listeners. Every
 * lookup is required, so binding fails at once if an id is absent or its view has the wrong type.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KaoqianMijuanRActivity_ViewBinding implements Unbinder {

    private KaoqianMijuanRActivity target;
    /**
     * Held only so that unbind can detach the listeners after the activity's own fields have been
     * nulled.
     */
    private View viewIvBack;
    private View viewItem1Study;
    private View viewItem2Study;
    private View viewItem3Study;
    private View viewItem4Study;

    @UiThread
    public KaoqianMijuanRActivity_ViewBinding(final KaoqianMijuanRActivity target, View source) {
        this.target = target;

        target.tvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'tvCustomTitle'", TextView.class);
        target.tvKaoqianMiquanItem1Study = Utils.findRequiredViewAsType(source, R.id.tv_kaoqian_miquan_item1_study, "field 'tvKaoqianMiquanItem1Study'", TextView.class);
        target.tvKaoqianMiquanItem2Study = Utils.findRequiredViewAsType(source, R.id.tv_kaoqian_miquan_item2_study, "field 'tvKaoqianMiquanItem2Study'", TextView.class);
        target.tvKaoqianMiquanItem3Study = Utils.findRequiredViewAsType(source, R.id.tv_kaoqian_miquan_item3_study, "field 'tvKaoqianMiquanItem3Study'", TextView.class);
        target.tvKaoqianMiquanItem4Study = Utils.findRequiredViewAsType(source, R.id.tv_kaoqian_miquan_item4_study, "field 'tvKaoqianMiquanItem4Study'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // The debouncing listener drops a click that arrives before the main thread has finished
        // with the previous one, so a fast double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four item views share one handler; onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_kaoqian_miquan_item1_study, "method 'onViewClicked'");
        viewItem1Study = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kaoqian_miquan_item2_study, "method 'onViewClicked'");
        viewItem2Study = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kaoqian_miquan_item3_study, "method 'onViewClicked'");
        viewItem3Study = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kaoqian_miquan_item4_study, "method 'onViewClicked'");
        viewItem4Study = view;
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
        KaoqianMijuanRActivity target = this.target;
        // Guards against a second unbind; target is cleared before the fields, so a repeat call
        // fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCustomTitle = null;
        target.tvKaoqianMiquanItem1Study = null;
        target.tvKaoqianMiquanItem2Study = null;
        target.tvKaoqianMiquanItem3Study = null;
        target.tvKaoqianMiquanItem4Study = null;

        // Detaching the listeners stops the views from holding a reference back to the activity
        // through the anonymous classes.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewItem1Study.setOnClickListener(null);
        viewItem1Study = null;
        viewItem2Study.setOnClickListener(null);
        viewItem2Study = null;
        viewItem3Study.setOnClickListener(null);
        viewItem3Study = null;
        viewItem4Study.setOnClickListener(null);
        viewItem4Study = null;
    }
}
