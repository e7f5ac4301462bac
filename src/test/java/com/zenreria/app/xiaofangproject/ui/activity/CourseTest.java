/*
 * Each test starts from a fresh first launch that has reached the home screen, and uses its own
 * phone number when logging in so that stub-side state for one user does not leak into another
 * test. Some tests also activate a membership through an activation code. The tests then open
 * course screens directly and drive them with taps, checking visible texts, the extras of the
 * intents started, counters stored in SpUtils, dialogs and toasts. The lookup helpers match exact
 * visible text and require exactly one match, so a text shown twice fails the lookup.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenreria.app.xiaofangproject.AppSteps.idle;
import static com.zenreria.app.xiaofangproject.AppSteps.logIn;
import static com.zenreria.app.xiaofangproject.AppSteps.tap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenreria.app.xiaofangproject.AppSteps;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.component.video.SampleRVideo;
import com.zenreria.app.xiaofangproject.entity.kaoshi.LilunProductRBean;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.SequentialExercisesRActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.SubjectDetailInfoRActivity;
import com.zenreria.app.xiaofangproject.ui.activity.video.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http.ApiClient;
import app.util.JsonUtils;
import app.util.SpUtils;
import stubserver.BackendStub;

/**
 * Course videos with the free quota (jobs 2.15, 2.27), skill courses (2.16) and the theory product
 * detail with its reviews (2.17) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    /**
     * JUnit creates a new test-class instance per test method, so each test gets its own
     * scheduler, event list and set of opened screens.
     */
    private final AppSteps app = new AppSteps();

    @Before
    public void setUp() throws Exception {
        // setUp must run before firstLaunch, because advancing the welcome timer needs the test
        // scheduler installed here.
        app.setUp();
        assertEquals(IndexActivity.class.getName(), app.firstLaunch().getComponent().getClassName());
    }

    @After
    public void tearDown() {
        // Closes the screens opened by this test, so they do not receive the next test's events.
        app.tearDown();
    }

    /** The user activates a theory membership (VIP type 1) of the level; the app keeps it as refreshVipInfo does. */
    private static void becomeMember(String code, int level) {
        // The stub must know the code before activation, otherwise the activation call below has
        // nothing to activate.
        BackendStub.registerActivationCode(code, level, 1, 30);
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        // blockingFirst waits on the test thread, so the membership exists before any screen
        // opens.
        ApiClient.getInstance().getApiService().activationProduct(params).blockingFirst();
        params.clear();
        params.put("level", level);
        // The VIP info is stored as JSON under the same key the screens read, so later screens see
        // the user as a member without doing a refresh themselves.
        SpUtils.putString(JsonUtils.toJson(ApiClient.getInstance().getApiService().getVipInfo(params).blockingFirst().getData()), "XIAOFANG_VIPBEAN");
    }

    /** The view showing the text on the screen. */
    private static TextView text(Activity screen, String text) {
        List<TextView> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), text, found);
        // Zero matches or several matches both fail, and the failure message includes the text
        // that was searched for.
        assertEquals("on screen: " + text, 1, found.size());
        return found.get(0);
    }

    private static void collect(View view, String text, List<TextView> found) {
        // isShown also requires every ancestor to be visible. contentEquals compares characters,
        // so spans or other styling on the text do not affect the match.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** A lesson's row (number, "视频", "练习", title, minutes) in an opened chapter. */
    private static View lesson(Activity screen, String title) {
        // Going two parents up relies on the lesson title sitting exactly two levels below its row
        // in the layout.
        return (View) text(screen, title).getParent().getParent();
    }

    private static Intent next(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity removes the intent, so each started screen can be checked only
        // once. When nothing was started, the assertion fails with null as the actual value.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    @Test
    public void memberWatchesALessonAndPractisesItsTopic() throws Exception {
        logIn("13719100001");
        becomeMember("COURSE-TEST-1", 888);
        SpecialCourseActivity course = app.open(SpecialCourseActivity.class, null);
        assertEquals("专题课", AppSteps.text(course, R.id.custom_head_title));
        // The chapter has to be tapped open first, otherwise its lessons are not shown and the
        // lookup below would find nothing.
        tap(text(course, "第三章 消防控制室与报警系统"));
        View lesson = lesson(course, "消防控制室值班要求");
        assertEquals("11分钟", AppSteps.text(lesson, R.id.tv_minute));

        tap(lesson.findViewById(R.id.tv_video));
        Intent video = next(course, VideoActivity.class);
        assertEquals(BackendStub.baseUrl() + "static/course_888_3_2.mp4", video.getStringExtra("url"));
        VideoActivity player = app.open(VideoActivity.class, video);
        SampleRVideo view = player.findViewById(R.id.video_player);
        assertEquals("消防控制室值班要求", view.getTitleTextView().getText().toString());
        // Under Robolectric the player stops in the preparing state; the test only checks that
        // playback was requested.
        assertEquals(SampleRVideo.CURRENT_STATE_PREPAREING, view.getCurrentState());
        // A member's viewing does not use the free quota: the counter for level 888 stays at its
        // default of 0.
        assertEquals(0, SpUtils.getInt("zhuanti_video_num888", 0));

        tap(lesson.findViewById(R.id.tv_lianxi));
        Intent practice = next(course, SequentialExercisesRActivity.class);
        assertEquals(8, practice.getIntExtra("typeExam", 0));
        assertEquals(3, practice.getIntExtra("titleType", 0));
    }

    @Test
    public void nonMemberGetsTheFreeLessonThenTheVipOffer() throws Exception {
        // With no login at all, the video tap leads to the login choice screen instead of the
        // player.
        SpecialCourseActivity guest = app.open(SpecialCourseActivity.class, null);
        tap(text(guest, "第一章 消防法律法规"));
        tap(lesson(guest, "消防工作方针与原则").findViewById(R.id.tv_video));
        next(guest, LoginSelectActivity.class);

        // a membership of the other course (889) does not count here
        logIn("13719100002");
        becomeMember("COURSE-TEST-2", 889);
        SpecialCourseActivity course = app.open(SpecialCourseActivity.class, null);
        tap(text(course, "第一章 消防法律法规"));
        View lesson = lesson(course, "消防工作方针与原则");
        tap(lesson.findViewById(R.id.tv_video));
        next(course, VideoActivity.class);
        // The first free viewing of the day stores 1 for level 888, which is the level the
        // first-run choice selected.
        assertEquals(1, SpUtils.getInt("zhuanti_video_num888", 0));

        // the free lesson of the day is used: the video stays shut and membership is offered
        tap(lesson.findViewById(R.id.tv_video));
        // The second tap starts no screen at all.
        assertNull(shadowOf(course).getNextStartedActivity());
        // The default of -1 makes sure a 0 stored under the key is what passes here, not a missing
        // key.
        assertEquals(0, SpUtils.getInt("zhuanti_video_num888", -1));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        next(course, VipMemberInfoActivity.class);
        // The positive button both opens the membership page and closes the offer dialog.
        assertFalse(offer.isShowing());
    }

    @Test
    public void skillCourseListsSkillsToWatchAndToPractise() throws Exception {
        logIn("13719100003");
        becomeMember("COURSE-TEST-3", 888);
        SpecialSkillCourseActivity skills = app.open(SpecialSkillCourseActivity.class, null);
        assertEquals("技巧课", AppSteps.text(skills, R.id.custom_head_title));
        // This goes two parents up to the skill's row, the same nesting that lesson() relies on.
        View skill = (View) text(skills, "报警系统与值班要求").getParent().getParent();
        assertEquals("共3题", AppSteps.text(skill, R.id.tv_skill_course_num));

        tap(skill.findViewById(R.id.tv_skill_course_video));
        Intent video = next(skills, VideoActivity.class);
        assertEquals("报警系统与值班要求", video.getStringExtra("title"));
        assertEquals(BackendStub.baseUrl() + "static/skill_103.mp4", video.getStringExtra("url"));

        tap(skill.findViewById(R.id.tv_skill_course_lianxi));
        Intent practice = next(skills, SequentialExercisesRActivity.class);
        assertEquals(9, practice.getIntExtra("typeExam", 0));
        // The practice screen receives the sub-skill ids as one comma-joined string.
        assertEquals("103,106", practice.getStringExtra("subSkills"));
        assertEquals(103, practice.getIntExtra("skillId", 0));
        // The default of -1 means an absent extra fails here rather than being read as 0.
        assertEquals(0, practice.getIntExtra("isCommon", -1));
    }

    /** The detail page as a product card of the theory page opens it: the product as JSON in "data". */
    private SubjectDetailInfoRActivity productDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("level", 888);
        params.put("proviceId", 51);
        // Takes the first theory product the stub lists for level 888 in province 51.
        LilunProductRBean product = ApiClient.getInstance().getApiService().getTheoryVideoProducts(params).blockingFirst().getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectDetailInfoRActivity.class);
        intent.putExtra("data", JsonUtils.toJson(product));
        return app.open(SubjectDetailInfoRActivity.class, intent);
    }

    private static void showTab(SubjectDetailInfoRActivity detail, int tab) {
        ((ViewPager) detail.findViewById(R.id.viewpager_subjectr_detail)).setCurrentItem(tab);
        idle();
    }

    @Test
    public void productDetailShowsIntroCoursesAndCommentsAndSendsNonBuyersToBuy() throws Exception {
        // This is set before the page opens; the four-tab assertion below depends on it being on.
        SpUtils.putInt(1, "is_show_lilun_video");
        logIn("13719100004");
        SubjectDetailInfoRActivity detail = productDetail();
        assertEquals("中级消防监控理论精讲", AppSteps.text(detail, R.id.tv_ccustom_title));
        ViewPager pages = detail.findViewById(R.id.viewpager_subjectr_detail);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("简介", pages.getAdapter().getPageTitle(0));
        assertEquals("评论", pages.getAdapter().getPageTitle(3));

        showTab(detail, 0);
        // The return value is ignored because the lookup itself is the check: it fails unless the
        // text shows exactly once.
        text(detail, "1268人已购买");
        showTab(detail, 2);
        tap(text(detail, "第一章 消防法律法规"));
        text(detail, "消防工作方针与原则");
        showTab(detail, 3);
        text(detail, "考点讲得很清楚，刷题配合视频效果好。");
        // A user who has not bought the product does not see the area for writing a review.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_subjectdetail_a_write).getVisibility());

        tap(detail.findViewById(R.id.tv_ersubjectrdetail_buy));
        next(detail, VipMemberInfoActivity.class);
    }

    @Test
    public void buyerWritesAReviewThatComesFirst() throws Exception {
        SpUtils.putInt(1, "is_show_lilun_video");
        logIn("13719100005");
        becomeMember("COURSE-TEST-5", 888);
        SubjectDetailInfoRActivity detail = productDetail();
        // A member sees no buy button on the detail page.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_ersubjectrdetail_buy).getVisibility());
        showTab(detail, 3);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_subjectdetail_a_write).getVisibility());

        // This tap opens the dialog for writing a review.
        tap(detail.findViewById(R.id.left2_img));
        Dialog write = ShadowDialog.getLatestDialog();
        // Submitting with empty content only shows a toast, and the dialog stays open.
        tap(write.findViewById(R.id.tv_write_pingjia_submit));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertTrue(write.isShowing());

        ((EditText) write.findViewById(R.id.et_write_pingjia_content)).setText("视频短小，适合通勤时看。");
        // The child at index 3 is the fourth star, so the rating sent is 4, which is checked at
        // the end of the test.
        tap(((ViewGroup) write.findViewById(R.id.rate_bar_write_pingjia)).getChildAt(3));
        tap(write.findViewById(R.id.tv_write_pingjia_submit));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isShowing());
        View comment = text(detail, "视频短小，适合通勤时看。");
        // Walks up from the text view until its parent is the list, so comment ends up being the
        // list's item view.
        while (!(comment.getParent() instanceof RecyclerView)) {
            comment = (View) comment.getParent();
        }
        RecyclerView comments = (RecyclerView) comment.getParent();
        // An adapter position of 0 means the new review is shown at the top of the list.
        assertEquals(0, comments.getChildAdapterPosition(comment));
        Map<String, Object> params = new HashMap<>();
        // This asks the stub directly for the product's reviews, without going through the screen;
        // the first entry must carry the evaluate value "4" from the fourth star.
        params.put("pid", 2001);
        params.put("num", 1);
        params.put("mSize", 10);
        assertEquals("4", ApiClient.getInstance().getApiService().getDetailPingjia(params).blockingFirst().getData().getData().get(0).getEvaluate());
    }
}
