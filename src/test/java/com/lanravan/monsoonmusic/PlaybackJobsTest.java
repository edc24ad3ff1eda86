/*
 * Covers playing a course chapter, the chapter quiz, the mini player bar, downloads and offline
 * playback. Media is faked by registering URL durations with ShadowMediaPlayer, and network state
 * is set on the ConnectivityManager shadow. Time moves only through advance. Downloads run by
 * building DownService from the intent the app started, then waiting for the CircleProgressBar
 * ring to reach Finish. Records are then read back from SpUtil and Dao. Some tests build a backend
 * of their own from an edited seed, because download records are keyed by URL.
 */
package com.lanravan.monsoonmusic;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Server;

import com.lanravan.monsoonmusic.activity.LoginOtherActivity;
import com.lanravan.monsoonmusic.activity.MyVideoActivity;
import com.lanravan.monsoonmusic.activity.MyVideoSecondActivity;
import com.lanravan.monsoonmusic.activity.ProjectVideoDetActivity;
import com.lanravan.monsoonmusic.activity.ProjectVideoDetLocaActivity;
import com.lanravan.monsoonmusic.activity.QuestionActivity;
import com.lanravan.monsoonmusic.activity.SettingActiviity;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.newdownload.Dao;
import com.lanravan.monsoonmusic.newdownload.DownService;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.views.CircleProgressBar;
import com.lanravan.monsoonmusic.views.MyVideo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Playing a chapter online, the chapter quiz, the mini player bar, downloading a chapter,
 * browsing and deleting downloads, playing a download offline.
 */
public class PlaybackJobsTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MyVideoSecondActivity> downloads;

    /** The downloads screen reloads from a timer thread until it is destroyed, as leaving it does. */
    @After
    public void leaveDownloads() {
        if (downloads != null) downloads.pause().stop().destroy();
    }

    private MyVideoSecondActivity downloads(Intent intent) {
        downloads = Robolectric.buildActivity(MyVideoSecondActivity.class, intent).setup();
        return downloads.get();
    }

    private static Intent chapter(String courseId, String childId) {
        return new Intent().putExtra("courseId", courseId).putExtra("childId", childId);
    }

    /**
     * A URL must be registered here before a player sets it as its data source. The duration in
     * milliseconds decides when playback ends.
     */
    private static void playable(String url, int millis) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    /** null = offline; otherwise connected over Wi-Fi (the default is mobile data). */
    private void network(Integer type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are a connected state, the given network type, subtype 0 and available set
        // to true. Passing null leaves no active network.
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static int state(Activity player) {
        // Reads the player view's currentState field directly to check the playback state.
        return ((MyVideo) player.findViewById(R.id.videoplayer)).currentState;
    }

    private static CircleProgressBar.Status ring(Activity player) {
        return ((CircleProgressBar) player.findViewById(R.id.load)).getStatus();
    }

    /**
     * Advancing by 0 after the click runs the work that was posted with no delay before the test
     * looks at the result.
     */
    private static void tap(View v) {
        v.performClick();
        advance(0);
    }

    /** Opens the chapter of course 1, taps its download ring and runs the service the app started until the ring is full. */
    private ProjectVideoDetActivity download(String childId) throws Exception {
        // Write permission is granted first, so tapping load starts the service instead of asking
        // for permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProjectVideoDetActivity player = launch(ProjectVideoDetActivity.class, chapter("1", childId));
        waitFor(() -> player.info != null);
        click(player, R.id.load);
        // Robolectric only records startService. The test checks that the recorded intent targets
        // DownService, then builds the service from it and calls onStartCommand itself with flags
        // 0 and startId 1.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DownService.class, service).create().startCommand(0, 1);
        waitFor(() -> ring(player) == CircleProgressBar.Status.Finish);
        return player;
    }

    @Test
    public void playChapterOnlineEarnsScoreAtEnd() throws Exception {
        signIn(server, "13900000120");
        network(ConnectivityManager.TYPE_WIFI);
        // The media is registered as 1000 ms long, so 1500 ms more of play takes it past its end.
        playable(server.baseUrl() + "/media/c1-1.mp4", 1000);
        ProjectVideoDetActivity player = launch(ProjectVideoDetActivity.class, chapter("1", "101"));
        waitFor(() -> shown(player).contains("第1章 第1节 认识乐器"));
        String shown = shown(player);
        assertTrue(shown, shown.contains("视频 | 音频") && shown.contains("本节重点 | 乐谱/资料") && shown.contains("钢琴进阶练习")
                && shown.contains("入门电钢琴"));
        click(player, R.id.start1);
        advance(100);
        // The player is playing 100 ms after start. Passing the 1000 ms end then shows the score
        // popup, which awards 5.
        assertEquals(MyVideo.CURRENT_STATE_PLAYING, state(player));
        advance(1500);
        PopupWindow score = popup();
        assertEquals("5", ((TextView) score.getContentView().findViewById(R.id.num)).getText().toString());
        // againText closes the popup and restarts the chapter, so the player is playing again 100
        // ms later.
        tap(score.getContentView().findViewById(R.id.againText));
        assertFalse(score.isShowing());
        advance(100);
        assertEquals(MyVideo.CURRENT_STATE_PLAYING, state(player));
    }

    @Test
    public void chapterQuizCountsFirstPicks() throws Exception {
        signIn(server, "13900000121");
        ProjectVideoDetActivity player = launch(ProjectVideoDetActivity.class, chapter("1", "101"));
        waitFor(() -> player.findViewById(R.id.question_image).getVisibility() == View.VISIBLE);
        click(player, R.id.question_image);
        // The quiz is launched with the exact intent the player started, so it gets the same
        // course and chapter extras.
        QuestionActivity quiz = launch(QuestionActivity.class, nextStarted(QuestionActivity.class));
        RecyclerView options = quiz.findViewById(R.id.recyclerview);
        TextView verdict = quiz.findViewById(R.id.wrong);
        waitFor(() -> shown(quiz).contains("1/3 | 钢琴有多少个琴键？"));
        tap(row(options, "B.88"));
        assertEquals("回答正确", verdict.getText().toString());
        click(quiz, R.id.re_next);
        // After the second tap on A the verdict still reads wrong. The final tally of 2 right out
        // of 3 also counts this question as wrong, so only the first pick is scored.
        tap(row(options, "B.两拍"));
        tap(row(options, "A.一拍"));
        assertEquals("回答错误！", verdict.getText().toString());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.check_re).getVisibility());
        click(quiz, R.id.re_next);
        tap(row(options, "C.没有"));
        click(quiz, R.id.re_next);
        PopupWindow end = popup();
        String over = texts(end.getContentView());
        assertTrue(over, over.contains("本次答题共3道，您答对了2道") && over.contains("10"));
        tap(end.getContentView().findViewById(R.id.againText));
        // Restarting from the end popup goes back to question 1.
        assertTrue(shown(quiz).contains("1/3 | 钢琴有多少个琴键？"));
    }

    /** Starts the chapter's audio on its player screen, then leaves the screen so it plays on. */
    private void playChapterAndLeave(String childId, long millis) throws Exception {
        // The screen is built through a controller instead of launch, so it can be destroyed. The
        // audio keeps playing after the screen is gone.
        ActivityController<ProjectVideoDetActivity> player = Robolectric.buildActivity(ProjectVideoDetActivity.class, chapter("1", childId)).setup();
        waitFor(() -> player.get().info != null);
        click(player.get(), R.id.start1);
        advance(millis);
        player.pause().stop().destroy();
        advance(100);
    }

    @Test
    public void miniPlayerBarPlaysAudioLeftPlaying() throws Exception {
        signIn(server, "13900000122");
        network(ConnectivityManager.TYPE_WIFI);
        // Posted collects the EventBuss states posted on the default bus, so the order of player
        // events can be checked.
        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        List<MediaPlayer> made = new ArrayList<>();
        // Every MediaPlayer created is recorded. Resuming creates a new player, so the newest one
        // in the list is the one to inspect.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> made.add(mp));
        ActivityController<MyVideoActivity> bar = Robolectric.buildActivity(MyVideoActivity.class).setup();
        View barView = bar.get().findViewById(R.id.music_re);
        assertEquals(View.GONE, barView.getVisibility());
        // The bar is paused here so that resuming it later refreshes it from the saved player
        // state.
        bar.pause();

        String url = server.baseUrl() + "/media/c1-2.mp3";
        playable(url, 60000);
        playChapterAndLeave("102", 1000);
        // Starting and then leaving the chapter must post exactly these three states, in this
        // order.
        assertEquals(Arrays.asList(EventBuss.TOSTART, EventBuss.STOPORSTART, EventBuss.START), posted.states);
        ShadowMediaPlayer audio = shadowOf(made.get(made.size() - 1));
        assertEquals(ShadowMediaPlayer.State.STARTED, audio.getState());
        assertEquals(DataSource.toDataSource(url), audio.getDataSource());

        bar.resume();
        assertTrue(texts(barView).contains("第2节 基本姿势"));
        View play = bar.get().findViewById(R.id.play);
        assertEquals(R.mipmap.xuan_play, shadowOf(play.getBackground()).getCreatedFromResId());
        click(bar.get(), R.id.play);
        // Pausing from the bar ends the player and saves play state 0. The button's background
        // switches from xuan_play to xuan_stop.
        assertEquals(ShadowMediaPlayer.State.END, audio.getState());
        assertEquals(0, ((VideoDetInfo) SpUtil.getBean(app, "showPlayer")).getPlayState());
        assertEquals(R.mipmap.xuan_stop, shadowOf(play.getBackground()).getCreatedFromResId());
        // Playing again creates a new MediaPlayer, which is why audio is read again from the list.
        click(bar.get(), R.id.play);
        advance(100);
        audio = shadowOf(made.get(made.size() - 1));
        assertEquals(ShadowMediaPlayer.State.STARTED, audio.getState());
        // Closing ends the audio, hides the bar and removes the saved showPlayer entry.
        click(bar.get(), R.id.colse);
        assertEquals(ShadowMediaPlayer.State.END, audio.getState());
        assertEquals(View.GONE, barView.getVisibility());
        assertNull(SpUtil.getBean(app, "showPlayer"));

        playChapterAndLeave("102", 1000);
        audio = shadowOf(made.get(made.size() - 1));
        assertEquals(ShadowMediaPlayer.State.STARTED, audio.getState());
        // Logging out from settings also ends audio that is still playing.
        click(launch(SettingActiviity.class, null), R.id.loginOutTv);
        assertEquals(ShadowMediaPlayer.State.END, audio.getState());
    }

    @Test
    public void downloadChapterFromBackend() throws Exception {
        signIn(server, "13900000123");
        ProjectVideoDetActivity player = download("101");
        assertEquals("开始下载", lastToast());
        byte[] served;
        try (InputStream in = new URL(server.baseUrl() + "/media/c1-1.mp4").openStream()) {
            served = in.readAllBytes();
        }
        // The ring reads the thread records, which are saved just before the stored list.
        waitFor(() -> SpUtil.getDataList(app, "VideoDetInfo", VideoDetInfo.class).get(0).getCurentProgress() == served.length);
        List<VideoDetInfo> records = SpUtil.getDataList(app, "VideoDetInfo", VideoDetInfo.class);
        assertEquals(1, records.size());
        VideoDetInfo record = records.get(0);
        assertTrue(record.isVideo() && record.getChildId().equals("101"));
        assertEquals(served.length, record.getTotalProgress());
        assertEquals(served.length, record.getCurentProgress());
        // The file at the stored local path must match the served bytes exactly.
        assertArrayEquals(served, Files.readAllBytes(Paths.get(record.getLocatedUrl())));
        click(player, R.id.load);
        // Tapping load again on a finished chapter is refused with a toast.
        assertEquals("不能重复下载", lastToast());
    }

    @Test
    public void myDownloadsOpenAndDelete() throws Exception {
        signIn(server, "13900000124");
        download("103");
        MyVideoActivity cache = launch(MyVideoActivity.class, null);
        assertTrue(shown(cache).contains("我的缓存"));
        tap(row(cache.findViewById(R.id.recyclerview), "共3节课 / 已下载1节"));
        Intent second = nextStarted(MyVideoSecondActivity.class);
        // Opening the course from the cache list passes type 1 to the downloads screen.
        assertEquals(1, second.getIntExtra("type", -1));

        MyVideoSecondActivity list = downloads(second);
        String header = shown(list);
        assertTrue(header, header.contains("钢琴入门基础 | 李老师") && header.contains("共3节课 / 已下载1节"));
        View item = row(list.findViewById(R.id.recyclerview), "第3节 练习曲");
        tap(item);
        Intent offline = nextStarted(ProjectVideoDetLocaActivity.class);
        // The offline player gets loadVideo set to true and the local URL of chapter 3's video.
        assertTrue(offline.getBooleanExtra("loadVideo", false));
        assertTrue(offline.getStringExtra("locaUrl").endsWith("/c1-3.mp4?v=1"));

        // A long click opens the delete confirmation. Confirming clears the stored record and the
        // Dao entries for that URL, and the list then shows the empty hint.
        item.performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定删除?"));
        confirm.findViewById(R.id.sure).performClick();
        assertTrue(SpUtil.getDataList(app, "VideoDetInfo", VideoDetInfo.class).isEmpty());
        assertTrue(Dao.getInstance(app).getInfos(server.baseUrl() + "/media/c1-3.mp4").isEmpty());
        waitFor(() -> shown(list).contains("暂无缓存"));
    }

    @Test
    public void chaptersAudioIsListedBesideItsVideo() throws Exception {
        // Downloads are kept by URL for the whole run, so this test has a backend (and URLs) of its own.
        signIn(backendWith(seed -> seed), "13900000182");
        ProjectVideoDetActivity player = download("101");
        click(player, R.id.mp3LL);
        click(player, R.id.load);
        Robolectric.buildService(DownService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> ring(player) == CircleProgressBar.Status.Finish);
        MyVideoSecondActivity list = downloads(new Intent().putExtra("CourseId", "1").putExtra("type", 0));
        // The row lookup's result is unused. The call serves as the check that the downloads list
        // opened with type 0 holds the chapter's row.
        row(list.findViewById(R.id.recyclerview), "第1节 认识乐器");
    }

    @Test
    public void deletingACoursesLastVideoEmptiesItsList() throws Exception {
        signIn(backendWith(seed -> seed), "13900000181");
        download("101");
        download("102");
        MyVideoSecondActivity list = downloads(new Intent().putExtra("CourseId", "1").putExtra("type", 1));
        row(list.findViewById(R.id.recyclerview), "第1节").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // After the chapter 1 row is deleted, the list must show the empty hint with no row or
        // download count left.
        String shown = shown(list, "暂无缓存");
        assertFalse(shown, shown.contains("第1节") || shown.contains("已下载"));
    }

    @Test
    public void pullingAnEmptyCacheListEndsTheRefresh() throws Exception {
        MyVideoActivity cache = launch(MyVideoActivity.class, null);
        View list = cache.findViewById(R.id.recyclerview);
        long t = SystemClock.uptimeMillis();
        // This is a drag from y 10 down to y 400, with all three events sharing one timestamp.
        // Pulling an empty list must end by showing the last update time and not the refreshing
        // text.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            // The arguments are down time, event time, action, x, y and meta state 0.
            list.onTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        }
        String shown = texts(list);
        assertTrue(shown, shown.contains("上次更新时间") && !shown.contains("正在刷新..."));
    }

    @Test
    public void downloadedChapterPlaysOffline() throws Exception {
        signIn(server, "13900000125");
        download("102");
        Intent second = new Intent().putExtra("CourseId", "1").putExtra("type", 0);
        MyVideoSecondActivity list = downloads(second);
        tap(row(list.findViewById(R.id.recyclerview), "第2节 基本姿势"));
        Intent intent = nextStarted(ProjectVideoDetLocaActivity.class);

        // The network is switched off before launching, and the offline player hides the ll_use
        // area.
        network(null);
        playable(intent.getStringExtra("locaUrl"), 60000);
        ProjectVideoDetLocaActivity player = launch(ProjectVideoDetLocaActivity.class, intent);
        assertTrue(shown(player).contains("第2章 第2节 基本姿势"));
        assertEquals(View.GONE, player.findViewById(R.id.ll_use).getVisibility());
        click(player, R.id.start1);
        advance(100);
        assertEquals(MyVideo.CURRENT_STATE_PLAYING, state(player));
        // With no network, tapping next leaves the title on the same chapter.
        click(player, R.id.next);
        assertTrue(shown(player).contains("第2章 第2节 基本姿势"));
        network(ConnectivityManager.TYPE_WIFI); // the network comes back: the player's own button still pauses
        tap(((MyVideo) player.findViewById(R.id.videoplayer)).startButton);
        assertEquals(MyVideo.CURRENT_STATE_PAUSE, state(player));
    }

    @Test
    public void audioResumesWhereItsOwnChapterWasLeft() throws Exception {
        // The seed's chapter 1 video URL is blanked, and only the two mp3 URLs are registered for
        // playback.
        Server audioOnly = backendWith(seed -> seed.replace("\"{base}/media/c1-1.mp4\"", "\"\""));
        signIn(audioOnly, "13900000193");
        download("102");
        network(ConnectivityManager.TYPE_WIFI);
        List<MediaPlayer> made = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> made.add(mp));
        playable(audioOnly.baseUrl() + "/media/c1-2.mp3", 10000);
        playable(audioOnly.baseUrl() + "/media/c1-1.mp3", 10000);
        playChapterAndLeave("102", 3000);
        ActivityController<ProjectVideoDetActivity> other = Robolectric.buildActivity(ProjectVideoDetActivity.class, chapter("1", "101")).setup();
        waitFor(() -> other.get().info != null);
        click(other.get(), R.id.start1);
        advance(400);
        int first = made.get(made.size() - 1).getCurrentPosition();
        // Chapter 101 plays for 400 ms and must be under 800 ms. That shows it did not pick up the
        // 3000 ms position left by chapter 102.
        assertTrue(first + "", first < 800); // not from chapter 102's 3 s
        advance(6000);
        other.pause().stop().destroy();

        MyVideoSecondActivity list = downloads(new Intent().putExtra("CourseId", "1").putExtra("type", 0));
        tap(row(list.findViewById(R.id.recyclerview), "第2节 基本姿势"));
        Intent intent = nextStarted(ProjectVideoDetLocaActivity.class);
        network(null);
        playable(intent.getStringExtra("locaUrl"), 10000);
        ProjectVideoDetLocaActivity player = launch(ProjectVideoDetLocaActivity.class, intent);
        click(player, R.id.start1);
        advance(400);
        int position = made.get(made.size() - 1).getCurrentPosition();
        // Chapter 102 was left at about 3000 ms, so offline it must resume between 2000 and 4500
        // ms. Chapter 101's 6400 ms position must not carry over.
        assertTrue(position + "", position > 2000 && position < 4500); // chapter 102's place, not 101's 6 s
    }

    @Test
    public void playerChecks() throws Exception {
        // An empty course id gives the data load error toast.
        launch(ProjectVideoDetActivity.class, chapter("", "101"));
        assertEquals("数据加载错误", lastToast());

        ProjectVideoDetActivity guest = launch(ProjectVideoDetActivity.class, chapter("1", "101"));
        waitFor(() -> guest.info != null);
        // A guest tapping next is sent to login.
        click(guest, R.id.next);
        nextStarted(LoginOtherActivity.class);

        signIn(server, "13900000126");
        ProjectVideoDetActivity player = launch(ProjectVideoDetActivity.class, chapter("1", "101"));
        waitFor(() -> player.info != null);
        // The network stays at the default mobile data. Tapping start shows a dialog and leaves
        // the player in its normal state.
        click(player, R.id.start1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MyVideo.CURRENT_STATE_NORMAL, state(player));
        // Going back one chapter and then forward lands on chapter 2 section 2.
        click(player, R.id.last);
        click(player, R.id.next);
        waitFor(() -> shown(player).contains("第2章 第2节 基本姿势"));
    }

    @Test
    public void chapterWithoutMediaCannotPlayOrDownload() throws Exception {
        // Both media URLs of chapter 103 are blanked, so neither playing nor downloading gets a
        // link, and no service is started.
        signIn(backendWith(seed -> seed.replace("\"{base}/media/c1-3.mp4\"", "\"\"").replace("\"{base}/media/c1-3.mp3\"", "\"\"")),
                "13900000129");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProjectVideoDetActivity player = launch(ProjectVideoDetActivity.class, chapter("1", "103"));
        waitFor(() -> shown(player).contains("暂无音视频数据"));
        click(player, R.id.start1);
        assertEquals("暂无播放链接", lastToast());
        click(player, R.id.load);
        assertEquals("暂无下载链接", lastToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void lockedChapterOfUnboughtCoursePlaysNothing() throws Exception {
        signIn(server, "13900001201");
        ProjectVideoDetActivity player = launch(ProjectVideoDetActivity.class, chapter("2", "201"));
        waitFor(() -> player.info != null);
        click(player, R.id.next);
        waitFor(() -> shown(player).contains("暂无音视频数据"));
    }

    @Test
    public void downloadNeedsPermissionAndNetwork() throws Exception {
        signIn(server, "13900000127");
        ProjectVideoDetActivity player = launch(ProjectVideoDetActivity.class, chapter("4", "401"));
        waitFor(() -> player.info != null);
        click(player, R.id.load);
        assertNull(shadowOf(app).getNextStartedService());
        // Without permission the load tap requests permissions. Write storage is at index 1 of the
        // request, and no service is started.
        assertTrue(shadowOf(player).getLastRequestedPermission().requestedPermissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With permission granted but no network, the audio tab's load tap gives the no-link toast
        // and still starts no service.
        network(null);
        click(player, R.id.mp3LL);
        click(player, R.id.load);
        assertEquals("暂无下载链接", lastToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void downloadThatCannotConnectStops() throws Exception {
        // The video URL points to local port 9 so the download cannot connect. The ring must then
        // show Pause instead of Finish.
        signIn(backendWith(seed -> seed.replace("\"{base}/media/c1-1.mp4\"", "\"http://127.0.0.1:9/c1-1.mp4\"")), "13900000191");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProjectVideoDetActivity player = launch(ProjectVideoDetActivity.class, chapter("1", "101"));
        waitFor(() -> player.info != null);
        click(player, R.id.load);
        Robolectric.buildService(DownService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> ring(player) == CircleProgressBar.Status.Pause);
    }

    @Test
    public void quizChecks() throws Exception {
        // An empty chapter id gives the request error toast.
        launch(QuestionActivity.class, chapter("1", ""));
        assertEquals("数据请求有误", lastToast());

        signIn(server, "13900000128");
        QuestionActivity quiz = launch(QuestionActivity.class, chapter("1", "101"));
        RecyclerView options = quiz.findViewById(R.id.recyclerview);
        waitFor(() -> shown(quiz).contains("1/3"));
        // Tapping next before answering is refused with a toast.
        click(quiz, R.id.re_next);
        assertEquals("请答题后进入下一题", lastToast());
        tap(row(options, "A.76"));
        click(quiz, R.id.check_re);
        assertTrue(texts(popup().getContentView()).contains("正确答案是： B 88"));
        // Question 1 was answered, so reopening the quiz starts at question 2.
        quiz.finish();

        QuestionActivity again = launch(QuestionActivity.class, chapter("1", "101"));
        waitFor(() -> shown(again).contains("2/3 | 四分音符占几拍？"));

        // Pointing api.base at an unreachable address makes the quiz's requests fail. Tapping next
        // must then leave the screen open, and the finally block restores the backend address for
        // later tests.
        System.setProperty("api.base", "http://127.0.0.1:9");
        try {
            QuestionActivity offline = launch(QuestionActivity.class, chapter("1", "101"));
            awaitReplies();
            click(offline, R.id.re_next);
            assertFalse(offline.isFinishing());
        } finally {
            System.setProperty("api.base", server.baseUrl());
        }
    }

}
