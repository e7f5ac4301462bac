package com.zenreria.app.xiaofangproject.component;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Image getter for HtmlTextView: each {@code <img>} is loaded with Glide and, when it arrives,
 * put into the placeholder drawable the text already holds, after which the text is set again so
 * the line heights are measured anew.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private HtmlTextView textView;
    // With fitWidth the image is scaled to widthPercent of the text width, keeping its aspect
    // ratio; without it the bitmap keeps its own size.
    private boolean fitWidth;
    private int widthPercent = 100;

    public HtmlImageGetter(HtmlTextView textView) {
        this.textView = textView;
    }

    public void configure(boolean fitWidth, int widthPercent) {
        this.fitWidth = fitWidth;
        this.widthPercent = widthPercent;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The text keeps this holder, not the bitmap. Its bounds start empty, so it takes no space
        // until the load fills it in.
        final ImageHolderDrawable holder = new ImageHolderDrawable();
        Glide.with(textView).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (fitWidth) {
                    // Before the first layout the view has no width yet; the screen width stands
                    // in for it.
                    int textWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (textWidth <= 0) {
                        textWidth = textView.getResources().getDisplayMetrics().widthPixels;
                    }
                    // For example, a text width of 1000 px at 80 percent gives a width of 800. A
                    // 400x200 bitmap then gets a height of 800*200/400 = 400. The long product
                    // keeps height*width from overflowing int.
                    width = textWidth * widthPercent / 100;
                    height = (int) ((long) bitmap.getHeight() * width / bitmap.getWidth());
                }
                Drawable image = new BitmapDrawable(textView.getResources(), bitmap);
                // The image and the holder get the same bounds. The holder's bounds decide the
                // space in the text; the image's bounds decide where it draws.
                image.setBounds(0, 0, width, height);
                holder.image = image;
                holder.setBounds(0, 0, width, height);
                // Setting the same text again lays the spans out anew, so the line grows to the
                // holder's new height.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }

    /**
     * Empty until the bitmap is loaded, then draws it.
     */
    private static class ImageHolderDrawable extends Drawable {

        private Drawable image;

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Nothing is drawn while loading, or if the load never completes.
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Translucent, since nothing is drawn before the load and the bitmap may have
            // transparent parts.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
