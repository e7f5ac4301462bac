/*
 * Builds one TextView tab per adapter page in setViewPager and keeps currentTab in step with the
 * pager through a page change listener. setCurrentTab recolours the texts and invalidates, so
 * onDraw moves the underline. A tap only calls setCurrentItem, and the highlight changes when the
 * pager reports the new page back.
 */
package com.zenreria.app.xiaofangproject.component.table;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip for a ViewPager: one equal-width tab per page, titled by the adapter's page titles,
 * with a line under the current page's tab. Tapping a tab turns the pager to it.
 */
public class SlidingRTabLayout extends LinearLayout {

    private ViewPager viewPager;
    private int currentTab;
    private int textSelectColor = Color.parseColor("#00BAAD");
    private int textUnselectColor = Color.parseColor("#666666");
    private Paint indicatorPaint = new Paint();
    private int indicatorHeight;
    private int indicatorWidth;

    public SlidingRTabLayout(Context context) {
        this(context, null);
    }

    public SlidingRTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; without this the underline would never be drawn.
        setWillNotDraw(false);
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(textSelectColor);
        indicatorHeight = dpToPx(2);
        indicatorWidth = dpToPx(20);
    }

    private int dpToPx(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first, and follows the pager's
     * page from then on.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Old tabs are dropped, so a second call rebuilds the strip.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gives no tabs; onDraw then finds no child and draws nothing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setSingleLine(true);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field, so a tap always turns the pager most recently set.
                    SlidingRTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            addView(tab);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
        // Matches the pager's page at the moment of the call, since onPageSelected only fires on
        // later changes.
        setCurrentTab(viewPager.getCurrentItem());
    }

    private void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(currentTab);
        // No child at currentTab, as with no tabs or a page index past the last tab, means no
        // underline is drawn.
        if (tab == null) return;
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        // The underline is centred under the tab: for a tab from 0 to 360 px and a 20dp width at
        // density 2, it spans 160 to 200 and the bottom 4 px of the strip.
        canvas.drawRect(center - indicatorWidth / 2f, getHeight() - indicatorHeight, center + indicatorWidth / 2f, getHeight(), indicatorPaint);
    }
}
