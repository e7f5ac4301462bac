/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1.0), which is not served here
 * (it is published only on JitPack). The chart is a renderer, so this is a plain stand-in that
 * keeps what it is given and draws nothing. It has the members ChengjiFragment calls, under their
 * real 3.1.0 names, and a few of the library's own getters to read the kept values back.
 * LimitLine: a labelled line at one value on an axis, kept as given.
 */
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {

    private float mLimit;
    private String mLabel;
    private float mLineWidth = 2f;
    private int mLineColor = 0xFFED5B5B;
    private float[] mDashPathEffect = null;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_TOP;

    public enum LimitLabelPosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public void setLineWidth(float width) {
        // Kept raw; the library clamps to 0.2–12 and stores pixels.
        mLineWidth = width;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    /** Keeps the dash pattern: line length, space length, phase. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new float[] {lineLength, spaceLength, phase};
    }

    public void setLabelPosition(LimitLabelPosition pos) {
        mLabelPosition = pos;
    }
}
