/*
 * Draws a rating as five ImageViews built once in the constructor, with the current value held in
 * star. Every change goes through setStar, which clamps the value and repaints all stars through
 * showStars. Taps reach a star only after setOnRatingChangeListener has attached click handlers,
 * and each tap repaints before it tells the listener.
 */
package com.zenreria.app.xiaofangproject.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

/**
 * Row of five stars showing a rating in half-star steps. The stars take taps only once a change
 * listener is set; a tap on star n sets the rating to n.
 */
public class RRatingBars extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private ImageView[] stars = new ImageView[STAR_COUNT];
    // Starts full, matching the write-review dialog's initial score of 5.
    private float star = STAR_COUNT;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    public RRatingBars(Context context) {
        this(context, null);
    }

    public RRatingBars(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Each star is a 20dp icon with 2dp padding on every side, so its view is 24dp square.
        int size = dpToPx(20);
        int padding = dpToPx(2);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LayoutParams(size + padding * 2, size + padding * 2));
            imageView.setPadding(padding, padding, padding, padding);
            stars[i] = imageView;
            addView(imageView);
        }
        showStars();
    }

    private int dpToPx(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    public void setStar(float star) {
        // Values outside 0..5 are clamped, so -1 shows no stars and 7 shows five.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Fixed copy of the star's 1-based rating for the click handler; a tap on the third
            // star always gives 3, never a half value.
            final int rating = i + 1;
            stars[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(rating);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(rating);
                    }
                }
            });
        }
    }

    /**
     * Full stars up to the whole part; a fraction of at least one half shows a half star.
     */
    private void showStars() {
        // For 3.7, full is 3 and the fraction 0.7 turns half on, so stars 0 to 2 are lit, star 3
        // is half and star 4 is off; for 3.4, star 3 stays off.
        int full = (int) star;
        boolean half = star - full >= 0.5f;
        for (int i = 0; i < STAR_COUNT; i++) {
            if (i < full) {
                stars[i].setImageResource(android.R.drawable.btn_star_big_on);
            } else if (i == full && half) {
                stars[i].setImageDrawable(halfStar());
            } else {
                stars[i].setImageResource(android.R.drawable.btn_star_big_off);
            }
        }
    }

    private Drawable halfStar() {
        Drawable off = ContextCompat.getDrawable(getContext(), android.R.drawable.btn_star_big_off);
        ClipDrawable on = new ClipDrawable(ContextCompat.getDrawable(getContext(), android.R.drawable.btn_star_big_on), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        // Level 5000 of the drawable maximum of 10000 keeps the left half of the lit star, which
        // is drawn over the unlit one.
        on.setLevel(5000);
        return new LayerDrawable(new Drawable[]{off, on});
    }
}
