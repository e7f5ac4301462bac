/*
 * Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer), which is not served here; the real
 * player also needs ijkplayer native libraries, which have no JVM build. It is a video renderer,
 * so this is a plain stand-in: it keeps what it is given and plays nothing. It has the members
 * SampleRVideo (component/video) and VideoActivity use, under their real names, and a few of the
 * library's getters to read the kept values back.
 * OrientationUtils: turns the activity between portrait and landscape when asked. There is no
 * sensor listener here: only resolveByClick changes the orientation.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.ref.WeakReference;

public class OrientationUtils {

    private final WeakReference<Activity> mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean mIsLand = false;
    private boolean mEnable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        mActivity = new WeakReference<>(activity);
        mVideoPlayer = gsyVideoPlayer;
    }

    /**
     * Switches portrait to landscape, or landscape back to portrait, and requests that orientation
     * from the activity.
     */
    public void resolveByClick() {
        if (!mIsLand) {
            mScreenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            mIsLand = true;
        } else {
            mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            mIsLand = false;
        }
        Activity activity = mActivity.get();
        if (activity != null) {
            activity.setRequestedOrientation(mScreenType);
        }
    }

    /** The orientation last requested: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE (0) or _PORTRAIT (1). */
    public int getScreenType() {
        return mScreenType;
    }

    /** Stops following the device's rotation; here that only marks this object as released. */
    public void releaseListener() {
        mEnable = false;
    }
}
