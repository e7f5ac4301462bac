/*
 * Glide bitmap transformation that converts its dp radius to pixels on each transform and rounds
 * the corners through TransformationUtils. equals, hashCode and updateDiskCacheKey all depend on
 * radius alone, so Glide caches one result per radius.
 */
package com.zenreria.app.xiaofangproject.component;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation rounding every corner of the bitmap by a radius given in dp.
 */
public class RoundedCornerTransform extends BitmapTransformation {

    private static final String ID = "com.zenreria.app.xiaofangproject.component.RoundedCornerTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;

    public RoundedCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Uses the system display metrics, so a radius of 8 becomes 8 pixels at density 1 and 24
        // at density 3.
        int radiusPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, Resources.getSystem().getDisplayMetrics());
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornerTransform && ((RoundedCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius goes into the key as four big-endian bytes after the fixed ID bytes, so
        // transforms with different radii get different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
