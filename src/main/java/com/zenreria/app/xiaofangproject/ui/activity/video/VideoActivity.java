/*
 * Plays one video in a full-screen window, taking its url and title from the intent extras, and
 * keeps a running total of watch time for the current exam level. onResume marks the start of each
 * visible stretch. onPause adds the elapsed span to a stored per-level counter, then
 * uploadStudyRecord sends that counter and the stored question time to the server and zeroes both
 * when the call succeeds. A back press in landscape first rotates back through the fullscreen
 * button, and only a later press finishes the activity.
 */
package com.zenreria.app.xiaofangproject.ui.activity.video;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.component.video.SampleRVideo;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import app.http.ApiClient;
import app.http.ApiObserver;

import java.util.HashMap;
import java.util.Map;

import app.util.JsonUtils;
import app.util.SpUtils;

public class VideoActivity extends BaseActivity {

    SampleRVideo videoPlayer;

    private String title;
    private String url;
    private OrientationUtils orientationUtils;

    private int sortOrder = 0;

    private long questionTime = 0;
    private long videoTime = 0;
    private long resumeTime = 0;

    // 当前科目信息
    private SelectSubjectInfoBean subjectInfo;
    // 当前报考等级
    private int examLevel;

    /**
     * Runs only when extras exist; with no extras, videoPlayer and orientationUtils stay null, and
     * the null checks in the lifecycle methods allow for that.
     */
    private void init() {
        videoPlayer = (SampleRVideo) findViewById(R.id.video_player);
        //增加title
        videoPlayer.setUp(url, true, title);

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);

        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回按键功能
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);

        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        if(sortOrder == 0){
            // When the isAsc extra is at its default of 0, the orientation is toggled once at
            // start; any other value leaves it as it is.
            orientationUtils.resolveByClick();
        }
        videoPlayer.getFullscreenButton().setOnClickListener(view -> onFullscreenClick(view));

        //设置是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(view -> onBackClick(view));

        // 设置播放速度
        videoPlayer.setSpeed(1.0f);
        // 设置自动开始播放
        videoPlayer.setStartAfterPrepared(true);
        // 开始播放
        videoPlayer.startPlayLogic();
    }

    private void onFullscreenClick(View view){
        orientationUtils.resolveByClick();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            url = extras.getString("url");
            sortOrder = extras.getInt("isAsc", 0);
            init();
        }

        subjectInfo = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        // The default of -1 makes the storage keys "-1studyVideoTimes" and "-1shuatiTimes".
        examLevel = SpUtils.getInt("join_exam_level", -1);
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * A screen type of 0 is the landscape orientation constant. In that case the press only clicks
     * the fullscreen button to rotate back and is consumed.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null && orientationUtils.getScreenType() == 0) {
            if (videoPlayer != null) {
                videoPlayer.getFullscreenButton().performClick();
            }
            return;
        }
        //释放所有
        if (videoPlayer != null) {
            videoPlayer.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }

        // 保存视频观看时长
        long videoTimeTmp = SpUtils.getLong(examLevel + "studyVideoTimes", 0) + SystemClock.elapsedRealtime() - resumeTime;
        // Example: a stored 60000 ms, resumeTime 100000 and a pause at 130000 give 60000 + 30000 =
        // 90000 ms. SpUtils.putLong takes the value first and the key second.
        SpUtils.putLong(videoTimeTmp, examLevel + "studyVideoTimes");

        // Runs on every pause, so the accumulated totals are sent each time the screen leaves the
        // foreground.
        uploadStudyRecord();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }

        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }

        // Start of the watch span that onPause measures; onResume always runs before onPause, so
        // this is set by then.
        resumeTime = SystemClock.elapsedRealtime();
    }

    /*
     * 学习记录上传
     */
    public void uploadStudyRecord() {
        // Question time is only read in this class and never added to; it is sent so that one
        // request carries both totals.
        questionTime = SpUtils.getLong(examLevel + "shuatiTimes", 0);
        videoTime = SpUtils.getLong(examLevel + "studyVideoTimes", 0);

        // Nothing is sent for a user who is not logged in, or when both totals are zero.
        if (!isLoggedIn() || (questionTime == 0 && videoTime == 0)) return;

        Map<String, Object> params = new HashMap<>();
        params.put("level", subjectInfo.getLevel());
        params.put("questionTime", questionTime);
        params.put("videoTime", videoTime);

        ApiClient.getInstance().getApiService().addStudyTime(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {

                    @Override
                    public void onNext(BaseBean<String> response) {
                        super.onNext(response);

                        dismissLoading();

                        // 提交成功后，重置刷题和视频时长
                        SpUtils.putLong(0, examLevel + "shuatiTimes");
                        SpUtils.putLong(0, examLevel + "studyVideoTimes");
                    }

                    // Errors are ignored, so the stored totals keep their values and are sent
                    // again, with any further time added, on the next pause.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }
}
