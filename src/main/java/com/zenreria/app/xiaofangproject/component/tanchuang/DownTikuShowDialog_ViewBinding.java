/*
 * Looks up the size TextView and both buttons in the inflated dialog layout and stores the
 * TextView on the dialog. A debounced click on either button goes to
 * DownTikuShowDialog.onViewClicked with the clicked view, which chooses the action by id. unbind
 * clears the field, detaches both listeners and drops its own references, and it refuses a second
 * call.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

public class DownTikuShowDialog_ViewBinding implements Unbinder {
    private DownTikuShowDialog target;

    /**
     * The two button views are held only so that unbind can remove their click listeners.
     */
    private View view2131362849;
    private View view2131362850;

    @UiThread
    public DownTikuShowDialog_ViewBinding(final DownTikuShowDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
        target.tvDownTikuNewSize = Utils.findRequiredViewAsType(source, R.id.tv_down_tiku_newSize, "field 'tvDownTikuNewSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_down_tiku_new_cancel, "method 'onViewClicked'");
        view2131362849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_down_tiku_new_confirm, "method 'onViewClicked'");
        view2131362850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so its view field can still
        // be nulled below.
        DownTikuShowDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDownTikuNewSize = null;

        view2131362849.setOnClickListener(null);
        view2131362849 = null;
        view2131362850.setOnClickListener(null);
        view2131362850 = null;
    }
}
