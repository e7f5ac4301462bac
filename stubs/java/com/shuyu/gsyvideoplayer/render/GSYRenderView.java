/*
 * Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer), which is not served here; the real
 * player also needs ijkplayer native libraries, which have no JVM build. It is a video renderer,
 * so this is a plain stand-in: it keeps what it is given and plays nothing. It has the members
 * SampleRVideo (component/video) and VideoActivity use, under their real names, and a few of the
 * library's getters to read the kept values back.
 * GSYRenderView: the player's render view (mTextureView), here a wrapper around a TextureView
 * that takes the rotation and transform it is given.
 */
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.graphics.Matrix;
import android.view.TextureView;
import android.view.ViewGroup;

public class GSYRenderView {

    private final TextureView mShowView;

    public GSYRenderView(Context context) {
        mShowView = new TextureView(context);
    }

    /** Adds the show view to {@code container}, filling it. */
    public void addView(ViewGroup container) {
        container.addView(mShowView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setRotation(float rotation) {
        mShowView.setRotation(rotation);
    }

    public void requestLayout() {
        mShowView.requestLayout();
    }

    public int getWidth() {
        return mShowView.getWidth();
    }

    public int getHeight() {
        return mShowView.getHeight();
    }

    public void setTransform(Matrix transform) {
        mShowView.setTransform(transform);
    }

    /** Redraws the view with the transform set last. */
    public void applyTransform() {
        mShowView.invalidate();
    }
}
