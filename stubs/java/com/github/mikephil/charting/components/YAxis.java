/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1.0), which is not served here
 * (it is published only on JitPack). The chart is a renderer, so this is a plain stand-in that
 * keeps what it is given and draws nothing. It has the members ChengjiFragment calls, under their
 * real 3.1.0 names, and a few of the library's own getters to read the kept values back.
 * YAxis: a vertical axis (the chart has a left and a right one).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
