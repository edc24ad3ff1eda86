/*
 * Tests returns on the seed user's orders. It picks goods in the return popup, fills
 * BackShopSureActivity with a reason, a note and a gallery photo, and reads the result on the
 * after-sale list and detail screens. returned() files a return through NetUtils first, so the
 * list and detail tests have one to show. goodsPopup opens an order's detail screen and its return
 * popup. The gallery is a temp directory named by the gallery.dir property, cleared after each
 * test.
 */
package com.lanravan.monsoonmusic;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanravan.monsoonmusic.activity.BackShopSureActivity;
import com.lanravan.monsoonmusic.activity.OrderShopDetActivity;
import com.lanravan.monsoonmusic.activity.OrderWrongShopDetActivity;
import com.lanravan.monsoonmusic.activity.WrongOrderListActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.StoreOrderInfo;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying for a return, the after-sale list, an after-sale order; the seed user's orders. */
public class AfterSaleJobsTest extends AppTestBase {

    /**
     * The seed account, which already owns orders in several states, including a refused return
     * and a refunded one.
     */
    private static final String SEED = "13800000001";

    @After
    public void clearGallery() {
        System.clearProperty("gallery.dir");
    }

    /** The id of the seed user's first goods order on the status tab ("3" 待收货, "4" 已完成). */
    private static String orderId(String tab) throws Exception {
        // Asks for page "1" of the tab and takes its first order, so the seed must hold at least
        // one order there.
        return ((StoreOrderInfo) request(cb -> NetUtils.getInstance().getGoodsOrderList(tab, "1", DateUtil.getCurrentTime(), cb,
                StoreOrderInfo.class))).getOrderList().get(0).getOrderId();
    }

    /** A return for the metronome (goods 7) of the finished order, as the form sends it; its order id. */
    private static String returned() throws Exception {
        signIn(server, SEED);
        String id = orderId("4");
        // Returns goods 7 for 25.00, with a reason and a note that afterSaleDetail later looks for
        // on screen.
        request(cb -> NetUtils.getInstance().updataBackShops("[]", id, "[\"7\"]", "25.00", "发错货", "颜色不对",
                DateUtil.getCurrentTime(), cb, String.class));
        return id;
    }

    /** Opens the order, taps 退货 and returns the goods popup. */
    private static PopupWindow goodsPopup(String orderId) throws Exception {
        OrderShopDetActivity det = launch(OrderShopDetActivity.class, new Intent().putExtra("OrderId", orderId));
        // Waits for the order number so the screen has its first reply before the button is used.
        waitFor(() -> ((TextView) det.findViewById(R.id.orderNum)).getText().length() > 0);
        // The screen loads in onCreate and again in onResume; the later reply replaces its order.
        awaitReplies();
        click(det, R.id.backShop);
        return popup();
    }

    @Test
    public void applyForReturn() throws Exception {
        File gallery = Files.createTempDirectory("gallery").toFile();
        // These bytes are written as the only gallery image and are compared later with what the
        // storage path returns.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0, 'I', 'E', 'N', 'D'};
        Files.write(new File(gallery, "photo.png").toPath(), png);
        System.setProperty("gallery.dir", gallery.getPath());
        // Both storage permissions are granted before the album is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn(server, SEED);
        String id = orderId("3");

        View pop = goodsPopup(id).getContentView();
        // Picks one item in the popup; its sure button then opens the return form for that item.
        row(pop.findViewById(R.id.recyclerview), "民谣吉他").performClick();
        pop.findViewById(R.id.sure).performClick();
        BackShopSureActivity form = launch(BackShopSureActivity.class, nextStarted(BackShopSureActivity.class));
        String shown = texts(form.getWindow().getDecorView());
        assertTrue(shown, shown.contains("申请退货") && shown.contains("民谣吉他") && shown.contains("共1件商品"));

        click(form, R.id.resionRe);
        // The reason comes from its own popup and is copied into reasionText.
        row(popup().getContentView().findViewById(R.id.recyclerview), "商品质量问题").performClick();
        assertEquals("商品质量问题", ((TextView) form.findViewById(R.id.reasionText)).getText().toString());
        type(form, R.id.smText, "琴颈有裂纹");

        RecyclerView photos = (RecyclerView) form.findViewById(R.id.imageRecyclerview);
        waitFor(() -> photos.getChildCount() > 0);
        // The first cell of the photo list opens the chooser dialog.
        photos.getChildAt(0).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        find(chooser.getWindow().getDecorView(), "从相册选择").performClick();
        TextView count = (TextView) form.findViewById(R.id.imageNum);
        // The counter reads 1/3 once the picked photo has been added.
        waitFor(() -> count.getText().toString().equals("1/3"));
        // The photo's URL names the bucket and key; the storage stand-in serves that object again.
        String url = (String) readAdapterItem(photos, 0);
        // Rebuilds the object's address on the test server from the photo URL's path under
        // /oss/example-oss, then checks that the bytes match the gallery file.
        Request get = new Request.Builder().url(server.baseUrl() + "/oss/example-oss" + HttpUrl.get(url).encodedPath()).build();
        try (Response stored = new OkHttpClient().newCall(get).execute()) {
            assertArrayEquals(png, stored.body().bytes());
        }

        click(form, R.id.updata);
        // Submitting closes the form; the after-sale detail then shows the typed note and the
        // chosen reason.
        waitFor(form::isFinishing);
        OrderWrongShopDetActivity after = launch(OrderWrongShopDetActivity.class, new Intent().putExtra("OrderId", id));
        waitFor(() -> texts(after.getWindow().getDecorView()).contains("琴颈有裂纹"));
        assertTrue(texts(after.getWindow().getDecorView()).contains("商品质量问题"));
    }

    @Test
    public void afterSaleList() throws Exception {
        String id = returned();
        WrongOrderListActivity list = launch(WrongOrderListActivity.class, null);
        assertEquals("退款/售后", ((TextView) list.findViewById(R.id.title_tv)).getText().toString());
        View orders = list.findViewById(R.id.mRecyclerview);
        // Finds the row by text, then climbs to the direct child of the list, so the whole order
        // item is checked and clicked, not only the view that matched.
        View row = row(orders, "节拍器");
        while (row.getParent() != orders) row = (View) row.getParent();
        assertTrue(texts(row).contains("退货申请中..."));
        // The item's ll area and the item itself open different screens, both carrying the same
        // order id.
        row.findViewById(R.id.ll).performClick();
        assertEquals(id, nextStarted(OrderWrongShopDetActivity.class).getStringExtra("OrderId"));
        row.performClick();
        assertEquals(id, nextStarted(OrderShopDetActivity.class).getStringExtra("OrderId"));
    }

    @Test
    public void afterSaleDetail() throws Exception {
        String id = returned();
        OrderWrongShopDetActivity det = launch(OrderWrongShopDetActivity.class, new Intent().putExtra("OrderId", id));
        waitFor(() -> ((TextView) det.findViewById(R.id.stateText)).getText().length() > 0);
        String shown = texts(det.getWindow().getDecorView());
        for (String s : new String[]{"服务单详情", "退货申请中", "共1件商品", "节拍器", "发错货", "颜色不对", "原路退回"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // A pending return shows no refusal text.
        assertTrue(det.findViewById(R.id.tkFail).getVisibility() != View.VISIBLE);
    }

    @Test
    public void approvedAndRefusedReturns() throws Exception {
        signIn(server, SEED);
        WrongOrderListActivity list = launch(WrongOrderListActivity.class, null);
        View orders = list.findViewById(R.id.mRecyclerview);
        View row = row(orders, "乐理精讲");
        while (row.getParent() != orders) row = (View) row.getParent();
        // The seed data holds one refused and one refunded return; the refused row is the one
        // opened below.
        assertTrue(texts(row).contains("已拒绝") && texts(orders).contains("已退款"));
        row.findViewById(R.id.ll).performClick();
        OrderWrongShopDetActivity det = launch(OrderWrongShopDetActivity.class, nextStarted(OrderWrongShopDetActivity.class));
        awaitReplies();
        assertTrue(det.findViewById(R.id.tkFail).isShown());
        // The detail screen shows the refusal reason once its replies have arrived.
        assertEquals("商品已拆封，不支持无理由退货", ((TextView) det.findViewById(R.id.tkFail)).getText().toString());
    }

    @Test
    public void returnPickAndFormChecks() throws Exception {
        String id = returned();
        View pop = goodsPopup(id).getContentView();
        // Toasts are cleared before each tap so lastToast belongs to that tap.
        ShadowToast.reset();
        pop.findViewById(R.id.sure).performClick();
        assertEquals("请选择退货商品", lastToast());
        // The metronome is under return already: tapping it picks nothing.
        row(pop.findViewById(R.id.recyclerview), "节拍器").performClick();
        ShadowToast.reset();
        pop.findViewById(R.id.sure).performClick();
        assertEquals("请选择退货商品", lastToast());
        // Goods not yet under return can be picked, and then sure opens the form.
        row(pop.findViewById(R.id.recyclerview), "吉他变调夹").performClick();
        pop.findViewById(R.id.sure).performClick();

        BackShopSureActivity form = launch(BackShopSureActivity.class, nextStarted(BackShopSureActivity.class));
        // The form checks the reason first and then the note; a note of spaces alone counts as
        // empty.
        assertEquals("请选择退货原因", toastOf(form, R.id.updata));
        click(form, R.id.resionRe);
        row(popup().getContentView().findViewById(R.id.recyclerview), "其他").performClick();
        assertEquals("请输入退货说明", toastOf(form, R.id.updata));
        type(form, R.id.smText, "   ");
        assertEquals("请输入退货说明", toastOf(form, R.id.updata));
        // Failed checks leave the form open.
        assertTrue(!form.isFinishing());
    }

    @Test
    public void missingOrderIdCloses() throws Exception {
        // With no OrderId extra, the detail screen toasts and finishes at once.
        OrderWrongShopDetActivity det = launch(OrderWrongShopDetActivity.class, null);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(det.isFinishing());
    }

    /** The item the app's adapter holds at the position (its rows are kept in MyBaseAdapter.data). */
    private static Object readAdapterItem(RecyclerView rv, int position) throws Exception {
        // Reads the private data field by reflection; if the field is renamed, or the adapter does
        // not extend MyBaseAdapter, this throws.
        Field data = MyBaseAdapter.class.getDeclaredField("data");
        data.setAccessible(true);
        return ((List<?>) data.get(rv.getAdapter())).get(position);
    }
}
