/*
 * Pays orders on ActivityPayBuyActivity, which is opened with "OrderID" and "orderType" extras.
 * Orders come from EventJobsTest.signUp for an activity or from the app's own actDone request for
 * a course. Tapping WeChat or Alipay here returns unpaid, so the screen shows a toast and stays
 * open. Success is triggered by posting RED_DOT_PAY on EventBus, which finishes the pay screen and
 * starts the success screen matching the order type. Both success screens lead back to
 * MainActivity.
 */
package com.lanravan.monsoonmusic;

import android.content.Intent;

import com.lanravan.monsoonmusic.activity.ActivityOrderDetActivity;
import com.lanravan.monsoonmusic.activity.ActivityPayBuyActivity;
import com.lanravan.monsoonmusic.activity.ActivityPaySuccessActivity;
import com.lanravan.monsoonmusic.activity.MainActivity;
import com.lanravan.monsoonmusic.activity.PaySuccessActivity;
import com.lanravan.monsoonmusic.bean.OrderID;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.lanravan.monsoonmusic.EventJobsTest.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Paying an order (the billing stand-ins answer unpaid), the payment result screens. */
public class PaymentJobsTest extends AppTestBase {

    /**
     * setup() runs the activity through create, start and resume. The controller is returned so
     * that callers can destroy the screen later.
     */
    private static ActivityController<ActivityPayBuyActivity> payScreen(String orderId, String orderType) {
        return Robolectric.buildActivity(ActivityPayBuyActivity.class,
                new Intent().putExtra("OrderID", orderId).putExtra("orderType", orderType)).setup();
    }

    /** Buys a course through the app's own request; returns the (unpaid) order id. */
    private static String courseOrder(String courseId) throws Exception {
        // request turns the callback call into a return value that is cast to OrderID. The three
        // empty strings and the current time are passed to actDone unchanged.
        return ((OrderID) request(cb -> NetUtils.getInstance().actDone(courseId, "", "", "", DateUtil.getCurrentTime(), cb,
                OrderID.class))).getOrderId();
    }

    @Test
    public void payWithWechatAndAlipayLeavesTheOrderUnpaid() throws Exception {
        signIn(server, "13900000158");
        String orderId = signUp("1", "1");
        ActivityPayBuyActivity pay = payScreen(orderId, "2").get();
        // The confirm button must show the amount ￥80.00. The header checked after it shows the
        // title, a countdown starting at 00: and an order number beginning with A.
        String shown = shown(pay, "确认支付 ￥80.00");
        assertTrue(shown, shown.contains("支付订单") && shown.contains("支付剩余时间：00:") && shown.contains("订单编号：A"));
        for (int method : new int[]{R.id.payWX, R.id.payAL}) {
            click(pay, method);
            // For each method the test selects it and then taps pay_re. The unpaid reply gives the
            // same toast and leaves the screen open.
            assertEquals("支付未完成", toastOf(pay, R.id.pay_re));
            assertFalse(pay.isFinishing());
        }
        ActivityOrderDetActivity det = launch(ActivityOrderDetActivity.class, new Intent().putExtra("orderId", orderId));
        // The order detail still offers cancel and pay, so the failed attempts left the order
        // unpaid.
        assertTrue(shown(det, "支付剩余时间").contains("取消 | 支付"));
    }

    @Test
    public void paymentResultOpensTheSuccessScreenOfTheOrderType() throws Exception {
        signIn(server, "13900000150");
        // Each case holds an order id, an order type and the expected amount. Type "2" maps to
        // ActivityPaySuccessActivity and type "0" to PaySuccessActivity, matched by index into
        // success.
        String[][] cases = {{signUp("1", "1"), "2", "￥80.00"}, {courseOrder("2"), "0", "￥99.00"}};
        Class<?>[] success = {ActivityPaySuccessActivity.class, PaySuccessActivity.class};
        for (int i = 0; i < cases.length; i++) {
            ActivityController<ActivityPayBuyActivity> pay = payScreen(cases[i][0], cases[i][1]);
            shown(pay.get(), "确认支付 " + cases[i][2]);
            // Posting this event is the only success signal the test gives. The pay screen must
            // react by finishing and starting the matching success screen.
            EventBus.getDefault().post(new EventBuss(EventBuss.RED_DOT_PAY));
            assertTrue(pay.get().isFinishing());
            nextStarted(success[i].asSubclass(android.app.Activity.class));
            // Each pay screen is destroyed before the next case, so only one pay screen exists
            // when the next event is posted.
            pay.pause().stop().destroy();
        }
    }

    @Test
    public void successScreensLeadHome() throws Exception {
        ActivityPaySuccessActivity activityPaid = launch(ActivityPaySuccessActivity.class, null);
        assertTrue(shown(activityPaid).contains("支付成功"));
        click(activityPaid, R.id.home_back);
        nextStarted(MainActivity.class);
        PaySuccessActivity paid = launch(PaySuccessActivity.class, null);
        assertTrue(shown(paid).contains("支付成功"));
        for (int button : new int[]{R.id.home_back, R.id.ly_back}) {
            click(paid, button);
            nextStarted(MainActivity.class);
        }
    }

    @Test
    public void payWithoutAnOrderIsRefused() throws Exception {
        signIn(server, "13900000150");
        ActivityPayBuyActivity pay = payScreen(null, "2").get();
        // The result is discarded. The call consumes any toast shown at launch, so toastOf sees
        // only the toast from tapping pay.
        lastToast();
        assertEquals("暂无商品结算", toastOf(pay, R.id.pay_re));
    }
}
