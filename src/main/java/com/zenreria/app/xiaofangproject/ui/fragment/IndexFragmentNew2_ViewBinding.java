/*
 * Butter Knife binding for IndexFragmentNew2. The constructor finds each required view in the
 * inflated layout, stores it in the fragment's fields and routes clicks on both top rows to
 * onViewClicked. unbind undoes this by clearing the fields and removing the two listeners, and it
 * may run only once.
 */
package com.zenreria.app.xiaofangproject.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.component.SlideRViewPager;
import com.zenreria.app.xiaofangproject.component.table.SlidingRTabLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class IndexFragmentNew2_ViewBinding implements Unbinder {
    private IndexFragmentNew2 target;
    /**
     * The two clickable rows are kept so that unbind can remove their click listeners.
     */
    private View viewTop1;
    private View viewTop2;

    @UiThread
    public IndexFragmentNew2_ViewBinding(final IndexFragmentNew2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the view is missing, and the message names the field and
        // the method that need it.
        view = Utils.findRequiredView(source, R.id.ll_index_fragment_new_2_top_1, "field 'llIndexFragmentNew2Top1' and method 'onViewClicked'");
        target.llIndexFragmentNew2Top1 = Utils.castView(view, R.id.ll_index_fragment_new_2_top_1, "field 'llIndexFragmentNew2Top1'", LinearLayout.class);
        this.viewTop1 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIndexFragmentNew2Top1 = Utils.findRequiredViewAsType(source, R.id.tv_index_fragment_new_2_top_1, "field 'tvIndexFragmentNew2Top1'", TextView.class);
        target.lineIndexFragmentNew2Top1 = Utils.findRequiredView(source, R.id.line_index_fragment_new_2_top_1, "field 'lineIndexFragmentNew2Top1'");


        view = Utils.findRequiredView(source, R.id.ll_index_fragment_new_2_top_2, "field 'llIndexFragmentNew2Top2' and method 'onViewClicked'");
        target.llIndexFragmentNew2Top2 = Utils.castView(view, R.id.ll_index_fragment_new_2_top_2, "field 'llIndexFragmentNew2Top2'", LinearLayout.class);
        this.viewTop2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIndexFragmentNew2Top2 = Utils.findRequiredViewAsType(source, R.id.tv_index_fragment_new_2_top_2, "field 'tvIndexFragmentNew2Top2'", TextView.class);
        target.lineIndexFragmentNew2Top2 = Utils.findRequiredView(source, R.id.line_index_fragment_new_2_top_2, "field 'lineIndexFragmentNew2Top2'");

        target.tablayoutNewMainKaoshi = Utils.findRequiredViewAsType(source, R.id.tablayout_new_main_kaoshi, "field 'tablayoutNewMainKaoshi'", SlidingRTabLayout.class);
        target.viewpagerMainNewKaoshi = Utils.findRequiredViewAsType(source, R.id.viewpager_main_new_kaoshi, "field 'viewpagerMainNewKaoshi'", SlideRViewPager.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        IndexFragmentNew2 target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llIndexFragmentNew2Top1 = null;
        target.tvIndexFragmentNew2Top1 = null;
        target.lineIndexFragmentNew2Top1 = null;
        target.llIndexFragmentNew2Top2 = null;
        target.tvIndexFragmentNew2Top2 = null;
        target.lineIndexFragmentNew2Top2 = null;
        target.tablayoutNewMainKaoshi = null;
        target.viewpagerMainNewKaoshi = null;

        // Removing the listeners stops the views from keeping a reference to the fragment through
        // their click handlers.
        viewTop1.setOnClickListener(null);
        viewTop1 = null;
        viewTop2.setOnClickListener(null);
        viewTop2 = null;
    }
}
