/*
 * Plays a question list one question at a time as audio, driven by a bound `PlayService`. Nothing
 * plays until `PlayServiceConnection` connects. It then registers a page-change callback on the
 * `ViewPager2`, and each selected page starts that question's explanation audio through
 * `showQuestion`. When the explanation finishes, a second clip plays. After that, either a
 * 2-second countdown advances the pager or the play overlay appears, depending on the stored
 * switch value. Lifecycle callbacks stop and restart playback, add elapsed time to a stored total
 * and upload it. A server limit check can block further practice behind a VIP dialog.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.base.BaseApp;
import com.zenreria.app.xiaofangproject.component.CircleProgressRIndicator;
import com.zenreria.app.xiaofangproject.component.table.SegmentRTabLayout;
import com.zenreria.app.xiaofangproject.component.tanchuang.PlayExcercisesDatikaShowDialog;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.greendao.ExamConfigBean;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.entity.vipinfo.LimitRBean;
import com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager;
import com.zenreria.app.xiaofangproject.greendao.ExamConfigBeanDao;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;
import com.zenreria.app.xiaofangproject.ui.adapter.ExercisesDetailPagerAdapter;
import com.zenreria.app.xiaofangproject.ui.fragment.exam.shunxuExercises.ExcSequentialFragment;
import com.zenreria.app.xiaofangproject.utils.mediaplayer.PlayService;
import com.qiniu.android.utils.LogUtil;

import app.http.ApiClient;
import app.http.ApiObserver;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util.JsonUtils;
import app.util.Logger;
import app.util.ResourceUtil;
import app.util.SpUtils;

import com.zenreria.app.xiaofangproject.utils.mediaplayer.PlayServiceManager;

import app.util.ToastUtil;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.zenreria.app.xiaofangproject.component.tanchuang.VipDialog;
import io.reactivex.Observable;
import com.zenreria.app.xiaofangproject.component.table.OnTabSelectListener;

/**
 * 顺序播放
 */

public class PlaySequentialExercisesRActivity extends BaseActivity {
    @BindView(R.id.tv_play_exercises_title)
    TextView tvPlayExercisesTitle;
    @BindView(R.id.tablayout_play_exercises)
    SegmentRTabLayout tablayoutPlayExercises;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    @BindView(R.id.ll_play_sequential_bottom_datika)
    LinearLayout llPlaySequentialBottomDatika;
    @BindView(R.id.tv_play_sequential_had)
    TextView tvPlaySequentialHad;
    @BindView(R.id.tv_play_sequential_all)
    TextView tvPlaySequentialAll;
    @BindView(R.id.rl_play_sequential_above_container)
    RelativeLayout rlPlaySequentialAboveContainer;
    @BindView(R.id.iv_play_sequential_play)
    ImageView ivPlaySequentialPlay;
    @BindView(R.id.ll_play_sequential_progress)
    LinearLayout llPlaySequentialProgress;
    @BindView(R.id.progress_play_sequential)
    CircleProgressRIndicator progressPlaySequential;
    @BindView(R.id.tv_play_sequential_time)
    TextView tvPlaySequentialTime;
    @BindView(R.id.iv_play_sequential_switch)
    ImageView ivPlaySequentialSwitch;
    /**
     * Tab index 2 is selected in `initView` and stays on this screen. Selecting index 0 or 1
     * closes the activity with a result.
     */
    private String[] tabTitles = {ResourceUtil.getString(R.string.recommend), ResourceUtil.getString(R.string.cuoti_title), ResourceUtil.getString(R.string.normal)};
    private PlayServiceConnection serviceConnection;
    /**
     * Set only by the service connection callbacks. `onStart`, `onPause` and `onDestroy` skip
     * their playback work while it is false.
     */
    private boolean serviceBound;
    /**
     * Millisecond totals read from preferences just before an upload. `videoTime` is also used in
     * `onPause` to build the new stored total.
     */
    private long questionTime = 0;
    private long videoTime = 0;
    private int exerciseType;
    /**
     * `SystemClock.elapsedRealtime()` at the last `onResume`. `onPause` subtracts it to get how
     * long this visit lasted.
     */
    private long resumeTime = 0;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<QuestionBean> questions = new ArrayList<>();
    private ExercisesDetailPagerAdapter pagerAdapter;
    /**
     * Index of the current question in both `questions` and `fragments`. It starts from the
     * "postion" intent extra and is updated by every page selection.
     */
    private int position = 0;
    /**
     * Re-read from the "play_sequential_switch" preference when an explanation ends. While it is
     * false, the end of an explanation starts the countdown instead of showing the play overlay.
     */
    private boolean autoPlayNext = true;
    //讲解音频播放中
    private boolean explainPlaying;
    /**
     * When true, the next `toggleScreenState` pauses: it pauses the audio and shows the play
     * overlay. When false, the next call resumes. Callers set it to true right before starting a
     * question.
     */
    private boolean paused;
    /**
     * Set when `onPause` runs with the screen off, so that the following `onStart` does not
     * restart the current question.
     */
    private boolean skipOnStart = false;


    /**
     * Hides the overlay and shows the 1-based number, for example index 4 shows "5". The page's
     * fragment is then told whether to reveal its options. With `isNext` false, the method also
     * plays the explanation for the question's id, then a second fixed clip. After that clip it
     * calls itself with `true` and decides what comes next. Each completion listener is set on the
     * service after `play` is called.
     */
    private void showQuestion(boolean isNext) {
        rlPlaySequentialAboveContainer.setVisibility(View.GONE);
        tvPlaySequentialHad.setText(String.valueOf(position + 1));
        // position must already be in range for both lists; questions and fragments are built
        // together in initView, so their indexes match.
        QuestionBean questionBean = questions.get(position);
        ExcSequentialFragment fragment = (ExcSequentialFragment) fragments.get(position);
        fragment.showOptions(isNext);
        if (!isNext) {//播放讲解
            // Lets `toggleScreenState` pause or resume the running audio instead of starting the
            // question again.
            explainPlaying = true;
            PlayService playService = PlayServiceManager.getInstance();
            String audioUrl = "https://audio-cdn.example/mp3/explaindetail/" + questionBean.getId() + ".mp3";
            playService.play(audioUrl);
            // 设置播放完成监听器
            playService.setOnCompleteListener(new PlayService.OnCompleteListener() {
                @Override
                public void onComplete() {
                    //播放音频,等到音频播放完毕再显示进度
                    PlayService playService = PlayServiceManager.getInstance();
                    String audioUrl = "https://audio.example/mp3/explaindetail/practice_right.mp3";
                    playService.play(audioUrl);
                    // 设置播放完成监听器
                    playService.setOnCompleteListener(new PlayService.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            // Cleared before the recursive call, so that a tap now restarts the
                            // question rather than resuming finished audio.
                            explainPlaying = false;
                            showQuestion(true);
                            //返回界面，获取选项状态
                            autoPlayNext = SpUtils.getBoolean("play_sequential_switch", false);
                            if (autoPlayNext)
                                toggleScreenState();
                            else {
                                // Shows the progress panel and starts the countdown, which then
                                // moves to the next page or ends on the last one.
                                if (position < questions.size()) {
                                    showProgressPanel();
                                    startCountdown();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Shows the overlay with the progress ring instead of the play icon. When auto-advance is off,
     * it resets the ring to the countdown's starting value of 2 and shows the "off" switch icon.
     */
    private void showProgressPanel() {
        rlPlaySequentialAboveContainer.setVisibility(View.VISIBLE);
        ivPlaySequentialPlay.setVisibility(View.GONE);
        llPlaySequentialProgress.setVisibility(View.VISIBLE);
        if (!autoPlayNext) {
            progressPlaySequential.setCreditValue(2);
            ivPlaySequentialSwitch.setImageResource(R.mipmap.ic_mumberanye_icon_bokshuniuyuan_off);
        } else
            ivPlaySequentialSwitch.setImageResource(R.mipmap.ic_mumberanye_icon_bokshuniuyuan_on);
    }

    private SelectSubjectInfoBean selectSubjectInfo;
    private int provinceId, level;
    private ExamConfigBeanDao examConfigDao;
    private ExamConfigBean examConfig;
    private PlayExcercisesDatikaShowDialog datikaDialog;
    private VipDialog limitDialog;
    private LimitRBean limitInfo;

    /**
     * Sends the four locally counted usage numbers for this level to the server and receives the
     * remaining free allowance. On success, `onLimitLoaded` clears those counters, because the
     * server has now been told about them.
     */
    private void loadLimitInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("simpleNum", SpUtils.getInt("jingjianjiexi_num" + level, 0));
        params.put("questionNum", SpUtils.getInt("exercise_num" + level, 0));
        params.put("lazyNum", SpUtils.getInt("LANREN_video_num" + level, 0));
        params.put("specialNum", SpUtils.getInt("zhuanti_video_num" + level, 0));
        ApiClient.getInstance().getApiService().getLimitFree(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<LimitRBean>>() {
                    @Override
                    public void onNext(BaseBean<LimitRBean> response) {
                        super.onNext(response);
                        LimitRBean limit = response.getData();
                        if (limit != null) {
                            // `SpUtils.putInt` takes the value first and the key second.
                            SpUtils.putInt(limit.getSimpleTotal(), "jingjianjiexi_limit_num" + level);
                            onLimitLoaded(limit);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Without the limit data the screen cannot continue, so it shows an error
                        // and leaves with the normal back result.
                        ToastUtil.show(getString(R.string.load_question_error));
                        onBackPressed();
                    }
                });
    }

    //设置屏幕开关状态
    public void toggleScreenState() {
        // Flips between paused and playing. When resuming with no explanation in progress, it
        // restarts the current question from its explanation. Because the flag is inverted at the
        // end, two calls in a row pause and then resume.
        Logger.log("mmmmmmmmmm", "::dealClickScreen::" + paused);
        if (paused) {
            if (explainPlaying)
                PlayServiceManager.getInstance().pause();
            rlPlaySequentialAboveContainer.setVisibility(View.VISIBLE);
            ivPlaySequentialPlay.setVisibility(View.VISIBLE);
            llPlaySequentialProgress.setVisibility(View.GONE);
        } else {
            if (explainPlaying)
                PlayServiceManager.getInstance().resume();
            else
                showQuestion(false);
            rlPlaySequentialAboveContainer.setVisibility(View.GONE);
        }
        paused = !paused;
    }

    /**
     * Stores the allowance so `onStart` can check it later. When the lazy-mode total is zero or
     * below, it stops playback and offers VIP.
     */
    public void onLimitLoaded(LimitRBean limitInfo) {
        this.limitInfo = limitInfo;
        // Resets the counters that were just reported in `loadLimitInfo`, so the same usage is not
        // sent twice.
        SpUtils.putInt(0, "LANREN_video_num" + level);
        SpUtils.putInt(0, "jingjianjiexi_num" + level);
        SpUtils.putInt(0, "exercise_num" + level);
        SpUtils.putInt(0, "zhuanti_video_num" + level);

        if (limitInfo.getLazyTotal() <= 0) {//无法继续练习了
            // Calls `onPause` directly to stop audio and the countdown and to record study time,
            // then shows the blocking dialog.
            onPause();
            limitDialog = new VipDialog(PlaySequentialExercisesRActivity.this);
            limitDialog.show();
            limitDialog.setOnConfirmListener(new VipDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // A logged-in user is sent to the VIP page and this screen closes. Otherwise
                    // the login screen opens and the dialog stays up.
                    if (isLoggedIn()) {
                        openActivity(VipMemberInfoActivity.class);
                        limitDialog.dismiss();
                        onBackPressed();
                    } else
                        openActivity(LoginSelectActivity.class);
                }
            });
        }
    }

    /**
     * Binding is asynchronous. Playback starts in `PlayServiceConnection.onServiceConnected`, not
     * when this method returns.
     */
    public void bindPlayService() {
        Intent i = new Intent();
        i.setClass(this, PlayService.class);
        serviceConnection = new PlayServiceConnection();
        bindService(i, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * The single running countdown. Every path that moves to another question or stops playback
     * disposes it first.
     */
    private Disposable timerDisposable;

    /**
     * Emits 0, 1 and 2 at 0 s, 1 s and 2 s, which map to countdown values 2, 1 and 0. At 0, the
     * last question (index size−1) toggles into the paused overlay and shows a toast. Any other
     * question moves the pager on, and its page callback starts the next explanation. Ticks do
     * nothing if auto-advance is on.
     */
    public void startCountdown() {
        // 2秒倒计时
        timerDisposable = Observable.intervalRange(0, 3, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Logger.log("mmmmmmmmmm", "33::OnCompleteListener::" + aLong);
                        int countdownValue = (int) (2 - aLong);
                        if (!autoPlayNext) {
                            tvPlaySequentialTime.setText(String.valueOf(countdownValue));
                            progressPlaySequential.setCreditValue(countdownValue);
                            //倒计时结束后如果是最后一题就设置屏幕状态
                            if (countdownValue == 0) {
                                Logger.log("mmmmmmmmmm", "33::OnCompleteListener 需要询问");
                                if (position == questions.size() - 1) {
                                    toggleScreenState();
                                    ToastUtil.show(ResourceUtil.getString(R.string.play_finish));
                                } else {
                                    viewpager2.setCurrentItem(position + 1);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Skips the upload when the user is not logged in or both stored totals are zero. The totals
     * are cleared only after the server accepts them.
     */
    public void uploadStudyTime() {
        questionTime = SpUtils.getLong(level + "shuatiTimes", 0l);
        videoTime = SpUtils.getLong(level + "studyVideoTimes", 0l);
        if (!isLoggedIn() || (questionTime == 0 && videoTime == 0))
            return;
        Map<String, Object> jsonObject = new HashMap<>();
        // The level sent comes from the saved subject info, not from the `level` field used in the
        // preference keys.
        jsonObject.put("level", selectSubjectInfo.getLevel());
        jsonObject.put("questionTime", questionTime);
        jsonObject.put("videoTime", videoTime);
        ApiClient.getInstance().getApiService().addStudyTime(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> response) {
                        super.onNext(response);
                        dismissLoading();
                        // Clears the totals once the server accepts them, so the next `onPause`
                        // starts counting from zero again.
                        SpUtils.putLong(0l, level + "shuatiTimes");
                        SpUtils.putLong(0l, level + "studyVideoTimes");
                    }

                    // A failed upload leaves the stored totals in place. The next `onPause` adds
                    // to them and sends them again.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_sequential_excercises_r;
    }

    @Override
    protected void initView() {
        // The switch is reset to off on every launch, so `autoPlayNext` always starts false here.
        SpUtils.putBoolean(false, "play_sequential_switch");
        exerciseType = getIntent().getIntExtra("typePlayExcercises", -1);
        position = getIntent().getIntExtra("postion", -1);
        autoPlayNext = SpUtils.getBoolean("play_sequential_switch", false);
        selectSubjectInfo = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);
        examConfigDao = KwmeleDbManager.getInstance().getDaoSession().getExamConfigBeanDao();
        // `unique()` yields the single config row for this province and level. It is used in the
        // page callback to save the reached question when `exerciseType` is 1.
        examConfig = examConfigDao.queryBuilder().where(ExamConfigBeanDao.Properties.ProviceId.eq(provinceId)).where(ExamConfigBeanDao.Properties.Level.eq(level)).build().unique();
        //获取问题列表
        questions.addAll(BaseApp.getInstance().getQuestions());
        // Binding starts before the pages are built. The connection callback needs both the
        // adapter and `position` to be ready before it runs.
        bindPlayService();

        // One fragment per question, with the same index as in `questions`. Each fragment gets its
        // own index and the question as JSON.
        for (int i = 0; i < questions.size(); i++) {
            ExcSequentialFragment fragment = new ExcSequentialFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            bundle.putString("data", JsonUtils.toJson(questions.get(i)));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new ExercisesDetailPagerAdapter(this, fragments);
        viewpager2.setAdapter(pagerAdapter);
        viewpager2.setOffscreenPageLimit(1);
        // Type 1 shows a plain title. Any other type shows the segmented tabs, starting on index
        // 2.
        if (exerciseType == 1) {
            tvPlayExercisesTitle.setVisibility(View.VISIBLE);
            tablayoutPlayExercises.setVisibility(View.GONE);
        } else {
            tvPlayExercisesTitle.setVisibility(View.GONE);
            tablayoutPlayExercises.setVisibility(View.VISIBLE);
            tablayoutPlayExercises.setTabData(tabTitles);
            tablayoutPlayExercises.setCurrentTab(2);
            tablayoutPlayExercises.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // The parameter `position` is the tab index and hides the field, so the
                    // question index is read through `PlaySequentialExercisesRActivity.this`.
                    if (position == 0 || position == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("postion", PlaySequentialExercisesRActivity.this.position);
                        intent.putExtra("tabPos", position);
                        setResult(100, intent);
                        finish();
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
        tvPlaySequentialAll.setText(String.valueOf(questions.size()));

        // The limit check runs only for logged-in users who hold neither VIP type 1 nor type 2.
        if (isLoggedIn() && !hasVipOfType(1) && !hasVipOfType(2)) {
            loadLimitInfo();
        }
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
        // 保持屏幕长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @OnClick({R.id.iv_base_back,
            R.id.iv_play_sequential_switch,
            R.id.ll_play_sequential_bottom_datika,
            R.id.tv_play_sequential_replay})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Replay cancels any countdown and restarts the current explanation. Setting `paused`
            // keeps the next tap acting as a pause.
            case R.id.tv_play_sequential_replay:
                if (timerDisposable != null)
                    timerDisposable.dispose();
                paused = true;
                showQuestion(false);
                break;
            case R.id.iv_base_back:
                onBackPressed();
                break;
            case R.id.ll_play_sequential_bottom_datika:
                // The dialog is created once with the starting position and the shared question
                // list. Later page changes update its position through `setPosition`.
                if (datikaDialog == null)
                    datikaDialog = new PlayExcercisesDatikaShowDialog(this, position, questions, new PlayExcercisesDatikaShowDialog.OnCardSelectListener() {
                        @Override
                        public void onSelected(int pos) {
                            datikaDialog.dismiss();
                            // Jumping without animation still fires `onPageSelected`, which starts
                            // the chosen question.
                            viewpager2.setCurrentItem(pos, false);
                        }
                    });
                if (!datikaDialog.isShowing())
                    datikaDialog.show();
                break;
            case R.id.iv_play_sequential_switch:
                // Only the icon and the preference change here. `autoPlayNext` takes the new value
                // at the end of the next explanation.
                boolean switchOn = SpUtils.getBoolean("play_sequential_switch", false);
                if (switchOn)
                    ivPlaySequentialSwitch.setImageResource(R.mipmap.ic_mumberanye_icon_bokshuniuyuan_off);
                else
                    ivPlaySequentialSwitch.setImageResource(R.mipmap.ic_mumberanye_icon_bokshuniuyuan_on);
                SpUtils.putBoolean(!switchOn, "play_sequential_switch");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the reached question index back under result code 100, the same code the tab
        // selection uses.
        Intent intent = new Intent();
        intent.putExtra("postion", position);
        setResult(100, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only if the connection was established. The countdown and both dialogs are
        // released as well.
        if (serviceBound) {
            unbindService(serviceConnection);
        }
        if (timerDisposable != null)
            timerDisposable.dispose();
        if (datikaDialog != null) {
            datikaDialog.release();
        }
        if (limitDialog != null) {
            limitDialog.dismiss();
            limitDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without a bound service there is nothing to stop, but study time below is still
        // recorded.
        if (serviceBound) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // With the screen on, leaving the screen stops audio and the countdown. With the
            // screen off, audio keeps playing, and `skipOnStart` stops the next `onStart` from
            // restarting the question.
            if (powerManager != null && powerManager.isInteractive()) {
                // 屏幕已点亮
                LogUtil.d("ScreenStateReceiver", "onPause屏幕已点亮");
                PlayServiceManager.getInstance().stopPlayback();
                if (timerDisposable != null)
                    timerDisposable.dispose();
            } else {
                skipOnStart = true;
                LogUtil.d("ScreenStateReceiver", "onPause屏幕已熄灭");
                // 屏幕已熄灭
            }
        }
        // Example: resumed at 10 000 ms, paused at 70 000 ms, with 5 000 stored. The new stored
        // total is 60 000 + 5 000 = 65 000, which is then uploaded.
        videoTime = SystemClock.elapsedRealtime() - resumeTime;
        videoTime += SpUtils.getLong(level + "studyVideoTimes", 0l);
        SpUtils.putLong(videoTime, level + "studyVideoTimes");
        uploadStudyTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of the interval that `onPause` adds to the stored study time.
        resumeTime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On first launch the service is usually not yet bound here, so the connection callback
        // starts playback instead. Later restarts replay the current question unless the screen
        // was off or the lazy-mode allowance is exactly zero.
        if (serviceBound) {
            if (!skipOnStart && (limitInfo == null || limitInfo.getLazyTotal() != 0)) {
                paused = true;
                showQuestion(false);
            }
            skipOnStart = false;
        }
    }

    /**
     * Hands the bound service to `PlayServiceManager` and wires page changes to playback. The
     * initial question therefore starts only after the service exists.
     */
    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            serviceBound = true;
            PlayService.LocalBinder binder = (PlayService.LocalBinder) service;
            PlayService playService = binder.getService();
            PlayServiceManager.setService(playService);
            // Each page selection saves progress for type 1, counts one more lazy-mode play,
            // cancels the countdown and starts the new question's explanation.
            viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int pos) {
                    super.onPageSelected(pos);
                    if (exerciseType == 1) {
                        examConfig.setSequence(pos);
                        examConfigDao.update(examConfig);
                    }
                    // The counter is reported and cleared by `loadLimitInfo`/`onLimitLoaded`, and
                    // it gates the login prompt below.
                    int num = SpUtils.getInt("LANREN_video_num" + level, 0) + 1;
                    SpUtils.putInt(num, "LANREN_video_num" + level);
                    if (timerDisposable != null)
                        timerDisposable.dispose();
                    position = pos;
                    paused = true;
                    showQuestion(false);
                    if (datikaDialog != null)
                        datikaDialog.setPosition(position);
                }
            });
            // The pager is already on page 0, so the first question is started directly. Any other
            // index is started through a page change.
            if (position == 0) {
                paused = true;
                showQuestion(false);
            } else
                viewpager2.setCurrentItem(position, false);
            // A user who is not logged in is sent to login once this level's lazy-mode count is
            // above 50.
            if (!isLoggedIn() && SpUtils.getInt("LANREN_video_num" + level, 1) > 50) {
                //提示需要登录
                openActivity(LoginSelectActivity.class);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Cleared when the service connection is lost, so `onStart`, `onPause` and `onDestroy`
            // stop touching the service.
            serviceBound = false;
        }
    }

}
