/*
 * Drives the goods-order screens under Robolectric: the status tabs, an order's detail with copy
 * and pay, cancel, confirm receipt, parcel tracking, delete, and timeout. Orders come from
 * placeOrder, which creates a fresh unpaid order through the cart and checkout requests, or from
 * seedOrder, which picks one of the seed user's existing orders by status tab. The helpers read
 * the pager's fragment views and every window of the activity, because the order lists live in
 * fragments and tracking opens in a popup. openDetail waits for both loads of the detail screen
 * before a test acts.
 */
package com.lanravan.monsoonmusic;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanravan.monsoonmusic.activity.ActivityPayBuyActivity;
import com.lanravan.monsoonmusic.activity.OrderShopDetActivity;
import com.lanravan.monsoonmusic.activity.StoreOrderActivity;
import com.lanravan.monsoonmusic.adapter.CardFragmentPagerAdapter;
import com.lanravan.monsoonmusic.bean.OrderID;
import com.lanravan.monsoonmusic.bean.StoreOrderInfo;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Goods orders by status, an order's detail, cancel, confirm receipt, tracking, delete. */
public class GoodsOrderJobsTest extends AppTestBase {

    /**
     * The seed user already has orders on the backend, including two shipped ones, and only one of
     * those two has a tracking code.
     */
    private static final String SEED = "13800000001";

    /** Buys goods 1 as the cart and confirm screens do (addCart, createCheckout); returns the unpaid order's id. */
    private static String placeOrder(String phone) throws Exception {
        // One timestamp is shared by both requests.
        String t = DateUtil.getCurrentTime();
        request(cb -> NetUtils.getInstance().addCart("1", "1", "1", "11", "标准款", t, cb, String.class));
        String consignee = "{\"consignee\":\"张三\",\"mobile\":\"" + phone
                + "\",\"province\":\"广东省\",\"city\":\"广州市\",\"district\":\"天河区\",\"address\":\"体育东路2号\"}";
        // The cart item list names the item just added, and the totals of 1999.00 match the
        // ￥1999.00 the list shows later.
        return ((OrderID) request(cb -> NetUtils.getInstance().createCheckout(consignee, "[\"1_11\"]", "0", "0",
                "1999.00", "1999.00", "", t, cb, OrderID.class))).getOrderId();
    }

    /** Signs the seed user in on the backend and returns the id of its i-th order (from 0) in the status tab. */
    private static String seedOrder(Server backend, String tab, int i) throws Exception {
        signIn(backend, SEED);
        StoreOrderInfo info = (StoreOrderInfo) request(cb -> NetUtils.getInstance().getGoodsOrderList(tab, "1",
                DateUtil.getCurrentTime(), cb, StoreOrderInfo.class));
        // i counts from 0 within the tab's first page; an index past the list's end throws.
        return info.getOrderList().get(i).getOrderId();
    }

    private static OrderShopDetActivity openDetail(String orderId) throws Exception {
        // The detail screen reads the extra "OrderId", a different casing from the pay screen's
        // "OrderID".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderShopDetActivity.class).putExtra("OrderId", orderId);
        OrderShopDetActivity d = launch(OrderShopDetActivity.class, i);
        // A non-empty order number means the first reply has been rendered.
        waitFor(() -> ((TextView) d.findViewById(R.id.orderNum)).length() > 0);
        // The screen loads in onCreate and again in onResume; the later reply restarts the pay countdown.
        awaitReplies();
        return d;
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title_tv)).getText().toString();
    }

    /** The view of tab i's order list (null while that page is not built). */
    private static View page(StoreOrderActivity s, int i) {
        CardFragmentPagerAdapter pages = (CardFragmentPagerAdapter) ((android.support.v4.view.ViewPager)
                s.findViewById(R.id.order_viewpager)).getAdapter();
        // getView is null until ViewPager has built that page's fragment, which is why callers
        // poll page(s, i).
        return pages == null ? null : pages.getItem(i).getView();
    }

    /** The texts of the popup windows open over the screen. */
    private static String popups(Activity a) {
        StringBuilder sb = new StringBuilder();
        // The window manager shadow lists views added through this activity's window manager,
        // which includes popups and not just the main screen.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews()) {
            sb.append(texts(v));
        }
        return sb.toString();
    }

    @Test
    public void ordersByStatus() throws Exception {
        signIn(server, "13900000140");
        String id = placeOrder("13900000140");
        StoreOrderActivity s = launch(StoreOrderActivity.class, null);
        // Tab 0 lists orders of any status; here it holds only the fresh unpaid order.
        waitFor(() -> find(page(s, 0), "待付款") != null);
        assertEquals("商城订单", title(s));
        assertTrue(texts(page(s, 0)).contains("共1件商品 | ￥1999.00"));
        row(page(s, 0), "共1件商品").performClick();
        assertEquals(id, nextStarted(OrderShopDetActivity.class).getStringExtra("OrderId"));

        find(s.findViewById(R.id.order_indicator), "已完成").performClick();
        // Tab 4 is the finished tab; a new user has no finished orders, so its empty placeholder
        // must be showing.
        waitFor(() -> page(s, 4) != null && page(s, 4).findViewById(R.id.nocontent_re).isShown());
    }

    @Test
    public void orderDetail() throws Exception {
        signIn(server, "13900000141");
        String id = placeOrder("13900000141");
        OrderShopDetActivity d = openDetail(id);
        String shown = texts(d.getWindow().getDecorView());
        // An unshipped order shows free shipping, an empty tracking field and the payment
        // countdown.
        for (String s : new String[]{"商品订单详情", "张三", "广东省广州市天河区体育东路2号", "共1件商品，总价：", "免邮费", "暂无", "支付剩余时间：00:"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        tap(screen(d), "复制");
        assertEquals("复制成功", lastToast());
        ClipboardManager cm = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying must place exactly the displayed order number on the clipboard.
        assertEquals(((TextView) d.findViewById(R.id.orderNum)).getText().toString(),
                cm.getPrimaryClip().getItemAt(0).getText().toString());
        tap(screen(d), "支付");
        Intent pay = nextStarted(ActivityPayBuyActivity.class);
        assertEquals(id, pay.getStringExtra("OrderID"));
        // orderType "1" marks a goods order; event orders pass "2".
        assertEquals("1", pay.getStringExtra("orderType"));
    }

    @Test
    public void cancelUnpaidOrder() throws Exception {
        signIn(server, "13900000142");
        OrderShopDetActivity d = openDetail(placeOrder("13900000142"));
        tap(screen(d), "取消");
        // After cancelling, the cancelled section replaces the unpaid one.
        waitFor(() -> d.findViewById(R.id.canleLL).isShown());
        assertFalse(d.findViewById(R.id.noPay).isShown());
        assertTrue(texts(d.getWindow().getDecorView()).contains("订单已取消"));
        ShadowToast.reset();
        // The clock moves past the 30-minute window and no toast may follow, so cancelling must
        // also stop the countdown.
        advance(31 * 60 * 1000);
        awaitReplies();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmReceipt() throws Exception {
        // Confirming spends the seed's one shipped order, so this test has a backend of its own.
        OrderShopDetActivity d = openDetail(seedOrder(backendWith(seed -> seed), "3", 0));
        // A shipped order's detail is titled for confirming receipt and changes to the finished
        // title once confirmed.
        assertEquals("确认收货", title(d));
        tap(d.findViewById(R.id.getShopLL), "确认收货");
        waitFor(() -> d.findViewById(R.id.overLL).isShown());
        assertEquals("完成订单", title(d));
        assertFalse(d.findViewById(R.id.sureGetShop).isShown());
    }

    @Test
    public void trackParcel() throws Exception {
        OrderShopDetActivity d = openDetail(seedOrder(server, "3", 0));
        // The seed order's carrier and waybill are shown together in one text.
        assertEquals("顺丰快递 SF1000000001", ((TextView) d.findViewById(R.id.kdNum)).getText().toString());
        tap(d.findViewById(R.id.getShopLL), "查看物流");
        // Tracking opens as a popup rather than a dialog, so its text is read from the activity's
        // windows.
        waitFor(() -> popups(d).contains("运单号：SF1000000001"));
        String shown = popups(d);
        assertTrue(shown, shown.contains("顺丰快递") && shown.contains("快件已签收") && shown.contains("快件已发出"));
    }

    @Test
    public void deleteOnlyFinishedOrCancelled() throws Exception {
        signIn(server, "13900000143");
        placeOrder("13900000143");
        String gone = placeOrder("13900000143");
        // Cancelling the second order on the backend leaves one unpaid and one cancelled order in
        // tab 0.
        request(cb -> NetUtils.getInstance().getGoodsOrderCancel(gone, DateUtil.getCurrentTime(), cb, String.class));
        StoreOrderActivity s = launch(StoreOrderActivity.class, null);
        waitFor(() -> find(page(s, 0), "已取消") != null);

        // An unpaid order offers no delete.
        find(page(s, 0), "待付款").performClick();
        Dialog none = ShadowDialog.getLatestDialog();
        // A null dialog or an earlier one that is not showing both mean nothing was offered.
        assertFalse(none != null && none.isShowing());

        find(page(s, 0), "已取消").performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定删除当前订单?", ((TextView) ask.findViewById(R.id.content)).getText().toString());
        ask.findViewById(R.id.sure).performClick();
        // Deleting removes only the cancelled order; the unpaid one stays listed.
        waitFor(() -> find(page(s, 0), "已取消") == null);
        assertNotNull(find(page(s, 0), "待付款"));
    }

    @Test
    public void detailNeedsAnExistingOrder() throws Exception {
        // With no id at all the screen toasts and finishes.
        Activity a = launch(OrderShopDetActivity.class, new Intent());
        assertEquals("订单不存在", lastToast());
        assertTrue(a.isFinishing());

        signIn(server, "13900000144");
        ShadowToast.reset();
        // An id that does not exist still gets the same toast, but the screen stays open behind
        // its placeholder.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderShopDetActivity.class).putExtra("OrderId", "999999");
        Activity d = launch(OrderShopDetActivity.class, i);
        assertEquals("订单不存在", lastToast());
        assertTrue(d.findViewById(R.id.located_re).isShown());
    }

    @Test
    public void trackingNeedsAShippingCode() throws Exception {
        // The seed user's second shipped order has no shipping code.
        OrderShopDetActivity d = openDetail(seedOrder(server, "3", 1));
        tap(d.findViewById(R.id.getShopLL), "查看物流");
        assertEquals("订单编号不存在", lastToast());
    }

    @Test
    public void unpaidOrderCancelsWhenTimeRunsOut() throws Exception {
        signIn(server, "13900000146");
        OrderShopDetActivity d = openDetail(placeOrder("13900000146"));
        assertTrue(d.findViewById(R.id.noPay).isShown());
        // Exactly 30 minutes is enough to cancel the order, so the payment window is at most 30
        // minutes.
        advance(30 * 60 * 1000L);
        waitFor(() -> d.findViewById(R.id.canleLL).isShown());
    }
}
