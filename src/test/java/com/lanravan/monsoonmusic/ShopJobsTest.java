/*
 * Exercises the store tab, the goods detail page and its spec popup, the cart list and goods order
 * confirmation under Robolectric against the test backend. Tests sign in, seed the cart or address
 * book through NetUtils calls wrapped in request, then launch a screen and read its TextViews by
 * id to check prices, counts and toasts. A goods key passed to the order screen joins the goods id
 * and attribute id with an underscore, as in 4_41. The seeded prices seen here are 45.00 for goods
 * 4, 19.90 for goods 8 and 699.00 for goods 2. Two tests point api.base at an unreachable local
 * port to make requests fail, and one starts from a backend whose seed data is edited by a regex.
 */
package com.lanravan.monsoonmusic;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanravan.monsoonmusic.activity.ActivityPayBuyActivity;
import com.lanravan.monsoonmusic.activity.AddressListActivity;
import com.lanravan.monsoonmusic.activity.CarListActivity;
import com.lanravan.monsoonmusic.activity.MainActivity;
import com.lanravan.monsoonmusic.activity.PaySuccessActivity;
import com.lanravan.monsoonmusic.activity.ShopsDetActivity;
import com.lanravan.monsoonmusic.activity.SureOrderActivity;
import com.lanravan.monsoonmusic.fragment.StoreFragment;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Store, goods item, cart, buy now and goods order confirmation, with their rules. */
public class ShopJobsTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void addToCart(String goodsId, String attrId, String nums) throws Exception {
        // Adds nums units of one goods attribute to the signed-in account's cart, always under the
        // attribute name 标准款.
        request(cb -> NetUtils.getInstance().addCart("0", goodsId, nums, attrId, "标准款", DateUtil.getCurrentTime(), cb, String.class));
    }

    private static void addAddress(String phone) throws Exception {
        // Saves one address with fixed details and the given phone; the order screen later shows
        // its name 小王.
        request(cb -> NetUtils.getInstance().saveAddress("", "小王", "男", phone, "浙江省", "杭州市", "西湖区", "文三路2号", "1",
                DateUtil.getCurrentTime(), cb, String.class));
    }

    private static String text(View root, int id) {
        // Assumes the view with this id exists and is a TextView; otherwise the cast or the null
        // view throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ShopsDetActivity goods(String goodsId) throws Exception {
        ShopsDetActivity d = launch(ShopsDetActivity.class, new Intent().putExtra("goodsId", goodsId));
        // The page loads in onCreate and again in onResume; both replies are in before a test goes on.
        awaitReplies();
        return d;
    }

    @Test
    public void browseStoreAndCategories() throws Exception {
        signIn(server, "13900000130");
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.tab_service);
        View store = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreFragment) store = f.getView();
        }
        ViewPager pager = (ViewPager) store.findViewById(R.id.store_viewpager);
        // The store's pager gets its adapter only after the categories load, so both the adapter
        // and its four tabs are waited for.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertTrue(texts(store.findViewById(R.id.store_indicator)).contains("推荐 | 乐器 | 教材 | 配件"));
        View recommended = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // Used only to check that 节拍器 is in the recommended tab's new-goods list.
        row(recommended.findViewById(R.id.newRecylerView), "节拍器");

        pager.setCurrentItem(2);
        View books = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        row(books, "乐理精讲").performClick();
        assertEquals("6", nextStarted(ShopsDetActivity.class).getStringExtra("goodsId"));
        // The book tab lists only its own category, so the electric piano is absent.
        assertTrue(find(books, "入门电钢琴") == null);

        TextView badge = (TextView) store.findViewById(R.id.num);
        // With an empty cart the badge stays invisible.
        waitFor(() -> badge.getVisibility() == View.INVISIBLE);
        // The cart icon on a row adds the goods directly, without the spec sheet.
        row(books, "乐理精讲").findViewById(R.id.carImage).performClick();
        assertEquals("成功加入购物车", lastToast());
        // Moves the clock past the delay before the badge refreshes from the cart.
        advance(1000);
        waitFor(() -> "1".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
        store.findViewById(R.id.car_re).performClick();
        nextStarted(CarListActivity.class);
    }

    @Test
    public void quickAddThenLeaveTheStore() throws Exception {
        signIn(server, "13900000184");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.tab_service);
        View store = null;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreFragment) store = f.getView();
        }
        ViewPager pager = (ViewPager) store.findViewById(R.id.store_viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        pager.setCurrentItem(2);
        View books = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        View add = row(books, "乐理精讲").findViewById(R.id.carImage);
        // Lets the tab's own loads finish so the add request is the only one still open when the
        // screen goes.
        awaitReplies();
        // The reply comes after the screen is gone.
        add.performClick();
        c.pause().stop().destroy();
        // Waits for the add reply after the activity is destroyed; the cart below shows the item
        // was still saved.
        awaitReplies();
        CarListActivity cart = launch(CarListActivity.class, null);
        waitFor(() -> find(cart.getWindow().getDecorView(), "乐理精讲") != null);
    }

    @Test
    public void viewGoodsItem() throws Exception {
        ShopsDetActivity d = goods("6");
        View page = d.getWindow().getDecorView();
        assertEquals("乐理精讲", text(page, R.id.title));
        // Goods 6 has no old price, so the old-price view is gone, and the image indicator starts
        // at the first image.
        assertEquals("35.00", text(page, R.id.price));
        assertEquals("运费: 8元", text(page, R.id.yunfei));
        assertEquals("销量：86", text(page, R.id.sellNum));
        assertEquals(View.GONE, page.findViewById(R.id.oldPrice).getVisibility());
        assertEquals("已选： 标准款", text(page, R.id.selectedShopName));
        assertTrue(text(page, R.id.indicator_text).startsWith("1/"));
        assertNotNull(find(page.findViewById(R.id.recyclerview), "入门电钢琴"));

        // Tapping a recommended item reloads this same page with the other goods instead of
        // opening a new screen.
        row(page.findViewById(R.id.recyclerview), "入门电钢琴").performClick();
        waitFor(() -> text(page, R.id.title).equals("入门电钢琴"));
        assertEquals("运费：免运费", text(page, R.id.yunfei));
        assertEquals("2599.00", text(page, R.id.oldPrice));
        // The electric piano has an old price and free shipping, so the struck price and its label
        // are shown.
        assertTrue(page.findViewById(R.id.oldPrice).isShown() && page.findViewById(R.id.yuanjia).isShown());
    }

    @Test
    public void goodsItemFailures() throws Exception {
        // An empty goods id fails to load and only toasts.
        launch(ShopsDetActivity.class, new Intent().putExtra("goodsId", ""));
        assertEquals("获取商品数据失败", lastToast());
        ShadowToast.reset();
        ShopsDetActivity d = launch(ShopsDetActivity.class, new Intent().putExtra("goodsId", "9"));
        assertEquals("本商品已下架", lastToast());
        // An off-shelf goods item shows the message both as a toast and in the page's refresh
        // text.
        assertEquals("本商品已下架", text(d.getWindow().getDecorView(), R.id.homeTextRefresh));
    }

    @Test
    public void addToCartFromSheetAndQuickAdd() throws Exception {
        signIn(server, "13900000132");
        ShopsDetActivity d = goods("2");
        find(d.getWindow().getDecorView(), "加入购物车").performClick();
        View sheet = popup().getContentView();
        // Opened from add-to-cart, the sheet hides its buy button and keeps only the cart action.
        assertEquals(View.GONE, sheet.findViewById(R.id.sure).getVisibility());
        find(sheet, "豪华款").performClick();
        sheet.findViewById(R.id.add).performClick();
        assertEquals("2", text(sheet, R.id.num));
        sheet.findViewById(R.id.car_add).performClick();
        assertEquals("成功加入购物车", lastToast());
        TextView badge = (TextView) d.findViewById(R.id.num);
        // The badge counts cart lines, not units, so two units of one spec show as 1.
        waitFor(() -> "1".equals(badge.getText().toString()));
        // The page's selected-spec line follows the choice made in the sheet.
        assertEquals("已选： 豪华款", text(d.getWindow().getDecorView(), R.id.selectedShopName));

        // The quick-add icon on a recommended row adds a second line, raising the badge to 2.
        row(d.findViewById(R.id.recyclerview), "尤克里里").findViewById(R.id.addCar).performClick();
        waitFor(() -> "2".equals(badge.getText().toString()));

        CarListActivity cart = launch(CarListActivity.class, null);
        View list = cart.getWindow().getDecorView();
        View guitar = row(list, "民谣吉他");
        assertEquals("豪华款", text(guitar, R.id.size));
        assertEquals("2", text(guitar, R.id.num));
        assertEquals("1", text(row(list, "尤克里里"), R.id.num));
    }

    @Test
    public void sheetOfGoodsWithoutAttributesCloses() throws Exception {
        // The regex replaces the attrs array that begins with attribute 21 by an empty array, so
        // goods 2 has no specs; the sheet must still open and close.
        signIn(backendWith(seed -> seed.replaceFirst("\"attrs\": \\[\\s*\\{\\s*\"attr_id\": \"21\"[^\\]]*\\]", "\"attrs\": []")), "13900000391");
        ShopsDetActivity d = goods("2");
        find(d.getWindow().getDecorView(), "加入购物车").performClick();
        PopupWindow sheet = popup();
        sheet.getContentView().findViewById(R.id.close).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void buyNowOpensOrderConfirmation() throws Exception {
        signIn(server, "13900000133");
        ShopsDetActivity d = goods("2");
        find(d.getWindow().getDecorView(), "立即购买").performClick();
        View sheet = popup().getContentView();
        // Opened from buy now, the sheet hides the cart actions and starts at quantity 1.
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_car).getVisibility());
        assertEquals("1", text(sheet, R.id.num));
        sheet.findViewById(R.id.add).performClick();
        sheet.findViewById(R.id.sure).performClick();
        Intent order = nextStarted(SureOrderActivity.class);
        // With no spec chosen, the key uses attribute 21 of goods 2.
        assertEquals(Arrays.asList("2_21"), order.getStringArrayListExtra("goodsKeyList"));
        SureOrderActivity s = launch(SureOrderActivity.class, order);
        waitFor(() -> text(s.getWindow().getDecorView(), R.id.shopNum).equals("共2件商品"));
        // Two units at 699.00 give 1398.00, and this goods ships free.
        assertEquals("￥1398.00", text(s.getWindow().getDecorView(), R.id.shopPrice));
        assertEquals("免邮费", text(s.getWindow().getDecorView(), R.id.sendSort));
    }

    @Test
    public void manageCart() throws Exception {
        signIn(server, "13900000134");
        addToCart("4", "41", "1");
        addToCart("8", "81", "2");
        CarListActivity c = launch(CarListActivity.class, null);
        View page = c.getWindow().getDecorView();
        // Both lines start selected: 45.00 plus 2 × 19.90 gives 84.80.
        waitFor(() -> text(page, R.id.allNum).equals("结算(2)"));
        assertEquals("￥84.80", text(page, R.id.allPrice));

        // Clicking a row toggles its selection; dropping 吉他变调夹 leaves the 45.00 line.
        row(page, "吉他变调夹").performClick();
        assertEquals("￥45.00", text(page, R.id.allPrice));
        assertEquals("结算(1)", text(page, R.id.allNum));
        row(page, "钢琴基础教程").findViewById(R.id.add).performClick();
        // Plus and minus change the quantity through the server, so the total is waited for.
        waitFor(() -> text(page, R.id.allPrice).equals("￥90.00"));
        row(page, "钢琴基础教程").findViewById(R.id.jian).performClick();
        waitFor(() -> text(page, R.id.allPrice).equals("￥45.00"));

        // Deletes the selected lines after a confirmation dialog; here that is only 钢琴基础教程.
        click(c, R.id.next_img);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除购物车?", text(confirm.getWindow().getDecorView(), R.id.content));
        confirm.findViewById(R.id.sure).performClick();
        assertEquals("删除成功", lastToast());
        waitFor(() -> find(page, "钢琴基础教程") == null);

        // With the remaining line unselected, checkout refuses with a toast.
        assertEquals("您还未选购商品", toastOf(c, R.id.allNum));
        // The checkbox in the pay bar selects all lines, so checkout then sends only the remaining
        // 8_81 key.
        c.findViewById(R.id.payRe).findViewById(R.id.checkbox).performClick();
        assertEquals("结算(1)", text(page, R.id.allNum));
        click(c, R.id.allNum);
        assertEquals(Arrays.asList("8_81"), nextStarted(SureOrderActivity.class).getStringArrayListExtra("goodsKeyList"));
    }

    @Test
    public void confirmGoodsOrder() throws Exception {
        signIn(server, "13900000135");
        addAddress("13900000135");
        addToCart("4", "41", "2");
        ArrayList<String> keys = new ArrayList<>(Arrays.asList("4_41"));
        SureOrderActivity s = launch(SureOrderActivity.class, new Intent().putStringArrayListExtra("goodsKeyList", keys));
        View page = s.getWindow().getDecorView();
        // The final amount fills in only after the order data loads, so it marks the point where
        // the page is ready.
        waitFor(() -> text(page, R.id.mFinalMoney).length() > 0);
        assertEquals("小王", text(page, R.id.mAddrName));
        assertEquals("￥90.00", text(page, R.id.shopPrice));
        // 2 × 45.00 gives 90.00 for the goods, and 98.00 adds an 8.00 freight.
        assertEquals("98.00", text(page, R.id.mFinalMoney));
        assertEquals("无可用优惠券", text(page, R.id.cardSort));
        click(s, R.id.pay_re);
        Intent pay = nextStarted(ActivityPayBuyActivity.class);
        assertEquals("1", pay.getStringExtra("orderType"));
        assertNotNull(pay.getStringExtra("OrderID"));
        // Paying places the order, passes its id and type "1" to the payment screen, and closes
        // the confirmation screen.
        assertTrue(s.isFinishing());
    }

    @Test
    public void cartChecksAndMinusAtOneRemovesLine() throws Exception {
        signIn(server, "13900000136");
        CarListActivity c = launch(CarListActivity.class, null);
        View page = c.getWindow().getDecorView();
        // A fresh account's cart shows the empty view, and delete refuses with its own toast.
        waitFor(() -> page.findViewById(R.id.nocontent_re).isShown());
        assertEquals("购物车暂无商品", toastOf(c, R.id.next_img));
        c.finish();

        addToCart("4", "41", "1");
        addToCart("8", "81", "1");
        CarListActivity c2 = launch(CarListActivity.class, null);
        View page2 = c2.getWindow().getDecorView();
        waitFor(() -> text(page2, R.id.allNum).equals("结算(2)"));
        page2.findViewById(R.id.payRe).findViewById(R.id.checkbox).performClick();
        // Tapping select-all when every line is selected clears them all, so delete then says
        // nothing is chosen.
        assertEquals("结算(0)", text(page2, R.id.allNum));
        assertEquals("您还没有选择商品", toastOf(c2, R.id.next_img));

        View minus = row(page2, "吉他变调夹").findViewById(R.id.jian);
        ShadowToast.reset();
        // Minus at quantity 1 removes the line instead of going to zero.
        minus.performClick();
        assertEquals("删除成功", lastToast());
        waitFor(() -> find(page2, "吉他变调夹") == null);
        assertNotNull(find(page2, "钢琴基础教程"));
    }

    @Test
    public void cartThatFailedToLoad() throws Exception {
        // Nothing listens on port 9, so the cart request fails; finally puts the real backend back
        // even if an assert throws.
        System.setProperty("api.base", "http://127.0.0.1:9");
        try {
            CarListActivity c = launch(CarListActivity.class, null);
            awaitReplies();
            // The failed load shows exactly one toast.
            assertEquals(1, ShadowToast.shownToastCount());
            c.findViewById(R.id.payRe).findViewById(R.id.checkbox).performClick();
            // Select-all over an empty list still leaves checkout refusing.
            assertEquals("您还未选购商品", toastOf(c, R.id.allNum));
        } finally {
            System.setProperty("api.base", server.baseUrl());
        }
    }

    @Test
    public void cartFollowsTheServersLinesOfOneGoods() throws Exception {
        signIn(server, "13900000139");
        addToCart("2", "21", "1");
        addToCart("2", "22", "3");
        CarListActivity c = launch(CarListActivity.class, null);
        View page = c.getWindow().getDecorView();
        // Two lines of goods 2, with 1 and 3 units, give 4 × 699.00 = 2796.00.
        waitFor(() -> text(page, R.id.allPrice).equals("￥2796.00"));
        row(page, "民谣吉他").findViewById(R.id.add).performClick();
        // One more unit gives 5 × 699.00 = 3495.00; the total follows the server's lines of this
        // goods.
        waitFor(() -> text(page, R.id.allPrice).equals("￥3495.00"));
        click(c, R.id.next_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // Deleting the selection removes both lines of the goods, leaving the cart empty.
        waitFor(() -> page.findViewById(R.id.nocontent_re).isShown());
        assertFalse(shown(c).contains("民谣吉他"));
    }

    @Test
    public void invalidGoodsAreClearedFromCart() throws Exception {
        signIn(server, "13800000001");
        CarListActivity c = launch(CarListActivity.class, null);
        View page = c.getWindow().getDecorView();
        // This seeded account holds a discontinued item, listed in the invalid section.
        row(page, "停产调音器");
        assertEquals("共1件", text(page, R.id.noUseNum));
        // The invalid item is counted apart and left out of the checkout count.
        assertEquals("结算(1)", text(page, R.id.allNum));
        // Clearing removes only the invalid section and keeps the valid line.
        find(page, "清空").performClick();
        assertEquals("删除成功", lastToast());
        waitFor(() -> !page.findViewById(R.id.ll_nouse).isShown());
        assertNotNull(find(page, "钢琴基础教程"));
    }

    @Test
    public void orderNeedsAnAddress() throws Exception {
        signIn(server, "13900000137");
        addToCart("4", "41", "1");
        SureOrderActivity s = launch(SureOrderActivity.class,
                new Intent().putStringArrayListExtra("goodsKeyList", new ArrayList<>(Arrays.asList("4_41"))));
        View page = s.getWindow().getDecorView();
        // One unit at 45.00 plus 8.00 freight gives 53.00.
        waitFor(() -> text(page, R.id.mFinalMoney).equals("53.00"));
        assertTrue(page.findViewById(R.id.mNoAddrLL).isShown());
        assertEquals("暂未优惠券", toastOf(s, R.id.cardRe));
        // Without an address, paying only toasts and the screen stays open.
        assertEquals("请选择收货地址", toastOf(s, R.id.pay_re));
        assertFalse(s.isFinishing());
    }

    @Test
    public void failedCheckoutPlacesNoOrder() throws Exception {
        signIn(server, "13900000392");
        addAddress("13900000392");
        SureOrderActivity s = launch(SureOrderActivity.class,
                new Intent().putStringArrayListExtra("goodsKeyList", new ArrayList<>(Arrays.asList("4_41"))));
        // This account has no cart line for 4_41, so the screen reports the goods as invalid as
        // soon as it opens.
        assertEquals("商品已失效，请返回购物车重新选择", lastToast());
        click(s, R.id.mNoAddrLL);
        // Launches the address book with the exact intent the confirmation screen started, then
        // picks the seeded address.
        AddressListActivity book = launch(AddressListActivity.class, nextStarted(AddressListActivity.class));
        row(book.findViewById(R.id.xrecyclerview), "文三路2号").performClick();
        click(s, R.id.pay_re);
        // Even with an address chosen, paying for invalid goods leaves the screen open.
        assertFalse(s.isFinishing());
    }

    @Test
    public void couponLowersTotalButNeverBelowZero() throws Exception {
        signIn(server, "13900000138");
        addAddress("13900000138");
        // Adds two coupons to the account before the order is opened.
        redeem("SHOP15B");
        redeem("SHOP50A");
        addToCart("8", "81", "1");
        ArrayList<String> keys = new ArrayList<>(Arrays.asList("8_81"));
        SureOrderActivity s = launch(SureOrderActivity.class, new Intent().putStringArrayListExtra("goodsKeyList", keys));
        View page = s.getWindow().getDecorView();
        // 19.90 for the goods plus 6.00 freight gives 25.90; with coupons held, the coupon row
        // invites a choice.
        waitFor(() -> text(page, R.id.mFinalMoney).equals("25.90"));
        assertEquals("点击使用优惠券", text(page, R.id.cardSort));
        click(s, R.id.cardRe);
        View sheet = popup().getContentView();
        assertEquals("本订单仅限一张优惠券", text(sheet, R.id.title));
        row(sheet, "商城满减券").performClick();
        assertEquals("￥15.00", text(page, R.id.cardSort));
        // The 15.00 coupon lowers 25.90 to 10.90.
        assertEquals("10.90", text(page, R.id.mFinalMoney));

        click(s, R.id.cardRe);
        row(popup().getContentView(), "商城礼品券").performClick();
        // Choosing the other coupon replaces the first, since only one is allowed, and it covers
        // the whole 25.90, so the total stops at 0.00.
        assertEquals("0.00", text(page, R.id.mFinalMoney));
        click(s, R.id.pay_re);
        // A zero total skips payment and opens the success screen directly.
        nextStarted(PaySuccessActivity.class);
        assertTrue(s.isFinishing());
    }
}
