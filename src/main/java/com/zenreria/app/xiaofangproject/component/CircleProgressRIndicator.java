/*
 * Draws a ring progress indicator: a white full circle, a blue arc from the top that covers
 * creditValue out of maxValue, and a two-tone dot at the arc's end. onMeasure makes the view
 * square and derives the center, radius and arc bounds that onDraw and pointOnCircle use, so
 * drawing depends on measurement having run. Two static helpers give the start and end of the
 * current day in GMT+8.
 */
package com.zenreria.app.xiaofangproject.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Calendar;
import java.util.TimeZone;

public class CircleProgressRIndicator extends View {

    /**
     * Canvas angles run clockwise from 3 o'clock, so 270 starts the arc at 12 o'clock.
     */
    private int startAngle = 270;
    private int sweepAngle = 360;
    private int minValue = 0;
    private int maxValue = 3;
    private int creditValue = 50;

    private float centerX;// 环形中心点X坐标
    private float centerY;// 环形中心点Y坐标

    private RectF arcRect;// 绘制弧形的矩阵区域

    private Paint paint;

    private int innerDotSize;//内部小圆点
    private int outerDotSize;//外部大圆点
    private int strokeWidth;//圆环
    private int padding;
    private int radius;//圆环半径

    /**
     * Maps a value to degrees, e.g. value 1 with maxValue 3 gives 1 * 360 / 3 = 120; the float
     * factor avoids integer truncation.
     */
    private float sweepForValue(int tmp) {
        return tmp * sweepAngle * 1.0f / maxValue;
    }

    private int dpToPx(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Converts a canvas angle to x,y around the center, with y pointing down; every branch equals
     * centerX + r·cos(angle), centerY + r·sin(angle). The last branch also covers angles past 360,
     * which onDraw produces by adding the sweep to 270: 390 gives rad -30°, so x = centerX +
     * r·cos30 and y = centerY + r/2.
     */
    private float[] pointOnCircle(float radius, float angle) {
        float[] pos = new float[2];
        double rad = Math.toRadians(angle);
        if (angle < 90) {
            pos[0] = (float) (centerX + radius * Math.cos(rad));
            pos[1] = (float) (centerY + radius * Math.sin(rad));
        } else if (angle == 90) {
            pos[0] = centerX;
            pos[1] = centerY + radius;
        } else if (angle > 90 && angle < 180) {
            rad = (180 - angle) * Math.PI / 180;
            pos[0] = (float) (centerX - radius * Math.cos(rad));
            pos[1] = (float) (centerY + radius * Math.sin(rad));
        } else if (angle == 180) {
            pos[0] = centerX - radius;
            pos[1] = centerY;
        } else if (angle > 180 && angle < 270) {
            rad = (angle - 180) * Math.PI / 180;
            pos[0] = (float) (centerX - radius * Math.cos(rad));
            pos[1] = (float) (centerY - radius * Math.sin(rad));
        } else if (angle == 270) {
            pos[0] = centerX;
            pos[1] = centerY - radius;
        } else {
            rad = (360 - angle) * Math.PI / 180;
            pos[0] = (float) (centerX + radius * Math.cos(rad));
            pos[1] = (float) (centerY - radius * Math.sin(rad));
        }
        return pos;
    }

    private void initPaint() {
        innerDotSize = dpToPx(14);
        outerDotSize = dpToPx(22);
        strokeWidth = dpToPx(8);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setColor(Color.WHITE);
        arcRect = new RectF();
    }

    public int getCreditValue() {
        return creditValue;
    }

    /**
     * Sets hour-of-day, minute and second (Calendar fields 11, 12, 13) to 23:59:59 today in GMT+8;
     * milliseconds keep their current value.
     */
    public static long getTodayEndTime() {
        Calendar localCalendar = Calendar.getInstance((TimeZone.getTimeZone("GMT+8")));
        localCalendar.set(11, 23);
        localCalendar.set(12, 59);
        localCalendar.set(13, 59);
        return localCalendar.getTimeInMillis();
    }

    /**
     * Same approach for 00:00:00 today in GMT+8.
     */
    public static long getTodayStartTime() {
        Calendar localCalendar = Calendar.getInstance((TimeZone.getTimeZone("GMT+8")));
        localCalendar.set(11, 0);
        localCalendar.set(12, 0);
        localCalendar.set(13, 0);
        return localCalendar.getTimeInMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stroke settings are reset on every draw because the same Paint is switched to FILL for
        // the dots below.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);
        paint.setColor(Color.parseColor("#04A5FD"));
        canvas.drawArc(arcRect, startAngle, sweepForValue(creditValue), false, paint);
        // arcRect is inset by outerDotSize/2, so the arc's radius is radius - outerDotSize/2 and
        // the dot sits centered on the stroke without being clipped at the view's edge.
        float[] position = pointOnCircle(radius - outerDotSize / 2f, startAngle + sweepForValue(creditValue));
        paint.setStyle(Paint.Style.FILL);
        // A translucent form of the arc color makes the outer halo, and the solid inner dot is
        // drawn on top of it.
        paint.setColor(Color.parseColor("#6004A5FD"));
        canvas.drawCircle(position[0], position[1], outerDotSize / 2f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#04A5FD"));
        canvas.drawCircle(position[0], position[1], innerDotSize / 2f, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The largest padding is applied to all sides so the ring stays centered.
        padding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()), Math.max(getPaddingRight(), getPaddingBottom()));
        setPadding(padding, padding, padding, padding);
        radius = (getMeasuredWidth() - padding * 2) / 2;
        // Height is forced to the measured width, so the view is square.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        // 确定环形中心点位置
        centerX = centerY = (float) getMeasuredWidth() / 2;

        // 绘制弧形的矩阵区域
        arcRect.set(padding + outerDotSize / 2f, padding + outerDotSize / 2f, getMeasuredWidth() - padding - outerDotSize / 2f, getMeasuredWidth() - padding - outerDotSize / 2f);
    }

    public void setCreditValue(int cValue) {
        // Repeats and values outside minValue..maxValue are ignored; postInvalidate lets callers
        // update from any thread.
        if (creditValue == cValue || cValue < minValue || cValue > maxValue) return;
        creditValue = cValue;
        postInvalidate();
    }

    public CircleProgressRIndicator(Context context) {
        this(context, null);
    }

    public CircleProgressRIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressRIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors chain here, so the paint and dp sizes always exist before measuring.
        initPaint();
    }
}
