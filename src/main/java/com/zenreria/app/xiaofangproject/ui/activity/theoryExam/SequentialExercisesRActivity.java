/*
 * Runs the question-practice screen. It loads questions from the local greenDAO tables according
 * to examType and the intent filters, shows one ExercisesChirldRFragment per question in a
 * ViewPager, and records each answer reported through onExamFinished. For a logged-in user,
 * initView first starts three network tasks: upload queued error records, fetch remote collected
 * ids, and fetch remote error ids. Each task reports into syncResults, and once three results
 * exist syncAllRecords rewrites the local collect and error flags and then calls setupExercises;
 * guests go straight to setupExercises. Modes 2 and 3 add a countdown and a score. The back key
 * and the return and submit buttons end in showReturnDialog, which saves a snapshot through
 * saveRecordsAndExit and then submits a score, opens a summary page or finishes.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.base.EventCode;
import com.zenreria.app.xiaofangproject.base.EventMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.bumptech.glide.Glide;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.base.BaseApp;
import com.zenreria.app.xiaofangproject.component.NoStyleRCountDownTime;
import com.zenreria.app.xiaofangproject.component.table.SegmentRTabLayout;
import com.zenreria.app.xiaofangproject.component.tanchuang.ExcercisesDatikaShowDialog;
import com.zenreria.app.xiaofangproject.component.tanchuang.ExcercisesSetShowDialog;
import com.zenreria.app.xiaofangproject.component.tanchuang.MonikaoshiReturnShowDialog;
import com.zenreria.app.xiaofangproject.entity.RoomSimpleInfoBean;
import com.zenreria.app.xiaofangproject.entity.ExamCollectAndErrorInfoBean;
import com.zenreria.app.xiaofangproject.entity.MusicModeBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.greendao.CurrentAnswerRecordBean;
import com.zenreria.app.xiaofangproject.entity.greendao.ErrorRecordBean;
import com.zenreria.app.xiaofangproject.entity.greendao.ExamConfigBean;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.entity.vipinfo.LimitRBean;
import com.zenreria.app.xiaofangproject.greendao.CurrentAnswerRecordBeanDao;
import com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager;
import com.zenreria.app.xiaofangproject.greendao.ErrorRecordBeanDao;
import com.zenreria.app.xiaofangproject.greendao.ExamConfigBeanDao;
import com.zenreria.app.xiaofangproject.greendao.QuestionBeanDao;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;
import com.zenreria.app.xiaofangproject.ui.adapter.ExercisesCardFragmentPagerAdapter;
import com.zenreria.app.xiaofangproject.ui.fragment.exam.shunxuExercises.ExercisesChirldRFragment;
import com.qiniu.android.utils.StringUtils;

import com.zenreria.app.xiaofangproject.component.tanchuang.VipDialog;

import app.http.ApiClient;
import app.http.ApiObserver;
import app.http.RxSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zenreria.app.xiaofangproject.component.table.OnTabSelectListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import io.reactivex.schedulers.Schedulers;

import app.util.DateUtils;
import app.util.DouyinUtils;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.ResourceUtil;
import app.util.SpUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtil;

/**
 * 类说明：顺序刷题
 */
public class SequentialExercisesRActivity extends BaseActivity {

    @BindView(R.id.rl_exercises_title_container)
    RelativeLayout rlExercisesTitleContainer;
    @BindView(R.id.rl_exercises_bottom_container)
    RelativeLayout rlExercisesBottomContainer;
    @BindView(R.id.tablayout_new_exercises)
    SegmentRTabLayout tablayoutNewExercises;
    @BindView(R.id.ll_exercises_new_delete)
    LinearLayout llExercisesNewDelete;
    @BindView(R.id.tv_exercises_submit_exam)
    TextView tvExercisesSubmitExam;
    @BindView(R.id.iv_exercises_collect)
    ImageView ivExercisesNewCollect;
    @BindView(R.id.tv_exercises_collect)
    TextView tvExercisesNewCollect;
    @BindView(R.id.ll_exercises_collect)
    LinearLayout llExercisesNewCollect;
    @BindView(R.id.tv_exercises_correct)
    TextView tvExercisesNewCorrect;
    @BindView(R.id.tv_exercises_incorrect)
    TextView tvExercisesNewIncorrect;
    @BindView(R.id.tv_exercises_all_had)
    TextView tvExercisesAllNewHad;
    @BindView(R.id.divide_tv1)
    TextView dividetvExercisesAllAll;
    @BindView(R.id.tv_exercises_all_all)
    TextView tvExercisesAllAllNew;
    @BindView(R.id.viewpager_exercises)
    ViewPager viewpagerExercises;
    @BindView(R.id.line_exercises_title_container)
    View lineExercisesTitleContainer;
    @BindView(R.id.line_exercises_bottom_container)
    View lineExercisesBottomContainer;
    @BindView(R.id.iv_return_dati)
    ImageView ivExercisesReturn;
    @BindView(R.id.iv_exercises_top_downtime)
    ImageView ivExercisesTopDowntime;
    @BindView(R.id.ll_exercises_top_downtime)
    LinearLayout llExercisesTopDowntime;
    @BindView(R.id.down_time_monikaoshi_new)
    NoStyleRCountDownTime downTimeMonikaoshiNewReturn;
    @BindView(R.id.iv_exercises_setting)
    ImageView ivExercisesSetting;
    @BindView(R.id.tv_exercises_top_title)
    TextView tvExercisesTopTitle;
    @BindView(R.id.tv_exercises_delete)
    TextView tvExercisesDelete;
    @BindView(R.id.iv_living)
    ImageView ivLiving;

    /**
     * Labels for the three tabs. onTabSelect treats index 0 and 1 as the two answering modes and
     * index 2 as a request to open the playback screen, so reordering this array changes what each
     * tab does.
     */
    private String[] tabTitles = {
            ResourceUtil.getString(R.string.string_iwant_question), ResourceUtil.getString(R.string.string_iwant_songs),
            ResourceUtil.getString(R.string.string_exercise_toolbar)
    };
    private List<QuestionBean> questions = new ArrayList<>();//题库列表
    /**
     * Holds one fragment per entry of questions at the same index. removeCurrentQuestion removes
     * from both lists at the current ViewPager item so the adapter and the question list stay
     * aligned.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ExercisesCardFragmentPagerAdapter pagerAdapter;
    /**
     * 1 when tab 0 is chosen and 2 when tab 1 is chosen, per the tab listener comment 1 for
     * answering and 2 for reciting. It is public and is always assigned before the
     * XIAOFANG_SWITCH_DATI_AND_BEITI event is posted.
     */
    public int tabIndex = 1;
    /**
     * Index of the page on screen. Only onPageSelected writes it, so right after setAdapter it
     * stays 0 until a page change is dispatched. submitAnswer, toggleCollect and onExamFinished
     * all read the current question through it.
     */
    private int currentPosition = 0;
    private VipDialog vipDialog;//vip提示弹窗
    private boolean isNightMode;
    private int submitMode;// 1 收藏/取消收藏 2 删除收藏 3 删除错题
    private ExcercisesSetShowDialog settingsDialog;//设置弹窗
    private ExcercisesDatikaShowDialog datikaDialog;//答题卡弹窗
    private MonikaoshiReturnShowDialog exitDialogType1;//考试弹窗-倒计时结束
    private MonikaoshiReturnShowDialog exitDialogType2;//考试弹窗-退出
    private MonikaoshiReturnShowDialog exitDialogType3;//考试弹窗
    /**
     * Limits for the random draws in modes 2 and 3: singleNum for Type 1, multipleNum for Type 2
     * and judgeNum for Type 3 questions. initView reads them from the intent with -1 when the
     * extra is absent.
     */
    private Integer singleNum;
    private Integer multipleNum;
    private Integer judgeNum;
    /**
     * Sub-filters read from the intent in initView. Each is consulted only by the examType branch
     * that uses it: questionType for 14, finishFilter for 15, answerFilter for 16, titleType for
     * 8, subSkills, skillId and isCommon for 6, 7 and 9, isRepeat for 2 and 3, and isToday for 6
     * and 7. The same values also choose which saved index in examConfig is written and restored.
     */
    private int questionType;
    private int finishFilter;
    private boolean isRepeat;
    private boolean isToday;
    private int answerFilter;
    private int titleType;
    private String subSkills;
    private int skillId;
    private int isCommon;
    private ViewGroup contentContainer;

    private int examType;//刷题类型 2、3 为计时考试 6 收藏 7 错题
    private SelectSubjectInfoBean subjectInfo;//科目信息
    private int provinceId;
    private int level;
    /**
     * Per-province, per-level row that stores the last page index for each restorable mode.
     * setupExercises loads it, and onPageSelected writes it back on every page change in modes 1,
     * 9, 12, 13, 14, 15 and 16.
     */
    private ExamConfigBean examConfig;
    private QuestionBeanDao questionDao;
    private ExamConfigBeanDao examConfigDao;
    private ErrorRecordBeanDao errorRecordDao;
    private CurrentAnswerRecordBeanDao currentRecordDao;
    private int correctCount;//正确个数
    private int incorrectCount;//错误个数
    /**
     * Recomputed from zero in showReturnDialog each time it runs for modes 2 and 3, together with
     * errorCount and score, and then passed to the exit dialog.
     */
    private int unfinishedCount = 0;
    private int errorCount = 0;
    private int secretNum;
    /**
     * Sum of per-question points built in showReturnDialog. It is rounded with Math.round when
     * sent to the server in submitExamResult and when passed to the result page in
     * openScoreResult, so both see the same integer.
     */
    private float score = 0f;
    private long examDurationSeconds = 6000L; // 考试时长（秒）
    private long countdownEndTime; // 倒计时结束时间戳（毫秒）
    /**
     * startTime is set once in initView and endTime each time showReturnDialog runs.
     * openEndPageOrFinish uses them as the window of FinishTime values that count as work done in
     * this session.
     */
    private long startTime = 0L;
    private long endTime = 0L;
    /**
     * Subscription of the rebuild started in syncAllRecords. onDestroy disposes it so the consumer
     * that calls setupExercises does not run once the screen is destroyed.
     */
    private Disposable disposable;
    /**
     * Only the size matters: each of the three startup tasks appends "1" on success or "0" on
     * failure, and syncAllRecords proceeds once three entries exist, whatever their values.
     */
    private ArrayList<String> syncResults = new ArrayList<>();// 用于跟踪同步任务的完成
    private List<ExamCollectAndErrorInfoBean> collectedRemote = new ArrayList<>();//远程收藏列表
    private List<ExamCollectAndErrorInfoBean> errorRemote = new ArrayList<>();//远程错题列表
    private boolean isLastPage = false;//标记是否已经是最后一页
    private boolean isPageDragging = false;// 用户是否正在拖拽
    /**
     * Copies of the two study-time totals that uploadStudyTime reads back from preferences just
     * before sending them.
     */
    private long questionTimeSaved = 0;
    private long videoTimeSaved = 0;
    /**
     * SystemClock.elapsedRealtime at the last onResume. onPause subtracts it to get the
     * milliseconds spent on this screen.
     */
    private long resumeTime;
    private String livingUserId = null;   // 正在直播的主播 userId，null 表示无人直播
    /**
     * At most one player exists at a time. It is released on any pager scroll callback, in
     * onPause, in onDestroy and before each new playAudio call.
     */
    private MediaPlayer mediaPlayer;
    private boolean audioPaused = false;//音频播放是否停止

    /**
     * Fired by the countdown view's finish listener set in setupExercises. Type 1 selects the
     * time-up variant of the exit dialog.
     */
    private void onCountdownFinished() {
        //倒计时结束处理
        showReturnDialog(1);
    }

    // 收藏/取消收藏或移除当前题目
    private void submitAnswer() {
        // Does nothing when the list is empty. submitMode chooses the action. Modes 1 and 2 flip
        // the server collect state of the current question, choosing cancel or add from its local
        // isCollect; mode 1 then flips the local flag, while mode 2 drops the page. Mode 3 deletes
        // the wrong-question entry on the server and drops the page. Guests can use only mode 3,
        // which then acts locally without any request; modes 1 and 2 send a guest to the login
        // screen.
        if (questions.size() > 0) {
            if (isLoggedIn()) {
                // The loading toast shown here is closed by dismissLoading in both the success and
                // the error callbacks of each request below.
                showLongToast(ResourceUtil.getString(R.string.string_loading));
                QuestionBean item = questions.get(currentPosition);
                JSONArray idsArray = new JSONArray();
                if (submitMode == 1 || submitMode == 2) {
                    // The request follows the current local state: a question with isCollect 1 is
                    // cancelled, and any other value is added. In mode 2 every listed question is
                    // collected, so the cancel branch is the one that normally runs there.
                    if (item.getIsCollect() == 1) {
                        try {
                            // Cancel and wrong-question delete send a bare array holding the one
                            // id, such as [123]. Add sends an array with one object carrying id,
                            // createTime, proviceId and level.
                            idsArray.put(0, item.getId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ApiClient.getInstance().getApiService().cancelCollect(ApiClient.createJsonBody(idsArray.toString()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiObserver<BaseBean<String>>() {
                                    @Override
                                    public void onNext(BaseBean<String> value) {
                                        super.onNext(value);
                                        // Local changes happen only after the server accepts. On
                                        // error the loading toast is closed and neither the list,
                                        // the database nor the button changes.
                                        dismissLoading();
                                        //取消收藏
                                        if (submitMode == 1) {
                                            toggleCollect();
                                        } else {
                                            removeCurrentQuestion();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        dismissLoading();
                                    }
                                });
                    } else {
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("id", item.getId());
                            // createTime is the current local time in yyyy-MM-dd HH:mm:ss, the
                            // same format onExamFinished uses for queued error records.
                            obj.put("createTime", DateUtils.format("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis())));
                            obj.put("proviceId", item.getProviceId());
                            obj.put("level", item.getLevel());
                            idsArray.put(0, obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ApiClient.getInstance().getApiService().addCollect(ApiClient.createJsonBody(idsArray.toString()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiObserver<BaseBean<String>>() {
                                    @Override
                                    public void onNext(BaseBean<String> value) {
                                        super.onNext(value);
                                        dismissLoading();
                                        //添加收藏
                                        if (submitMode == 1) {
                                            toggleCollect();
                                        } else {
                                            removeCurrentQuestion();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        dismissLoading();
                                    }
                                });
                    }
                } else {
                    //移除错题
                    try {
                        // Reached whenever submitMode is neither 1 nor 2. The body is the single
                        // id, and success drops the page through removeCurrentQuestion.
                        idsArray.put(0, item.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiClient.getInstance().getApiService().deleteWrongs(ApiClient.createJsonBody(idsArray.toString()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiObserver<BaseBean<String>>() {
                                @Override
                                public void onNext(BaseBean<String> value) {
                                    super.onNext(value);
                                    dismissLoading();
                                    removeCurrentQuestion();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    dismissLoading();
                                }
                            });
                }
            } else {
                // Guest path. Mode 3 removes the question locally with no request. Modes 1 and 2
                // open the login screen and leave everything unchanged.
                if (submitMode == 3) {
                    removeCurrentQuestion();
                } else {
                    openActivity(LoginSelectActivity.class);
                }
            }
        }
    }

    /**
     * First of the three startup sync tasks. It sends every queued error record for this province
     * and level in one addWrongRecord call and deletes the records locally only on success. With
     * nothing queued it records "1" without calling syncAllRecords; the two fetch tasks still call
     * it when they end, so their results complete the count of three.
     */
    private void uploadErrorRecords() {
        List<ErrorRecordBean> questionList = errorRecordDao.queryBuilder().where(ErrorRecordBeanDao.Properties.ProviceId.eq(provinceId)).where(ErrorRecordBeanDao.Properties.Level.eq(level)).build().list();
        if (questionList.size() > 0) {
            JSONObject obj = new JSONObject();
            try {
                JSONArray questionArray = new JSONArray();
                for (int i = 0; i < questionList.size(); i++) {
                    ErrorRecordBean question = questionList.get(i);
                    JSONObject questionJson = new JSONObject();
                    questionJson.put("id", question.getId());
                    questionJson.put("createTime", question.getCreateTime());
                    questionJson.put("proviceId", question.getProviceId());
                    questionJson.put("level", question.getLevel());
                    questionArray.put(i, questionJson);
                }
                // Body shape: {"questions":[{"id":..,"createTime":..,"proviceId":..,"level":..},
                // ...]}, with one entry per queued record in query order.
                obj.put("questions", questionArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient.getInstance().getApiService().addWrongRecord(ApiClient.createJsonBody(obj.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseBean<String>>() {
                        @Override
                        public void onNext(BaseBean<String> value) {
                            super.onNext(value);
                            syncResults.add("1");
                            // The sent records are removed before the rebuild, so they are not
                            // sent again by a later sync or by saveRecordsAndExit.
                            errorRecordDao.deleteInTx(questionList);
                            syncAllRecords();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure still counts as a result, so the rebuild is not blocked.
                            // The records stay queued and a later call can send them again.
                            syncResults.add("0");
                            syncAllRecords();
                        }
                    });
        } else {
            syncResults.add("1");
        }
    }

    /**
     * Second startup task. It asks for page 1 with pageSize 1000 of the collected ids and their
     * times for this level and province, appends them to collectedRemote, and then lets
     * syncAllRecords check whether all three results are in.
     */
    private void loadCollectedQuestions() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", 1);
        paramsMap.put("pageSize", 1000);
        paramsMap.put("level", level);
        paramsMap.put("proviceId", provinceId);
        ApiClient.getInstance().getApiService().getCollectIdAndTime(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<ArrayList<ExamCollectAndErrorInfoBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfoBean>> value) {
                        super.onNext(value);
                        syncResults.add("1");
                        // Null or empty data still counts as success. collectedRemote then stays
                        // empty, and the rebuild leaves every local collect flag cleared.
                        if (value.getData() != null && value.getData().size() > 0) {
                            List<ExamCollectAndErrorInfoBean> list = value.getData();
                            collectedRemote.addAll(list);
                        }
                        syncAllRecords();
                    }

                    @Override
                    public void onError(Throwable e) {
                        syncResults.add("0");
                        syncAllRecords();
                    }
                });
    }

    /**
     * Third startup task, with the same request shape as loadCollectedQuestions but for wrong
     * questions. The ids go to errorRemote, and the rebuild turns them into isError 1 with
     * FinishTime taken from their createTime.
     */
    private void loadErrorQuestions() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", 1);
        paramsMap.put("pageSize", 1000);
        paramsMap.put("proviceId", provinceId);
        paramsMap.put("level", level);
        ApiClient.getInstance().getApiService().getWrongIdAndTime(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<ArrayList<ExamCollectAndErrorInfoBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfoBean>> value) {
                        super.onNext(value);
                        syncResults.add("1");
                        if (value.getData() != null && value.getData().size() > 0) {
                            List<ExamCollectAndErrorInfoBean> list = value.getData();
                            errorRemote.addAll(list);
                        }
                        syncAllRecords();
                    }

                    @Override
                    public void onError(Throwable e) {
                        syncResults.add("0");
                        syncAllRecords();
                    }
                });
    }

    /**
     * Sends the rounded score and the time used for modes 2 and 3, then replaces this screen with
     * the result page whether the request succeeds or fails. Time used is the full duration minus
     * what is left on the countdown, converted to seconds with half-up rounding and capped at the
     * duration.
     */
    private void submitExamResult() {
        // 提交考试结果到服务器
        showLongToast(ResourceUtil.getString(R.string.string_loading));
        // 计算剩余时间
        long remaining = countdownEndTime - System.currentTimeMillis();
        // 计算用时
        long costSeconds;
        if (remaining > 0) {
            // Example: with a duration of 6000 s and 5,400,400 ms left, 6,000,000 - 5,400,400 =
            // 599,600 ms, which rounds to 600 s. Once the end time has passed, remaining is zero
            // or negative and the full 6000 s is sent instead.
            costSeconds = BigDecimal.valueOf(examDurationSeconds * 1000L).subtract(BigDecimal.valueOf(remaining)).divide(BigDecimal.valueOf(1000L), 0, BigDecimal.ROUND_HALF_UP).longValue();
            if (costSeconds > examDurationSeconds) {
                costSeconds = examDurationSeconds;
            }
        } else {
            costSeconds = examDurationSeconds;
        }
        // 提交考试结果数据
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("level", level);
        paramsMap.put("proviceId", provinceId);
        // Math.round on the float score, so 37.5 becomes 38. openScoreResult passes the same
        // rounded value to the result page.
        paramsMap.put("score", Math.round(score));
        paramsMap.put("time", costSeconds);
        ApiClient.getInstance().getApiService().subjectScore(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> value) {
                        super.onNext(value);
                        openScoreResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 即使提交失败也跳转结果页
                        openScoreResult();
                    }
                });
    }

    /**
     * Common exit point for the back key, the return and submit buttons, the countdown end and an
     * emptied list. type matters only in modes 2 and 3: 1 is time up, 2 is a user exit, and 3 is a
     * third dialog variant. Every other mode saves and leaves at once. The listed practice modes
     * use route 5, which opens the summary page when something was finished; any remaining mode
     * uses route 6, a plain finish.
     */
    private void showReturnDialog(int type) {
        // Refreshed on every call, so the summary window ends at the latest exit attempt, even if
        // an earlier exit dialog was dismissed.
        endTime = System.currentTimeMillis();
        if (!((this.examType == 2) || (this.examType == 3))) {
            if ((this.examType == 1) || (this.examType == 12) || (this.examType == 13) || (this.examType == 14)|| (this.examType == 15)|| (this.examType == 16)|| (this.examType == 6)|| (this.examType == 7)|| (this.examType == 8)|| (this.examType == 9)) {
                //创建本地历史记录
                saveRecordsAndExit(5);
            } else {
                saveRecordsAndExit(6);
            }
        } else {
            //模拟考试
            unfinishedCount = 0;
            errorCount = 0;
            score = 0f;
            // Counts are rebuilt from the list on each call, so repeated exit attempts do not add
            // up. isFinish 0 counts as unfinished and isError 1 as an error. isError 2 earns 0.5
            // point in mode 2 and 1 point in mode 3; for example, 80 correct answers give 40 in
            // mode 2 and 80 in mode 3.
            for (QuestionBean question : questions) {
                if (question.getIsFinish() == 0) {
                    unfinishedCount++;
                }
                if (question.getIsError() == 1) {
                    errorCount++;
                }
                if (question.getIsError() == 2) {
                    if (examType == 2) {
                        score = score + 0.5f;
                    } else if (examType == 3) {
                        score = score + 1f;
                    }
                }
            }
            if (type == 1) {
                //时间到
                if (exitDialogType1 == null) {
                    // Each dialog variant is built once with the counts at that moment, and later
                    // calls refresh it through updateScores before showing. Only onExit acts: it
                    // saves with the same type number, which saveRecordsAndExit routes to
                    // submitExamResult.
                    exitDialogType1 = new MonikaoshiReturnShowDialog(this, type, countdownEndTime, unfinishedCount, errorCount, Math.round(score), new MonikaoshiReturnShowDialog.ResultActionListener() {
                        @Override
                        public void onExit() {
                            //点击退出
                            saveRecordsAndExit(1);
                        }

                        @Override
                        public void onRetry() {

                        }
                    });
                }
                exitDialogType1.updateScores(unfinishedCount, errorCount, Math.round(score));
                if (!exitDialogType1.isShowing()) {
                    // The time-up call comes from the countdown listener rather than from a user
                    // action, so the dialog is shown only while the activity is not finishing;
                    // showing a window for a finishing activity can throw.
                    if (!isFinishing()) {
                        exitDialogType1.show();
                    }
                }
            } else if (type == 2) {
                //点击退出
                if (exitDialogType2 == null) {
                    exitDialogType2 = new MonikaoshiReturnShowDialog(this, type, countdownEndTime, unfinishedCount, errorCount, Math.round(score), new MonikaoshiReturnShowDialog.ResultActionListener() {
                        @Override
                        public void onExit() {
                            //点击退出
                            saveRecordsAndExit(2);
                        }

                        @Override
                        public void onRetry() {

                        }
                    });
                }
                exitDialogType2.updateScores(unfinishedCount, errorCount, Math.round(score));
                if (!exitDialogType2.isShowing()) {
                    exitDialogType2.show();
                }
            } else if (type == 3) {
                if (exitDialogType3 == null) {
                    exitDialogType3 = new MonikaoshiReturnShowDialog(this, type, countdownEndTime, unfinishedCount, errorCount, Math.round(score), new MonikaoshiReturnShowDialog.ResultActionListener() {
                        @Override
                        public void onExit() {
                            //点击退出
                            saveRecordsAndExit(3);
                        }

                        @Override
                        public void onRetry() {
                        }
                    });
                }
                exitDialogType3.updateScores(unfinishedCount, errorCount, Math.round(score));
                if (!exitDialogType3.isShowing()) {
                    exitDialogType3.show();
                }
            }
        }
    }

    /**
     * Reports the usage counters kept in preferences for this level and stores the limits the
     * server returns. On success the four counters are reset to 0, so each call reports only usage
     * since the last successful one. A network error shows a toast and closes the screen.
     */
    private void checkFreeLimit() {
        Map<String, Object> paramsMap1 = new HashMap<>();
        paramsMap1.put("level", level);
        paramsMap1.put("simpleNum", SpUtils.getInt("jingjianjiexi_num" + level, 0));
        paramsMap1.put("questionNum", SpUtils.getInt("exercise_num" + level, 0));
        paramsMap1.put("lazyNum", SpUtils.getInt("LANREN_video_num" + level, 0));
        paramsMap1.put("specialNum", SpUtils.getInt("zhuanti_video_num" + level, 0));
        ApiClient.getInstance().getApiService().getLimitFree(paramsMap1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<LimitRBean>>() {
                    @Override
                    public void onNext(BaseBean<LimitRBean> value) {
                        super.onNext(value);
                        LimitRBean data = value.getData();
                        if (data != null) {
                            // The returned totals become the per-level limits, and the usage
                            // counters that onPageSelected increments restart from 0.
                            SpUtils.putInt(data.getSimpleTotal(), "jingjianjiexi_limit_num" + level);//每日简明试题解析
                            SpUtils.putInt(0, "jingjianjiexi_num" + level);//每日简明试题解析
                            SpUtils.putInt(0, "exercise_num" + level);//每日刷题
                            SpUtils.putInt(0, "LANREN_video_num" + level);//每日懒人点题视频
                            SpUtils.putInt(0, "zhuanti_video_num" + level);//每日专题视频讲解

                            int freeNumber = data.getQuestionTotal();
                            SpUtils.putInt(freeNumber, "exercise_limit_num" + level);//每日刷题
                            int isOpenFree = SpUtils.getInt("isOpenFree", 0);
                            // The VIP dialog appears only when the question limit is 0 or below
                            // and the isOpenFree preference is 0. Its confirm button opens the
                            // membership screen and closes this one; if the dialog is dismissed
                            // another way, the screen stays open.
                            if ((freeNumber <= 0) && (isOpenFree == 0)) {
                                //刷题次数不足，弹出会员提示
                                vipDialog = new VipDialog(SequentialExercisesRActivity.this);
                                vipDialog.show();
                                vipDialog.setOnConfirmListener(new VipDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        //跳转到会员界面
                                        openActivity(VipMemberInfoActivity.class);
                                        vipDialog.dismiss();
                                        finish();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show(getString(R.string.net_error_tips));
                        finish();
                    }
                });
    }

    /**
     * Writes the two counters kept by setupExercises, onExamFinished and removeCurrentQuestion
     * into the footer.
     */
    private void refreshCorrectCounts() {
        tvExercisesNewIncorrect.setText(String.valueOf(incorrectCount));
        tvExercisesNewCorrect.setText(String.valueOf(correctCount));
    }

    /**
     * Shows the 1-based position over the total, so currentPosition 4 in a list of 20 shows "5"
     * and "20". After a removal the total shrinks at once.
     */
    private void refreshProgressText() {
        tvExercisesAllNewHad.setText(String.valueOf(currentPosition + 1));
        tvExercisesAllAllNew.setText(String.valueOf(questions.size()));
    }

    /**
     * Chooses the collect icon and label from the current question's isCollect and from
     * isNightMode, which applyTheme sets. An empty list shows the not-collected state, so the
     * footer stays valid after the last question is removed.
     */
    private void refreshCollectButton() {
        if (questions.size() > 0) {
            QuestionBean question = questions.get(currentPosition);
            if (isNightMode) {
                if (question.getIsCollect() == 1) {
                    ivExercisesNewCollect.setImageResource(R.mipmap.icon_exercises_collect_night);
                    tvExercisesNewCollect.setText(ResourceUtil.getString(R.string.daily_recommend_yishoucang));
                } else {
                    ivExercisesNewCollect.setImageResource(R.mipmap.icon_exercises_collect_night_no);
                    tvExercisesNewCollect.setText(ResourceUtil.getString(R.string.daily_recommend_shoucang));
                }
            } else {
                if (question.getIsCollect() == 1) {
                    ivExercisesNewCollect.setImageResource(R.mipmap.icon_exercises_collect);
                    tvExercisesNewCollect.setText(ResourceUtil.getString(R.string.daily_recommend_yishoucang));
                } else {
                    ivExercisesNewCollect.setImageResource(R.mipmap.icon_exercises_collect_no);
                    tvExercisesNewCollect.setText(ResourceUtil.getString(R.string.daily_recommend_shoucang));
                }
            }
        } else {
            if (isNightMode) {
                ivExercisesNewCollect.setImageResource(R.mipmap.icon_exercises_collect_night_no);
                tvExercisesNewCollect.setText(ResourceUtil.getString(R.string.daily_recommend_shoucang));
            } else {
                ivExercisesNewCollect.setImageResource(R.mipmap.icon_exercises_collect_no);
                tvExercisesNewCollect.setText(ResourceUtil.getString(R.string.daily_recommend_shoucang));
            }
        }
    }

    /**
     * Runs on every resume. Status 2 stores the live user id so a click on the live icon can open
     * it. Any other status, missing data or an error clears the id and hides the icon. The
     * status-2 branch does not change visibility, so the icon keeps whatever visibility it already
     * has.
     */
    private void loadLivingStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("level", SpUtils.getInt("join_exam_level", -1));
        ApiClient.getInstance().getApiService().getDouyinInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<RoomSimpleInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<RoomSimpleInfoBean> value) {
                        super.onNext(value);
                        if (value.getData() != null) {
                            // A live room is recognised only by status 2. The click handler in
                            // onViewClicked checks livingUserId for null, so clearing it here also
                            // disables the click.
                            if (value.getData().getStatus() == 2) {
                                // 正在直播
                                livingUserId = value.getData().getUserId();
                            } else {
                                livingUserId = null;
                                if (ivLiving != null) ivLiving.setVisibility(View.GONE);
                            }
                        } else {
                            livingUserId = null;
                            if (ivLiving != null) ivLiving.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        livingUserId = null;
                        if (ivLiving != null) ivLiving.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Chooses which header and footer controls each mode shows. The practice modes get the tab
     * bar, 2 and 3 get the countdown, 44 and 55 get a fixed title, 6 hides the collect button and
     * 7 hides the delete label. Views not named for a mode keep their layout visibility, and every
     * mode makes the bottom bar visible.
     */
    private void applyModeVisibility() {
        // 根据模式隐藏/显示相应的按钮
        if ((examType == 1) || (examType == 12) || (examType == 14)|| (examType == 15)|| (examType == 16)|| (examType == 13)|| (examType == 8)|| (examType == 9)) {
            tablayoutNewExercises.setVisibility(View.VISIBLE);
            llExercisesTopDowntime.setVisibility(View.GONE);
            tvExercisesTopTitle.setVisibility(View.GONE);
            llExercisesNewDelete.setVisibility(View.GONE);
            tvExercisesSubmitExam.setVisibility(View.GONE);
        } else if (examType == 2) {
            tablayoutNewExercises.setVisibility(View.GONE);
            llExercisesTopDowntime.setVisibility(View.VISIBLE);
            tvExercisesTopTitle.setVisibility(View.GONE);
            llExercisesNewDelete.setVisibility(View.GONE);
            tvExercisesNewCollect.setVisibility(View.GONE);
        } else if (examType == 3) {
            tablayoutNewExercises.setVisibility(View.GONE);
            llExercisesTopDowntime.setVisibility(View.VISIBLE);
            tvExercisesTopTitle.setVisibility(View.GONE);
            llExercisesNewDelete.setVisibility(View.GONE);
            llExercisesNewCollect.setVisibility(View.GONE);
            ivExercisesSetting.setVisibility(View.GONE);
        } else if (examType == 44) {
            tablayoutNewExercises.setVisibility(View.GONE);
            llExercisesTopDowntime.setVisibility(View.GONE);
            tvExercisesTopTitle.setVisibility(View.VISIBLE);
            tvExercisesTopTitle.setText(ResourceUtil.getString(R.string.exercises_mokao_title_cuoti));
            tvExercisesSubmitExam.setVisibility(View.GONE);
            llExercisesNewDelete.setVisibility(View.GONE);
        } else if (examType == 55) {
            tablayoutNewExercises.setVisibility(View.GONE);
            llExercisesTopDowntime.setVisibility(View.GONE);
            tvExercisesTopTitle.setVisibility(View.VISIBLE);
            tvExercisesTopTitle.setText(ResourceUtil.getString(R.string.exercises_mokao_title_shoucang));
            tvExercisesSubmitExam.setVisibility(View.GONE);
            llExercisesNewDelete.setVisibility(View.GONE);
        } else if (examType == 6) {
            tablayoutNewExercises.setVisibility(View.VISIBLE);
            llExercisesTopDowntime.setVisibility(View.GONE);
            tvExercisesTopTitle.setVisibility(View.GONE);
            llExercisesNewCollect.setVisibility(View.GONE);
            tvExercisesSubmitExam.setVisibility(View.GONE);
        } else if (examType == 7) {
            tablayoutNewExercises.setVisibility(View.VISIBLE);
            llExercisesTopDowntime.setVisibility(View.GONE);
            tvExercisesTopTitle.setVisibility(View.GONE);
            tvExercisesDelete.setVisibility(View.GONE);
            tvExercisesSubmitExam.setVisibility(View.GONE);
        }
        rlExercisesBottomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after the server accepted a collect or cancel. It flips isCollect on the freshly loaded
     * database row rather than on the list item, stamping CollectTime with the current time when
     * collecting and 0 when cancelling. It then copies the new flag to the list item, the footer
     * button and the answer card. If no row matches, nothing changes.
     */
    private void toggleCollect() {
        QuestionBean item = questions.get(currentPosition);
        // 从数据库中获取最新的题目数据
        QuestionBean question = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.Id.eq(item.getId()))
                .build().unique();
        if (question != null) {
            // 切换收藏状态
            if (question.getIsCollect() == 1) {
                question.setIsCollect(0);
                question.setCollectTime(0L);
            } else {
                question.setIsCollect(1);
                question.setCollectTime(System.currentTimeMillis());
            }
            // 将新的收藏状态更新到数据库
            questionDao.update(question);
            //模拟考试中的错题&收藏也要更新
            if ((examType == 44) || (examType == 55)) {
                // In modes 44 and 55 the pages come from the snapshot table, so the matching
                // snapshot row is flipped the same way to keep the two tables in step.
                CurrentAnswerRecordBean current = currentRecordDao.queryBuilder()
                        .where(CurrentAnswerRecordBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(CurrentAnswerRecordBeanDao.Properties.Level.eq(level))
                        .where(CurrentAnswerRecordBeanDao.Properties.Id.eq(item.getId()))
                        .build().unique();
                if (current != null) {
                    // 切换收藏状态
                    if (current.getIsCollect() == 1) {
                        current.setIsCollect(0);
                        current.setCollectTime(0L);
                    } else {
                        current.setIsCollect(1);
                        current.setCollectTime(System.currentTimeMillis());
                    }
                    // 将新的收藏状态更新到数据库
                    currentRecordDao.update(current);
                }
            }
            // 重新定位到需要更新的那道题目，并设置新的收藏状态
            questions.get(currentPosition).setIsCollect(question.getIsCollect());
            // 刷新收藏按钮
            refreshCollectButton();
            if (datikaDialog != null) {
                datikaDialog.updateCollectState(currentPosition, question);
            }
        }
    }

    /**
     * Drops the current page after a server delete, or locally for a guest in mode 7, and handles
     * only modes 7 and 6. Mode 7 clears the row's isError and myAnswer and removes its queued
     * error record; mode 6 flips the row's collect flag. The correct or incorrect counter is
     * lowered from the item's own answer state. Removing the last page runs the exit flow through
     * onBackPressed.
     */
    private void removeCurrentQuestion() {
        if (examType == 7) {
            // 删除错题
            //数据库更新questionBean
            QuestionBean item = questions.get(currentPosition);
            QuestionBean question = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.Id.eq(item.getId()))
                    .build().unique();
            if (question != null) {
                question.setIsError(0);
                question.setMyAnswer(""); // 清空用户答案
                // 将新的错误状态更新到数据库
                questionDao.update(question);
            }
            //数据库errorRecordDao
            errorRecordDao.queryBuilder().build().list();
            // Removing the queued record by question id keeps a later upload from sending the
            // deleted question back to the server as a new error.
            errorRecordDao.deleteByKey(item.getId());
            errorRecordDao.queryBuilder().build().list();
            if (item.getIsError() == 2) {
                correctCount--;
            } else if (item.getIsError() == 1) {
                incorrectCount--;
            }
            // The item was read with currentPosition but is removed at the ViewPager item; both
            // equal the page on screen once onPageSelected has run. questions and fragments are
            // removed at the same index before notifyDataSetChanged so the adapter sees matching
            // lists.
            questions.remove(viewpagerExercises.getCurrentItem());
            fragments.remove(viewpagerExercises.getCurrentItem());
            pagerAdapter.notifyDataSetChanged();
            // 刷新按钮状态
            refreshCollectButton();
            // 更新文本
            refreshProgressText();
            // 刷新正确/错误数量和答题卡
            refreshCorrectCounts();
            if (datikaDialog != null) {
                datikaDialog.removeCurrentQuestion();
            }
            if (questions.size() <= 0) {
                onBackPressed();
            }
        } else if (examType == 6) {
            // 删除收藏
            //数据库更新questionBean
            QuestionBean item2 = questions.get(currentPosition);
            QuestionBean question2 = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.Id.eq(item2.getId()))
                    .build().unique();
            if (question2 != null) {
                // 切换收藏状态
                if (question2.getIsCollect() == 1) {
                    question2.setIsCollect(0);
                    question2.setCollectTime(0L);
                } else {
                    question2.setIsCollect(1);
                    question2.setCollectTime(System.currentTimeMillis());
                }
                // 将新的收藏状态更新到数据库
                questionDao.update(question2);
            }
            if (item2.getIsError() == 2) {
                correctCount--;
            } else if (item2.getIsError() == 1) {
                incorrectCount--;
            }
            questions.remove(viewpagerExercises.getCurrentItem());
            fragments.remove(viewpagerExercises.getCurrentItem());
            pagerAdapter.notifyDataSetChanged();
            // 更新文本
            refreshProgressText();
            // 刷新正确/错误数量和答题卡
            refreshCorrectCounts();
            if (datikaDialog != null) {
                datikaDialog.removeCurrentQuestion();
            }
            if (questions.size() <= 0) {
                onBackPressed();
            }
        }
    }

    /**
     * Writes the current list into the snapshot table, uploads queued error records when logged
     * in, and then routes by type. Types 1, 2 and 3 submit the exam score, 5 opens the summary
     * page or finishes, and any other value finishes. The route runs after the upload whether it
     * succeeds or fails, and runs at once for guests or when nothing is queued.
     */
    private void saveRecordsAndExit(final int type) {
        showLongToast(ResourceUtil.getString(R.string.string_loading));
        //先走数据库
        List<CurrentAnswerRecordBean> currentRecords = new ArrayList<>();
        // Each snapshot row is a clone of one empty template, filled from its question and given
        // isFinish 1, so every row written here reads as finished. If cloning fails, a fresh
        // object is used instead.
        CurrentAnswerRecordBean template = new CurrentAnswerRecordBean();
        for (QuestionBean item : questions) {
            CurrentAnswerRecordBean clone;
            try {
                clone = template.clone();
            } catch (CloneNotSupportedException e) {
                clone = new CurrentAnswerRecordBean();
            }
            clone.setQuestionBean(item);
            clone.setIsFinish(1);
            currentRecords.add(clone);
        }
        // Mode 44 shows only the wrong questions of the snapshot, so rewriting the table from that
        // list would drop the rest. Every other mode replaces the whole table with the current
        // list.
        if ((examType != 44)) {
            currentRecordDao.deleteAll();
            currentRecordDao.insertOrReplaceInTx(currentRecords);
        }
        List<ErrorRecordBean> questionList = errorRecordDao.queryBuilder().where(ErrorRecordBeanDao.Properties.ProviceId.eq(provinceId)).where(ErrorRecordBeanDao.Properties.Level.eq(level)).build().list();
        if ((questionList.size() > 0) && isLoggedIn()) {
            //上传错题接口
            JSONObject obj = new JSONObject();
            try {
                JSONArray questionArray = new JSONArray();
                for (int i = 0; i < questionList.size(); i++) {
                    ErrorRecordBean question = questionList.get(i);
                    JSONObject questionJson = new JSONObject();
                    questionJson.put("id", question.getId());
                    questionJson.put("createTime", question.getCreateTime());
                    questionJson.put("proviceId", question.getProviceId());
                    questionJson.put("level", question.getLevel());
                    questionArray.put(i, questionJson);
                }
                obj.put("questions", questionArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient.getInstance().getApiService().addWrongRecord(ApiClient.createJsonBody(obj.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseBean<String>>() {
                        @Override
                        public void onNext(BaseBean<String> value) {
                            super.onNext(value);
                            dismissLoading();
                            // Only the records read before the request are deleted. Records queued
                            // after that point stay for a later upload.
                            errorRecordDao.deleteInTx(questionList);
                            if ((type == 1) || (type == 2) || (type == 3)) {
                                //提交模拟考试成绩
                                submitExamResult();
                            } else if (type == 5) {
                                openEndPageOrFinish();
                            } else {
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                            if ((type == 1) || (type == 2) || (type == 3)) {
                                //提交模拟考试成绩
                                submitExamResult();
                            } else if (type == 5) {
                                openEndPageOrFinish();
                            } else {
                                finish();
                            }
                        }
                    });
        } else {
            dismissLoading();
            if ((type == 1) || (type == 2) || (type == 3)) {
                //提交模拟考试成绩
                submitExamResult();
            } else if (type == 5) {
                openEndPageOrFinish();
            } else {
                finish();
            }
        }
    }

    /**
     * Builds the session once local data is ready. In modes 2 and 3 it starts a countdown of
     * examDurationSeconds. It then loads examConfig and the questions, creates one fragment per
     * question, wires the pager and tab listeners, and jumps to the page saved for the mode and
     * filter. With no questions it shows a toast and starts the exit flow.
     */
    private void setupExercises() {
        if ((examType == 2) || (examType == 3)) {
            if (examType == 2) {
                examDurationSeconds = 6000L;
            } else if (examType == 3) {
                examDurationSeconds = 6000L;
            }
            final long nowTime = System.currentTimeMillis();
            // With 6000 s the end time is now plus 6,000,000 ms, 100 minutes ahead. remaining
            // equals that span and is both displayed and set as the countdown total.
            countdownEndTime = nowTime + (examDurationSeconds * 1000);
            long remaining = countdownEndTime - nowTime;
            if (downTimeMonikaoshiNewReturn != null) {
                downTimeMonikaoshiNewReturn.showRemaining(remaining);
            }
            downTimeMonikaoshiNewReturn.setAllTime(remaining);
            downTimeMonikaoshiNewReturn.requestRefresh(downTimeMonikaoshiNewReturn);
            downTimeMonikaoshiNewReturn.setOnFinishListener(() -> SequentialExercisesRActivity.this.onCountdownFinished());
        }
        // Loaded for every mode. onPageSelected and the restore code below use it without a null
        // check in modes 1, 9, 12, 13, 14, 15 and 16, so a row for this province and level has to
        // exist when those modes run.
        examConfig = examConfigDao.queryBuilder().where(ExamConfigBeanDao.Properties.ProviceId.eq(provinceId)).where(ExamConfigBeanDao.Properties.Level.eq(level)).build().unique();

        //获取题库数据
        List<QuestionBean> data = queryQuestionsForMode();
        if ((data != null) && (data.size() > 0)) {
            for (int i = 0; i < data.size(); i++) {
                QuestionBean item = data.get(i);
                // Modes 44 and 55 replay a saved attempt, so answers are kept and the counters
                // start from them. Every other mode clears the answer fields in memory so each
                // page starts unanswered; the cleared values reach the database only when
                // onExamFinished writes an answered question.
                if ((examType == 44) || (examType == 55)) {
                    if (item.getIsError() == 2) {
                        correctCount++;
                    } else if (item.getIsError() == 1) {
                        incorrectCount++;
                    }
                } else {
                    // 重置 userAnswer，防止之前的答案影响
                    item.setIsFinish(0);
                    item.setFinishTime(0);
                    item.setMyAnswer("");
                    item.setIsError(0);
                }
                questions.add(item);
            }
            // Clearing the greenDAO session drops its cached entities, so later queries, such as
            // the one in toggleCollect, load rows from the database instead of returning these
            // in-memory objects with reset fields.
            KwmeleDbManager.getInstance().getDaoSession().clear();
            for (int i = 0; i < questions.size(); i++) {
                Fragment fragment = new ExercisesChirldRFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", i);
                bundle.putInt("typeExam", examType);
                // Each fragment gets its index, the mode and a JSON copy of its question, so
                // changes made inside the fragment do not touch the list item here. onExamFinished
                // copies the answer fields back into the list.
                bundle.putString("data", JsonUtils.toJson(questions.get(i)));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            // The adapter receives the fragments list itself, which removeCurrentQuestion later
            // shrinks before calling notifyDataSetChanged.
            pagerAdapter = new ExercisesCardFragmentPagerAdapter(getSupportFragmentManager(), this, fragments);
            // 设置ViewPager适配器
            viewpagerExercises.setAdapter(pagerAdapter);
            // 页面滚动监听：检测是否滑动到最后一页并提示
            viewpagerExercises.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    // True only while the user drags, so the last-page toast below fires for a
                    // swipe past the end and not for a jump made with setCurrentItem.
                    isPageDragging = (state == ViewPager.SCROLL_STATE_DRAGGING);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // 只有在满足以下条件时才显示提示：
                    // 1. 当前位置已经是最后一题
                    // 2. 用户正在主动拖拽（而非点击页签切换）
                    // 3. 偏移像素为0（表示不会再滚动）
                    if (isLastPage && isPageDragging && positionOffsetPixels == 0) {
                        ToastUtil.show(ResourceUtil.getString(R.string.exercises_last_position_no_next));
                    }
                    // Any scroll callback, even a short drag that settles on the same page,
                    // releases the player so audio never continues onto another question.
                    if (mediaPlayer != null) {
                        audioPaused = false;
                        mediaPlayer.release();
                        mediaPlayer = null;// 将引用置为null
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // 更新最后一页标记
                    isLastPage = (position == questions.size() - 1);
                    // 记录当前位置
                    currentPosition = position;
                    //累计刷题次数
                    SpUtils.putInt(SpUtils.getInt("jingjianjiexi_num" + level, 0) + 1, "jingjianjiexi_num" + level);//每日简明试题解析
                    // Like the counter on the line above, this one grows by one on every page
                    // change, including the restore jump in setupExercises. checkFreeLimit reports
                    // both counters, and initView sends guests to login once they pass 50 and 100.
                    SpUtils.putInt(SpUtils.getInt("exercise_num" + level, 0) + 1, "exercise_num" + level);//每日刷题
                    // Each restorable mode saves the new index in its own examConfig field,
                    // further split by the sub-filter, so reopening the same mode with the same
                    // filter resumes on this page.
                    if (examType == 1) {
                        examConfig.setSequence(position);
                        examConfigDao.update(examConfig);
                    } else if (examType == 12) {
                        examConfig.setJingjianIndex(position);
                        examConfigDao.update(examConfig);
                    } else if (examType == 9) {
                        // Mode 9 keeps a JSON map from skillId to page index, both as strings,
                        // such as {"12":"5"}. A null map is replaced by a new one before the entry
                        // is written.
                        HashMap<String, String> skillIndex = JsonUtils.fromJson(examConfig.getSkillIndex(), HashMap.class);
                        if (skillIndex == null) {
                            skillIndex = new HashMap<>();
                        }
                        skillIndex.put(String.valueOf(skillId), String.valueOf(position));
                        examConfig.setSkillIndex(JsonUtils.toJson(skillIndex));
                        examConfigDao.update(examConfig);
                    } else if (examType == 13) {
                        if (secretNum == 1) {
                            examConfig.setSecurityOneIndex(position);
                        } else if (secretNum == 2) {
                            examConfig.setSecurityTwoIndex(position);
                        } else if (secretNum == 3) {
                            examConfig.setSecurityThreeIndex(position);
                        } else if (secretNum == 4) {
                            examConfig.setSecurityFourIndex(position);
                        }
                        examConfigDao.update(examConfig);
                    } else if (examType == 14) {
                        if (questionType == 1) {
                            examConfig.setSingleType(position);
                        } else if (questionType == 2) {
                            examConfig.setMultipleType(position);
                        } else if (questionType == 3) {
                            examConfig.setJugeType(position);
                        }
                        examConfigDao.update(examConfig);
                    } else if (examType == 15) {
                        if (finishFilter == 1) {
                            examConfig.setFinishType(position);
                        } else {
                            examConfig.setNotFinishType(position);
                        }
                        examConfigDao.update(examConfig);
                    } else if (examType == 16) {
                        if (answerFilter == 1) {
                            examConfig.setRightType(position);
                        } else if (answerFilter == 2) {
                            examConfig.setErrorType(position);
                        } else if (answerFilter == 3) {
                            examConfig.setArightType(position);
                        } else if (answerFilter == 4) {
                            examConfig.setBrightType(position);
                        } else if (answerFilter == 5) {
                            examConfig.setCrightType(position);
                        } else if (answerFilter == 6) {
                            examConfig.setDrightType(position);
                        }
                        examConfigDao.update(examConfig);
                    }
                    refreshCollectButton();
                    refreshCorrectCounts();
                    refreshProgressText();
                    if (datikaDialog != null) {
                        datikaDialog.showQuestion(currentPosition);
                    }
                }
            });
            // 设置Tab标题
            tablayoutNewExercises.setTabData(tabTitles);
            // Tabs 0 and 1 set tabIndex to 1 or 2 and broadcast the switch to the fragments. Tab 2
            // hands the list to BaseApp and opens the playback screen for a result, passing the
            // current index as "postion".
            tablayoutNewExercises.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    //1答题 2背题
                    if (position == 0 || position == 1) {
                        tabIndex = position == 0 ? 1 : 2;
                        EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_SWITCH_DATI_AND_BEITI));
                    } else {
                        BaseApp.getInstance().setQuestions(questions);
                        Bundle bundle = new Bundle();
                        bundle.putInt("typePlayExcercises", 2);
                        bundle.putInt("postion", currentPosition);
                        launchActivityForResult(PlaySequentialExercisesRActivity.class, bundle);
                    }
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
            refreshCorrectCounts();
            refreshProgressText();
            // Shows 1 right after setup. When a saved index is restored below, setCurrentItem
            // dispatches onPageSelected, which rewrites this with the real position.
            tvExercisesAllNewHad.setText(String.valueOf(1));
            // A saved index of 0 needs no jump, so each branch acts only when its index is above
            // 0. Only mode 16 also checks that the index is below the list size.
            if (examType == 1) {
                if (examConfig.getSequence() > 0) {
                    viewpagerExercises.setCurrentItem(examConfig.getSequence(), false);
                }
            } else if (examType == 13) {
                int currentIndex = 0;
                if (secretNum == 1) {
                    currentIndex = examConfig.getSecurityOneIndex();
                } else if (secretNum == 2) {
                    currentIndex = examConfig.getSecurityTwoIndex();
                } else if (secretNum == 3) {
                    currentIndex = examConfig.getSecurityThreeIndex();
                } else if (secretNum == 4) {
                    currentIndex = examConfig.getSecurityFourIndex();
                }
                if (currentIndex > 0) {
                    viewpagerExercises.setCurrentItem(currentIndex, false);
                }
            } else if (examType == 12) {
                if (examConfig.getJingjianIndex() > 0) {
                    viewpagerExercises.setCurrentItem(examConfig.getJingjianIndex(), false);
                }
            } else if (examType == 9) {
                HashMap<String, String> skillIndex = JsonUtils.fromJson(examConfig.getSkillIndex(), HashMap.class);
                if ((skillIndex != null) && (!TextUtils.isEmpty(skillIndex.get(String.valueOf(skillId))))) {
                    // The map values were written by onPageSelected as decimal strings, so parsing
                    // one gives back the page index saved for this skillId.
                    Integer currentIndex = Integer.parseInt(skillIndex.get(String.valueOf(skillId)));
                    if ((currentIndex != null) && (currentIndex > 0)) {
                        viewpagerExercises.setCurrentItem(currentIndex, false);
                    }
                }
            } else if (examType == 14) {
                int currentIndex = 0;
                if (questionType == 1) {
                    currentIndex = examConfig.getSingleType();
                } else if (questionType == 2) {
                    currentIndex = examConfig.getMultipleType();
                } else if (questionType == 3) {
                    currentIndex = examConfig.getJugeType();
                }
                if (currentIndex > 0) {
                    viewpagerExercises.setCurrentItem(currentIndex, false);
                }
            } else if (examType == 15) {
                int currentIndex = 0;
                if (finishFilter == 1) {
                    currentIndex = examConfig.getFinishType();
                } else {
                    currentIndex = examConfig.getNotFinishType();
                }
                if (currentIndex > 0) {
                    viewpagerExercises.setCurrentItem(currentIndex, false);
                }
            } else if (examType == 16) {
                int currentIndex = 0;
                if (answerFilter == 1) {
                    currentIndex = examConfig.getRightType();
                } else if (answerFilter == 2) {
                    currentIndex = examConfig.getErrorType();
                } else if (answerFilter == 3) {
                    currentIndex = examConfig.getArightType();
                } else if (answerFilter == 4) {
                    currentIndex = examConfig.getBrightType();
                } else if (answerFilter == 5) {
                    currentIndex = examConfig.getCrightType();
                } else if (answerFilter == 6) {
                    currentIndex = examConfig.getDrightType();
                }
                if ((currentIndex > 0) && (currentIndex < questions.size())) {
                    viewpagerExercises.setCurrentItem(currentIndex, false);
                }
            }
        } else {
            // With no matching question, onBackPressed starts the exit flow. In the non-timed
            // modes that saves the empty snapshot and finishes.
            ToastUtil.show(ResourceUtil.getString(R.string.no_question));
            onBackPressed();
        }
    }

    /**
     * Replaces this screen with the result page, passing the rounded score and the mode.
     * submitExamResult calls it on both success and failure.
     */
    private void openScoreResult() {
        dismissLoading();
        // 打开成绩页面
        Bundle b = new Bundle();
        b.putInt("score", Math.round(score));
        b.putInt("typeExam", examType);
        replaceWithActivityBundle(MoniKaoshiEndRActivity.class, b);
    }

    /**
     * Called by each startup task when it ends, and acts only once three results are in, counting
     * failures too. Off the main thread it clears isError, isCollect, CollectTime and FinishTime
     * on every question of this province and level. It then sets the collect flag and time for
     * each remote collected id and the error flag and FinishTime for each remote error id, and
     * finally calls setupExercises on the main thread. A failed fetch leaves its list empty, so
     * those flags stay cleared locally.
     */
    private void syncAllRecords() {
        if (syncResults.size() >= 3) {
            //进行所有任务完成后的操作
            disposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                            List<QuestionBean> questionList = questionDao.queryBuilder()
                                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                    .where(QuestionBeanDao.Properties.Level.eq(level))
                                    .build()
                                    .list();
                            for (int i = 0; i < questionList.size(); i++) {
                                QuestionBean question = questionList.get(i);
                                question.setIsError(0);
                                question.setIsCollect(0);
                                question.setCollectTime(0);
                                question.setFinishTime(0);
                            }
                            KwmeleDbManager.getInstance().getDaoSession().clear();
                            questionDao.updateInTx(questionList);
                            // Remote dates arrive as createTime strings and are stored through
                            // DateUtils.parseTime, so the isToday filters and sort orders in
                            // queryQuestionsForMode work on these converted times.
                            if ((collectedRemote != null) && (collectedRemote.size() != 0)) {
                                for (int i = 0; i < collectedRemote.size(); i++) {
                                    ExamCollectAndErrorInfoBean questionJson = collectedRemote.get(i);
                                    int id = questionJson.getId();
                                    String createTime = questionJson.getCreateTime();
                                    // The lookup uses the id alone, without province or level. Ids
                                    // the local table lacks are skipped.
                                    QuestionBean question = questionDao.queryBuilder().where(QuestionBeanDao.Properties.Id.eq(id)).build().unique();
                                    if (question != null) {
                                        question.setIsCollect(1);
                                        question.setCollectTime(DateUtils.parseTime(createTime));
                                        KwmeleDbManager.getInstance().getDaoSession().clear();
                                        questionDao.update(question);
                                    }
                                }
                            }

                            // A remote error sets isError 1 and FinishTime but leaves myAnswer and
                            // isFinish as they were.
                            if ((errorRemote != null) && (errorRemote.size() != 0)) {
                                for (int i = 0; i < errorRemote.size(); i++) {
                                    ExamCollectAndErrorInfoBean questionJson = errorRemote.get(i);
                                    int id = questionJson.getId();
                                    String createTime = questionJson.getCreateTime();
                                    QuestionBean question = questionDao.queryBuilder().where(QuestionBeanDao.Properties.Id.eq(id)).build().unique();
                                    if (question != null) {
                                        question.setIsError(1);
                                        question.setFinishTime(DateUtils.parseTime(createTime));
                                        KwmeleDbManager.getInstance().getDaoSession().clear();
                                        questionDao.update(question);
                                    }
                                }
                            }
                            emitter.onNext(true);
                            emitter.onComplete();
                        }
                    }, BackpressureStrategy.LATEST).compose(RxSchedulers.ioToMainFlowable())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            dismissLoading();
                            // setupExercises runs only after the local table matches the server.
                            // It is called here for logged-in users and directly from initView for
                            // guests.
                            setupExercises();
                        }
                    });
        }
    }

    /**
     * Chooses the query by examType. The sub-filters come from the intent values read in initView.
     */
    private List<QuestionBean> queryQuestionsForMode() {
        // Mode 1 lists every question of the province and level in ascending Sort order.
        if (examType == 1) {
            return questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .orderAsc(QuestionBeanDao.Properties.Sort) // 排序 - 题目编号从小到大
                    .build()
                    .list();
        } else if (examType == 12) {
            // Mode 12 keeps questions whose SimplifyTitle is 1, and mode 13 keeps those whose
            // SecretNum equals the intent value. Neither query sets an order.
            return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.SimplifyTitle.eq(1)).build().list();
        } else if (examType == 13) {
            return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.SecretNum.eq(secretNum)).build().list();
        } else if (examType == 14) {
            return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.Type.eq(questionType)).orderAsc(QuestionBeanDao.Properties.Sort).build().list();
        } else if (examType == 15) {
            return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsFinish.eq(finishFilter)).orderAsc(QuestionBeanDao.Properties.Sort).build().list();
        }  else if (examType == 16) {
            // Mode 16: answerFilter 1 and 2 pick Type 3 questions with answer A or B, and 3 to 6
            // pick Type 1 questions with answer A, B, C or D. Only filter 1 sorts by Sort.
            if (answerFilter == 1) {
                return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.Type.eq(3)).where(QuestionBeanDao.Properties.Answer.eq("A")).orderAsc(QuestionBeanDao.Properties.Sort).build().list();
            } else if (answerFilter == 2) {
                return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.Type.eq(3)).where(QuestionBeanDao.Properties.Answer.eq("B")).build().list();
            } else if (answerFilter == 3) {
                return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.Type.eq(1)).where(QuestionBeanDao.Properties.Answer.eq("A")).build().list();
            } else if (answerFilter == 4) {
                return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.Type.eq(1)).where(QuestionBeanDao.Properties.Answer.eq("B")).build().list();
            } else if (answerFilter == 5) {
                return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.Type.eq(1)).where(QuestionBeanDao.Properties.Answer.eq("C")).build().list();
            } else if (answerFilter == 6) {
                return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.Type.eq(1)).where(QuestionBeanDao.Properties.Answer.eq("D")).build().list();
            }
        } else if (examType == 2) {
            //考试
            List<QuestionBean> questionBeanList = new ArrayList<>();
            // A repeat rebuilds the last attempt from the snapshot table written by
            // saveRecordsAndExit, filling each cloned QuestionBean through
            // setCurrentAnswerRecordBeanRepeatStates. initView skips clearing that table when
            // isRepeat is set.
            if (isRepeat) {
                //重做：使用上次的答题记录
                List<CurrentAnswerRecordBean> beans = currentRecordDao.queryBuilder()
                        .where(CurrentAnswerRecordBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(CurrentAnswerRecordBeanDao.Properties.Level.eq(level))
                        .build()
                        .list();
                QuestionBean template = new QuestionBean();
                for (CurrentAnswerRecordBean item : beans) {
                    QuestionBean clone;
                    try {
                        clone = template.clone();
                    } catch (Exception e) {
                        clone = new QuestionBean();
                    }
                    clone.setCurrentAnswerRecordBeanRepeatStates(item);
                    questionBeanList.add(clone);
                }
            } else {
                // A new paper draws random Type 3, then Type 1, then Type 2 questions with the
                // intent limits and joins them in that order, so the pager shows the Type 3
                // questions first.
                List<QuestionBean> judgeQuestionBeans = questionDao.queryBuilder().
                        where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).
                        where(QuestionBeanDao.Properties.Level.eq(level)).
                        where(QuestionBeanDao.Properties.Type.eq(3)).
                        orderRaw("RANDOM()").
                        limit(judgeNum).
                        build().
                        list();
                List<QuestionBean> singleQuestionBeans = questionDao.queryBuilder().
                        where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).
                        where(QuestionBeanDao.Properties.Level.eq(level)).
                        where(QuestionBeanDao.Properties.Type.eq(1)).
                        orderRaw("RANDOM()").
                        limit(singleNum).
                        build().
                        list();
                List<QuestionBean> multiQuestionBeans = questionDao.queryBuilder().
                        where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).
                        where(QuestionBeanDao.Properties.Level.eq(level)).
                        where(QuestionBeanDao.Properties.Type.eq(2)).
                        orderRaw("RANDOM()").
                        limit(multipleNum).
                        build().
                        list();
                if ((judgeQuestionBeans != null) && (judgeQuestionBeans.size() != 0)) {
                    questionBeanList.addAll(judgeQuestionBeans);
                }
                if ((singleQuestionBeans != null) && (singleQuestionBeans.size() != 0)) {
                    questionBeanList.addAll(singleQuestionBeans);
                }
                if ((multiQuestionBeans != null) && (multiQuestionBeans.size() != 0)) {
                    questionBeanList.addAll(multiQuestionBeans);
                }
            }
            return questionBeanList;
        } else if (examType == 3) {
            //考试
            List<QuestionBean> questionBeanList = new ArrayList<>();
            if (isRepeat) {
                //重做：使用上次的答题记录
                List<CurrentAnswerRecordBean> beans = currentRecordDao.queryBuilder()
                        .where(CurrentAnswerRecordBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(CurrentAnswerRecordBeanDao.Properties.Level.eq(level))
                        .build()
                        .list();
                QuestionBean template = new QuestionBean();
                for (CurrentAnswerRecordBean item : beans) {
                    QuestionBean clone;
                    try {
                        clone = template.clone();
                    } catch (Exception e) {
                        clone = new QuestionBean();
                    }
                    clone.setCurrentAnswerRecordBeanRepeatStates(item);
                    questionBeanList.add(clone);
                }
            } else {
                List<QuestionBean> judgeQuestionBeans = questionDao.queryBuilder().
                        where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).
                        where(QuestionBeanDao.Properties.Level.eq(level)).
                        where(QuestionBeanDao.Properties.Type.eq(3)).
                        orderRaw("RANDOM()").
                        limit(judgeNum).
                        build().
                        list();
                List<QuestionBean> singleQuestionBeans = questionDao.queryBuilder().
                        where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).
                        where(QuestionBeanDao.Properties.Level.eq(level)).
                        where(QuestionBeanDao.Properties.Type.eq(1)).
                        orderRaw("RANDOM()").
                        limit(singleNum).
                        build().
                        list();
                List<QuestionBean> multiQuestionBeans = questionDao.queryBuilder().
                        where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).
                        where(QuestionBeanDao.Properties.Level.eq(level)).
                        where(QuestionBeanDao.Properties.Type.eq(2)).
                        orderRaw("RANDOM()").
                        limit(multipleNum).
                        build().
                        list();
                if ((judgeQuestionBeans != null) && (judgeQuestionBeans.size() != 0)) {
                    questionBeanList.addAll(judgeQuestionBeans);
                }
                if ((singleQuestionBeans != null) && (singleQuestionBeans.size() != 0)) {
                    questionBeanList.addAll(singleQuestionBeans);
                }
                if ((multiQuestionBeans != null) && (multiQuestionBeans.size() != 0)) {
                    questionBeanList.addAll(multiQuestionBeans);
                }
            }
            return questionBeanList;
        } else if (examType == 44) {
            //模拟考试错题
            List<CurrentAnswerRecordBean> currentRecordBeans = currentRecordDao.queryBuilder()
                    .where(CurrentAnswerRecordBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(CurrentAnswerRecordBeanDao.Properties.Level.eq(level))
                    .where(CurrentAnswerRecordBeanDao.Properties.IsError.eq(1))
                    .build().list();
            // Mode 44 keeps only snapshot rows with isError 1, and mode 55 below keeps all rows.
            // Each row is copied into a cloned QuestionBean through setCurrentAnswerRecordBean.
            // This local list shadows the questions field.
            List<QuestionBean> questions = new ArrayList<>();
            QuestionBean template = new QuestionBean();
            for (CurrentAnswerRecordBean item : currentRecordBeans) {
                QuestionBean clone;
                try {
                    clone = template.clone();
                } catch (Exception e) {
                    clone = new QuestionBean();
                }
                clone.setCurrentAnswerRecordBean(item);
                questions.add(clone);
            }
            return questions;
        } else if (examType == 55) {
            //模拟考试记录
            List<CurrentAnswerRecordBean> currentRecordBeans = currentRecordDao.queryBuilder()
                    .where(CurrentAnswerRecordBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(CurrentAnswerRecordBeanDao.Properties.Level.eq(level))
                    .build().list();
            List<QuestionBean> questions = new ArrayList<>();
            QuestionBean template = new QuestionBean();
            for (CurrentAnswerRecordBean item : currentRecordBeans) {
                QuestionBean clone;
                try {
                    clone = template.clone();
                } catch (Exception e) {
                    clone = new QuestionBean();
                }
                clone.setCurrentAnswerRecordBean(item);
                questions.add(clone);
            }
            return questions;
        } else if (examType == 6) {
            //练习收藏
            if (skillId == -100) {
                // With skillId -100 and a non-empty subSkills, isCommon 1 lists every collected
                // question marked common, whatever its skill. Otherwise it lists collected
                // questions whose SkillId is in the comma-separated list, so "3,7" becomes
                // ["3","7"]. An empty subSkills returns nothing here and drops to the final query.
                if (!StringUtils.isNullOrEmpty(subSkills)) {
                    // 将字符串转换为列表
                    List<String> subSkillIds = Arrays.asList(subSkills.split(","));
                    if (isCommon == 1) {
                        return questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(QuestionBeanDao.Properties.Level.eq(level))
                                .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                                .where(QuestionBeanDao.Properties.IsCommon.eq(isCommon))
                                .orderAsc(QuestionBeanDao.Properties.Sort) // 排序 - 题目编号从小到大
                                .build()
                                .list();
                    } else {
                        return questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(QuestionBeanDao.Properties.Level.eq(level))
                                .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                                .where(QuestionBeanDao.Properties.SkillId.in(subSkillIds))
                                .orderAsc(QuestionBeanDao.Properties.Sort) // 排序 - 题目编号从小到大
                                .build()
                                .list();
                    }
                }
            } else {
                // Any other skillId lists collected questions newest first, limited to today's
                // CollectTime range from DateUtils when isToday is set.
                if (isToday) {
                    return questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .where(QuestionBeanDao.Properties.CollectTime.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()))
                            .orderDesc(QuestionBeanDao.Properties.CollectTime)
                            .build()
                            .list();
                } else {
                    return questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .orderDesc(QuestionBeanDao.Properties.CollectTime)
                            .build()
                            .list();
                }
            }
        } else if (examType == 7) {
            //练习错题
            if (skillId == -100) {
                // The same selection as mode 6, applied to wrong questions (isError 1). The today
                // filter and the sort use FinishTime, which the rebuild fills from the server
                // createTime.
                if (!StringUtils.isNullOrEmpty(subSkills)) {
                    // 将字符串转换为列表
                    List<String> subSkillIds = Arrays.asList(subSkills.split(","));
                    if (isCommon == 1) {
                        return questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(QuestionBeanDao.Properties.Level.eq(level))
                                .where(QuestionBeanDao.Properties.IsError.eq(1))
                                .where(QuestionBeanDao.Properties.IsCommon.eq(isCommon))
                                .orderAsc(QuestionBeanDao.Properties.Sort)// 排序 - 题目编号从小到大
                                .build()
                                .list();
                    } else {
                        return questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(QuestionBeanDao.Properties.Level.eq(level))
                                .where(QuestionBeanDao.Properties.IsError.eq(1))
                                .where(QuestionBeanDao.Properties.SkillId.in(subSkillIds))
                                .orderAsc(QuestionBeanDao.Properties.Sort)// 排序 - 题目编号从小到大
                                .build()
                                .list();
                    }
                }
            } else {
                // The today filter compares FinishTime against DateUtils' start and end of today,
                // and results are sorted newest first.
                if (isToday) {
                    return questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                            .where(QuestionBeanDao.Properties.FinishTime.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()))
                            .orderDesc(QuestionBeanDao.Properties.FinishTime)
                            .build()
                            .list();
                } else {
                    return questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                            .orderDesc(QuestionBeanDao.Properties.FinishTime)
                            .build()
                            .list();
                }
            }
        } else if (examType == 8) {
            //按题型
            return questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.TitleType.eq(titleType))
                    .orderAsc(QuestionBeanDao.Properties.Sort) // 排序 - 题目编号从小到大
                    .build()
                    .list();
        } else if (examType == 9) {
            //专题练习
            if (!StringUtils.isNullOrEmpty(subSkills)) {
                // 将字符串转换为列表
                List<String> subSkillIds = Arrays.asList(subSkills.split(","));
                // Mode 9 follows the same isCommon and subSkills rule without a collect or error
                // condition. An empty subSkills falls through to the final query.
                if (isCommon == 1) {
                    return questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCommon.eq(isCommon))
                            .orderAsc(QuestionBeanDao.Properties.Sort) // 排序 - 题目编号从小到大
                            .build()
                            .list();
                } else {
                    return questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.SkillId.in(subSkillIds))
                            .orderAsc(QuestionBeanDao.Properties.Sort) // 排序 - 题目编号从小到大
                            .build()
                            .list();
                }
            }
        }
        // Reached by any unlisted mode and by branches above that return nothing: modes 6 and 7
        // with skillId -100 and an empty subSkills, mode 9 with an empty subSkills, and mode 16
        // with an answerFilter outside 1 to 6. It returns every question of the province and
        // level, unsorted.
        return questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .build()
                .list();
    }

    /**
     * Acts as a play and stop toggle. The first tap builds a player and starts it once prepared. A
     * second tap while it plays releases the player and sets audioPaused, so the check below stops
     * there and resets the flag. A tap after playback has ended releases the old player and plays
     * again. A tap on any url while audio is playing only stops playback.
     */
    public void playAudio(String audioPath) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // 正在播放时再次点击则停止
                audioPaused = true;
            }
            mediaPlayer.release();
            mediaPlayer = null;//将引用置为null
        }
        if (audioPaused) {
            // 本次只停止，不重新播放
            audioPaused = false;
        } else {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(audioPath);
                // prepareAsync() readies the source off the main thread and playback starts once
                // it is ready. A bad path plays nothing.
                mediaPlayer.setOnPreparedListener(mp -> mp.start());// 开始播放
                // Playback starts from the prepared listener, so this call returns at once. A bad
                // path throws into the catch block, which leaves mediaPlayer set but never
                // started.
                mediaPlayer.prepareAsync();// 异步准备
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles result type 100 only. A returned tabPos selects that tab, sets tabIndex and
     * broadcasts the switch. Without one, the tab bar goes back to the tab matching the current
     * tabIndex, so tab 2 does not stay selected after the playback screen closes.
     */
    @Override
    public void onResultReturned(Intent intent, int type) {
        super.onResultReturned(intent, type);
        if ((intent != null) && (type == 100)) {
            int postion = intent.getIntExtra("postion", -1);
            int tabPos = intent.getIntExtra("tabPos", -1);
            if (tabPos != -1) {
                tablayoutNewExercises.setCurrentTab(tabPos);
                tabIndex = (tabPos == 0) ? 1 : 2;
                EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_SWITCH_DATI_AND_BEITI));
            } else {
                if (tabIndex == 1) {
                    tablayoutNewExercises.setCurrentTab(0);
                } else {
                    tablayoutNewExercises.setCurrentTab(1);
                }
            }
            // A returned position different from the current one jumps there without animation.
            // That fires onPageSelected, which saves the new index and refreshes the footer.
            if ((postion != -1) && (postion != currentPosition)) {
                viewpagerExercises.setCurrentItem(postion, false);
            }
        }
    }

    /**
     * Moves one page forward with animation and ignores the call on the last page. goPrevQuestion
     * below ignores it on the first page.
     */
    public void goNextQuestion() {
        if (currentPosition < questions.size() - 1) {
            viewpagerExercises.setCurrentItem(currentPosition + 1, true);
        }
    }

    /**
     * onPageSelected updates currentPosition after the pager settles, so these bounds always use
     * the page that was on screen when called.
     */
    public void goPrevQuestion() {
        if (currentPosition > 0) {
            viewpagerExercises.setCurrentItem(currentPosition - 1, true);
        }
    }

    /**
     * Copies the answer state reported for a question into the list item at currentPosition, saves
     * it, and updates the counters and the answer card. It then decides between auto-delete, which
     * applies in modes 7 and 6 when their preferences are on, and auto-advance. pos is compared
     * with the last index to tell whether a next page exists.
     */
    @Override
    public void onExamFinished(int pos, QuestionBean bean, boolean fromManual) {
        super.onExamFinished(pos, bean, fromManual);
        // 同步答题结果
        questions.get(currentPosition).setIsFinish(bean.getIsFinish());
        questions.get(currentPosition).setFinishTime(bean.getFinishTime());
        questions.get(currentPosition).setIsError(bean.getIsError());
        questions.get(currentPosition).setMyAnswer(bean.getMyAnswer());
        QuestionBean currentQue = questions.get(currentPosition);
        // Mode 7 answers are neither saved to the row nor queued as errors. Every other mode saves
        // the row and, for a wrong answer, inserts or replaces an error record keyed by question
        // id, using FinishTime as its createTime.
        if ((examType != 7)) {
            questionDao.update(currentQue);
            if (bean.getIsError() == 1) {
                ErrorRecordBean errorRecord = new ErrorRecordBean();
                errorRecord.setId(currentQue.getId());
                errorRecord.setLevel(currentQue.getLevel());
                errorRecord.setProviceId(currentQue.getProviceId());
                errorRecord.setCreateTime(DateUtils.format("yyyy-MM-dd HH:mm:ss", new Date(currentQue.getFinishTime())));
                errorRecordDao.insertOrReplace(errorRecord);
            }
        }
        // 更新正确/错误数量
        if (bean.getIsError() == 2) {
            correctCount++;
        } else {
            incorrectCount++;
        }
        // 刷新答题卡列表
        if (datikaDialog != null) {
            datikaDialog.updateAnswer(currentPosition, currentQue, true);
        }
        boolean isOpenDeleteError = SpUtils.getBoolean("isOpenDeleteError", false);
        boolean isOpenDeleteCollect = SpUtils.getBoolean("isOpenDeleteCollect", false);
        // On the last question there is no next page, so only the counters and card are refreshed,
        // and auto-delete runs in modes 7 and 6 whether or not the answer was right. On other
        // pages only a correct answer triggers auto-delete or auto-advance.
        if (pos == questions.size() - 1) {
            refreshCorrectCounts();
            if (datikaDialog != null) {
                datikaDialog.showQuestion(currentPosition);
            }
            if (isOpenDeleteError && (examType == 7)) {
                submitMode = 3;
                submitAnswer();
            }
            if (isOpenDeleteCollect && (examType == 6)) {
                submitMode = 2;
                submitAnswer();
            }
        } else {
            if (bean.getIsError() == 2) {
                // 做对了，是否自动滑动下一页
                if (isOpenDeleteError && (examType == 7)) {
                    submitMode = 3;
                    submitAnswer();
                }
                if (isOpenDeleteCollect && (examType == 6)) {
                    submitMode = 2;
                    submitAnswer();
                }
                if (SpUtils.getBoolean("excercise_is_auto_next", false)) {
                    // An answer marked fromManual keeps the current page even with auto-next on;
                    // only the counters and the card are refreshed.
                    if (fromManual) {
                        refreshCorrectCounts();
                        if (datikaDialog != null) {
                            datikaDialog.showQuestion(currentPosition);
                        }
                    } else {
                        // 自动跳转下一题
                        if (!((isOpenDeleteError && (examType == 7)) || (isOpenDeleteCollect && (examType == 6)))) {
                            // Auto-advance is skipped when an auto-delete was just started in this
                            // mode, since that delete removes the current page.
                            viewpagerExercises.setCurrentItem(pos + 1, true);
                        }
                    }
                } else {
                    refreshCorrectCounts();
                    if (datikaDialog != null) {
                        datikaDialog.showQuestion(currentPosition);
                    }
                }
            } else {
                refreshCorrectCounts();
                if (datikaDialog != null) {
                    datikaDialog.showQuestion(currentPosition);
                }
            }
        }
    }

    /**
     * Sends the per-level study times accumulated in preferences, in milliseconds as onPause
     * stores them, and resets both to 0 only on success. A failure keeps them so the next pause
     * adds to them and sends the total again.
     */
    public void uploadStudyTime() {
        questionTimeSaved = SpUtils.getLong(level + "shuatiTimes", 0L);
        videoTimeSaved = SpUtils.getLong(level + "studyVideoTimes", 0L);
        // Nothing is sent for guests or when both stored totals are 0.
        if (isLoggedIn() && ((questionTimeSaved != 0) || (videoTimeSaved != 0))) {
            Map<String, Object> params = new HashMap<>();
            params.put("level", subjectInfo.getLevel());
            params.put("questionTime", questionTimeSaved);
            params.put("videoTime", videoTimeSaved);
            ApiClient.getInstance().getApiService().addStudyTime(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseBean<String>>() {
                        @Override
                        public void onNext(BaseBean<String> value) {
                            super.onNext(value);
                            dismissLoading();
                            SpUtils.putLong(0L, level + "shuatiTimes");
                            SpUtils.putLong(0L, level + "studyVideoTimes");
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newexercises_layout;
    }

    /**
     * Reads the saved province and level and the intent extras, opens the DAOs, applies mode
     * visibility and theme, and then either starts the three sync tasks (logged in) or builds the
     * session directly (guest). The DAOs must be assigned before any sync task or setupExercises
     * runs, because both query them.
     */
    @Override
    protected void initView() {
        contentContainer = (ViewGroup) findViewById(R.id.fragment_container);
        startTime = System.currentTimeMillis();
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);
        subjectInfo = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        // A missing typeExam extra means mode 1, the full list in Sort order.
        examType = getIntent().getIntExtra("typeExam", 1);
        secretNum = getIntent().getIntExtra("secretNum", -1);
        singleNum = getIntent().getIntExtra("singleNum", -1);
        multipleNum = getIntent().getIntExtra("multipleNum", -1);
        judgeNum = getIntent().getIntExtra("judgeNum", -1);
        questionType = getIntent().getIntExtra("type", -1);
        finishFilter = getIntent().getIntExtra("isFinish", -1);
        isRepeat = getIntent().getBooleanExtra("isRepeat", false);
        isToday = getIntent().getBooleanExtra("isToday", false);
        answerFilter = getIntent().getIntExtra("answer", -1);
        titleType = getIntent().getIntExtra("titleType", -1);
        subSkills = getIntent().getStringExtra("subSkills");
        skillId = getIntent().getIntExtra("skillId", 0);
        isCommon = getIntent().getIntExtra("isCommon", 0);

        Glide.with(this)
                .load(R.mipmap.icon_living_notify)
                .into(ivLiving);
        examConfigDao = KwmeleDbManager.getInstance().getDaoSession().getExamConfigBeanDao();
        questionDao = KwmeleDbManager.getInstance().getDaoSession().getQuestionBeanDao();
        errorRecordDao = KwmeleDbManager.getInstance().getDaoSession().getErrorRecordBeanDao();
        currentRecordDao = KwmeleDbManager.getInstance().getDaoSession().getCurrentAnswerRecordBeanDao();
        // A new session clears the snapshot table, except in modes 44 and 55, which read from it,
        // and in repeat runs, which rebuild from it.
        if (((examType != 44) && (examType != 55)) && !isRepeat) {
            //清除之前的数据
            currentRecordDao.deleteAll();
        }
        //模块会根据不同模式进行隐藏和显示
        applyModeVisibility();
        //设置暗黑模式
        applyTheme();
        // For logged-in users setupExercises runs later from syncAllRecords, once the local flags
        // match the server.
        if (isLoggedIn()) {
            //如果登录了
            showLongToast(ResourceUtil.getString(R.string.string_loading));
            uploadErrorRecords();
            loadCollectedQuestions();
            loadErrorQuestions();
        } else {
            setupExercises();
        }
        // The free-limit check runs only for logged-in users holding neither VIP type 1 nor type
        // 2.
        if (isLoggedIn() && (!hasVipOfType(1))
                && (!hasVipOfType(2))) {
            checkFreeLimit();
        }
        // Guest usage counters default to 1 here. A guest is sent to the login screen once the
        // simplified-analysis counter passes 50 or the exercise counter passes 100.
        if (!isLoggedIn()) {
            //游客刷题次数分别计算
            int jingjian = SpUtils.getInt("jingjianjiexi_num" + level, 1);
            int exercise = SpUtils.getInt("exercise_num" + level, 1);
            if (jingjian > 50) {
                replaceWithActivity(LoginSelectActivity.class);
            }
            if (exercise > 100) {
                replaceWithActivity(LoginSelectActivity.class);
            }
        }
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    /**
     * super is never called, so the back key itself never closes the screen; leaving goes through
     * showReturnDialog and the save paths behind it.
     */
    @Override
    public void onBackPressed() {
        showReturnDialog(2);
    }

    /**
     * Disposes the rebuild subscription, closes every dialog this screen created and releases the
     * audio player, so no callback or window outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog = null;
        }
        if (downTimeMonikaoshiNewReturn != null) {
            downTimeMonikaoshiNewReturn.showRemaining(0L);
        }
        if (settingsDialog != null) {
            settingsDialog.dismissAndUnbind();
        }
        if (datikaDialog != null) {
            datikaDialog.dismissDialog();
        }
        if (exitDialogType1 != null) {
            exitDialogType1.dismissAndUnbind();
        }
        if (exitDialogType2 != null) {
            exitDialogType2.dismissAndUnbind();
        }
        if (exitDialogType3 != null) {
            exitDialogType3.dismissAndUnbind();
        }
        if (mediaPlayer != null) {
            audioPaused = false;
            mediaPlayer.release();
            mediaPlayer = null;// 将引用置为null
        }
    }

    /**
     * Adds the time since the last onResume to the per-level total, then tries to upload it. For
     * example, a resume at 10,000 ms and a pause at 70,000 ms of elapsed realtime adds 60,000 ms.
     * Audio is released so it does not play in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 计算练题的时间
        long duration = SystemClock.elapsedRealtime() - resumeTime;
        // 持久化（累加到 SharedPreferences）
        SpUtils.putLong(SpUtils.getLong((level + "shuatiTimes"), 0L) + duration, level + "shuatiTimes");
        // 上传学习时长
        uploadStudyTime();
        if (mediaPlayer != null) {
            audioPaused = false;
            mediaPlayer.release();
            mediaPlayer = null;// 将引用置为null
        }
    }

    /**
     * Marks the start of the visible period that onPause measures, and checks the live status
     * again on each return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 记录开始时间
        resumeTime = SystemClock.elapsedRealtime();
        loadLivingStatus();
    }

    /**
     * Submit and return both start the exit flow. Collect uses submitMode 1. Delete uses 3 in mode
     * 7 and 2 in mode 6. The answer card and settings dialogs open only when there are questions.
     */
    @OnClick({R.id.tv_exercises_submit_exam, R.id.iv_return, R.id.iv_exercises_setting, R.id.ll_exercises_card, R.id.ll_exercises_new_collect, R.id.ll_exercises_new_delete, R.id.iv_living})
    public void onViewClicked(View view) {
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.iv_living:
                if (livingUserId != null) {
                    DouyinUtils.openLive(this, livingUserId);
                }
                break;
            case R.id.ll_exercises_new_collect: {
                //收藏-取消收藏
                submitMode = 1;
                submitAnswer();
            }
            break;
            case R.id.iv_return: {
                onBackPressed();
            }
            break;
            case R.id.tv_exercises_submit_exam: {
                onBackPressed();
            }
            break;
            case R.id.ll_exercises_new_delete: {
                //删除-移除
                if (examType == 7) {
                    submitMode = 3;
                } else if (examType == 6) {
                    submitMode = 2;
                }
                submitAnswer();
            }
            break;
            case R.id.ll_exercises_card: {
                //答题卡
                if (questions.size() > 0) {
                    if (datikaDialog == null) {
                        boolean isCollect = examType == 6;
                        // The answer card is created once with the counts at that moment. Later
                        // changes reach it through updateAnswer, showQuestion, updateCollectState
                        // and removeCurrentQuestion. Choosing an item closes the card and jumps
                        // without animation; delete and collect reuse submitAnswer with modes 2
                        // and 1.
                        datikaDialog = new ExcercisesDatikaShowDialog(this, currentPosition, questions, correctCount, incorrectCount, isCollect, new ExcercisesDatikaShowDialog.OnExercisesActionListener() {
                            @Override
                            public void onItemSelected(int postion) {
                                datikaDialog.dismiss();
                                viewpagerExercises.setCurrentItem(postion, false);
                            }

                            @Override
                            public void onDelete(int postion) {
                                //移除收藏
                                submitMode = 2;
                                submitAnswer();
                            }

                            @Override
                            public void onCollect(int postion) {
                                //收藏
                                submitMode = 1;
                                submitAnswer();
                            }
                        });
                    }
                    if (!datikaDialog.isShowing()) {
                        datikaDialog.show();
                    }
                }
            }
            break;
            case R.id.iv_exercises_setting: {
                //设置
                if (questions.size() > 0) {
                    if (settingsDialog == null) {
                        // Font changes are broadcast for the fragments to apply. A night-mode
                        // change recolours the answer card and this screen, then broadcasts so the
                        // fragments recolour too.
                        settingsDialog = new ExcercisesSetShowDialog(this, new ExcercisesSetShowDialog.FontNightAutoNextListener() {
                            @Override
                            public void onFontSizeChanged(int currentFontSize, boolean needChangeFont) {
                                // 通知刷新文字大小
                                EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_FONT_SIZE));
                            }

                            @Override
                            public void onNightModeChanged(boolean isNightMode) {
                                if (datikaDialog != null) {
                                    datikaDialog.applyTheme(false);
                                }
                                applyTheme();
                                EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_NIGHT_MODE));
                            }

                            @Override
                            public void onAutoNextChanged(boolean isAutoNext) {

                            }
                        });
                    }
                    if (!settingsDialog.isShowing()) {
                        settingsDialog.show();
                    }
                }
            }
            break;
        }
    }

    /**
     * 播放语音
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playMusic(MusicModeBean event) {
        // Receives MusicModeBean events on the main thread and passes the url to playAudio, so the
        // same play and stop toggle applies.
        playAudio(event.getUrl());
    }

    /**
     * Reads the night-mode preference and recolours the header, footer, pager background,
     * countdown and tab bar. initView calls it before any data loads, and the settings dialog
     * calls it after a change.
     */
    public void applyTheme() {
        // 状态更新
        isNightMode = SpUtils.getBoolean("excercise_is_night_mode", false);
        // 根据状态主动同步UI
        if (isNightMode) {
            // 夜间
            viewpagerExercises.setBackgroundColor(ResourceUtil.getColor(R.color.white_two_night));
            tvExercisesTopTitle.setTextColor(ResourceUtil.getColor(R.color.main_text_color_night));
            rlExercisesTitleContainer.setBackgroundColor(ResourceUtil.getColor(R.color.white_two_night));
            rlExercisesBottomContainer.setBackgroundColor(ResourceUtil.getColor(R.color.white_two_night));
            lineExercisesTitleContainer.setBackgroundColor(ResourceUtil.getColor(R.color.black_text_night));
            lineExercisesBottomContainer.setBackgroundColor(ResourceUtil.getColor(R.color.black_text_night));
            ivExercisesReturn.setImageResource(R.mipmap.icon_return_night);
            ivExercisesSetting.setImageResource(R.mipmap.icon_setting_night);
            ivExercisesTopDowntime.setImageResource(R.mipmap.icon_daikacaozuotu_night);
            downTimeMonikaoshiNewReturn.setTextColor(ResourceUtil.getColor(R.color.main_text_color_night));
            Logger.log("yyyyyyyyyyyyyyy", "夜间模式！！！！！！！！");
            tablayoutNewExercises.setTabColors(ResourceUtil.getColor(R.color.white_one_night), ResourceUtil.getColor(R.color.gary_textfoot_color_night), ResourceUtil.getColor(R.color.gary_textfoot_color_night), ResourceUtil.getColor(R.color.main_text_color_night), ResourceUtil.getColor(R.color.gray_fen_four_day));
            tablayoutNewExercises.setCurrentTab(tablayoutNewExercises.getCurrentTab());
            tvExercisesDelete.setTextColor(ResourceUtil.getColor(R.color.main_text_color_night));
            tvExercisesNewCollect.setTextColor(ResourceUtil.getColor(R.color.main_text_color_night));
            tvExercisesNewCorrect.setTextColor(ResourceUtil.getColor(R.color.main_text_color_night));
            tvExercisesNewIncorrect.setTextColor(ResourceUtil.getColor(R.color.main_text_color_night));
            tvExercisesAllNewHad.setTextColor(ResourceUtil.getColor(R.color.main_text_color_night));
            dividetvExercisesAllAll.setTextColor(ResourceUtil.getColor(R.color.gary_textadd_color_night));
            tvExercisesAllAllNew.setTextColor(ResourceUtil.getColor(R.color.gary_textadd_color_night));
        } else {
            // 日间
            viewpagerExercises.setBackgroundColor(ResourceUtil.getColor(R.color.white_two));
            tvExercisesTopTitle.setTextColor(ResourceUtil.getColor(R.color.main_text_color));
            rlExercisesTitleContainer.setBackgroundColor(ResourceUtil.getColor(R.color.main_text_color_night));
            rlExercisesBottomContainer.setBackgroundColor(ResourceUtil.getColor(R.color.main_text_color_night));
            lineExercisesTitleContainer.setBackgroundColor(ResourceUtil.getColor(R.color.gray_fen_two_day));
            lineExercisesBottomContainer.setBackgroundColor(ResourceUtil.getColor(R.color.gray_fen_two_day));
            ivExercisesReturn.setImageResource(R.mipmap.icon_return);
            ivExercisesSetting.setImageResource(R.mipmap.icon_setting);
            ivExercisesTopDowntime.setImageResource(R.mipmap.icon_daikacaozuotu);
            downTimeMonikaoshiNewReturn.setTextColor(ResourceUtil.getColor(R.color.whites));
            tablayoutNewExercises.setTabColors(ResourceUtil.getColor(R.color.white_one_night), ResourceUtil.getColor(R.color.gary_textfoot_color), ResourceUtil.getColor(R.color.gary_textfoot_color), ResourceUtil.getColor(R.color.main_text_color_night), ResourceUtil.getColor(R.color.gary_textfoot_color));
            tablayoutNewExercises.setCurrentTab(tablayoutNewExercises.getCurrentTab());
            tvExercisesDelete.setTextColor(ResourceUtil.getColor(R.color.main_text_color));
            tvExercisesNewCollect.setTextColor(ResourceUtil.getColor(R.color.main_text_color));
            tvExercisesNewCorrect.setTextColor(ResourceUtil.getColor(R.color.main_text_color));
            tvExercisesNewIncorrect.setTextColor(ResourceUtil.getColor(R.color.main_text_color));
            tvExercisesAllNewHad.setTextColor(ResourceUtil.getColor(R.color.main_text_color));
            dividetvExercisesAllAll.setTextColor(ResourceUtil.getColor(R.color.gary_textadd_color));
            tvExercisesAllAllNew.setTextColor(ResourceUtil.getColor(R.color.gary_textadd_color));
        }
        // The collect icon also depends on the mode, so it is redrawn last using the isNightMode
        // value just read.
        refreshCollectButton();
    }

    public void openEndPageOrFinish() {
        // Opens the summary page in place of this screen only when at least one question in this
        // province and level was finished between startTime and endTime. Otherwise the screen
        // just closes.
        List<QuestionBean> list = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.IsFinish.eq(1))
                .where(QuestionBeanDao.Properties.FinishTime.between(startTime, endTime))
                .build()
                .list();
        if ((list == null) || (list.size() == 0)) {
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("startTime", startTime);
            bundle.putLong("endTime", endTime);
            replaceWithActivityBundle(LianxiEndActivity.class, bundle);
        }
    }
}
