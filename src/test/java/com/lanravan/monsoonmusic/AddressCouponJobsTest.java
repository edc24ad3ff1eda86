/*
 * Tests the address book, the address form, choosing a shipping address while confirming an order,
 * the coupon list and code redemption, and the coupon popups on the home screen. Most tests sign
 * in with a fresh phone, create their data first through NetUtils (saveAddress, addCart) or
 * redeem, then drive the screens and find rows by their text. pickRegion and couponTab do their
 * work inside their waits because the dialog and the fragments may not exist yet when first asked
 * for.
 */
package com.lanravan.monsoonmusic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanravan.monsoonmusic.activity.AddAddressActivity;
import com.lanravan.monsoonmusic.activity.AddressListActivity;
import com.lanravan.monsoonmusic.activity.CardsActivity;
import com.lanravan.monsoonmusic.activity.LoginActivity;
import com.lanravan.monsoonmusic.activity.MainActivity;
import com.lanravan.monsoonmusic.activity.SureOrderActivity;
import com.lanravan.monsoonmusic.bean.AddrList;
import com.lanravan.monsoonmusic.fragment.CardFragment;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses and coupons, each on a fresh account (phones 1390000016x). */
public class AddressCouponJobsTest extends AppTestBase {

    /**
     * Posts an address straight to the backend so the screen under test finds it; isDefault "1"
     * marks the default and "0" an ordinary one. The province is fixed, and the city, district and
     * detail come from the caller.
     */
    private static void saveAddress(String phone, String city, String district, String detail, String isDefault) throws Exception {
        request(cb -> NetUtils.getInstance().saveAddress("", "张三", "男", phone, "广东省", city, district, detail, isDefault,
                DateUtil.getCurrentTime(), cb, null));
    }

    private static AddressListActivity addressBook() {
        return launch(AddressListActivity.class, new Intent().putExtra("formMin", true));
    }

    /** Taps the region row (once province.json is parsed) and picks "province / city / district". */
    private static void pickRegion(AddAddressActivity a, String choice) throws Exception {
        // The tap sits inside the wait so it is repeated on each poll; a single tap made before
        // the region data is ready would open nothing.
        waitFor(() -> {
            click(a, R.id.map_re);
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Finds the picker item by its exact text; the assertion, with the choice as its message,
        // fails the test when the item is absent.
        int index = Arrays.asList(shadowOf(picker).getItems()).indexOf(choice);
        assertTrue(choice, index >= 0);
        shadowOf(picker).clickOnItem(index);
    }

    /** The coupon tab's list (CardFragment by its title). */
    private static View couponTab(CardsActivity cards, String title) throws Exception {
        // One-element array so the lambda can hand the found view out.
        final View[] page = new View[1];
        waitFor(() -> {
            for (Fragment f : cards.getSupportFragmentManager().getFragments()) {
                // Fragments are matched on their title field, since the manager may also hold
                // fragments for other tabs or of other kinds.
                if (f instanceof CardFragment && title.equals(((CardFragment) f).title)) page[0] = f.getView();
            }
            return page[0] != null;
        });
        return page[0].findViewById(R.id.recyclerview);
    }

    @Test
    public void addressBookListsAndDeletes() throws Exception {
        signIn(server, "13900000160");
        // Two addresses, the first as default, so the book has a row to delete and a row to open.
        saveAddress("13900000160", "广州市", "天河区", "体育西路2号", "1");
        saveAddress("13900000160", "深圳市", "南山区", "科技园1号", "0");
        AddressListActivity book = addressBook();
        assertEquals("地址管理", ((TextView) book.findViewById(R.id.title_tv)).getText().toString());
        ViewGroup list = (ViewGroup) book.findViewById(R.id.xrecyclerview);

        // A long press asks for confirmation; only its sure button deletes, and the test then
        // waits for the row to leave the list.
        row(list, "科技园1号").performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除收货地址?", ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        confirm.findViewById(R.id.sure).performClick();
        waitFor(() -> !texts(list).contains("科技园1号"));

        // Tapping the row opens the form with that address as a serializable extra, while the
        // row's add button opens it with none.
        row(list, "体育西路2号").performClick();
        AddrList edited = (AddrList) nextStarted(AddAddressActivity.class).getSerializableExtra("address");
        assertEquals("体育西路2号", edited.getAddress());
        row(list, "体育西路2号").findViewById(R.id.add).performClick();
        assertNull(nextStarted(AddAddressActivity.class).getSerializableExtra("address"));
    }

    @Test
    public void addAddressFromEmptyBook() throws Exception {
        signIn(server, "13900000161");
        AddressListActivity book = addressBook();
        ViewGroup list = (ViewGroup) book.findViewById(R.id.xrecyclerview);
        // With no addresses the list shows the add button and hides the address card.
        waitFor(() -> list.findViewById(R.id.add) != null && list.findViewById(R.id.add).isShown());
        assertFalse(list.findViewById(R.id.lcardview).isShown());
        list.findViewById(R.id.add).performClick();

        AddAddressActivity add = launch(AddAddressActivity.class, nextStarted(AddAddressActivity.class));
        assertEquals("新增地址", ((TextView) add.findViewById(R.id.title_tv)).getText().toString());
        type(add, R.id.addressName, "李四");
        type(add, R.id.addressphone, "13900000161");
        click(add, R.id.woman);
        pickRegion(add, "广东省 / 深圳市 / 南山区");
        // The picked region shows province, city and district run together, with no separators.
        assertEquals("广东省深圳市南山区", ((TextView) add.findViewById(R.id.addressAddress)).getText().toString());
        type(add, R.id.addresscity, "科技园1号");
        assertEquals("保存成功", toastOf(add, R.id.save_re));
        assertTrue(add.isFinishing());
        // The address book opened earlier now shows the new row, with region and detail joined, so
        // its list refreshes after the save.
        assertTrue(texts(row(list, "科技园1号")).contains("广东省深圳市南山区科技园1号"));
    }

    @Test
    public void editAddress() throws Exception {
        signIn(server, "13900000162");
        saveAddress("13900000162", "广州市", "天河区", "体育西路2号", "1");
        AddressListActivity book = addressBook();
        ViewGroup list = (ViewGroup) book.findViewById(R.id.xrecyclerview);
        row(list, "体育西路2号").findViewById(R.id.addrEdit).performClick();

        AddAddressActivity edit = launch(AddAddressActivity.class, nextStarted(AddAddressActivity.class));
        // Opened through the edit button, the form is titled for editing and comes filled with the
        // saved contact.
        assertEquals("编辑地址", ((TextView) edit.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("张三", ((TextView) edit.findViewById(R.id.addressName)).getText().toString());
        type(edit, R.id.addresscity, "体育西路9号");
        assertEquals("保存成功", toastOf(edit, R.id.save_re));
        row(list, "体育西路9号");
        // The changed detail replaces the old row instead of adding a second one.
        assertFalse(texts(list).contains("体育西路2号"));
    }

    @Test
    public void addressChecksInOrder() throws Exception {
        // Runs without signing in; each toast changes only once the field before it is filled,
        // which fixes the order of checks: name, phone, region, detail.
        AddAddressActivity add = launch(AddAddressActivity.class, null);
        assertEquals("请输入联系人后再保存", toastOf(add, R.id.save_re));
        type(add, R.id.addressName, "李四");
        assertEquals("请输入正确的手机号后再保存", toastOf(add, R.id.save_re));
        type(add, R.id.addressphone, "1390000016");
        // A 10-digit number fails the same phone check as an empty one.
        assertEquals("请输入正确的手机号后再保存", toastOf(add, R.id.save_re));
        type(add, R.id.addressphone, "13900000163");
        assertEquals("请选择所在地区后再保存", toastOf(add, R.id.save_re));
        pickRegion(add, "湖北省 / 武汉市 / 江汉区");
        assertEquals("请输入详细地址后再保存", toastOf(add, R.id.save_re));
    }

    @Test
    public void chooseShippingAddress() throws Exception {
        signIn(server, "13900000164");
        // Puts one goods line in the cart; the key 4_41 used below joins this call's second and
        // fourth arguments.
        request(cb -> NetUtils.getInstance().addCart("0", "4", "1", "41", "标准款", DateUtil.getCurrentTime(), cb, String.class));
        saveAddress("13900000164", "广州市", "天河区", "体育西路2号", "1");
        saveAddress("13900000164", "深圳市", "南山区", "科技园1号", "0");
        SureOrderActivity sure = launch(SureOrderActivity.class,
                new Intent().putStringArrayListExtra("goodsKeyList", new ArrayList<>(Arrays.asList("4_41"))));
        TextView place = (TextView) sure.findViewById(R.id.mAddrPlace);
        // The confirmation screen starts on the default address.
        waitFor(() -> place.getText().toString().contains("体育西路2号"));

        click(sure, R.id.mHaveAddrLL);
        AddressListActivity book = launch(AddressListActivity.class, nextStarted(AddressListActivity.class));
        row(book.findViewById(R.id.xrecyclerview), "科技园1号").performClick();
        // Picking a row in the book opened from the order closes the book and writes the full
        // address back onto the order.
        assertTrue(book.isFinishing());
        assertEquals("广东省深圳市南山区科技园1号", place.getText().toString());
    }

    @Test
    public void myCouponsByTab() throws Exception {
        signIn(server, "13900000165");
        // One code for a usable coupon and one for an expired coupon, judging by the tab each is
        // expected under.
        redeem("SHOP15A");
        redeem("OLD2020");
        CardsActivity cards = launch(CardsActivity.class, null);
        assertEquals("我的优惠券", ((TextView) cards.findViewById(R.id.title_tv)).getText().toString());
        View usable = row(couponTab(cards, "可使用"), "商城满减券");
        assertTrue(texts(usable).contains("15.00"));
        // The usable coupon shows its amount and the image_new marker.
        assertTrue(usable.findViewById(R.id.image_new).isShown());
        assertFalse(texts(couponTab(cards, "可使用")).contains("过期体验券"));

        find(cards.findViewById(R.id.psts_indicator), "已失效").performClick();
        row(couponTab(cards, "已失效"), "过期体验券");
        assertFalse(texts(couponTab(cards, "已失效")).contains("商城满减券"));

        usable.findViewById(R.id.use_re).performClick();
        // The use button starts MainActivity with the id extra 0 and closes the coupon screen.
        assertEquals(0, nextStarted(MainActivity.class).getIntExtra("id", -1));
        assertTrue(cards.isFinishing());
    }

    @Test
    public void couponTabsSwitchBack() throws Exception {
        signIn(server, "13900000169");
        redeem("SHOP15C");
        CardsActivity cards = launch(CardsActivity.class, null);
        row(couponTab(cards, "可使用"), "商城满减券");
        View pages = cards.findViewById(R.id.viewpager);
        // Visits every tab and ends on the usable one, then checks that its list still holds the
        // coupon after the pager has moved away and back.
        for (String tab : new String[]{"已失效", "已使用", "可使用"}) {
            find(cards.findViewById(R.id.psts_indicator), tab).performClick();
            for (int frame = 0; frame < 3; frame++) { // the pager's scroll runs to its end
                advance(500);
                pages.computeScroll();
            }
        }
        row(couponTab(cards, "可使用"), "商城满减券");
    }

    @Test
    public void redeemCode() throws Exception {
        signIn(server, "13900000166");
        CardsActivity cards = launch(CardsActivity.class, null);
        View usable = couponTab(cards, "可使用");
        // An account without coupons shows the empty text beside the list, in the list's parent.
        waitFor(() -> texts((View) usable.getParent()).contains("暂无可使用优惠券"));
        click(cards, R.id.dhkj_tv);
        View pop = popup().getContentView();
        type(pop, R.id.editNum, "COURSE10A");
        pop.findViewById(R.id.sure).performClick();
        // Success is read from a popup that has continueText; the usable list then holds the new
        // coupon without a relaunch.
        waitFor(() -> popup().getContentView().findViewById(R.id.continueText) != null);
        row(usable, "课程代金券");
    }

    @Test
    public void redeemCodeChecks() throws Exception {
        signIn(server, "13900000167");
        CardsActivity cards = launch(CardsActivity.class, null);
        click(cards, R.id.dhkj_tv);
        View pop = popup().getContentView();
        // Clears earlier toasts so lastToast reads only this click's toast.
        ShadowToast.reset();
        pop.findViewById(R.id.sure).performClick();
        assertEquals("请填写优惠券兑换码", lastToast());
        type(pop, R.id.editNum, "NOSUCHCODE");
        pop.findViewById(R.id.sure).performClick();
        TextView wrong = (TextView) pop.findViewById(R.id.wrongTs);
        // An unknown code shows an inline error in the same popup instead of closing it.
        waitFor(() -> wrong.isShown() && wrong.getText().toString().equals("兑换码无效"));
        assertTrue(popup().getContentView() == pop);
    }

    @Test
    public void claimHomePopupBonus() throws Exception {
        signIn(server, "13900000168");
        launch(MainActivity.class, null);
        View first = popup().getContentView();
        // A new signed-in user first gets the new-user coupon popup, with its 20.00 amount.
        assertTrue(texts(first), texts(first).contains("新人专享券") && texts(first).contains("20.00"));
        first.findViewById(R.id.sureRe).performClick();
        assertEquals("领取成功", lastToast());
        // Closing the new-user popup brings the other one.
        waitFor(() -> texts(popup().getContentView()).contains("课程代金券"));
        ShadowToast.reset();
        popup().getContentView().findViewById(R.id.sureRe).performClick();
        assertEquals("领取成功", lastToast());
        // After both claims, no popup is left showing.
        waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void guestClaimGoesToLogin() throws Exception {
        // Without signing in, claiming from the popup sends the user to login.
        launch(MainActivity.class, null);
        popup().getContentView().findViewById(R.id.sureRe).performClick();
        nextStarted(LoginActivity.class);
    }
}
