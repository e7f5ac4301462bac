/*
 * Robolectric tests drive IndexActivity, the home screen, through AppSteps against BackendStub
 * after a first launch, with no question bank at the start of each test. Most tests get the home
 * from app.home(), tap views with tap and let queued work run with idle. They then check the
 * selected tab, fragment visibility, toasts, SpUtils preferences or the Intent the activity
 * started. The helpers row and bannerPage scroll a RecyclerView to a position before reading its
 * view holder, since only laid-out rows have one. Counts, titles, prices and URLs come from
 * BackendStub's data.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenreria.app.xiaofangproject.AppSteps.idle;
import static com.zenreria.app.xiaofangproject.AppSteps.nextScreen;
import static com.zenreria.app.xiaofangproject.AppSteps.noBank;
import static com.zenreria.app.xiaofangproject.AppSteps.shown;
import static com.zenreria.app.xiaofangproject.AppSteps.tap;
import static com.zenreria.app.xiaofangproject.AppSteps.text;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.connect.share.QzoneShare;
import com.youth.banner.Banner;
import com.tencent.tauth.Tencent;
import com.zenreria.app.xiaofangproject.AppSteps;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseApp;
import com.zenreria.app.xiaofangproject.component.table.SlidingRTabLayout;
import com.zenreria.app.xiaofangproject.component.tanchuang.AdShowDialog;
import com.zenreria.app.xiaofangproject.component.tanchuang.ConfirmDialog;
import com.zenreria.app.xiaofangproject.component.tanchuang.DownTikuShowDialog;
import com.zenreria.app.xiaofangproject.component.tanchuang.UpdateAPPShowDialog;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;
import com.zenreria.app.xiaofangproject.ui.activity.mine.MeSettingActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.SubjectDetailInfoRActivity;
import com.zenreria.app.xiaofangproject.ui.activity.video.VideoActivity;
import com.zenreria.app.xiaofangproject.ui.fragment.exam.ShicaopeixunBanFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import app.util.JsonUtils;
import app.util.SpUtils;
import stubserver.BackendStub;

/**
 * The home screen against the backend stand-in after a first launch: tabs and back, the course
 * choice, the update offer and the theory-training page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * One AppSteps per test instance; setUp and tearDown bracket each test through it, and it
     * supplies home, open, start and firstLaunch.
     */
    private final AppSteps app = new AppSteps();

    /** The app's database outlives a test in this JVM: every test starts with no bank. */
    @Before
    public void setUp() {
        app.setUp();
        noBank();
    }

    @After
    public void tearDown() {
        app.tearDown();
    }

    /** Row of the theory page's list, scrolled into view. */
    private static View row(IndexActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.custom_recycleView);
        // Scrolling first and then running idle lets the list lay out the row;
        // findViewHolderForAdapterPosition only finds holders for laid-out rows, so an unlaid
        // position would give null and a NullPointerException on itemView.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int level() {
        // Reads the chosen course back from the JSON kept under select_subjcet_data and parses its
        // level string; the tests expect 888 for the first course and 889 for the second.
        return Integer.parseInt(JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class).getLevel());
    }

    private static void pressBack(IndexActivity home) {
        // Sends both halves of a back press, the down event then the up event, so the activity
        // sees one full key press.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsSwitchThePageAndBackTwiceLeaves() {
        // Storing 1 before launch lets the next assertion show that opening the home writes 0 back
        // to isOpenFree.
        SpUtils.putInt(1, "isOpenFree");
        IndexActivity home = app.home();
        assertEquals(0, SpUtils.getInt("isOpenFree", -1));

        tap(home.findViewById(R.id.rb3));
        assertTrue(home.findViewById(R.id.rb3).isSelected());
        assertFalse(home.findViewById(R.id.rb1).isSelected());
        // Pages are fragments tagged fg1, fg2 and fg3 in the support FragmentManager; switching
        // hides the old page instead of removing it, so both stay findable by tag.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("fg3").isVisible());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("fg1").isHidden());

        tap(home.findViewById(R.id.rb1));
        assertTrue(home.findViewById(R.id.rb1).isSelected());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("fg1").isVisible());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("fg3").isHidden());

        // The first back press only shows the exit toast and leaves the activity running; a second
        // press right after it finishes the activity.
        pressBack(home);
        assertEquals("再按一次退出消防设施操作员宝典", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        pressBack(home);
        assertTrue(home.isFinishing());
    }

    /** Turned or restored, the home screen shows one page: the restored one, not a new one beside it. */
    @Test
    public void recreatedHomeShowsOnePage() {
        // start keeps the ActivityController so the same activity can be recreated, as on
        // rotation, after the third tab was chosen.
        ActivityController<IndexActivity> controller = app.start(IndexActivity.class, app.firstLaunch());
        tap(controller.get().findViewById(R.id.rb3));
        IndexActivity home = controller.recreate().get();
        idle();
        // The FragmentManager restores the fragments it held, so if the activity also added fresh
        // pages on recreate two would be visible and the count would be 2; tapping the tab again
        // must still leave exactly one, the fg3 page.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        tap(home.findViewById(R.id.rb3));
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("fg3").isVisible());
    }

    @Test
    public void theOtherCourseLabelSwitchesTheCourseAndReloadsTheHome() {
        IndexActivity home = app.home();
        // At launch the first course is selected: the second label reads its own course name and
        // the first row counts 56 lessons.
        assertEquals("中级消防维保", text(home.getWindow().getDecorView(), R.id.tv_index_fragment_new_2_top_2));
        assertEquals("56节课", text(row(home, 0), R.id.tvCourseCount));

        // Tapping the second course label stores 889 in the chosen-course JSON and in
        // join_exam_level, moves the underline to that label and reloads the list, whose first row
        // then counts 70 lessons.
        tap(home.findViewById(R.id.ll_index_fragment_new_2_top_2));
        assertEquals(889, level());
        assertEquals(889, SpUtils.getInt("join_exam_level", 0));
        assertEquals(View.VISIBLE, home.findViewById(R.id.line_index_fragment_new_2_top_2).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.line_index_fragment_new_2_top_1).getVisibility());
        assertEquals("70节课", text(row(home, 0), R.id.tvCourseCount));
        assertEquals("中级消防维保理论精讲", text(row(home, 2), R.id.tvTitle));
    }

    @Test
    public void courseDialogFromTheDownloadOfferKeepsTheChoiceOnlyOnConfirm() {
        IndexActivity home = app.home();
        // With no bank, the home shows the download offer; its cancel button starts the
        // course-choice activity instead of only closing.
        tap(shown(DownTikuShowDialog.class).findViewById(R.id.btn_down_tiku_new_cancel));
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectCouseDialogActivity.class.getName(), pick.getComponent().getClassName());

        // The same Intent is opened twice to get a fresh dialog activity for each scenario, cancel
        // and then confirm.
        SelectCouseDialogActivity dialog = app.open(SelectCouseDialogActivity.class, pick);
        TextView first = dialog.findViewById(R.id.tv_dialog_select_subject_type_1);
        // The current course, the first, is drawn in the main colour when the dialog opens.
        assertEquals(dialog.getColor(R.color.color_main), first.getCurrentTextColor());
        tap(dialog.findViewById(R.id.tv_dialog_select_subject_type_2));
        // Cancel closes the dialog without saving: the level stays 888 even though the second
        // course was tapped.
        tap(dialog.findViewById(R.id.tv_select_cancel));
        assertTrue(dialog.isFinishing());
        assertEquals(888, level());

        dialog = app.open(SelectCouseDialogActivity.class, pick);
        tap(dialog.findViewById(R.id.tv_dialog_select_subject_type_2));
        // Confirm saves level 889, join_exam_level 889 and is_baoming 1, and the home behind the
        // dialog reloads to the second course.
        tap(dialog.findViewById(R.id.tv_select_confirm));
        assertTrue(dialog.isFinishing());
        assertEquals(889, level());
        assertEquals(889, SpUtils.getInt("join_exam_level", 0));
        assertEquals(1, SpUtils.getInt("is_baoming", 0));
        assertEquals(View.VISIBLE, home.findViewById(R.id.line_index_fragment_new_2_top_2).getVisibility());
        assertEquals("70节课", text(row(home, 0), R.id.tvCourseCount));
    }

    @Test
    public void anUpdateIsOfferedOnlyWhenANewerVersionIsPublished() {
        IndexActivity home = app.home();
        // The installed version is not older than the published one here, so no update dialog
        // shows.
        assertNull(shown(UpdateAPPShowDialog.class));

        Context context = RuntimeEnvironment.getApplication();
        // Setting the installed version code to 0 makes the published version, shown as 1.0,
        // newer; a second IndexActivity is opened so the check runs again.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).setLongVersionCode(0);
        home = app.open(IndexActivity.class, null);
        UpdateAPPShowDialog update = shown(UpdateAPPShowDialog.class);
        assertEquals("1.0", text(update.getWindow().getDecorView(), R.id.mTv_version_code));
        // The optional-update layout shows and the must-update text is gone, so this offer can be
        // declined.
        assertEquals(View.VISIBLE, update.findViewById(R.id.ll_Kexuan_Update).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.tv_must_update).getVisibility());
        // The right button starts an ACTION_VIEW market URI for the app's own package and
        // dismisses the dialog.
        tap(update.findViewById(R.id.text_right));
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.zenreria.app.xiaofangproject", market.getDataString());
        assertFalse(update.isShowing());
    }

    /** A page of the banner, swiped to (the carousel loops: page 1 is the first banner). */
    private static View bannerPage(IndexActivity home, int page) {
        Banner banner = row(home, 0).findViewById(R.id.banner);
        // Without smooth scrolling the page change is applied at once, so one idle call settles
        // it.
        banner.setCurrentItem(page, false);
        idle();
        // ViewPager2 holds its pages in an internal RecyclerView as its first child; the holder at
        // the same index gives that page's view.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        return pages.findViewHolderForAdapterPosition(page).itemView;
    }

    @Test
    public void theoryPageShowsBannersAndCoursesAndOpensThem() {
        IndexActivity home = app.home();
        // With no bank downloaded, the recommended-question count in the first row shows 0.
        assertEquals("共0题", text(row(home, 0), R.id.tvRecommendCount));
        // Row 2 is a course card whose title and price come from BackendStub's course list.
        View card = row(home, 2);
        assertEquals("中级消防监控理论精讲", text(card, R.id.tvTitle));
        assertEquals("98", text(card, R.id.tvRealCost));

        tap(card.findViewById(R.id.card));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(SubjectDetailInfoRActivity.class.getName(), detail.getComponent().getClassName());
        // The course travels as JSON in the data extra; the check only looks for its id, 2001, not
        // the whole text.
        assertTrue(detail.getStringExtra("data").contains("\"id\":2001"));

        // Page 1, the first banner, needs a login and sends the logged-out user to
        // LoginSelectActivity; page 2 opens its link in CustomWebViewActivity, which loads the url
        // extra unchanged.
        tap(bannerPage(home, 1));
        assertEquals(LoginSelectActivity.class.getName(), nextScreen(home));
        tap(bannerPage(home, 2));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BackendStub.baseUrl() + "static/guide.html", page.getStringExtra("url"));
        WebView web = app.open(CustomWebViewActivity.class, page).findViewById(R.id.web);
        assertEquals(BackendStub.baseUrl() + "static/guide.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shortcutsNeedABankAndALoginAndTheStudyCardOpensTheCourseTab() {
        IndexActivity home = app.home();
        View shortcuts = row(home, 0);
        // The course label toasts that a bank is needed and starts nothing, while the question
        // layout and the VIP title send the logged-out user to the login hub.
        tap(shortcuts.findViewById(R.id.tvCourseLabel));
        assertEquals("暂无题库，请先下载题库", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        tap(shortcuts.findViewById(R.id.lilunSubjectQuestionLayout));
        assertEquals(LoginSelectActivity.class.getName(), nextScreen(home));
        tap(shortcuts.findViewById(R.id.tvVipTitle));
        assertEquals(LoginSelectActivity.class.getName(), nextScreen(home));

        // The study card starts no activity; it switches the home to the second tab and shows its
        // fg2 page.
        tap(shortcuts.findViewById(R.id.lilunVipLayout));
        assertTrue(home.findViewById(R.id.rb2).isSelected());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("fg2").isVisible());
    }

    @Test
    public void shareButtonsReachQzoneAndThePosterNeedsStoragePermission() throws Exception {
        IndexActivity home = app.home();
        View footer = row(home, 3);
        tap(footer.findViewById(R.id.tvShareSpace));
        // The share parameters sit in a non-public field of the Tencent class, so reflection with
        // setAccessible reads them from the SDK helper BaseApp holds.
        Field kept = Tencent.class.getDeclaredField("shareParams");
        kept.setAccessible(true);
        Bundle share = (Bundle) kept.get(BaseApp.getInstance().getSdkHelper());
        assertEquals("http://www.share-site.example:5175/app/index.html", share.getString(QzoneShare.SHARE_TO_QQ_TARGET_URL));

        // The poster is written to the app's external Pictures directory as
        // share_download_app.png.
        File poster = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_download_app.png");
        tap(footer.findViewById(R.id.tvAppDownload));
        // Without WRITE_EXTERNAL_STORAGE the tap shows a ConfirmDialog and writes no file; once
        // the permission is granted the same tap writes the poster.
        assertTrue(shown(ConfirmDialog.class).isShowing());
        assertFalse(poster.exists());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(footer.findViewById(R.id.tvAppDownload));
        assertTrue(poster.exists());
    }

    @Test
    public void loggingOutRedrawsTheMineHeader() {
        IndexActivity home = app.home();
        // logIn stores a logged-in user for the given phone and returns it; the mine tab then
        // shows that user's name.
        OneKeyLoginRBean.UserBean user = AppSteps.logIn("13578000205");
        tap(home.findViewById(R.id.rb3));
        assertEquals(user.getName(), text(home, R.id.tv_main_me_new_name));

        MeSettingActivity settings = app.open(MeSettingActivity.class, null);
        // Logging out from the settings screen redraws the header of the home still open behind
        // it, back to the logged-out label.
        tap(settings.findViewById(R.id.ll_mainmenu_logout_new));
        assertEquals("点击登录", text(home, R.id.tv_main_me_new_name));
    }

    /** The operation-training tab: its pop-up ad once per tag, its videos, the first one free. */
    @Test
    public void operationTabShowsItsPopupOnceAndPlaysOnlyTheFreeVideo() {
        IndexActivity home = app.home();
        SlidingRTabLayout tabs = home.findViewById(R.id.tablayout_new_main_kaoshi);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // No pop-up shows on the first tab; choosing the second tab shows the ad and stores
        // popup_exam_1 as true.
        assertNull(shown(AdShowDialog.class));
        tap(tabs.getChildAt(1));
        shown(AdShowDialog.class).dismiss();
        assertTrue(SpUtils.getBoolean("popup_exam_1", false));

        // The operation page is the second child fragment of fg1, the first tab's page.
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("fg1").getChildFragmentManager().getFragments().get(1);
        assertTrue(page instanceof ShicaopeixunBanFragment);
        RecyclerView list = page.getView().findViewById(R.id.custom_recycle_view);
        // The list has four items: position 1 is the free video, which starts VideoActivity with
        // its url, while position 2 is not free and sends the user to VipMemberInfoActivity.
        assertEquals(4, list.getAdapter().getItemCount());
        View free = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("火灾报警控制器的操作与复位", text(free, R.id.tv_content));
        tap(free.findViewById(R.id.cl_item_video));
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(BackendStub.baseUrl() + "static/op_3101.mp4", video.getStringExtra("url"));
        tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cl_item_video));
        assertEquals(VipMemberInfoActivity.class.getName(), nextScreen(home));

        // A new home, with popup_exam_1 still stored, shows no pop-up on the same tab, so the flag
        // holds across activities.
        home = app.open(IndexActivity.class, null);
        tap(((SlidingRTabLayout) home.findViewById(R.id.tablayout_new_main_kaoshi)).getChildAt(1));
        assertNull(shown(AdShowDialog.class));
    }
}
