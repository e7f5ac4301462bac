/*
 * Image view that clips its drawing to a rounded rectangle covering the whole view before the
 * image is drawn.
 */
package com.zenreria.app.xiaofangproject.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class OvalRAllImageView extends AppCompatImageView {

    /**
     * The eight values are the x and y radius for each of the four corners in pixels, so every
     * corner uses 25 px.
     */
    private float[] cornerRadii = {25f, 25f, 25f, 25f, 25f, 25f, 25f, 25f};
    public OvalRAllImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    public OvalRAllImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // Path and rect are rebuilt on each draw so the clip follows the current size.
        Path path=new Path();
        RectF rectF=new RectF(0,0,getWidth(),getHeight());
        path.addRoundRect(rectF,cornerRadii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
