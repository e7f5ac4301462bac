/*
 * Keeps the value as a float in progress and draws everything from it in onDraw, with valueToX
 * mapping min..max onto the track between trackLeft and trackRight. build() hands a ConfigBuilder
 * to applyConfig, which resets progress and calls the listener with fromUser false. Touches run
 * through onTouchEvent and moveTo into setProgressFromUser, which fires onProgressChanged with
 * fromUser true. The release step may snap to a section and then reports the settled value.
 */
package com.zenreria.app.xiaofangproject.component.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar divided into sections, configured in code through getConfigBuilder()...build(). The
 * track is filled up to the thumb; marks and their values can be shown at each section. With
 * seekBySection the thumb moves from section to section while dragged, and with
 * autoAdjustSectionMark it settles on the nearest section when released.
 */
public class BubbleRSeekBar extends View {

    /**
     * Starts as a default builder so the bar can measure and draw before any build() call;
     * applyConfig later replaces it with the built builder itself.
     */
    private ConfigBuilder config = new ConfigBuilder(this);
    /**
     * Exact value in config units; listeners also get it rounded through getProgress.
     */
    private float progress;
    private boolean dragging;
    private OnProgressChangedListener onProgressChangedListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnProgressChangedListener {
        /** Every change of the value, while dragging (fromUser true) and on build (false). */
        void onProgressChanged(BubbleRSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        /** The finger was lifted; the value is the settled one. */
        void getProgressOnActionUp(BubbleRSeekBar bubbleSeekBar, int progress, float progressFloat);

        /** The value has settled: after a release (fromUser true) or after build (false). */
        void getProgressOnFinally(BubbleRSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public BubbleRSeekBar(Context context) {
        this(context, null);
    }

    public BubbleRSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static int dpToPx(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    private static int spToPx(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * A new builder with the default settings; nothing changes until its build() is called.
     */
    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder(this);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.onProgressChangedListener = listener;
    }

    private void applyConfig(ConfigBuilder builder) {
        config = builder;
        // A chosen section wins over progress: with min 0, max 100, 10 sections and
        // selectedSection 3, progress becomes 30. The result is then clamped to min..max.
        progress = builder.selectedSection >= 0 ? sectionValue(builder.selectedSection) : builder.progress;
        progress = Math.max(config.min, Math.min(config.max, progress));
        // Layout is requested because the measured height depends on the text flags and text size
        // of the new config.
        requestLayout();
        invalidate();
        if (onProgressChangedListener != null) {
            onProgressChangedListener.onProgressChanged(this, getProgress(), progress, false);
            onProgressChangedListener.getProgressOnFinally(this, getProgress(), progress, false);
        }
    }

    private int getProgress() {
        return Math.round(progress);
    }

    private float sectionValue(int section) {
        // Even split of the range: section 4 of 10 over 20..70 is 20 + 4*50/10 = 40.
        return config.min + section * (config.max - config.min) / config.sectionCount;
    }

    private int nearestSection(float value) {
        // Inverse of sectionValue, rounded to the closest index: 47 over 0..100 with 10 sections
        // is 4.7, giving section 5.
        return Math.round((value - config.min) * config.sectionCount / (config.max - config.min));
    }

    private int thumbRadius() {
        return config.secondTrackSize + dpToPx(2);
    }

    private int thumbRadiusOnDragging() {
        // The thumb doubles the second track width while dragged. The track is inset by this
        // radius on each side and from the top, so the larger thumb stays inside the view at both
        // ends.
        return config.secondTrackSize * 2;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadiusOnDragging();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadiusOnDragging();
    }

    private float trackY() {
        return getPaddingTop() + thumbRadiusOnDragging();
    }

    private float valueToX(float value) {
        // Linear map from value to x: with the track running from 16 to 316 px over 0..100, the
        // value 25 lands at 91.
        return trackLeft() + (value - config.min) / (config.max - config.min) * (trackRight() - trackLeft());
    }

    private String valueText(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits the dragging thumb plus padding, with room for a text line under it when any
        // value text is shown; width follows the parent's spec.
        int height = getPaddingTop() + thumbRadiusOnDragging() * 2 + getPaddingBottom();
        if (config.showSectionText || config.showThumbText) {
            height += dpToPx(4) + config.sectionTextSize;
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        float y = trackY();
        float thumbX = valueToX(progress);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(config.trackSize);
        paint.setColor(config.trackColor);
        // The grey rest of the track is drawn first and the thicker filled part over it, so the
        // filled part's round cap covers the join at the thumb.
        canvas.drawLine(thumbX, y, right, y, paint);
        paint.setStrokeWidth(config.secondTrackSize);
        paint.setColor(config.secondTrackColor);
        canvas.drawLine(left, y, thumbX, y, paint);

        paint.setStyle(Paint.Style.FILL);
        int thumbSection = nearestSection(progress);
        float textY = y + thumbRadius() + dpToPx(4) + config.sectionTextSize;
        paint.setTextSize(config.sectionTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i <= config.sectionCount; i++) {
            float x = valueToX(sectionValue(i));
            if (config.showSectionMark) {
                // Marks at or left of the thumb take the filled colour, the rest the track colour.
                paint.setColor(x <= thumbX ? config.secondTrackColor : config.trackColor);
                canvas.drawCircle(x, y, config.secondTrackSize / 2f + dpToPx(2), paint);
            }
            if (config.showSectionText) {
                // Colour order for each section label: the thumb's section when thumb text is on,
                // then the highlighted section, then the normal text colour.
                if (config.showThumbText && i == thumbSection) {
                    paint.setColor(config.thumbColor);
                } else if (i == config.highlightedSection) {
                    paint.setColor(config.secondTrackColor);
                } else {
                    paint.setColor(config.sectionTextColor);
                }
                canvas.drawText(valueText(sectionValue(i)), x, textY, paint);
            }
        }
        // Without section labels, the thumb text is the rounded value drawn centred under the
        // thumb.
        if (config.showThumbText && !config.showSectionText) {
            paint.setColor(config.thumbColor);
            canvas.drawText(valueText(getProgress()), thumbX, textY, paint);
        }

        paint.setColor(config.thumbColor);
        canvas.drawCircle(thumbX, y, dragging ? thumbRadiusOnDragging() : thumbRadius(), paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // Stops scrolling parents from taking over the gesture once the thumb is grabbed.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release with no drag in progress is consumed without callbacks.
                if (!dragging) return true;
                dragging = false;
                if (config.autoAdjustSectionMark) {
                    // With autoAdjustSectionMark the value snaps to the closest section, e.g. 47
                    // to 50 over 0..100 in 10 sections, firing one more onProgressChanged if it
                    // moved.
                    setProgressFromUser(sectionValue(nearestSection(progress)));
                }
                invalidate();
                if (onProgressChangedListener != null) {
                    // A cancel is reported the same way as a lift, after any snap, so both
                    // callbacks see the settled value.
                    onProgressChangedListener.getProgressOnActionUp(this, getProgress(), progress);
                    onProgressChangedListener.getProgressOnFinally(this, getProgress(), progress, true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        // Touch x becomes a fraction of the track clamped to 0..1, so dragging past either end
        // pins the value to min or max. With a track from 16 to 316 and x = 180, the fraction is
        // about 0.547, giving 54.7; seekBySection with 10 sections turns that into 50.
        float ratio = (x - trackLeft()) / (trackRight() - trackLeft());
        ratio = Math.max(0f, Math.min(1f, ratio));
        float value = config.min + ratio * (config.max - config.min);
        if (config.seekBySection) {
            value = sectionValue(nearestSection(value));
        }
        setProgressFromUser(value);
        invalidate();
    }

    private void setProgressFromUser(float value) {
        // Unchanged values fire nothing, so moves that stay inside one section under seekBySection
        // produce no callbacks.
        if (value == progress) return;
        progress = value;
        if (onProgressChangedListener != null) {
            onProgressChangedListener.onProgressChanged(this, getProgress(), progress, true);
        }
    }

    /**
     * Settings for the bar; sizes are in dp. Call build() to apply them.
     */
    public static class ConfigBuilder {

        /**
         * The bar that build() applies this builder to. After build the builder is the bar's live
         * config, so later setter calls on it show at the next draw without any listener call.
         */
        private BubbleRSeekBar seekBar;
        private float min = 0f;
        private float max = 100f;
        private float progress = 0f;
        private int sectionCount = 10;
        /**
         * -1 means no section is selected, and progress is used instead.
         */
        private int selectedSection = -1;
        private int highlightedSection = -1;
        /**
         * Sizes are kept in pixels; the setters below convert their dp arguments at once.
         */
        private int trackSize = dpToPx(2);
        private int secondTrackSize = dpToPx(4);
        private int trackColor = Color.parseColor("#D7D7D7");
        private int secondTrackColor = Color.parseColor("#00BAAD");
        private int thumbColor = Color.parseColor("#00BAAD");
        private int sectionTextColor = Color.parseColor("#999999");
        private int sectionTextSize = spToPx(14);
        private boolean showSectionMark;
        private boolean showSectionText;
        private boolean showThumbText;
        private boolean seekBySection;
        private boolean autoAdjustSectionMark;

        ConfigBuilder(BubbleRSeekBar seekBar) {
            this.seekBar = seekBar;
        }

        public ConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public ConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        public ConfigBuilder sectionCount(int sectionCount) {
            this.sectionCount = sectionCount;
            return this;
        }

        /** Section the thumb starts on; takes precedence over progress. */
        public ConfigBuilder selectedSection(int section) {
            this.selectedSection = section;
            return this;
        }

        /** Section whose value text is drawn in the second track colour. */
        public ConfigBuilder highlightedSection(int section) {
            this.highlightedSection = section;
            return this;
        }

        public ConfigBuilder trackSize(int dp) {
            this.trackSize = dpToPx(dp);
            return this;
        }

        public ConfigBuilder secondTrackSize(int dp) {
            this.secondTrackSize = dpToPx(dp);
            return this;
        }

        public ConfigBuilder showSectionMark() {
            this.showSectionMark = true;
            return this;
        }

        public ConfigBuilder showSectionText() {
            this.showSectionText = true;
            return this;
        }

        /** The value under the thumb is shown in the thumb colour. */
        public ConfigBuilder showThumbText() {
            this.showThumbText = true;
            return this;
        }

        public ConfigBuilder seekBySection() {
            this.seekBySection = true;
            return this;
        }

        public ConfigBuilder secondTrackColor(int color) {
            this.secondTrackColor = color;
            return this;
        }

        public ConfigBuilder thumbColor(int color) {
            this.thumbColor = color;
            return this;
        }

        public ConfigBuilder sectionTextColor(int color) {
            this.sectionTextColor = color;
            return this;
        }

        public ConfigBuilder autoAdjustSectionMark() {
            this.autoAdjustSectionMark = true;
            return this;
        }

        public void build() {
            seekBar.applyConfig(this);
        }
    }
}
