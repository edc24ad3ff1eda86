/*
 * Drives the event screens under Robolectric against the test backend: the category tab, event
 * detail, venue map and navigation chooser, and sign-up with headcount and coupon. It also covers
 * the user's own event lists, an event order's detail, cancelling, timing out and deleting. Each
 * test launches the screens it needs and asserts on rendered text, started intents, toasts,
 * dialogs and popups. Tests that place orders sign in with their own phone number so their orders
 * do not mix. signUp skips the sign-up screen by sending the same network request, so order tests
 * start from an existing unpaid order.
 */
package com.lanravan.monsoonmusic;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.lanravan.monsoonmusic.activity.ActivityBuyActivity;
import com.lanravan.monsoonmusic.activity.ActivityDetActivity;
import com.lanravan.monsoonmusic.activity.ActivityOrderDetActivity;
import com.lanravan.monsoonmusic.activity.ActivityOrderListActivity;
import com.lanravan.monsoonmusic.activity.ActivityPayBuyActivity;
import com.lanravan.monsoonmusic.activity.ActivityPaySuccessActivity;
import com.lanravan.monsoonmusic.activity.LoactionActivity;
import com.lanravan.monsoonmusic.activity.LoginOtherActivity;
import com.lanravan.monsoonmusic.activity.MainActivity;
import com.lanravan.monsoonmusic.activity.MyActivityActivity;
import com.lanravan.monsoonmusic.bean.OrderID;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Activities by category, detail, venue map, sign-up, my activities, activity orders, cancel, delete. */
public class EventJobsTest extends AppTestBase {

    /**
     * The application's shadow records started activities and granted permissions; a null
     * getNextStartedActivity below means no screen was launched.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Signs the logged-in user up for an activity through the app's own request; returns the order id. */
    static String signUp(String activityId, String people) throws Exception {
        // request turns the callback-style call into a returned, parsed reply, cast here to
        // OrderID; people is the headcount as a string, so signUp("1", "2") later shows a total of
        // ￥160.00 at ￥80 each.
        return ((OrderID) request(cb -> NetUtils.getInstance().actDoneActivity(activityId, "", "张三", "13900000159", people, "", "",
                DateUtil.getCurrentTime(), cb, OrderID.class))).getOrderId();
    }

    @Test
    public void activityTabListsCategoriesAndOpensOne() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.tab_order);
        String shown = shown(main, "春季音乐会");
        // The expected strings assume the texts of neighbouring views are joined with " | ", so a
        // row's category, venue and price must appear in that order.
        assertTrue(shown, shown.contains("音乐会 | 交流会") && shown.contains("市音乐厅 | ￥80.00/人"));
        row(screen(main), "春季音乐会").performClick();
        // Clicking the first event's row must pass its id "1" in the extra that
        // ActivityDetActivity reads.
        assertEquals("1", nextStarted(ActivityDetActivity.class).getStringExtra("activityId"));
    }

    @Test
    public void activityDetailShowsActivityAndWhetherItTakesSignUps() throws Exception {
        ActivityDetActivity open = launch(ActivityDetActivity.class, new Intent().putExtra("activityId", "1"));
        String shown = shown(open, "立即报名");
        // Event 1 is open for sign-up and has all three tabs, including the Q&A one.
        assertTrue(shown, shown.contains("春季音乐会 | ￥80.00/人 | 2030-04-01 19:00-2030-04-01 21:00 | 市音乐厅 | 中山路1号"));
        assertTrue(shown, shown.contains("活动介绍 | 须知（Q&A） | 嘉宾介绍"));

        // Event 3 has closed sign-ups, and its detail builds only two tabs with no Q&A tab.
        ActivityDetActivity running = launch(ActivityDetActivity.class, new Intent().putExtra("activityId", "3"));
        shown = shown(running, "报名结束");
        assertTrue(shown, shown.contains("活动介绍 | 嘉宾介绍") && !shown.contains("须知"));
    }

    @Test
    public void activityDetailSurvivesBeingRecreated() throws Exception {
        // The screen is built through a controller rather than launch so that recreate can be
        // called, which destroys the activity and builds a new one.
        ActivityController<ActivityDetActivity> det = Robolectric.buildActivity(ActivityDetActivity.class, new Intent().putExtra("activityId", "1")).setup();
        shown(det.get(), "立即报名");
        det.recreate();
        // After recreation the detail must load again and still show all three tab titles.
        String shown = shown(det.get(), "立即报名");
        assertTrue(shown, shown.contains("活动介绍 | 须知（Q&A） | 嘉宾介绍"));
    }

    @Test
    public void activityDetailChecksItsId() throws Exception {
        // With no activityId extra the screen only toasts a load failure.
        launch(ActivityDetActivity.class, new Intent());
        assertEquals("获取活动数据失败", lastToast());
        ActivityDetActivity gone = launch(ActivityDetActivity.class, new Intent().putExtra("activityId", "999"));
        // Id 999 gets a withdrawn notice, and the buy button then launches nothing.
        shown(gone, "本活动已下架");
        click(gone, R.id.buy_re);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void venueMapShowsThePlaceAndAsksForNavigationApps() throws Exception {
        ActivityDetActivity det = launch(ActivityDetActivity.class, new Intent().putExtra("activityId", "1"));
        shown(det, "立即报名");
        click(det, R.id.ll_location);
        // Tapping the location row first asks for fine location; Robolectric records the request
        // and the permission screen it starts.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(det).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        // Permission is granted before the navigation text is tapped, so the map screen can start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(det, R.id.dhText);
        Intent map = nextStarted(LoactionActivity.class);
        assertEquals("市音乐厅", map.getStringExtra("title"));

        LoactionActivity venue = launch(LoactionActivity.class, map);
        assertTrue(shown(venue).contains("市音乐厅"));
        AMap shown = ((MapView) venue.findViewById(R.id.map)).getMap();
        assertFalse(shown.getMapScreenMarkers().isEmpty());
        // The camera centre and the first marker must share a latitude to within 1e-9, which means
        // the map is centred on the venue.
        assertEquals(shown.getCameraPosition().target.latitude, shown.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        // Each pair is a chooser entry and the toast expected after it, since neither navigation
        // app is installed in the test environment, so nothing starts.
        String[][] apps = {{"高德地图", "请安装高德地图客户端"}, {"百度地图", "请安装百度地图客户端"}};
        for (String[] choice : apps) {
            click(venue, R.id.go);
            Dialog chooser = ShadowDialog.getLatestDialog();
            assertTrue(texts(chooser.getWindow().getDecorView()).contains("选择导航 | 高德地图 | 百度地图 | 取消"));
            // Toasts are reset each round so lastToast reflects only this choice.
            ShadowToast.reset();
            find(chooser.getWindow().getDecorView(), choice[0]).performClick();
            assertFalse(chooser.isShowing());
            assertEquals(choice[1], lastToast());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void signUpWithHeadcountAndCouponGoesToPayment() throws Exception {
        signIn(server, "13900000151");
        // The code gives this fresh user a coupon worth ￥30 off for events; each test redeems its
        // own code.
        redeem("ACT30A");

        ActivityDetActivity det = launch(ActivityDetActivity.class, new Intent().putExtra("activityId", "1"));
        shown(det, "立即报名");
        click(det, R.id.buy_re);
        ActivityBuyActivity buy = launch(ActivityBuyActivity.class, nextStarted(ActivityBuyActivity.class));
        String shown = shown(buy, "点击使用优惠券");
        assertTrue(shown, shown.contains("春季音乐会") && shown.contains("13900000151") && shown.contains("￥80.0"));
        // Headcount goes 1 → 2 → 3 → 2, so the total is 2 × ￥80 = ￥160.0.
        click(buy, R.id.jia);
        click(buy, R.id.jia);
        click(buy, R.id.jian);
        assertEquals("￥160.0", ((TextView) buy.findViewById(R.id.allMoney)).getText().toString());
        click(buy, R.id.card_re);
        PopupWindow sheet = popup();
        assertTrue(texts(sheet.getContentView()).contains("本次活动仅限一张代金券"));
        // Picking the coupon closes the sheet and takes ￥30 off: ￥160.0 − ￥30 = ￥130.0.
        row(sheet.getContentView(), "活动抵现券").performClick();
        assertFalse(sheet.isShowing());
        assertTrue(shown(buy).contains("活动抵现") && shown(buy).contains("-￥30.00"));
        assertEquals("￥130.0", ((TextView) buy.findViewById(R.id.allMoney)).getText().toString());
        type(buy, R.id.name, "张三");
        click(buy, R.id.buy_re);
        Intent pay = nextStarted(ActivityPayBuyActivity.class);
        // orderType "2" marks an event order for the pay screen; goods orders pass "1".
        assertEquals("2", pay.getStringExtra("orderType"));
        // The sign-up screen finishes after handing off to payment, so going back skips it.
        assertTrue(buy.isFinishing());

        ActivityPayBuyActivity payScreen = launch(ActivityPayBuyActivity.class, pay);
        shown(payScreen, "确认支付 ￥130.00");
    }

    @Test
    public void signUpRulesAndFreeActivity() throws Exception {
        // With nobody signed in, tapping sign-up opens the login screen.
        ActivityDetActivity det = launch(ActivityDetActivity.class, new Intent().putExtra("activityId", "2"));
        shown(det, "立即报名");
        click(det, R.id.buy_re);
        nextStarted(LoginOtherActivity.class);
        // Both event 3 and event 4 have closed sign-ups and toast instead of opening the form.
        for (String ended : new String[]{"3", "4"}) {
            ActivityDetActivity closed = launch(ActivityDetActivity.class, new Intent().putExtra("activityId", ended));
            shown(closed, "报名结束");
            assertEquals("活动报名已结束", toastOf(closed, R.id.buy_re));
        }

        // With no activityId the plus button does nothing and the count stays at 1.
        ActivityBuyActivity none = launch(ActivityBuyActivity.class, new Intent());
        click(none, R.id.jia);
        assertEquals("1", ((TextView) none.findViewById(R.id.num)).getText().toString());

        signIn(server, "13900000152");
        redeem("ACT30B");
        // Event 2 is free, so even with a coupon redeemed the coupon row opens no sheet and shows
        // that none apply.
        ActivityBuyActivity buy = launch(ActivityBuyActivity.class, new Intent().putExtra("activityId", "2"));
        shown(buy, "吉他交流会");
        click(buy, R.id.card_re);
        assertNull(shadowOf(app).getLatestPopupWindow());
        // The minus button cannot take the headcount below 1.
        click(buy, R.id.jian);
        assertEquals("1", ((TextView) buy.findViewById(R.id.num)).getText().toString());
        assertTrue(shown(buy).contains("无可用优惠券"));
        // Name is checked before phone, so an empty name toasts first.
        assertEquals("请输入您的姓名", toastOf(buy, R.id.buy_re));
        type(buy, R.id.name, "张三");
        type(buy, R.id.phone, "");
        assertEquals("请输入您的联系电话", toastOf(buy, R.id.buy_re));
        type(buy, R.id.phone, "13900000152");
        // A free sign-up skips payment and goes straight to the success screen.
        click(buy, R.id.buy_re);
        nextStarted(ActivityPaySuccessActivity.class);
    }

    @Test
    public void myActivitiesListUpcomingAndEnded() throws Exception {
        signIn(server, "13900000153");
        // The new sign-up for event 2 is upcoming, so it lists under upcoming while the ended list
        // stays empty.
        signUp("2", "1");
        MyActivityActivity mine = launch(MyActivityActivity.class, null);
        View first = row(screen(mine), "吉他交流会");
        assertTrue(shown(mine).contains("您的已结束订单为空！"));
        first.performClick();
        assertEquals("2", nextStarted(ActivityDetActivity.class).getStringExtra("activityId"));
        // next_tv leads to the full list of event orders.
        click(mine, R.id.next_tv);
        nextStarted(ActivityOrderListActivity.class);
    }

    @Test
    public void endedActivityListsUnderEnded() throws Exception {
        // The seed user has an ended event order and no upcoming one, so the empty notice shows
        // only for upcoming.
        signIn(server, "13800000001");
        MyActivityActivity mine = launch(MyActivityActivity.class, null);
        row(screen(mine), "钢琴大师课");
        String shown = shown(mine, "您的未开始订单为空！");
        assertFalse(shown, shown.contains("您的已结束订单为空！"));
    }

    @Test
    public void activityOrdersAndAnOrdersDetail() throws Exception {
        signIn(server, "13900000154");
        String orderId = signUp("1", "2");
        ActivityOrderListActivity list = launch(ActivityOrderListActivity.class, null);
        row(screen(list), "春季音乐会").performClick();
        Intent open = nextStarted(ActivityOrderDetActivity.class);
        assertEquals(orderId, open.getStringExtra("orderId"));

        ActivityOrderDetActivity det = launch(ActivityOrderDetActivity.class, open);
        // The detail opens with a payment countdown whose leading field reads 00.
        String shown = shown(det, "支付剩余时间：00:");
        // The total of ￥160.00 is the headcount of 2 × ￥80, followed by the contact details and
        // headcount given in signUp.
        assertTrue(shown, shown.contains("￥160.00 | 取消 | 支付 | 春季音乐会") && shown.contains("张三 | 13900000159 | 2"));
        click(det, R.id.pay);
        Intent pay = nextStarted(ActivityPayBuyActivity.class);
        // The pay screen reads the id from the "OrderID" extra, while the detail screen reads it
        // from "orderId".
        assertEquals(orderId, pay.getStringExtra("OrderID"));
        assertEquals("2", pay.getStringExtra("orderType"));
    }

    @Test
    public void activityOrderDetailChecksItsId() throws Exception {
        // With no orderId the detail screen toasts that the order is missing and finishes.
        ActivityOrderDetActivity det = launch(ActivityOrderDetActivity.class, new Intent());
        assertEquals("订单不存在", lastToast());
        assertTrue(det.isFinishing());
    }

    @Test
    public void cancelAnUnpaidOrder() throws Exception {
        signIn(server, "13900000155");
        ActivityOrderDetActivity det = launch(ActivityOrderDetActivity.class,
                new Intent().putExtra("orderId", signUp("1", "1")));
        shown(det, "支付剩余时间");
        click(det, R.id.canle);
        // Cancelling hides the countdown and both buttons, and the order is then shown as
        // cancelled.
        waitFor(() -> !shown(det).contains("支付剩余时间"));
        assertFalse(shown(det).contains("取消 | 支付"));
        assertTrue(shown(det).contains("订单已取消"));
        ShadowToast.reset();
        // The clock moves 31 minutes, beyond the payment window, and no toast may appear, so the
        // countdown must have stopped when the order was cancelled.
        advance(31 * 60 * 1000);
        awaitReplies();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidOrderCancelsWhenItsTimeRunsOut() throws Exception {
        signIn(server, "13900000156");
        ActivityOrderDetActivity det = launch(ActivityOrderDetActivity.class,
                new Intent().putExtra("orderId", signUp("1", "1")));
        shown(det, "支付剩余时间");
        // Pending replies are awaited so the clock moves only after the screen has finished
        // loading.
        awaitReplies();
        advance(31 * 60 * 1000);
        waitFor(() -> !shown(det).contains("支付剩余时间"));
        ActivityOrderListActivity list = launch(ActivityOrderListActivity.class, null);
        // The timeout's cancellation must also show in the order list, not only on the detail
        // screen.
        shown(list, "已取消");
    }

    @Test
    public void deleteAFinishedOrderButNotAnUnpaidOne() throws Exception {
        signIn(server, "13900000157");
        signUp("1", "1");
        signUp("2", "1");
        ActivityOrderListActivity list = launch(ActivityOrderListActivity.class, null);
        // The unpaid order offers no delete, so there is either no dialog or one without the
        // delete question.
        row(screen(list), "春季音乐会").performLongClick();
        Dialog none = ShadowDialog.getLatestDialog();
        assertTrue(none == null || !texts(none.getWindow().getDecorView()).contains("确定删除"));
        // The free event's order skipped payment, so it can be deleted and a long press asks for
        // confirmation.
        row(screen(list), "吉他交流会").performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定删除活动订单?"));
        confirm.findViewById(R.id.sure).performClick();
        waitFor(() -> {
            // The clock moves 20 ms on each poll so posted work can run until only the unpaid
            // order is left.
            advance(20);
            return !shown(list).contains("吉他交流会") && shown(list).contains("春季音乐会");
        });
    }
}
