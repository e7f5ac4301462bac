/*
 * Extends the standard GSY player with a speed popup, a display-ratio mode, a mirror transform and
 * a playlist index. init builds the speed popup and wires its choice to setSpeed, and any touch on
 * the player closes the popup. The surface callbacks reapply rotation and mirroring each time the
 * surface appears or changes size. Show type, mirror mode, label, playlist and index are copied
 * into the fullscreen player when it opens. They are read back when the normal view returns, and
 * then the current playlist entry is set up again and the show type is reapplied.
 */
package com.zenreria.app.xiaofangproject.component.video;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenreria.app.xiaofangproject.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SampleRVideo extends StandardGSYVideoPlayer {

    /**
     * Selects one of five display modes, which resolveShowTypeV2 maps to GSYVideoType values. Any
     * other value leaves the global type unchanged.
     */
    private int showType = 0;
    /**
     * 0 means no mirroring, 1 a left-right flip and 2 an up-down flip. resolveTransform ignores
     * any other value.
     */
    private int rotateMode = 0;
    /**
     * Index into playList used by setUpPlaylist. It is not bounds-checked.
     */
    private int playIndex = 0;
    /**
     * Text that resolveShowTypeV2 writes onto the speed button.
     */
    private String modeLabel = "标准";
    /**
     * Passed by reference to the fullscreen player, so both players share the same list.
     */
    private List<String> playList = new ArrayList<>();
    private MultipleRPop speedPop;


    public SampleRVideo(Context context) {
        super(context);
    }

    public SampleRVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private TextView speedButton;
    @Override
    public int getLayoutId() {
        return R.layout.sample_r_video;
    }

    /**
     * Runs from init after super.init has inflated the layout, because btn_multiple must exist
     * before it can be found.
     */
    private void initSpeedPop(Context context) {
        speedButton = findViewById(R.id.btn_multiple);

        speedPop = new MultipleRPop(context);
        speedPop.setSpeedListener(this::onSpeedPicked);

        speedButton.setOnClickListener(this::onSpeedButtonClick);

    }

    /**
     * Applies the picked rate, then closes the popup itself, since the popup does not close on its
     * own.
     */
    private void onSpeedPicked(float speed) {
        setSpeed(speed);
        speedPop.dismiss();
    }

    private void onSpeedButtonClick(View view) {
        // showAtLocation uses the anchor view only for its window. The popup sits 150 and 150
        // pixels in from the window's bottom-right corner, not next to the button.
        speedPop.showAtLocation(
                (View) findViewById(R.id.btn_multiple),
                Gravity.BOTTOM | Gravity.RIGHT,
                150,150
        );
    }

    /**
     * 按当前旋转角度刷新画面
     */
    private void resolveRotateUI() {
        // Until the video has played once, rotation is not pushed to the texture view.
        if (!mHadPlay) {
            return;
        }
        // mRotate is held by the base player. Setting it on the view and requesting layout makes
        // the new angle visible.
        mTextureView.setRotation(mRotate);
        mTextureView.requestLayout();
    }

    /**
     * set show type
     */
    private void resolveShowTypeV2() {
        // Before first play nothing is applied, and the button label is not updated either.
        if (!mHadPlay) {
            return;
        }
        // setShowType is called statically with no player instance, so the type it sets is shared,
        // and the last call from any player wins.
        if (showType == 1) { //16:9
            GSYVideoType.setShowType(1);
        } else if (showType == 2) { //4:3
            GSYVideoType.setShowType(2);
        } else if (showType == 3) {//FULL_WINDOW
            // The field and the GSY value differ here: 3 maps to 4, and 4 maps to -4.
            GSYVideoType.setShowType(4);
        } else if (showType == 4) {
            GSYVideoType.setShowType(-4);
        } else if (showType == 0) {//default
            GSYVideoType.setShowType(0);
        }
        // Applies the global show type just set to this player's texture view.
        changeTextureViewShowType();
        if (mTextureView != null)
            mTextureView.requestLayout();
        // 更新按钮文本
        speedButton.setText(modeLabel);
    }

    /**
     * 更改矩阵镜像
     */
    protected void resolveTransform() {

        // Each case scales around a pivot to flip the frame. For example, with a width of 1080,
        // case 1 scales x by -1 about x = 540 (integer division), mirroring the picture left to
        // right. Case 0 applies an identity scale, which clears an earlier flip.
        switch (rotateMode) {
            case 1:
                Matrix transform1 = new Matrix();
                transform1.setScale(-1f, 1f, mTextureView.getWidth() / 2, 0f);
                mTextureView.setTransform(transform1);
                mTextureView.applyTransform();
                break;
            case 2:
                Matrix transform2 = new Matrix();
                transform2.setScale(1f, -1f, 0f, mTextureView.getHeight() / 2);
                mTextureView.setTransform(transform2);
                mTextureView.applyTransform();
                break;
            case 0:
                Matrix transform3 = new Matrix();
                transform3.setScale(1f, 1f, mTextureView.getWidth() / 2, 0f);
                mTextureView.setTransform(transform3);
                mTextureView.applyTransform();
                break;
        }
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // Rotation is set first and mirroring second, each time a new surface appears.
        resolveRotateUI();
        resolveTransform();
    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
        super.onSurfaceSizeChanged(surface, width, height);
        // The flip pivots depend on the view's width and height, so the transform is rebuilt after
        // every resize.
        resolveTransform();
    }


    @Override
    protected void init(Context context) {
        super.init(context);
        initSpeedPop(context);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch first closes an open speed popup. The event still goes on to the normal touch
        // handling.
        if(speedPop !=null && speedPop.isShowing()){
            speedPop.dismiss();
        }
        return super.onTouch(v, event);
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            // Copies state back from the player passed in. The cast throws ClassCastException if
            // that player is another type.
            SampleRVideo sampleSurfaceVideo = (SampleRVideo) gsyVideoPlayer;
            playIndex = sampleSurfaceVideo.playIndex;
            showType = sampleSurfaceVideo.showType;
            rotateMode = sampleSurfaceVideo.rotateMode;
            modeLabel = sampleSurfaceVideo.modeLabel;
            // Sets up this player's own list again at the restored index. An empty list or an
            // index outside it throws from get.
            setUpPlaylist(playList, mCache, mCachePath, mTitle);
            resolveShowTypeV2();
        }
    }

    @Override
    public void setSpeed(float ss) {
        // Only delegates to the base player.
        super.setSpeed(ss);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast assumes the base class returns a SampleRVideo for fullscreen. The state is then
        // copied over, and its show type is applied.
        SampleRVideo rSampleVideo = (SampleRVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        rSampleVideo.playIndex = playIndex;
        rSampleVideo.showType = showType;
        rSampleVideo.rotateMode = rotateMode;
        rSampleVideo.playList = playList;
        rSampleVideo.modeLabel = modeLabel;
        rSampleVideo.resolveShowTypeV2();
        return rSampleVideo;
    }

    /**
     * Stores the list and sets up the entry at playIndex, returning the result of setUp. For
     * example, with three URLs and playIndex 1, the second URL is set up.
     */
    public boolean setUpPlaylist(List<String> playList, boolean cacheWithPlay, File cachePath, String title) {
        this.playList = playList;
        return setUp(playList.get(playIndex), cacheWithPlay, cachePath, title);
    }
}
