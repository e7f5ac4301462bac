/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1.0), which is not served here
 * (it is published only on JitPack). The chart is a renderer, so this is a plain stand-in that
 * keeps what it is given and draws nothing. It has the members ChengjiFragment calls, under their
 * real 3.1.0 names, and a few of the library's own getters to read the kept values back.
 * ComponentBase: what the chart's description, legend, axes and limit lines share.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = 0xFF000000;
    protected float mTextSize = 10f;
    protected Typeface mTypeface = null;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTextSize(float size) {
        // Kept raw; the library clamps to 6–24 and stores pixels.
        mTextSize = size;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }
}
