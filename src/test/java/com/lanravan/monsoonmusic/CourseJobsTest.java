/*
 * Walks the course part of the app end to end: home feed and course lists, course detail and
 * chapter access, checkout with coupons, purchased courses, and course orders with cancel and
 * delete. Screens are launched by hand with the intents the previous screen recorded, checked
 * through nextStarted. buyScreen opens checkout and waits for its price, pickCoupon works on that
 * screen, and order taps buy and returns the started intent. The intent's target tells whether
 * payment was still due. Lists are laid out tall by listed before their texts are read, and two
 * tests run on a backend with an edited seed.
 */
package com.lanravan.monsoonmusic;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanravan.monsoonmusic.activity.ActivityDetActivity;
import com.lanravan.monsoonmusic.activity.ActivityPayBuyActivity;
import com.lanravan.monsoonmusic.activity.FreeProjectListActivity;
import com.lanravan.monsoonmusic.activity.LoginOtherActivity;
import com.lanravan.monsoonmusic.activity.MainActivity;
import com.lanravan.monsoonmusic.activity.PaySuccessActivity;
import com.lanravan.monsoonmusic.activity.ProjectBuyActivity;
import com.lanravan.monsoonmusic.activity.ProjectDetActivity;
import com.lanravan.monsoonmusic.activity.ProjectOrderDetActivity;
import com.lanravan.monsoonmusic.activity.ProjectOrderListActivity;
import com.lanravan.monsoonmusic.activity.ProjectVideoDetActivity;
import com.lanravan.monsoonmusic.activity.ProjectsBuiedActivity;
import com.lanravan.monsoonmusic.activity.ShopsDetActivity;
import com.lanravan.monsoonmusic.activity.SuperProjectListActivity;
import com.lanravan.monsoonmusic.base.BaseWebActivity;

import backend.Server;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home feed, free/special lists, course detail, buying a course, purchased courses, course
 * orders, cancelling and deleting a course order, and the rules they rest on.
 */
public class CourseJobsTest extends AppTestBase {

    /**
     * Builds the intent a screen is launched with, carrying one string extra such as courseId or
     * orderId.
     */
    private static Intent with(String key, String value) {
        return new Intent().putExtra(key, value);
    }

    /** Lays a list out tall enough for its rows and returns what it shows. */
    private static String listed(RecyclerView list) {
        // A RecyclerView only creates the rows that fit its height, so 6000 px instead of the
        // phone's 1920 lets more rows exist for texts to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return texts(list);
    }

    /**
     * Reads a view's current text; the id must belong to a TextView or the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the buy screen of a course once its checkout has loaded. */
    private static ProjectBuyActivity buyScreen(String courseId) throws Exception {
        ProjectBuyActivity buy = launch(ProjectBuyActivity.class, with("courseId", courseId));
        // The total label starting with ￥ is taken as the sign that the checkout reply has been
        // shown; until then waitFor keeps running the looper.
        waitFor(() -> text(buy, R.id.allMoney).startsWith("￥"));
        return buy;
    }

    /** Picks the coupon of that name in the buy screen's coupon sheet. */
    private static void pickCoupon(ProjectBuyActivity buy, String name) throws Exception {
        click(buy, R.id.card_re);
        PopupWindow sheet = popup();
        // The sheet must show its coupon-limit notice before a coupon is picked.
        assertTrue(texts(sheet.getContentView()).contains("本次活动仅限一张代金券"));
        // row finds the list row holding the coupon name; clicking it picks the coupon and is
        // expected to close the sheet.
        row(sheet.getContentView().findViewById(R.id.recyclerview), name).performClick();
        assertFalse(sheet.isShowing());
    }

    /** Buys a course without coupon through the buy screen; returns the screen it leads to. */
    private static Intent order(String courseId, Class<? extends Activity> next) throws Exception {
        // The screen started after buying tells the outcome: the payment screen when money is due,
        // the success screen when the total is zero.
        click(buyScreen(courseId), R.id.buy_re);
        return nextStarted(next);
    }

    @Test
    public void homeFeedOpensCoursesAndPromotions() throws Exception {
        signIn(server, "13900000110");
        MainActivity main = launch(MainActivity.class, null);
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.home_recyclerviw);
        // The feed fills asynchronously, so the test waits until a known course shows among the
        // bound rows.
        waitFor(() -> listed(feed).contains("民谣吉他入门"));
        assertTrue(shown(main), shown(main).contains("139****0110"));
        // Clearing the recorded starts means each nextStarted below sees only the intent of the
        // tap just before it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(feed, "民谣吉他入门").performClick();
        assertEquals("4", nextStarted(ProjectDetActivity.class).getStringExtra("courseId"));
        // Each banner image opens a different kind of target, carrying that target's id extra.
        feed.findViewById(R.id.firstImage).performClick();
        assertEquals("5", nextStarted(ProjectDetActivity.class).getStringExtra("courseId"));
        feed.findViewById(R.id.image2).performClick();
        assertEquals("2", nextStarted(ShopsDetActivity.class).getStringExtra("goodsId"));
        feed.findViewById(R.id.image3).performClick();
        assertEquals("2", nextStarted(ActivityDetActivity.class).getStringExtra("activityId"));
        feed.findViewById(R.id.home_below_banner).performClick();
        assertEquals("关于我们", nextStarted(BaseWebActivity.class).getStringExtra("title"));
        feed.findViewById(R.id.image4).performClick(); // isUrlType 4 opens nothing: next comes the free list
        feed.findViewById(R.id.more1).performClick();
        nextStarted(FreeProjectListActivity.class);
    }

    @Test
    public void freeAndSpecialListsOpenCourses() throws Exception {
        // No sign-in here, so the lists are checked as a guest sees them.
        FreeProjectListActivity free = launch(FreeProjectListActivity.class, null);
        RecyclerView list = (RecyclerView) free.findViewById(R.id.home_recyclerviw);
        waitFor(() -> listed(list).contains("基础乐理"));
        // The free list must hold course 1 and leave out course 2, which other tests show costing
        // ￥99.00.
        assertTrue(listed(list).contains("钢琴入门基础") && !listed(list).contains("钢琴进阶练习"));
        row(list, "民谣吉他入门").performClick();
        assertEquals("4", nextStarted(ProjectDetActivity.class).getStringExtra("courseId"));

        SuperProjectListActivity special = launch(SuperProjectListActivity.class, null);
        RecyclerView offers = (RecyclerView) special.findViewById(R.id.home_recyclerviw);
        waitFor(() -> listed(offers).contains("钢琴进阶练习"));
        // The special list shows its title and leaves out course 1, the free course.
        assertTrue(shown(special).contains("特惠课程") && !listed(offers).contains("钢琴入门基础"));
        row(offers, "钢琴进阶练习").performClick();
        assertEquals("2", nextStarted(ProjectDetActivity.class).getStringExtra("courseId"));
    }

    @Test
    public void freeAndSpecialListsAppendTheNextPage() throws Exception {
        // The regex rewrites every single-digit is_type and th value to "1", e.g. "is_type": "0"
        // becomes "is_type": "1". More courses then qualify for both lists, so a second page
        // exists.
        backendWith(seed -> seed.replaceAll("\"(is_type|th)\": \"\\d\"", "\"$1\": \"1\""));
        FreeProjectListActivity free = launch(FreeProjectListActivity.class, null);
        SuperProjectListActivity special = launch(SuperProjectListActivity.class, null);
        // The first page must land before onLoadMore asks for the next one.
        awaitReplies();
        free.onLoadMore();
        special.onLoadMore();
        awaitReplies();
        for (Activity a : new Activity[] {free, special}) {
            String rows = listed((RecyclerView) a.findViewById(R.id.home_recyclerviw));
            // Both lists must now hold a first-page course and an appended one.
            assertTrue(rows, rows.contains("钢琴入门基础") && rows.contains("架子鼓入门"));
        }
    }

    @Test
    public void freeListAsksAgainForAPageThatFailed() throws Exception {
        Server own = backendWith(seed -> seed.replaceAll("\"(is_type|th)\": \"\\d\"", "\"$1\": \"1\""));
        FreeProjectListActivity free = launch(FreeProjectListActivity.class, null);
        awaitReplies();
        // The loopback address used by AppStart's down mode makes this page request fail.
        System.setProperty("api.base", "http://127.0.0.1:9");
        free.onLoadMore();
        awaitReplies();
        System.setProperty("api.base", own.baseUrl());
        // With the backend back, a second onLoadMore must ask for the failed page again, so the
        // appended course still shows.
        free.onLoadMore();
        awaitReplies();
        String rows = listed((RecyclerView) free.findViewById(R.id.home_recyclerviw));
        assertTrue(rows, rows.contains("钢琴入门基础") && rows.contains("架子鼓入门"));
    }

    @Test
    public void courseDetailShowsChaptersAndOpensTrial() throws Exception {
        signIn(server, "13900000111");
        ProjectDetActivity det = launch(ProjectDetActivity.class, with("courseId", "2"));
        waitFor(() -> shown(det).contains("钢琴进阶练习"));
        String shown = shown(det);
        // The header shows the chapter count, the two-decimal price and the buy label.
        assertTrue(shown, shown.contains("共3节课") && shown.contains("￥99.00") && shown.contains("购买课程"));
        RecyclerView chapters = (RecyclerView) det.findViewById(R.id.recyclerview);
        row(chapters, "认识乐器").performClick();
        // The trial chapter opens the player with both the chapter id and the course id.
        Intent play = nextStarted(ProjectVideoDetActivity.class);
        assertEquals("201", play.getStringExtra("childId"));
        assertEquals("2", play.getStringExtra("courseId"));
        click(det, R.id.buy_re);
        assertEquals("2", nextStarted(ProjectBuyActivity.class).getStringExtra("courseId"));
    }

    @Test
    public void lockedChapterLeadsToBuyingOrLogin() throws Exception {
        // As a guest, both a locked chapter and the buy button lead to the login screen.
        ProjectDetActivity guest = launch(ProjectDetActivity.class, with("courseId", "2"));
        waitFor(() -> shown(guest).contains("基本姿势"));
        row(guest.findViewById(R.id.recyclerview), "基本姿势").performClick();
        nextStarted(LoginOtherActivity.class);
        click(guest, R.id.buy_re);
        nextStarted(LoginOtherActivity.class);

        // Signed in but without buying, the same locked chapter leads to checkout instead.
        signIn(server, "13900000111");
        ProjectDetActivity det = launch(ProjectDetActivity.class, with("courseId", "2"));
        waitFor(() -> shown(det).contains("基本姿势"));
        row(det.findViewById(R.id.recyclerview), "基本姿势").performClick();
        assertEquals("2", nextStarted(ProjectBuyActivity.class).getStringExtra("courseId"));
    }

    @Test
    public void freeCourseCannotBeBoughtAndMissingCourseIsOffShelf() throws Exception {
        ProjectDetActivity free = launch(ProjectDetActivity.class, with("courseId", "1"));
        waitFor(() -> shown(free).contains("免费课程"));
        // A free course keeps its buy button, but the button is not clickable.
        assertFalse(free.findViewById(R.id.buy_re).isClickable());

        // Course 999 is not in the seed, so the screen shows the off-shelf text and toasts it.
        ProjectDetActivity gone = launch(ProjectDetActivity.class, with("courseId", "999"));
        waitFor(() -> shown(gone).contains("本课程已下架"));
        assertEquals("本课程已下架", lastToast());
        // The teacher tap has nothing to open with no course loaded; it only has to pass without
        // throwing.
        click(gone, R.id.teacher_ll); // no course, so no teacher card

        // The reset makes lastToast wait for the empty-id launch's own toast, not the earlier
        // off-shelf one.
        ShadowToast.reset();
        launch(ProjectDetActivity.class, with("courseId", ""));
        assertEquals("数据加载错误", lastToast());
    }

    @Test
    public void buyCourseGoesToPayment() throws Exception {
        signIn(server, "13900000112");
        ProjectBuyActivity buy = buyScreen("2");
        assertTrue(shown(buy).contains("钢琴进阶练习"));
        assertEquals("无可用优惠券", text(buy, R.id.noCardText));
        // With no coupon the total is the full price, shown with one decimal (￥99.0), unlike the
        // detail's ￥99.00.
        assertEquals("￥99.0", text(buy, R.id.allMoney));
        click(buy, R.id.buy_re);
        Intent pay = nextStarted(ActivityPayBuyActivity.class);
        // An unpaid purchase creates an order whose id goes to payment with orderType "0", and the
        // checkout screen finishes.
        assertNotNull(pay.getStringExtra("OrderID"));
        assertEquals("0", pay.getStringExtra("orderType"));
        assertTrue(buy.isFinishing());
    }

    @Test
    public void couponDeductsButTotalNeverBelowZero() throws Exception {
        signIn(server, "13900000118");
        // The coupon must be redeemed before checkout loads, because the sheet lists this user's
        // coupons.
        redeem("COURSE10A");
        ProjectBuyActivity buy = buyScreen("2");
        pickCoupon(buy, "课程代金券");
        assertEquals("-￥10.00", text(buy, R.id.cardMoney));
        // 99.0 minus the 10.00 coupon gives ￥89.0.
        assertEquals("￥89.0", text(buy, R.id.allMoney));

        ProjectBuyActivity free = buyScreen("1");
        pickCoupon(free, "课程代金券");
        // Course 1 costs nothing, so 0 - 10 would be -10; the total is held at ￥0.0 and buying
        // goes straight to the success screen.
        assertEquals("￥0.0", text(free, R.id.allMoney));
        click(free, R.id.buy_re);
        nextStarted(PaySuccessActivity.class);
    }

    @Test
    public void exchangeCouponBuysCourseOutrightAndUnlocksIt() throws Exception {
        signIn(server, "13900000117");
        redeem("VIPCOURSE2A");
        ProjectBuyActivity buy = buyScreen("2");
        pickCoupon(buy, "课程兑换券");
        // The exchange coupon covers the whole ￥99 course, leaving ￥0.0, so no payment screen
        // follows.
        assertEquals("￥0.0", text(buy, R.id.allMoney));
        click(buy, R.id.buy_re);
        nextStarted(PaySuccessActivity.class);

        ProjectDetActivity det = launch(ProjectDetActivity.class, with("courseId", "2"));
        waitFor(() -> shown(det).contains("已购买"));
        // Once bought, the previously locked chapter 202 opens the player instead of checkout.
        row(det.findViewById(R.id.recyclerview), "基本姿势").performClick();
        assertEquals("202", nextStarted(ProjectVideoDetActivity.class).getStringExtra("childId"));
    }

    @Test
    public void boughtCourseIsNotSoldAgain() throws Exception {
        signIn(server, "13900001204");
        order("1", PaySuccessActivity.class);
        // A second purchase of a course already owned is refused with a toast and opens nothing.
        assertEquals("您已购买过该课程", toastOf(buyScreen("1"), R.id.buy_re));
    }

    @Test
    public void purchasedCoursesOpenCourseAndOrders() throws Exception {
        signIn(server, "13900000113");
        ProjectsBuiedActivity none = launch(ProjectsBuiedActivity.class, null);
        waitFor(() -> shown(none).contains("您还没有选购课程!"));
        // With no purchases, the refresh button sends the user to the main screen with id 0.
        click(none, R.id.homeButtonRefresh);
        assertEquals(0, nextStarted(MainActivity.class).getIntExtra("id", -1));

        // Ordering free course 1 adds a purchase without payment, so the list is no longer empty.
        order("1", PaySuccessActivity.class);
        ProjectsBuiedActivity bought = launch(ProjectsBuiedActivity.class, null);
        RecyclerView list = (RecyclerView) bought.findViewById(R.id.home_recyclerviw);
        waitFor(() -> listed(list).contains("钢琴入门基础"));
        row(list, "钢琴入门基础").performClick();
        assertEquals("1", nextStarted(ProjectDetActivity.class).getStringExtra("courseId"));
        click(bought, R.id.next_tv);
        nextStarted(ProjectOrderListActivity.class);
    }

    @Test
    public void courseOrderListAndDetail() throws Exception {
        signIn(server, "13900000114");
        // Course 2 costs money, so its order stays unpaid; its id is kept to match the list row
        // and the payment intent.
        String orderId = order("2", ActivityPayBuyActivity.class).getStringExtra("OrderID");
        ProjectOrderListActivity list = launch(ProjectOrderListActivity.class, null);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.mRecyclerview);
        waitFor(() -> listed(rows).contains("待付款"));
        row(rows, "钢琴进阶练习").performClick();
        Intent open = nextStarted(ProjectOrderDetActivity.class);
        assertEquals(orderId, open.getStringExtra("orderId"));

        ProjectOrderDetActivity det = launch(ProjectOrderDetActivity.class, open);
        waitFor(() -> shown(det).contains("支付剩余时间：00:"));
        // The texts give the amount, then the cancel and pay buttons, in view order.
        assertTrue(shown(det).contains("￥99.00 | 取消 | 支付"));
        click(det, R.id.copy);
        assertEquals("复制成功", lastToast());
        ClipboardManager clip = (ClipboardManager) det.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts exactly the shown order number on the clipboard.
        assertEquals(text(det, R.id.orderNum), clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(det, R.id.pay);
        // Paying from the detail screen reuses the existing order id, not a new order.
        Intent pay = nextStarted(ActivityPayBuyActivity.class);
        assertEquals(orderId, pay.getStringExtra("OrderID"));
        assertEquals("0", pay.getStringExtra("orderType"));
    }

    @Test
    public void orderDetailOfFreeOrderAndOfNoOrder() throws Exception {
        signIn(server, "13900000114");
        order("1", PaySuccessActivity.class);
        ProjectOrderListActivity list = launch(ProjectOrderListActivity.class, null);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.mRecyclerview);
        waitFor(() -> listed(rows).contains("钢琴入门基础"));
        row(rows, "钢琴入门基础").performClick();
        ProjectOrderDetActivity det = launch(ProjectOrderDetActivity.class, nextStarted(ProjectOrderDetActivity.class));
        // Nothing on screen is awaited here, so awaitReplies lets the detail reply land before the
        // checks.
        awaitReplies();
        assertTrue(det.findViewById(R.id.payLL).isShown());
        // A free order shows the paid section with the free label as pay method, and hides the
        // unpaid one.
        assertEquals("免费", text(det, R.id.paySort));
        assertTrue(shown(det).contains("订单已支付"));
        assertFalse(det.findViewById(R.id.noPayLL).isShown());

        ShadowToast.reset();
        // An empty orderId gets the missing-order toast, and the screen finishes itself.
        ProjectOrderDetActivity none = launch(ProjectOrderDetActivity.class, with("orderId", ""));
        assertEquals("订单不存在", lastToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void cancelUnpaidOrder() throws Exception {
        signIn(server, "13900000115");
        String orderId = order("3", ActivityPayBuyActivity.class).getStringExtra("OrderID");
        ProjectOrderDetActivity det = launch(ProjectOrderDetActivity.class, with("orderId", orderId));
        awaitReplies();
        assertTrue(det.findViewById(R.id.noPayLL).isShown());
        // Cancelling swaps the unpaid section for the cancelled one once the reply arrives.
        click(det, R.id.canle);
        waitFor(() -> det.findViewById(R.id.canleLL).isShown());
        assertFalse(det.findViewById(R.id.noPayLL).isShown());
        ShadowToast.reset();
        // 31 * 60 * 1000 = 1,860,000 ms of looper time; a cancelled order must raise no toast as
        // that time passes.
        advance(31 * 60 * 1000);
        awaitReplies();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidOrderCancelsWhenPayTimeRunsOut() throws Exception {
        signIn(server, "13900000115");
        String orderId = order("5", ActivityPayBuyActivity.class).getStringExtra("OrderID");
        ProjectOrderDetActivity det = launch(ProjectOrderDetActivity.class, with("orderId", orderId));
        awaitReplies();
        assertTrue(det.findViewById(R.id.noPayLL).isShown());
        // An uncancelled order, after the same 31 minutes of looper time, must reach the cancelled
        // state by itself.
        advance(31 * 60 * 1000);
        waitFor(() -> det.findViewById(R.id.canleLL).isShown());
    }

    @Test
    public void deletePaidCourseOrderButNotUnpaidOne() throws Exception {
        signIn(server, "13900000116");
        order("1", PaySuccessActivity.class);
        order("2", ActivityPayBuyActivity.class);
        ProjectOrderListActivity list = launch(ProjectOrderListActivity.class, null);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.mRecyclerview);
        waitFor(() -> listed(rows).contains("钢琴入门基础"));

        Dialog before = ShadowDialog.getLatestDialog();
        // A long press on the unpaid order must open no dialog, so the latest dialog stays the
        // same object.
        row(rows, "钢琴进阶练习").performLongClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        row(rows, "钢琴入门基础").performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除课程订单?", ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        // Confirming deletes the paid order, which leaves the list while the unpaid one remains.
        confirm.findViewById(R.id.sure).performClick();
        waitFor(() -> !listed(rows).contains("钢琴入门基础"));
        assertTrue(listed(rows).contains("钢琴进阶练习"));
    }

    @Test
    public void deleteFromPurchasedCourses() throws Exception {
        signIn(server, "13900000119");
        order("4", PaySuccessActivity.class);
        ProjectsBuiedActivity bought = launch(ProjectsBuiedActivity.class, null);
        RecyclerView list = (RecyclerView) bought.findViewById(R.id.home_recyclerviw);
        waitFor(() -> listed(list).contains("民谣吉他入门"));
        // A long press on a purchased course, once confirmed, removes it, and the screen falls
        // back to its empty text.
        row(list, "民谣吉他入门").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitFor(() -> shown(bought).contains("您还没有选购课程!"));
    }
}
