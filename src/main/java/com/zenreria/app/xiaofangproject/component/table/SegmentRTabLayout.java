package com.zenreria.app.xiaofangproject.component.table;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Segmented control: a rounded outline split into equal tabs, the current one filled with the
 * indicator colour. setCurrentTab only moves the selection; a tap also reports it to the listener.
 */
public class SegmentRTabLayout extends LinearLayout {

    /**
     * May be set before any tabs exist, and setTabData then selects it. An index outside the tabs
     * selects none.
     */
    private int currentTab;
    private OnTabSelectListener listener;

    private int indicatorColor = Color.parseColor("#00BAAD");
    private int barStrokeColor = Color.parseColor("#666666");
    private int dividerColor = Color.parseColor("#666666");
    private int textSelectColor = Color.parseColor("#FFFFFF");
    private int textUnselectColor = Color.parseColor("#666666");

    public SegmentRTabLayout(Context context) {
        this(context, null);
    }

    public SegmentRTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Keeps the selected fill inside the outline.
        int stroke = dpToPx(1);
        setPadding(stroke, stroke, stroke, stroke);
    }

    private int dpToPx(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Replaces the tabs with one per title; the current tab set before (or kept from before)
     * stays selected.
     */
    public void setTabData(String[] titles) {
        // currentTab is not reset, so the same index stays selected if it exists among the new
        // titles.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            // A width of 0 with weight 1 gives every tab an equal share of the row.
            tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setSingleLine(true);
            tab.setText(titles[i]);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing the current tab again only reports it; the styles stay as they are.
                    if (position == currentTab) {
                        if (listener != null) listener.onTabReselect(position);
                    } else {
                        // Styles are updated before the listener runs, so the listener already
                        // sees the new tab selected.
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    }
                }
            });
            addView(tab);
        }
        updateTabStyles();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Colours of the selected tab's fill, the outline, the lines between tabs, the selected
     * tab's text and the other tabs' text.
     */
    public void setTabColors(int indicatorColor, int barStrokeColor, int dividerColor, int textSelectColor, int textUnselectColor) {
        this.indicatorColor = indicatorColor;
        this.barStrokeColor = barStrokeColor;
        this.dividerColor = dividerColor;
        this.textSelectColor = textSelectColor;
        this.textUnselectColor = textUnselectColor;
        updateTabStyles();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The corner radius follows the height, so the shapes are rebuilt once it is known.
        post(new Runnable() {
            @Override
            public void run() {
                updateTabStyles();
            }
        });
    }

    private void updateTabStyles() {
        // Half the height gives pill-shaped ends; for example, a height of 32 px gives a radius of
        // 16 px. Before the first layout the height is 0, and 16 dp is used.
        float radius = getHeight() > 0 ? getHeight() / 2f : dpToPx(16);
        int stroke = dpToPx(1);
        // A new background is made on every call, so colours from setTabColors show at once.
        GradientDrawable bar = new GradientDrawable();
        bar.setCornerRadius(radius);
        bar.setStroke(stroke, barStrokeColor);
        setBackground(bar);

        GradientDrawable divider = new GradientDrawable();
        divider.setColor(dividerColor);
        // One stroke wide, matching the outline. LinearLayout stretches a vertical divider to the
        // row's height, so the height of 1 does not matter.
        divider.setSize(stroke, 1);
        setDividerDrawable(divider);
        // Dividers go only between tabs, not before the first tab or after the last.
        setShowDividers(SHOW_DIVIDER_MIDDLE);

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            if (selected) {
                GradientDrawable indicator = new GradientDrawable();
                indicator.setColor(indicatorColor);
                // Only the outer corners of the first and last tab are rounded.
                float left = i == 0 ? radius : 0;
                float right = i == count - 1 ? radius : 0;
                // Radii come in pairs, starting top-left and going clockwise to bottom-left. With
                // a single tab, both sides are rounded.
                indicator.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
                tab.setBackground(indicator);
            } else {
                // Clears any fill left over from an earlier selection.
                tab.setBackground(null);
            }
        }
    }
}
