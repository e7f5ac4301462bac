/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1.0), which is not served here
 * (it is published only on JitPack). The chart is a renderer, so this is a plain stand-in that
 * keeps what it is given and draws nothing. It has the members ChengjiFragment calls, under their
 * real 3.1.0 names, and a few of the library's own getters to read the kept values back.
 * AxisBase: the settings both axes share, kept as given.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    protected ValueFormatter mAxisValueFormatter;
    protected int mGridColor = 0xFF808080;
    protected float mGridLineWidth = 1f;
    protected int mAxisLineColor = 0xFF808080;
    protected float mAxisLineWidth = 1f;
    protected int mLabelCount = 6;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected float[] mGridDashPathEffect = null;
    protected List<LimitLine> mLimitLines = new ArrayList<>();
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setLabelCount(int count) {
        // Kept as given; the library clamps the count to between 2 and 25.
        mLabelCount = count;
    }

    /** Keeps the line; the same line may be added more than once. */
    public void addLimitLine(LimitLine l) {
        mLimitLines.add(l);
    }

    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    /** Keeps the dash pattern: line length, space length, phase. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new float[] {lineLength, spaceLength, phase};
    }

    public void setAxisMinimum(float min) {
        // The library also marks this bound as custom; nothing does here.
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }
}
