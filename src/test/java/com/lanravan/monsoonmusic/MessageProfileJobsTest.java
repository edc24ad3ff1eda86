/*
 * Drives the message centre, the feedback form, the Mine tab with its login gate, and personal
 * info editing against the test backend. Most tests sign in with a phone number of their own,
 * launch a screen and wait on adapter counts or shown text. They then assert toasts, started
 * intents and whether the screen is finishing. Photo picks read from a temporary folder whose path
 * goes into the "gallery.dir" system property, which the @After hook clears. Small recursive
 * helpers count visible views with an id or find a DatePicker, and one reads a private String
 * field by reflection.
 */
package com.lanravan.monsoonmusic;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lanravan.monsoonmusic.activity.ActivityDetActivity;
import com.lanravan.monsoonmusic.activity.HelpListActivity;
import com.lanravan.monsoonmusic.activity.LoginOtherActivity;
import com.lanravan.monsoonmusic.activity.MainActivity;
import com.lanravan.monsoonmusic.activity.MessageItemListActivity;
import com.lanravan.monsoonmusic.activity.MessageListActivity;
import com.lanravan.monsoonmusic.activity.PersonalActivity;
import com.lanravan.monsoonmusic.activity.SuggestBackActivity;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseWebActivity;
import com.lanravan.monsoonmusic.bean.User;
import com.lanravan.monsoonmusic.fragment.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages, feedback with a photo, the Mine tab and its login gate, personal info. Push is not
 * tested: MainActivity's receiver only logs.
 */
public class MessageProfileJobsTest extends AppTestBase {

    /** A 1x1 PNG, the photo the gallery stand-in hands back. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * The shadow of this application is used to grant runtime permissions and to check which
     * activity was started next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearGallery() {
        // Clearing the property after every test means a folder set by one test is never seen by a
        // later test that sets none.
        System.clearProperty("gallery.dir");
    }

    /** How many views with this id are shown under root. */
    private static int shownCount(View v, int id) {
        // An invisible view hides its whole subtree, so it counts zero and its children are not
        // visited. For example, a row whose unread marker is GONE adds 0 even though the marker
        // view is inflated.
        if (v.getVisibility() != View.VISIBLE) return 0;
        int n = v.getId() == id ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += shownCount(((ViewGroup) v).getChildAt(i), id);
        }
        return n;
    }

    /** A folder holding one small PNG, handed to the gallery stand-in. */
    private static void galleryWithOnePhoto() throws Exception {
        File dir = Files.createTempDirectory("gallery").toFile();
        Files.write(new File(dir, "photo.png").toPath(), PNG);
        // The property is set only after the photo file is written, so the folder it names already
        // holds the PNG.
        System.setProperty("gallery.dir", dir.getPath());
    }

    /** Taps 从相册选择 in the app's photo chooser dialog. */
    private static void pickFromGallery() {
        // This reads the most recently shown dialog, so it must be called right after the tap that
        // opens the chooser.
        Dialog chooser = ShadowDialog.getLatestDialog();
        tap(chooser.getWindow().getDecorView(), "从相册选择");
    }

    private static String privateString(Object o, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, so the field must be declared
        // there and not inherited. The cast fails if the field is not a String.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(o);
    }

    private MineFragment mineTab(MainActivity main) {
        click(main, R.id.tab_me);
        // Switching tabs commits fragment transactions asynchronously. Running the pending ones
        // first puts the MineFragment into getFragments before the loop searches it.
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    @Test
    public void messageCategories() throws Exception {
        signIn(server, "13900000170");
        MessageListActivity list = launch(MessageListActivity.class, null);
        // Three categories are expected. The num badge on the activity messages row must read 2,
        // which matches the two unread items that readMessagesOneThenAll later finds in category
        // "2".
        waitFor(() -> list.messageAdapter.getItemCount() == 3);
        View root = screen(list);
        String shown = texts(root);
        assertTrue(shown, shown.contains("系统通知") && shown.contains("订单消息") && shown.contains("吉他交流会邀请"));
        assertEquals("2", ((TextView) row(root, "活动消息").findViewById(R.id.num)).getText().toString());
        tap(root, "活动消息");
        // Tapping a category passes its type and title to the item list as the extras "type" and
        // "title".
        Intent open = nextStarted(MessageItemListActivity.class);
        assertEquals("2", open.getStringExtra("type"));
        assertEquals("活动消息", open.getStringExtra("title"));
    }

    /**
     * Builds the item list directly from type and title extras and waits for exactly two items, so
     * this helper only suits categories that hold two messages.
     */
    private static MessageItemListActivity openMessages(String type, String title) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MessageItemListActivity.class)
                .putExtra("type", type).putExtra("title", title);
        ActivityController<MessageItemListActivity> c = Robolectric.buildActivity(MessageItemListActivity.class, i).setup();
        c.windowFocusChanged(true);
        waitFor(() -> c.get().messageItemAdapter.getItemCount() == 2);
        return c.get();
    }

    private static int unread(Activity a) {
        // Each unread item shows an R.id.view marker. Counting only visible markers inside the
        // list gives the unread total, and read items whose marker is hidden add nothing.
        return shownCount(screen(a).findViewById(R.id.mRecyclerview), R.id.view);
    }

    @Test
    public void readMessagesOneThenAll() throws Exception {
        signIn(server, "13900000171");
        MessageItemListActivity a = openMessages("2", "活动消息");
        assertEquals(2, unread(a));
        // Opening one message starts its activity detail with activityId "1" and marks only that
        // message read, so the count falls from 2 to 1.
        tap(screen(a), "春季音乐会开始报名");
        assertEquals("1", nextStarted(ActivityDetActivity.class).getStringExtra("activityId"));
        waitFor(() -> unread(a) == 1);

        // next_tv marks the remaining messages read. The category list is then reopened to check
        // that the num_re badge for activity messages is no longer shown.
        click(a, R.id.next_tv);
        waitFor(() -> unread(a) == 0);
        MessageListActivity list = launch(MessageListActivity.class, null);
        waitFor(() -> list.messageAdapter.getItemCount() == 3);
        assertFalse(row(screen(list), "活动消息").findViewById(R.id.num_re).isShown());
    }

    @Test
    public void systemNoticeOpensAsWebPage() throws Exception {
        signIn(server, "13900000176");
        MessageItemListActivity a = openMessages("0", "系统通知");
        // A system notice opens in BaseWebActivity with an articleInfo URL, not in an activity
        // detail screen.
        tap(screen(a), "春节发货安排");
        Intent web = nextStarted(BaseWebActivity.class);
        assertEquals("春节发货安排", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("/api/tool/articleInfo?param="));
    }

    @Test
    public void noSystemNoticesShowsTheEmptyHint() throws Exception {
        signIn(backendWith(seed -> seed.replace("\"cateId\": \"2\"", "\"cateId\": \"9\"")), "13900000201");
        Intent i = new Intent(app, MessageItemListActivity.class).putExtra("type", "0").putExtra("title", "系统通知");
        // The activity is built here instead of through openMessages, because that helper waits
        // for two items and the list under test is meant to be empty.
        ActivityController<MessageItemListActivity> c = Robolectric.buildActivity(MessageItemListActivity.class, i).setup();
        c.windowFocusChanged(true);
        shown(c.get(), "暂无消息");
    }

    @Test
    public void feedbackWithPhoto() throws Exception {
        signIn(server, "13900000172");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        galleryWithOnePhoto();
        SuggestBackActivity s = launch(SuggestBackActivity.class, null);
        // The phone field starts out filled with the signed-in number.
        assertEquals("13900000172", ((TextView) s.findViewById(R.id.phone)).getText().toString());
        assertTrue(shown(s).contains("剩余200字") && shown(s).contains("0/3"));
        type(s, R.id.suggestEt, "希望增加更多课程");
        // The counter starts at 200 characters left. The typed text has 8 characters, so 200 - 8
        // leaves 192.
        assertEquals("剩余192字", ((TextView) s.findViewById(R.id.num)).getText().toString());

        // The return value is unused. The call comes before getChildAt(0), which is null until the
        // recycler view has laid out its children.
        screen(s);
        ((ViewGroup) s.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        pickFromGallery();
        TextView counter = (TextView) s.findViewById(R.id.imageNum);
        // The counter shows attached photos out of a maximum of 3, and it changes to 1/3 only
        // after the picked file has been handled.
        waitFor(() -> counter.getText().toString().equals("1/3"));

        click(s, R.id.updata);
        assertEquals("提交成功，感谢您的反馈", lastToast());
        assertTrue(s.isFinishing());
    }

    @Test
    public void feedbackChecksInput() throws Exception {
        SuggestBackActivity s = launch(SuggestBackActivity.class, null);
        // No one is signed in here, so the phone field is filled by hand. An empty submit gives
        // the feedback prompt first, and after text is entered the 7-digit number is rejected as
        // invalid.
        assertEquals("请输入意见反馈", toastOf(s, R.id.updata));
        type(s, R.id.suggestEt, "好");
        type(s, R.id.phone, "1390000");
        assertEquals("请先输入正确的手机号码", toastOf(s, R.id.updata));
        assertFalse(s.isFinishing());
    }

    @Test
    public void mineOverview() throws Exception {
        signIn(server, "13800000001");
        MineFragment mine = mineTab(launch(MainActivity.class, null));
        View v = mine.getView();
        TextView level = (TextView) v.findViewById(R.id.bzj_text);
        // The level text waits for the profile reply. The name and face URL are checked after that
        // reply, since they come from the same account.
        waitFor(() -> level.getText().toString().equals("乐手"));
        assertEquals("小明", ((TextView) v.findViewById(R.id.name)).getText().toString());
        assertTrue(MyApplication.getInstance().user.getFaces().endsWith("/media/face.jpg"));
        v.findViewById(R.id.mine_message).performClick();
        nextStarted(MessageListActivity.class);
        v.findViewById(R.id.shenfen_text).performClick();
        nextStarted(PersonalActivity.class);
    }

    @Test
    public void mineGatesLoggedOutUser() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        View v = mineTab(main).getView();
        // Each gated entry must start LoginOtherActivity. nextStarted is called inside the loop so
        // that every click's intent is consumed and checked on its own.
        for (int id : new int[]{R.id.mine_setting, R.id.mine_message, R.id.chengjiu_re, R.id.shenfen_text, R.id.mybuy,
                R.id.myhistory, R.id.myload, R.id.mycollection, R.id.myactivity, R.id.myorder, R.id.mine_address, R.id.mine_card}) {
            v.findViewById(id).performClick();
            nextStarted(LoginOtherActivity.class);
        }
        // Help and feedback stay open to a logged-out user and start their own screens directly.
        v.findViewById(R.id.mine_help).performClick();
        nextStarted(HelpListActivity.class);
        v.findViewById(R.id.mine_suggestion).performClick();
        nextStarted(SuggestBackActivity.class);
    }

    @Test
    public void mineShowsLoggedOutLookWhenSessionIsGone() throws Exception {
        // A user is saved locally with a hand-set token instead of a real sign-in. Opening Mine
        // must then show the re-login toast, hide member-only views and start no activity.
        User stale = new User();
        stale.setToken("expired-token");
        stale.setMobile("13900000173");
        stale.setUserName("13900000173");
        MyApplication.getInstance().saveUser(stale);
        View v = mineTab(launch(MainActivity.class, null)).getView();
        assertEquals("请重新登录", lastToast());
        assertFalse(v.findViewById(R.id.shenfen_text).isShown());
        assertFalse(v.findViewById(R.id.chengjiu_re).isShown());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void editPersonalInfo() throws Exception {
        signIn(server, "13900000174");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        galleryWithOnePhoto();
        PersonalActivity p = launch(PersonalActivity.class, null);
        TextView birthday = (TextView) p.findViewById(R.id.birthday);
        // Edits begin only after the birthday field shows its placeholder. This means the profile
        // has been filled in and cannot overwrite the typed nickname afterwards.
        waitFor(() -> birthday.getText().toString().equals("选择日期"));
        type(p, R.id.mNickName, "小雨");
        click(p, R.id.woman);

        click(p, R.id.birthday);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker date = findDatePicker(picker.getWindow().getDecorView());
        // DatePicker months are zero-based, so month 6 is July. After confirming, the field reads
        // 1996-07-08.
        date.updateDate(1996, 6, 8);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posted, so the field is updated
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1996-07-08", birthday.getText().toString());

        click(p, R.id.mNameRv);
        pickFromGallery();
        // The avatar upload finishes in the background. The test waits until the private imgUrl
        // field holds an uploaded path with the userface prefix.
        waitFor(() -> privateString(p, "imgUrl").startsWith("android_image_userface/"));

        click(p, R.id.next_tv);
        assertEquals("保存成功", lastToast());
        assertTrue(p.isFinishing());
        User saved = MyApplication.getInstance().user;
        assertEquals(Arrays.asList("小雨", "女", "1996-07-08"), Arrays.asList(saved.getUserName(), saved.getSex(), saved.getBirthday()));
        // The saved face path is appended to the backend's /oss/demo-oss/ route. The downloaded
        // bytes must equal the picked PNG, which shows the exact file was stored.
        try (InputStream in = new URL(server.baseUrl() + "/oss/demo-oss/" + saved.getFaces()).openStream()) {
            assertArrayEquals(PNG, readAll(in));
        }
    }

    @Test
    public void personalInfoChecksInput() throws Exception {
        signIn(server, "13900000175");
        PersonalActivity p = launch(PersonalActivity.class, null);
        TextView birthday = (TextView) p.findViewById(R.id.birthday);
        waitFor(() -> birthday.getText().toString().equals("选择日期"));
        // The first toast asks for a birthday while the loaded nickname is present. After the
        // nickname becomes a single space, the nickname prompt wins even though the birthday is
        // still missing. So the nickname check runs first and treats whitespace as empty.
        assertEquals("请选择出生日期", toastOf(p, R.id.next_tv));
        type(p, R.id.mNickName, " ");
        assertEquals("请输入昵称", toastOf(p, R.id.next_tv));
        assertFalse(p.isFinishing());
    }

    private static DatePicker findDatePicker(View v) {
        // Searches depth first and returns the first DatePicker found, or null when the tree holds
        // none.
        if (v instanceof DatePicker) return (DatePicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DatePicker d = findDatePicker(((ViewGroup) v).getChildAt(i));
                if (d != null) return d;
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads in 4096-byte chunks until read returns a count of zero or less, then returns
        // everything gathered.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
