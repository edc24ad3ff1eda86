/*
 * Drives the app's search, category, collection, play history, achievement and share screens under
 * Robolectric against the test backend. Each test launches a screen, waits for known text and taps
 * rows. It then checks the extra carried by the next started intent, or the text and icons left on
 * screen. Tests that need an account sign in first and seed data through NetUtils calls wrapped in
 * request, so each screen reads what the server already holds. The play history paging test points
 * the api.base system property at an unreachable local port to make a page request fail, then sets
 * it back to server.baseUrl().
 */
package com.lanravan.monsoonmusic;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanravan.monsoonmusic.activity.ActivityDetActivity;
import com.lanravan.monsoonmusic.activity.LoginOtherActivity;
import com.lanravan.monsoonmusic.activity.MainActivity;
import com.lanravan.monsoonmusic.activity.MyAttainmentActivity;
import com.lanravan.monsoonmusic.activity.MyCollectionActivity;
import com.lanravan.monsoonmusic.activity.ProjectDetActivity;
import com.lanravan.monsoonmusic.activity.ProjectVideoDetActivity;
import com.lanravan.monsoonmusic.activity.ProjectsHistoryActivity;
import com.lanravan.monsoonmusic.activity.SearchProjectActivity;
import com.lanravan.monsoonmusic.activity.SearchShopsActivity;
import com.lanravan.monsoonmusic.activity.ShopsDetActivity;
import com.lanravan.monsoonmusic.activity.SortProjectActivity;
import com.lanravan.monsoonmusic.fragment.StoreFragment;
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

/**
 * Search and a course category, collections, play history, achievements and
 * sharing.
 */
public class SearchCollectJobsTest extends AppTestBase {

    /**
     * Application context used to build detail intents and to ask Robolectric for the latest popup
     * window.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Waits until the screen shows the text. */
    private static View shows(Activity a, String text) throws Exception {
        // Polls until the text appears, then reads screen(a) again so the caller gets the view
        // tree as it is after loading.
        waitFor(() -> find(screen(a), text) != null);
        return screen(a);
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void searchFor(EditText edit, String keyword) {
        edit.setText(keyword);
        // Sends the same editor action the keyboard's search key would, so the screen's own search
        // listener runs rather than a direct call.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs work posted to the main looper, such as toasts and request callbacks, before the
        // caller asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the resource id the view's background was created from, so tests can tell the
     * collected icon from the uncollected one.
     */
    private static int iconOf(View v) {
        // A view without a background gives 0, which never equals a mipmap id, so a missing icon
        // fails the wait instead of throwing.
        return v.getBackground() == null ? 0 : shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Long-presses the row and confirms the app's "are you sure" dialog with the given text. */
    private static void longPressAndConfirm(View root, String rowText, String question) throws Exception {
        row(root, rowText).performLongClick();
        // Idles so the long-press handler's dialog is shown before ShadowDialog is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's question must match exactly, which also proves the long press opened the
        // intended confirmation.
        assertEquals(question, ((TextView) d.findViewById(R.id.content)).getText().toString());
        d.findViewById(R.id.sure).performClick();
        // Idles again so work posted by the confirm click runs before the caller checks the
        // updated list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens a course detail page by id and returns only once the course name shows, so later
     * clicks act on a loaded page.
     */
    private static ProjectDetActivity courseDetail(String courseId, String name) throws Exception {
        ProjectDetActivity d = launch(ProjectDetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectDetActivity.class).putExtra("courseId", courseId));
        shows(d, name);
        return d;
    }

    @Test
    public void searchCoursesActivitiesAndGoods() throws Exception {
        SearchProjectActivity s = launch(SearchProjectActivity.class, null);
        // Tapping a hot word starts a search; the later checks show that courses, activities and
        // goods all come back in one result screen.
        tap(shows(s, "尤克里里"), "钢琴");
        View root = shows(s, "古典钢琴名曲");
        String shown = texts(root);
        // Only piano matches appear: the course, the activity and the goods item are present and
        // the guitar activity is absent.
        assertTrue(shown, shown.contains("钢琴大师课") && shown.contains("钢琴基础教程") && !shown.contains("吉他交流会"));
        tap(root, "古典钢琴名曲");
        // Each kind of result row opens its own detail screen with its own extra key: courseId,
        // activityId or goodsId.
        assertEquals("3", nextStarted(ProjectDetActivity.class).getStringExtra("courseId"));
        tap(root, "钢琴大师课");
        assertEquals("4", nextStarted(ActivityDetActivity.class).getStringExtra("activityId"));
        tap(root, "钢琴基础教程");
        assertEquals("4", nextStarted(ShopsDetActivity.class).getStringExtra("goodsId"));

        searchFor((EditText) s.findViewById(R.id.edit), "入门");
        // The keyword 入门 returns more rows than the collapsed list shows, so 架子鼓入门 stays hidden
        // until +展开 is tapped.
        root = shows(s, "+展开");
        assertTrue(find(root, "架子鼓入门") == null);
        tap(root, "+展开");
        root = shows(s, "-收起");
        assertTrue(texts(root), find(root, "架子鼓入门") != null);

        // Repeating the same search must collapse the list again, showing +展开 once more, and
        // expanding it must still reveal the hidden row.
        searchFor((EditText) s.findViewById(R.id.edit), "入门");
        tap(shows(s, "+展开"), "+展开");
        assertTrue(find(shows(s, "-收起"), "架子鼓入门") != null);
    }

    @Test
    public void searchChecksKeywordAndShowsNothingFound() throws Exception {
        SearchProjectActivity s = launch(SearchProjectActivity.class, null);
        shows(s, "钢琴");
        EditText edit = (EditText) s.findViewById(R.id.edit);
        // A keyword of only spaces is rejected with a toast, and afterward 钢琴 is no longer found
        // on the screen.
        searchFor(edit, "  ");
        assertEquals("请输入搜索关键词", lastToast());
        assertTrue(find(screen(s), "钢琴") == null);
        searchFor(edit, "小号");
        // A keyword with no matches shows the empty-result view instead of a list.
        waitFor(() -> s.findViewById(R.id.nocontent_re).isShown());
    }

    @Test
    public void storeSearchShowsGoodsOnly() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.tab_service);
        // Runs the tab switch's fragment transaction now, so the StoreFragment and its view exist
        // before they are searched for.
        main.getSupportFragmentManager().executePendingTransactions();
        View store = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreFragment) store = f.getView();
        }
        EditText edit = (EditText) store.findViewById(R.id.edit);
        // The store's search box applies the same blank-keyword check as the search screen.
        searchFor(edit, " ");
        assertEquals("请输入搜索关键词", lastToast());
        searchFor(edit, "吉他");
        Intent open = nextStarted(SearchShopsActivity.class);
        // The store opens the goods search with isStore set, and that flag is handed on unchanged
        // to the launched SearchShopsActivity.
        assertTrue(open.getBooleanExtra("isStore", false));

        SearchShopsActivity s = launch(SearchShopsActivity.class, open);
        View root = shows(s, "吉他变调夹");
        // In store mode only goods match: the course 民谣吉他入门 and the activity 吉他交流会 are left out.
        assertTrue(texts(root), find(root, "民谣吉他") != null && find(root, "民谣吉他入门") == null && find(root, "吉他交流会") == null);
        tap(root, "民谣吉他");
        assertEquals("2", nextStarted(ShopsDetActivity.class).getStringExtra("goodsId"));
    }

    @Test
    public void browseCourseCategory() throws Exception {
        // The category screen takes its heading from title and its listing from catId.
        Intent i = new Intent(app, SortProjectActivity.class).putExtra("title", "吉他").putExtra("catId", "2");
        SortProjectActivity sort = launch(SortProjectActivity.class, i);
        View root = shows(sort, "指弹吉他技巧");
        assertTrue(texts(root), find(root, "民谣吉他入门") != null && find(root, "钢琴入门基础") == null);
        tap(root, "指弹吉他技巧");
        assertEquals("5", nextStarted(ProjectDetActivity.class).getStringExtra("courseId"));

        // Copies the intent and swaps in an unknown category id to check the empty message.
        SortProjectActivity empty = launch(SortProjectActivity.class, new Intent(i).putExtra("catId", "99"));
        shows(empty, "暂无课程");
    }

    @Test
    public void collectAndUncollectCourseAndActivity() throws Exception {
        signIn(server, "13900000177");
        ProjectDetActivity course = courseDetail("2", "钢琴进阶练习");
        View icon = course.findViewById(R.id.collect_image);
        // A course this fresh account has not collected starts with the uncollected icon; each tap
        // on collect_re flips it after the server replies.
        assertEquals(R.mipmap.collection, iconOf(icon));
        click(course, R.id.collect_re);
        waitFor(() -> iconOf(icon) == R.mipmap.collected);
        click(course, R.id.collect_re);
        waitFor(() -> iconOf(icon) == R.mipmap.collection);

        ActivityDetActivity act = launch(ActivityDetActivity.class, new Intent(app, ActivityDetActivity.class).putExtra("activityId", "3"));
        View actIcon = act.findViewById(R.id.collect_image);
        // The activity page sets its icon only after loading, so the initial state is waited for
        // instead of read at once.
        waitFor(() -> iconOf(actIcon) == R.mipmap.collection);
        click(act, R.id.collect_re);
        waitFor(() -> iconOf(actIcon) == R.mipmap.collected);
    }

    @Test
    public void collectAndShareNeedLogin() throws Exception {
        // No sign-in here; both collect and share send the user to LoginOtherActivity.
        ProjectDetActivity course = courseDetail("2", "钢琴进阶练习");
        click(course, R.id.collect_re);
        nextStarted(LoginOtherActivity.class);
        click(course, R.id.share_re);
        nextStarted(LoginOtherActivity.class);
        // Share must not open its popup when it redirects to login.
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void myCollectionsWithUncollect() throws Exception {
        signIn(server, "13900000178");
        // Seeds one collected course and one collected activity; the later checks show the first
        // argument picks the kind, "0" for a course and "1" for an activity.
        request(cb -> NetUtils.getInstance().collect("0", "1", DateUtil.getCurrentTime(), cb, String.class));
        request(cb -> NetUtils.getInstance().collect("1", "2", DateUtil.getCurrentTime(), cb, String.class));
        MyCollectionActivity c = launch(MyCollectionActivity.class, null);
        View root = shows(c, "钢琴入门基础");
        tap(root, "钢琴入门基础");
        assertEquals("1", nextStarted(ProjectDetActivity.class).getStringExtra("courseId"));
        // Removing the only collected course empties the course tab.
        longPressAndConfirm(root, "钢琴入门基础", "确定取消收藏?");
        shows(c, "收藏夹为空！");

        // The activity tab lists the collected activity separately from the courses.
        tap(screen(c), "活动");
        root = shows(c, "吉他交流会");
        tap(root, "吉他交流会");
        assertEquals("2", nextStarted(ActivityDetActivity.class).getStringExtra("activityId"));
    }

    @Test
    public void collectedCoursesShowOnceAfterLoadingMoreAndComingBack() throws Exception {
        signIn(server, "13900000183");
        for (int i = 1; i <= 12; i++) {
            // Copies the counter into an effectively final local so the lambda can capture it.
            String courseId = "" + i;
            request(cb -> NetUtils.getInstance().collect("0", courseId, DateUtil.getCurrentTime(), cb, String.class));
        }
        // Built through a controller so the test can later pause and resume the same screen.
        ActivityController<MyCollectionActivity> c = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        RecyclerView list = (RecyclerView) shows(c.get(), "架子鼓入门").findViewById(R.id.recyclerview);
        awaitReplies();
        // Scrolling to the end and reporting the idle state triggers the list's load-more for the
        // second page.
        list.scrollBy(0, 10000);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The refresh header and the 12 courses: ten on the first page, two on the second.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        // Coming back reloads the first page in place of the list, so no course shows twice.
        c.pause().resume();
        awaitReplies();
        // 11 is the header plus the ten courses of the reloaded first page.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void playHistoryOpenAndDelete() throws Exception {
        signIn(server, "13900000179");
        // Seeds one watched chapter, 102 of course 1; the row then offers to continue from it.
        request(cb -> NetUtils.getInstance().createHistoryVideos("1", "102", DateUtil.getCurrentTime(), cb, String.class));
        ActivityController<ProjectsHistoryActivity> c = Robolectric.buildActivity(ProjectsHistoryActivity.class).setup();
        c.windowFocusChanged(true);
        ProjectsHistoryActivity h = c.get();
        View root = shows(h, "钢琴入门基础");
        String shown = texts(root);
        assertTrue(shown, shown.contains("继续： 第2章"));
        tap(root, "钢琴入门基础");
        Intent play = nextStarted(ProjectVideoDetActivity.class);
        // Opening the row resumes at the saved chapter through the childId extra.
        assertEquals("102", play.getStringExtra("childId"));
        longPressAndConfirm(root, "钢琴入门基础", "确定删除历史记录?");
        shows(h, "暂无播放历史记录");
    }

    @Test
    public void playHistoryLoadsAFailedPageAgain() throws Exception {
        signIn(server, "13900000393");
        // Each entry is course id and chapter id separated by a slash, split below into the two
        // arguments.
        for (String chapter : new String[]{"12/1201", "1/101", "1/102", "1/103", "2/201", "2/202", "2/203", "3/301", "4/401", "5/501", "6/601"}) {
            String[] id = chapter.split("/");
            request(cb -> NetUtils.getInstance().createHistoryVideos(id[0], id[1], DateUtil.getCurrentTime(), cb, String.class));
        }
        ActivityController<ProjectsHistoryActivity> c = Robolectric.buildActivity(ProjectsHistoryActivity.class).setup();
        c.windowFocusChanged(true);
        ProjectsHistoryActivity h = c.get();
        RecyclerView list = h.findViewById(R.id.home_recyclerviw);
        shows(h, "电吉他基础");
        // Row count after the first page, used to measure what the retried load adds.
        int rows = list.getAdapter().getItemCount();
        // Port 9 on the loopback address takes no requests, so this load-more fails.
        System.setProperty("api.base", "http://127.0.0.1:9");
        h.onLoadMore();
        awaitReplies();
        System.setProperty("api.base", server.baseUrl());
        h.onLoadMore();
        // The count rising by one shows the retry fetched the page whose request had failed.
        waitFor(() -> list.getAdapter().getItemCount() == rows + 1);
    }

    @Test
    public void achievementsWithRules() throws Exception {
        signIn(server, "13800000001");
        MyAttainmentActivity a = launch(MyAttainmentActivity.class, null);
        // This account's seeded score is 60, and the screen shows it beside the level names and
        // the 300 threshold.
        View root = shows(a, "60");
        String shown = texts(root);
        assertTrue(shown, shown.contains("琴童") && shown.contains("乐手") && shown.contains("大师") && shown.contains("300"));
        click(a, R.id.rule);
        // The rule button opens a popup whose content holds the rule title and text.
        String rules = texts(popup().getContentView());
        assertTrue(rules, rules.contains("成就规则") && rules.contains("积分达到门槛即可升级"));
    }

    @Test
    public void shareCourseAndAchievement() throws Exception {
        signIn(server, "13900000177");
        ProjectDetActivity course = courseDetail("1", "钢琴入门基础");
        click(course, R.id.share_re);
        PopupWindow pop = popup();
        // The popup lists exactly these five labels in this order; texts joins them with a
        // trailing separator.
        assertEquals("微信好友 | 朋友圈 | QQ | 微博 | 取消 | ", texts(pop.getContentView()));
        // Clears earlier toasts so the count below covers only the share taps.
        ShadowToast.reset();
        tap(pop.getContentView(), "微信好友");
        tap(pop.getContentView(), "微博");
        // Advances the clock so delayed share callbacks run; no toast means none of them reported
        // an error.
        advance(100);
        assertEquals(0, ShadowToast.shownToastCount());
        tap(pop.getContentView(), "取消");
        assertFalse(pop.isShowing());

        MyAttainmentActivity a = launch(MyAttainmentActivity.class, null);
        awaitReplies(); // sharing uses the achievement the screen loads
        click(a, R.id.share);
        PopupWindow share = popup();
        tap(share.getContentView(), "朋友圈");
        advance(100);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
