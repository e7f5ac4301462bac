/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1.0), which is not served here
 * (it is published only on JitPack). The chart is a renderer, so this is a plain stand-in that
 * keeps what it is given and draws nothing. It has the members ChengjiFragment calls, under their
 * real 3.1.0 names, and a few of the library's own getters to read the kept values back.
 * LineChart: a plain View, inflated from a layout, that keeps its settings, axes and data and
 * draws only its background. (In the library the members sit on its superclasses Chart and
 * BarLineChartBase; here they are on this class.)
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private String mNoDataText = "No chart data available.";
    private float[] mExtraOffsets = new float[4];
    private boolean mDrawGridBackground = false;
    private boolean mScaleEnabled = true;
    private LineData mData;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** Keeps the extra space, in dp, around the chart: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets = new float[] {left, top, right, bottom};
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Replaces the data; the caller then calls invalidate(). */
    public void setData(LineData data) {
        // Only stores the data; the library's setData also computes the axis ranges from it.
        mData = data;
    }

    public LineData getData() {
        return mData;
    }
}
