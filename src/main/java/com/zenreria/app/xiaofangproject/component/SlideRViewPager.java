/*
 * ViewPager whose two touch hooks both return false, before calling the superclass, while
 * pagingEnabled is false. The pager then never starts a drag, and touches stay with its child
 * views.
 */
package com.zenreria.app.xiaofangproject.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swipe can be switched off; setCurrentItem still changes pages when it is off.
 */
public class SlideRViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public SlideRViewPager(Context context) {
        super(context);
    }

    public SlideRViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && stops before super when paging is off, so the pager's own drag tracking never
        // sees those events.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
