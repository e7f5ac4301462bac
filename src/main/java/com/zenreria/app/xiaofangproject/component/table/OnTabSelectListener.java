package com.zenreria.app.xiaofangproject.component.table;

/**
 * Tab selection of SegmentRTabLayout and SlidingRTabLayout.
 */
public interface OnTabSelectListener {

    /**
     * A tab other than the current one was chosen.
     */
    void onTabSelect(int position);

    /**
     * The current tab was chosen again.
     */
    void onTabReselect(int position);
}
