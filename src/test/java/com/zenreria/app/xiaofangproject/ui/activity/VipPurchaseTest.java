/*
 * Drives the VIP purchase page, the membership list, the course picker and the home banner
 * carousel through AppSteps. Every order is created by the app itself through ApiClient and read
 * back with lastOrder. Payment has two independent halves: BackendStub.markPaid settles the order
 * on the server, and wechatAnswers delivers the client-side WeChat result. The tests combine these
 * halves in different orders to show that only a server-side paid order yields a membership. Tests
 * where the app must learn of a purchase it did not make use boughtBefore, then trigger a refresh
 * by switching tabs or courses.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenreria.app.xiaofangproject.AppSteps.idle;
import static com.zenreria.app.xiaofangproject.AppSteps.logIn;
import static com.zenreria.app.xiaofangproject.AppSteps.nextScreen;
import static com.zenreria.app.xiaofangproject.AppSteps.tap;
import static com.zenreria.app.xiaofangproject.AppSteps.text;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.youth.banner.Banner;
import com.zenreria.app.xiaofangproject.AppSteps;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.component.tanchuang.DownTikuShowDialog;
import com.zenreria.app.xiaofangproject.entity.order.OrderInfoBean;
import com.zenreria.app.xiaofangproject.ui.activity.video.VideoActivity;
import com.zenreria.app.xiaofangproject.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.http.ApiClient;
import app.util.SpUtils;
import stubserver.BackendStub;

/**
 * Buying VIP (jobs 2.19, 2.20) and the home banners (2.33) against the backend stand-in. The
 * stand-in leaves every order unpaid until the test marks it paid; WeChat's answer is played by
 * the test as WeChat hands it to WXPayEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {
    /**
     * Shared harness whose setUp and tearDown bracket every test; each open, start and event check
     * below goes through this instance.
     */
    private final AppSteps app = new AppSteps();

    @Before
    public void setUp() {
        app.setUp();
    }

    @After
    public void tearDown() {
        app.tearDown();
    }

    /** The user's newest order as the backend keeps it. */
    private static OrderInfoBean lastOrder() {
        // Asks the backend for the order list with no filter parameters, blocks until the first
        // response and takes element 0, relying on the newest order being listed first. With no
        // orders at all, get(0) throws, so the test fails here rather than at an assertion.
        return ApiClient.getInstance().getApiService().getMyOrder(new HashMap<>()).blockingFirst().getData().get(0);
    }

    /** The user paid elsewhere (a plan of level 888 bought before): the backend knows, the app not yet. */
    private static void boughtBefore(long productId) {
        // Builds the same kind of order request the app sends, for the given product at level 888,
        // and settles it at once. Nothing on the app side is told, so cached VIP state stays stale
        // until a screen refreshes it. The other field values are used as they stand.
        Map<String, Object> order = new HashMap<>();
        order.put("appType", 18);
        order.put("level", "888");
        order.put("pid", productId);
        order.put("productType", 1);
        order.put("proviceId", 51);
        order.put("type", 1);
        // The order must exist on the backend before markPaid can settle it, so creation is
        // blocked on first and its returned id goes straight to markPaid.
        BackendStub.markPaid(ApiClient.getInstance().getApiService().createOrder(order).blockingFirst().getData().getOrderId());
    }

    /** WeChat's answer to the pay request, as the WeChat app hands it to WXPayEntryActivity. */
    private void wechatAnswers(int errCode) {
        // Serialises a PayResp carrying only the chosen errCode into Bundle extras, the form in
        // which the response reaches WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // content, sdkVersion and the package name are each used twice, as extras and as inputs to
        // the checksum below, so they are held in locals and must change together.
        String content = "weixin://sendresp";
        int sdkVersion = 0x26080000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                // the message checksum the SDK's own channel computes and checks
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"));
        // Launching the entry activity with this intent is what makes the app handle the pay
        // result; the tests check the purchase page's reaction right after this returns.
        app.open(WXPayEntryActivity.class, intent);
    }

    @Test
    public void paidWechatOrderOfTheChosenCardBecomesTheUsersVip() throws Exception {
        app.home();
        logIn("13719000001");
        VipMemberInfoActivity page = app.open(VipMemberInfoActivity.class, null);
        // With no card tapped, the middle card (theory plus practical) is the default selection,
        // which is why the button shows the 168 price.
        assertEquals("理论VIP", text(page, R.id.tv_vipmember_title_select1));
        assertEquals("理论+实操VIP", text(page, R.id.tv_vipmember_title_r_select2));
        assertEquals("实操VIP", text(page, R.id.tv_vipmember_title_select3));
        assertEquals("立即开通 ¥168", text(page, R.id.btn_vip_member_r_middle));

        // Tapping the first card (theory) re-prices the buy button to 98, and the order created
        // next must carry that card's title.
        tap(page.findViewById(R.id.ll_vipmember_container_r_e_select1));
        assertEquals("立即开通 ¥98", text(page, R.id.btn_vip_member_r_middle));
        // Buying creates the order on the backend immediately. payWay 1 is the WeChat route this
        // button takes, and the tag still reads unpaid because markPaid has not run.
        tap(page.findViewById(R.id.btn_vip_member_r_middle));
        OrderInfoBean order = lastOrder();
        assertEquals("理论VIP", order.getTitle());
        assertEquals(1, order.getPayWay());
        assertEquals("待支付", order.getTag());

        // The server is settled before WeChat answers, so the app's post-payment refresh finds a
        // paid order. The second test sends the same ERR_OK without this step and gets no
        // membership.
        BackendStub.markPaid(String.valueOf(order.getOrderId()));
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        // On success the page finishes itself and starts MineVipActivity. The captured intent is
        // opened by hand because Robolectric does not launch the next activity on its own.
        assertTrue(page.isFinishing());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MineVipActivity.class.getName(), next.getComponent().getClassName());
        MineVipActivity mine = app.open(MineVipActivity.class, next);
        RecyclerView list = mine.findViewById(R.id.list_my_vipmember);
        // Exactly one membership row, for the card bought. The expiry is checked by prefix only,
        // so the test does not depend on the date the backend computes.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("中级消防监控 理论会员", text(list.getChildAt(0), R.id.tv_my_vipmember_title));
        assertTrue(text(list.getChildAt(0), R.id.tv_my_vipmember_time).startsWith("到期时间：20"));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_my_vipmember_empty).getVisibility());
    }

    @Test
    public void wechatPaymentWithoutTheMoneyArrivingGivesNoVip() throws Exception {
        app.home();
        logIn("13719000002");
        VipMemberInfoActivity page = app.open(VipMemberInfoActivity.class, null);
        // Buying without tapping a card orders the default middle card.
        tap(page.findViewById(R.id.btn_vip_member_r_middle));
        assertEquals("理论+实操VIP", lastOrder().getTitle());

        // cancelled in WeChat: the page stays, nothing is refreshed
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancel leaves the page open, starts nothing and never writes the VIP cache, so the key
        // still reads as the empty-string default.
        assertFalse(page.isFinishing());
        assertNull(nextScreen(page));
        assertEquals("", SpUtils.getString("XIAOFANG_VIPBEAN", ""));

        // WeChat says paid but the backend never got the money: the refreshed state has no VIP
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        // ERR_OK alone does not settle the order: the backend still reports it unpaid, and neither
        // VIP type 1 nor type 2 shows up on the page.
        assertEquals("待支付", lastOrder().getTag());
        assertFalse(page.hasVipOfType(1) || page.hasVipOfType(2));
        // The page still moves on to MineVipActivity after ERR_OK, and that list shows the empty
        // placeholder with zero rows.
        Intent next = shadowOf(page).getNextStartedActivity();
        MineVipActivity mine = app.open(MineVipActivity.class, next);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_my_vipmember_empty).getVisibility());
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.list_my_vipmember)).getAdapter().getItemCount());
    }

    @Test
    public void leavingOffersAlipayWhichAnswersUnpaidThenCancelCloses() throws Exception {
        app.home();
        logIn("13719000003");
        VipMemberInfoActivity page = app.open(VipMemberInfoActivity.class, null);
        // Backing out of the purchase page does not leave it. Instead it shows a retention dialog
        // whose button carries the default card's 168 price.
        page.onBackPressed();
        Dialog stay = ShadowDialog.getLatestDialog();
        assertTrue(stay.isShowing());
        assertEquals("立即开通 ¥168", text(stay.getWindow().getDecorView(), R.id.tv_vip_return_confirm));
        // Choosing the Alipay option before confirming makes the order's payWay 2.
        tap(stay.findViewById(R.id.ll_vip_return_zhifubao));
        tap(stay.findViewById(R.id.tv_vip_return_confirm));
        // The Alipay result arrives asynchronously. This loop polls up to 100 times with 50 ms
        // sleeps, about 5 seconds, idling the main looper each round so the toast can be posted;
        // if it never appears, the assertion below fails.
        for (int i = 0; i < 100 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The failed payment leaves an unpaid order for the default card, an unwritten VIP cache
        // and the page still open.
        OrderInfoBean order = lastOrder();
        assertEquals("理论+实操VIP", order.getTitle());
        assertEquals(2, order.getPayWay());
        assertEquals("待支付", order.getTag());
        assertEquals("", SpUtils.getString("XIAOFANG_VIPBEAN", ""));
        assertFalse(page.isFinishing());

        // A second back press shows the dialog again; its cancel closes the page without starting
        // any other screen.
        page.onBackPressed();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_vip_return_cancel));
        assertTrue(page.isFinishing());
        assertNull(nextScreen(page));
    }

    @Test
    public void productsThatFailToLoadOfferARetry() {
        app.firstLaunch();
        // The backend is stopped only while the page opens, so its product request fails. start
        // sits in finally so the backend is back even if opening throws, both for the retry below
        // and for later tests.
        BackendStub.stop();
        VipMemberInfoActivity page;
        try {
            page = app.open(VipMemberInfoActivity.class, null);
        } finally {
            BackendStub.start();
        }
        // After the failed load, the no-data panel with its retry button replaces the product
        // area.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_data_container_new).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_changkaokemu_detail_data_r_container).getVisibility());

        // Retry refetches now that the backend answers, hiding the panel and filling in the cards.
        tap(page.findViewById(R.id.btn_no_data_new));
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data_container_new).getVisibility());
        assertEquals("理论VIP", text(page, R.id.tv_vipmember_title_select1));
    }

    /** The course picker, as the bank dialog's cancel opens it; picks a course and confirms. */
    private void chooseCourse(IndexActivity home, int course) {
        // Loops over every dialog shown so far and taps cancel only on course dialogs still
        // showing, since earlier ones may already be closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DownTikuShowDialog && dialog.isShowing()) {
                tap(dialog.findViewById(R.id.btn_down_tiku_new_cancel));
            }
        }
        // The cancel must have started SelectCouseDialogActivity. It is opened by hand with that
        // intent, then the given course view and confirm are tapped.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectCouseDialogActivity.class.getName(), next.getComponent().getClassName());
        SelectCouseDialogActivity picker = app.open(SelectCouseDialogActivity.class, next);
        tap(picker.findViewById(course));
        tap(picker.findViewById(R.id.tv_select_confirm));
    }

    @Test
    public void vipStateIsRefreshedForTheChosenCourse() throws Exception {
        IndexActivity home = app.home();
        tap(home.findViewById(R.id.rb3));
        // logIn returns the user, whose name is later expected in the Mine header.
        String name = logIn("13719000004").getName();
        // The backend now holds a paid level-888 membership that the app has not fetched. So there
        // is no VIP yet, and the header, drawn before login, still shows the log-in prompt.
        boughtBefore(1001);
        assertFalse(home.hasVipOfType(1));
        assertEquals("点击登录", text(home, R.id.tv_main_me_new_name));

        // Confirming a course in the picker triggers the VIP refresh, which finds the membership.
        chooseCourse(home, R.id.tv_dialog_select_subject_type_1);
        assertTrue(home.hasVipOfType(1));
        // the VIP refresh redraws the home's Mine header
        assertEquals(name, text(home, R.id.tv_main_me_new_name));

        // the membership is of level 888: with the other course (889) the user has none
        chooseCourse(home, R.id.tv_dialog_select_subject_type_2);
        // The picker stored level 889. The refreshed VIP cache is the empty JSON array rather than
        // the empty string, which shows a refresh ran and found nothing for this level.
        assertEquals(889, SpUtils.getInt("join_exam_level", 0));
        assertEquals("[]", SpUtils.getString("XIAOFANG_VIPBEAN", ""));
        assertFalse(home.hasVipOfType(1));
    }

    /** A page of the home banner carousel (it loops: page 1 is the first banner). */
    private static View bannerPage(IndexActivity home, int page) {
        // Positions are adapter positions of a looping carousel. Jumping without animation and
        // then idling lets ViewPager2 lay the page out.
        Banner banner = home.findViewById(R.id.banner);
        banner.setCurrentItem(page, false);
        idle();
        // ViewPager2 keeps its pages in a RecyclerView as its first child.
        // findViewHolderForAdapterPosition returns null for a page not laid out, which would fail
        // here with a NullPointerException.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        return pages.findViewHolderForAdapterPosition(page).itemView;
    }

    @Test
    public void homeBannersOpenTheVipPagesByMembershipAndPlayTheirVideo() throws Exception {
        IndexActivity home = app.home();
        logIn("13719000005");
        // Without a membership, the first banner opens the purchase page.
        tap(bannerPage(home, 1));
        assertEquals(VipMemberInfoActivity.class.getName(), nextScreen(home));

        // After the backend learns of a purchase, leaving for the Mine tab and coming back to the
        // first tab refreshes VIP state, so the same banner now opens the membership list.
        boughtBefore(1001);
        tap(home.findViewById(R.id.rb3));
        tap(home.findViewById(R.id.rb1));
        tap(bannerPage(home, 1));
        assertEquals(MineVipActivity.class.getName(), nextScreen(home));

        // Position 3 is a video banner: it starts VideoActivity with a URL built on the stub
        // backend's base URL, with isAsc set to 1.
        tap(bannerPage(home, 3));
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(BackendStub.baseUrl() + "static/course_intro.mp4", video.getStringExtra("url"));
        assertEquals(1, video.getIntExtra("isAsc", 0));
    }
}
