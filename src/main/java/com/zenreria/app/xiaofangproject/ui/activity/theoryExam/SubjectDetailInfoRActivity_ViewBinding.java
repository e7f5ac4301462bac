/*
 * Binds SubjectDetailInfoRActivity's views. The constructor finds each view in source by R.id,
 * casts it to the field's type and stores it in the activity. It then gives the buy button, the
 * back control and the comment entry debounced click listeners that all forward to onViewClicked.
 * Those three views are kept in fields so unbind() can detach their listeners; unbind() may run
 * only once, and afterwards the activity's view fields are null.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.component.SlideRViewPager;
import com.zenreria.app.xiaofangproject.component.table.SlidingRTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class SubjectDetailInfoRActivity_ViewBinding implements Unbinder {
    private SubjectDetailInfoRActivity target;

    /**
     * This field and the next two hold the clickable views only so that unbind() can clear their
     * listeners.
     */
    private View view2178;

    private View view2165;

    private View view2135;

    @UiThread
    public SubjectDetailInfoRActivity_ViewBinding(final SubjectDetailInfoRActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.tvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tv_ccustom_title, "field 'tvCustomTitle'", TextView.class);
        target.llSubjectDetailBottomRWrite = Utils.findRequiredViewAsType(source, R.id.ll_subjectdetail_a_write, "field 'llSubjectDetailBottomRWrite'", LinearLayout.class);
        target.refreshSubjectDetail = Utils.findRequiredViewAsType(source, R.id.refresh_subject_detail, "field 'refreshSubjectDetail'", SmartRefreshLayout.class);
        target.bannerSubjectRDetail = Utils.findRequiredViewAsType(source, R.id.banner_subjectr_detail, "field 'bannerSubjectRDetail'", Banner.class);
        target.tablayoutSubjectRDetail = Utils.findRequiredViewAsType(source, R.id.tablayout_subjectr_detail, "field 'tablayoutSubjectRDetail'", SlidingRTabLayout.class);
        target.lineSubjectRDetail = Utils.findRequiredView(source, R.id.line_subjectr_detail, "field 'lineSubjectRDetail'");
        target.viewpagerSubjectRDetail = Utils.findRequiredViewAsType(source, R.id.viewpager_subjectr_detail, "field 'viewpagerSubjectRDetail'", SlideRViewPager.class);
        // The buy view is both stored in tvERBuy and given a click listener, so its lookup message
        // names the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_ersubjectrdetail_buy, "field 'tvERBuy' and method 'onViewClicked'");
        target.tvERBuy = Utils.castView(view, R.id.tv_ersubjectrdetail_buy, "field 'tvERBuy'", TextView.class);
        view2178 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_base_back, "method 'onViewClicked'");
        view2165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.left2_img, "method 'onViewClicked'");
        view2135 = view;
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
        SubjectDetailInfoRActivity target = this.target;
        // target is nulled on the first call, so a second unbind() throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCustomTitle = null;
        target.llSubjectDetailBottomRWrite = null;
        target.refreshSubjectDetail = null;
        target.bannerSubjectRDetail = null;
        target.tablayoutSubjectRDetail = null;
        target.lineSubjectRDetail = null;
        target.viewpagerSubjectRDetail = null;
        target.tvERBuy = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        view2178.setOnClickListener(null);
        view2178 = null;
        view2165.setOnClickListener(null);
        view2165 = null;
        view2135.setOnClickListener(null);
        view2135 = null;
    }
}
