/*
 * Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer), which is not served here; the real
 * player also needs ijkplayer native libraries, which have no JVM build. It is a video renderer,
 * so this is a plain stand-in: it keeps what it is given and plays nothing. It has the members
 * SampleRVideo (component/video) and VideoActivity use, under their real names, and a few of the
 * library's getters to read the kept values back.
 * GSYBaseVideoPlayer: the player view. In the library its members are spread over
 * GSYTextureRenderView, GSYVideoView, GSYVideoControlView and this class; here they are all on
 * this class. It keeps the url, title, cache settings, position and speed it is given.
 *
 * init(Context) (called from the constructors) inflates getLayoutId() into this FrameLayout and
 * looks up the library's view ids by name in the app's resources: surface_container, thumb,
 * title, back and fullscreen; the layout holds them.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;

import java.io.File;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnTouchListener {

    public static final int CURRENT_STATE_PREPAREING = 1;

    // Fields set by init() carry no initializer: init runs inside the constructor, and an
    // initializer in a subclass would run after it and overwrite the value.
    protected GSYRenderView mTextureView;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;

    protected int mRotate;
    protected int mCurrentState;
    protected boolean mHadPlay;
    protected boolean mCache;
    protected File mCachePath;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected float mSpeed = 1f;
    protected long mCurrentPosition;
    protected boolean mStartAfterPrepared = true;
    protected boolean mIsTouchWiget = true;
    protected boolean mIfCurrentIsFullscreen;
    protected VideoAllCallBack mVideoAllCallBack;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout inflated into the player. */
    public abstract int getLayoutId();

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);

        mTextureViewContainer = findByName("surface_container");
        mTextureViewContainer.setOnTouchListener(this);
        mTextureView = new GSYRenderView(context);
        mTextureView.addView(mTextureViewContainer);

        mThumbImageViewLayout = findByName("thumb");
        mTitleTextView = findByName("title");
        mBackButton = findByName("back");
        mFullscreenButton = findByName("fullscreen");
    }

    /** The view with the library id {@code name}, looked up in the app's resources. */
    private <T extends View> T findByName(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    private static LayoutParams matchParent() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Called when the render surface is ready; nothing renders here. */
    public void onSurfaceAvailable(Surface surface) {
    }

    /** Called when the render surface changes size; nothing renders here. */
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    /** Lays the render view out again for the show type in GSYVideoType. */
    protected void changeTextureViewShowType() {
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }

    /** Touches on the video area; nothing is handled here. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, (File) null, title);
    }

    /** Keeps the source and title and shows the title. */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mOriginUrl = url;
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    /** Shows {@code thumb} as the cover in the thumb layout. */
    public void setThumbImageView(View thumb) {
        mThumbImageView = thumb;
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(thumb, matchParent());
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** Starts preparing the source; nothing is loaded here, so it stays preparing. */
    public void startPlayLogic() {
        mCurrentState = CURRENT_STATE_PREPAREING;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    /** Pauses playback; nothing plays here. */
    public void onVideoPause() {
    }

    /** Resumes playback; nothing plays here. */
    public void onVideoResume() {
    }

    /**
     * Makes a new player of this same class (through its (Context) constructor), gives it this
     * player's source, title and settings, and adds it over the whole content view of the
     * activity behind {@code context}.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here; the library's startWindowFullscreen hides the
        // action bar and status bar as these ask.
        GSYBaseVideoPlayer fullPlayer;
        try {
            fullPlayer = getClass().getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create the fullscreen player", e);
        }
        copyStateTo(fullPlayer);
        fullPlayer.mIfCurrentIsFullscreen = true;
        Activity activity = scanForActivity(context);
        if (activity != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(fullPlayer, matchParent());
        }
        return fullPlayer;
    }

    /**
     * Back from fullscreen: removes {@code oldF} from {@code vp} and takes back the state of the
     * fullscreen player {@code gsyVideoPlayer} (if any).
     */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() != null) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            ((GSYBaseVideoPlayer) gsyVideoPlayer).copyStateTo(this);
        }
        mIfCurrentIsFullscreen = false;
    }

    private void copyStateTo(GSYBaseVideoPlayer to) {
        to.setUp(mUrl, mCache, mCachePath, mTitle);
        to.mOriginUrl = mOriginUrl;
        to.mSpeed = mSpeed;
        to.mCurrentPosition = mCurrentPosition;
        to.mCurrentState = mCurrentState;
        to.mHadPlay = mHadPlay;
        to.mRotate = mRotate;
        to.mStartAfterPrepared = mStartAfterPrepared;
        to.mIsTouchWiget = mIsTouchWiget;
        to.mVideoAllCallBack = mVideoAllCallBack;
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
