/*
 * Hosts a four-tab main screen: a frame that shows one of four fragments, a tab bar whose icons
 * and text colours follow the selected index, and a mini player bar driven by a stored
 * "showPlayer" bean and by EventBus events. setViews registers for EventBus and a local broadcast,
 * builds the tab array and adds the fragments; onDestroy undoes both registrations. The position
 * field is shared by tab clicks, onNewIntent and fragment switching. Pressing back twice within
 * two seconds resets cached download and play states in SpUtil storage, then ends the process.
 */
package com.lanravan.monsoonmusic.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.fragment.ActivtyFragment;
import com.lanravan.monsoonmusic.fragment.HomeNewNoXuanFragment;
import com.lanravan.monsoonmusic.fragment.MineFragment;
import com.lanravan.monsoonmusic.fragment.StoreFragment;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.oss_android_sdk.ClientConfiguration;
import com.lanravan.monsoonmusic.oss_android_sdk.common.auth.OSSAuthCredentialsProvider;
import com.lanravan.monsoonmusic.utils.NotificationsUtils;
import com.lanravan.monsoonmusic.utils.ScreenUtils;
import com.lanravan.monsoonmusic.utils.SpUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 主页面
 */

public class MainActivity extends BaseActivity {
    @InjectView(R.id.framLayoutId)
    FrameLayout framLayoutId;
    private Intent in;
    @InjectView(R.id.tab_home)
    LinearLayout tab_home;
    @InjectView(R.id.tab_order)
    LinearLayout tab_order;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.tab_service)
    LinearLayout tab_service;
    @InjectView(R.id.tab_me)
    LinearLayout tab_me;
    @InjectView(R.id.mainTab)
    RelativeLayout mainTab;
    @InjectView(R.id.main_actuvuty)
    LinearLayout mainActuvuty;
    @InjectView(R.id.message2)
    View message2;
    @InjectView(R.id.player_image)
    SimpleDraweeView playerImage;
    @InjectView(R.id.player_title)
    TextView playerTitle;
    @InjectView(R.id.play)
    ImageView play;
    @InjectView(R.id.colse)
    TextView colse;
    @InjectView(R.id.music_re)
    RelativeLayout musicRe;
    private FragmentTransaction fragmentTransaction;
    /**
     * Built in setViews in the order home, order, service, me. An index t addresses tabs, norId,
     * preId and fragments alike, so all four arrays must keep the same order.
     */
    private ViewGroup[] tabs;
    private Intent homeIntent;

    @Override
    public int getRootViewId() {
        return R.layout.activity_main;
    }

    private int[] norId = new int[]{R.mipmap.home_noselect, R.mipmap.activity_noselect, R.mipmap.store_noselect, R.mipmap.mine_noselect};
    private int[] preId = new int[]{R.mipmap.home_select, R.mipmap.activity_select, R.mipmap.store_select, R.mipmap.mine_select};
    /**
     * Fresh instances are created with the activity; after recreation, setDefaultFragment replaces
     * them with the copies the fragment manager restored.
     */
    private Fragment[] fragments = new Fragment[]{new HomeNewNoXuanFragment(), new ActivtyFragment(), new StoreFragment(), new MineFragment()};
    /**
     * Index of the shown tab, 0 to 3, starting on the home tab.
     */
    private int position = 0;

    @Override
    public void setViews() {
        // Lets onDataSynEvent receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Must be built before any tab click, since setTabSelect walks this array.
        tabs = new ViewGroup[]{tab_home, tab_order, tab_service, tab_me};
        // isfirst is true only here, so the fragments are added once.
        setDefaultFragment(true, position);
        registerMessageReceiver();
    }

    @Override
    public void initData() {
        // The dialog appears only when notifications are disabled; otherwise initData does
        // nothing.
        boolean enabled = NotificationsUtils.isNotificationEnabled(this);
        if (!enabled) {
            View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.high_opinion_dialog_layout, null, false);
            final AlertDialog create = new AlertDialog.Builder(this).setView(inflate).create();
            TextView content = (TextView) inflate.findViewById(R.id.content);
            TextView cancle = (TextView) inflate.findViewById(R.id.cancle);
            TextView sure = (TextView) inflate.findViewById(R.id.sure);
            content.setText("开启通知栏权限?");
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    create.dismiss();

                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    create.dismiss();
                    // Opens the general settings screen through Settings.ACTION_SETTINGS.
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);

                }
            });
            create.show();
            create.getWindow().setBackgroundDrawableResource(R.drawable.corner44);
            // The window is sized after show(). Width is three quarters of the screen, with the
            // division done first: 1080 px gives 1080/4*3 = 810, and 1081 also gives 810.
            create.getWindow().setLayout(ScreenUtils.getScreenWidth(getApplicationContext())/4*3, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f).fullScreen(false).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and click bindings through
        // MainActivity$$ViewInjector.inject.
        ButterKnife.inject(this);
    }

    /**
     * The first call adds all four fragments to framLayoutId, or takes over the ones the fragment
     * manager restored after recreation. Every call then hides all four and
     * shows fragments[position]. position must be 0 to 3.
     */
    private void setDefaultFragment(boolean isfirst, int position) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (isfirst) {
            for (int i = 0; i < fragments.length; i++) {
                // The lookup uses the same "tab"+i tag given when adding, so a restored fragment
                // is reused instead of a second copy being added to the frame.
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    fragments[i] = restored;
                } else {
                    fragmentTransaction.add(R.id.framLayoutId, fragments[i], "tab" + i);
                }
            }
        }
        // All four are hidden, including the one about to be shown, so exactly one stays visible
        // whatever the previous tab was.
        fragmentTransaction.hide(fragments[0]);
        fragmentTransaction.hide(fragments[1]);
        fragmentTransaction.hide(fragments[2]);
        fragmentTransaction.hide(fragments[3]);
        fragmentTransaction.show(fragments[position]);

        // Each call opens and commits its own transaction, stored in fragmentTransaction.
        fragmentTransaction.commit();
    }

    /**
     * Maps the clicked tab's id to position and restyles the system bars for that tab, then
     * updates the tab visuals and the shown fragment. An unknown id leaves position unchanged, so
     * the current tab is shown again.
     */
    public void onTabClicked(final View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                position = 0;
                ImmersionBar.with(this).transparentNavigationBar().navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0.2f).init();
                break;
            case R.id.tab_order:
                position = 1;
                ImmersionBar.with(this).transparentNavigationBar()
                        .fitsSystemWindows(true)

                        .navigationBarColor(R.color.colorPrimary)
                        .statusBarColor(R.color.colorPrimary)
                        .statusBarDarkFont(true, 0.2f).fullScreen(false).init();
                break;

            case R.id.tab_service:
                position = 2;
                ImmersionBar.with(this).transparentNavigationBar()
                        .fitsSystemWindows(true)

                        .navigationBarColor(R.color.colorPrimary)
                        .statusBarColor(R.color.colorPrimary)
                        .statusBarDarkFont(true, 0.2f).fullScreen(false).init();
                break;
            case R.id.tab_me:
                position = 3;
                // Unlike tabs 1 and 2, the me tab turns fitsSystemWindows off and sets no status
                // bar colour.
                ImmersionBar.with(this).transparentNavigationBar()
                        .fitsSystemWindows(false)
                        .navigationBarColor(R.color.colorPrimary).fullScreen(false).init();
                break;
            default:
                break;
        }
        //设置选中状态
        setTabSelect(position);
        setDefaultFragment(false, position);
        NetUtils.getInstance().MapTotest();


    }

    private void springAnim(final View v) {
        SpringSystem mSpringSystem = SpringSystem.create();
        Spring spring = mSpringSystem.createSpring();
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(250, 8));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float currentValue = (float) spring.getCurrentValue();
                v.setScaleX(currentValue);
                v.setScaleY(currentValue);
            }
        });
        spring.setEndValue(1);
    }


    /**
     * Gives the tab at position its selected icon (preId) and app_color text, and every other tab
     * its normal icon (norId) and tab_text_color. Tabs 0 to 2 hold the ImageView as child 0. Tab 3
     * wraps its ImageView in a RelativeLayout at child 0. In every tab the TextView is child 1.
     * Example: position 1 styles tab 1 with preId[1], and tabs 0, 2 and 3 with norId.
     */
    private void setTabSelect(int position) {
        for (int t = 0; t < tabs.length; t++) {
            if (position == t) {
                // With four tabs, only t == 3 takes the RelativeLayout branch.
                if (t != 3 && t != 4) {
                    ((ImageView) tabs[t].getChildAt(0)).setImageResource(preId[t]);
                    ((TextView) tabs[t].getChildAt(1)).setTextColor(getResources().getColor(R.color.app_color));
                } else {
                    RelativeLayout what_re = (RelativeLayout) tabs[t].getChildAt(0);
                    ((ImageView) what_re.getChildAt(0)).setImageResource(preId[t]);
                    ((TextView) tabs[t].getChildAt(1)).setTextColor(getResources().getColor(R.color.app_color));

                }
            } else {
                if (t != 3 && t != 4) {
                    ((ImageView) tabs[t].getChildAt(0)).setImageResource(norId[t]);
                    ((TextView) tabs[t].getChildAt(1)).setTextColor(getResources().getColor(R.color.tab_text_color));
                } else {
                    RelativeLayout what_re = (RelativeLayout) tabs[t].getChildAt(0);
                    ((ImageView) what_re.getChildAt(0)).setImageResource(norId[t]);
                    ((TextView) tabs[t].getChildAt(1)).setTextColor(getResources().getColor(R.color.tab_text_color));
                }
            }

        }


    }

    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press always
     * shows the toast.
     */
    private long exitTime = 0;
    private Toast toast;

    /**
     * Every back key goes to exit() and never reaches super.onKeyDown; all other keys take the
     * default handling.
     */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            ret = false;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;

    }

    public void exit() {
        // Example: a press at 10000 ms finds 10000 − 0 > 2000, shows the toast and sets exitTime
        // to 10000. A press at 11500 gives 1500, so the app exits. A press at 12500 instead gives
        // 2500, which shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
            toast = Toast.makeText(getBaseContext(), "再按一次退出程序", Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // Cancels the hint so it does not stay on screen after exit.
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            // new Handler() binds to the calling thread's looper, so the cleanup runs on the main
            // thread about 10 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Sets every cached download's load state to 0 before saving. saveDataList is
                    // called even when the list is null or empty.
                    List<VideoDetInfo> dataList = SpUtil.getDataList(getApplicationContext(), "VideoDetInfo", VideoDetInfo.class);
                    if (dataList != null && dataList.size() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            VideoDetInfo videoDetInfo = dataList.get(i);
                            videoDetInfo.setLoadState(0);
                            dataList.set(i, videoDetInfo);
                        }
                    }
                    //缓存下载的歌曲的状态设置，把加载转态改为未下载
                    SpUtil.saveDataList(getApplicationContext(), "VideoDetInfo", dataList);
//                清除掉背景视频提示
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    // Removes both one-time keys, so their prompts can appear again on a later
                    // launch.
                    SpUtil.delete(getApplicationContext(), "ShowedVersion");
//        重置播放状态
                    VideoDetInfo videoDetInfo = (VideoDetInfo) SpUtil.getBean(getApplicationContext(), "showPlayer");
                    if (videoDetInfo != null) {
                        // A play state of 0 makes onResume show the xuan_stop icon on the next
                        // launch.
                        videoDetInfo.setPlayState(0);
                        SpUtil.saveBean(getApplicationContext(), "showPlayer", videoDetInfo);
                    }
                    finish();
                    // Ends the whole process after finish() has been requested.
                    System.exit(0);
                }
            }, 10);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending hint toast; nulling the receiver makes a repeated call skip
        // unregistering.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        EventBus.getDefault().unregister(this);
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }
    }

    /**
     * On ACTION_DOWN outside the focused EditText, hides the soft keyboard. If hiding actually
     * happened, the touch is consumed, so that tap does nothing else. All other touches dispatch
     * normally.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                if (hideInputMethod(this, v)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its rectangle in the
     * window. The comparisons are strict, so a touch on an edge counts as outside. Example: an
     * EditText at (100, 200), 300×50 in size, counts as inside for 100 < x < 400 and 200 < y <
     * 250; x = 100 counts as outside.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    // 获取InputMethodManager，隐藏软键盘
    public static Boolean hideInputMethod(Context context, View v) {
        // Returns the result of hideSoftInputFromWindow, or false when no manager exists. v must
        // be non-null; the caller passes it only after isShouldHideInput returned true.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }


    /**
     * Request code matched in onActivityResult for a picked image.
     */
    private static final int RESULT_LOAD_IMAGE = 1;
    private String mPicturePath = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10111 && resultCode == RESULT_OK && null != data) {
            String string = data.getStringExtra("url");
            String oss_endpoint = data.getStringExtra("endpoint");
            String oss_bucketname = data.getStringExtra("bucketName");
            new OSSAuthCredentialsProvider(string);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
        }
        // Reads the MediaStore DATA column of the picked image's uri from the first row only.
        // mPicturePath changes only when that column exists and holds a non-null path, so it
        // otherwise keeps its previous value, which starts empty. The cursor is closed in finally
        // even if reading throws.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
                && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String path = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                        if (path != null) {
                            mPicturePath = path;
                            Log.d("PickPicture", mPicturePath);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }


        }

    }

    /**
     * Runs on the main thread. Priority 100 delivers it before lower-priority subscribers to the
     * same event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss eventBuss) {
        // Close-all and logout both reset cached load states and finish this activity, but, unlike
        // exit(), do not end the process.
        if (eventBuss.getState() == EventBuss.CLOSEALLACTIVITY || eventBuss.getState() == EventBuss.LOGIN_OUT) {
            List<VideoDetInfo> dataList = SpUtil.getDataList(getApplicationContext(), "VideoDetInfo", VideoDetInfo.class);
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    VideoDetInfo videoDetInfo = dataList.get(i);
                    videoDetInfo.setLoadState(0);
                    dataList.set(i, videoDetInfo);
                }
            }
            //缓存下载的歌曲的状态设置，把加载转态改为未下载
            SpUtil.saveDataList(getApplicationContext(), "VideoDetInfo", dataList);
            finish();
        } else if (eventBuss.getState() == EventBuss.STOP) {
            Log.e("主页", "EventBuss.STOP1111");
            play.setBackgroundResource(R.mipmap.xuan_stop);
        } else if (eventBuss.getState() == EventBuss.START) {
            Log.e("主页", "EventBuss.START");
            play.setBackgroundResource(R.mipmap.xuan_play);
        } else if (eventBuss.getState() == EventBuss.TOSTART) {
            Log.e("主页", "EventBuss.TOSTART");
            // TOSTART is turned into a STOPORSTART post, the same event the play button sends.
            EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
        } else if (eventBuss.getState() == EventBuss.RESET) {
            // RESET shows the same stop icon as STOP.
            play.setBackgroundResource(R.mipmap.xuan_stop);

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        homeIntent = intent;
        super.onNewIntent(intent);
        if (homeIntent != null) {
            // The extra defaults to 0, so an intent without "id" also returns to the home tab; any
            // other id leaves the screen unchanged.
            int id = homeIntent.getIntExtra("id", 0);
            if (id == 0) {
                position = 0;
                ImmersionBar.with(this).transparentNavigationBar().navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0.2f).init();
                //设置选中状态
                setTabSelect(position);
                setDefaultFragment(false, position);
            }

        }

    }


    private MessageReceiver mMessageReceiver;
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    /**
     * Static, so it is shared by all instances; it is true between onResume and onPause.
     */
    public static boolean isForeground = false;

    /**
     * Registered through LocalBroadcastManager, so only broadcasts sent inside this process with
     * MESSAGE_RECEIVED_ACTION reach the receiver.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    String data = new JSONObject(extras).getString("key");
                    Log.e("推送消息messge", messge);
                    Log.e("推送消息extras", extras);
                    Log.e("推送消息data", data);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        // Checked on every resume, so the player bar reflects changes made while another screen
        // was on top. A play state of 1 shows xuan_play; any other value shows xuan_stop.
        VideoDetInfo videoDetInfo = (VideoDetInfo) SpUtil.getBean(getApplicationContext(), "showPlayer");
        if (videoDetInfo != null) {
            musicRe.setVisibility(View.VISIBLE);
            playerImage.setImageURI(videoDetInfo.getChildThumb());
            playerTitle.setText(videoDetInfo.getChildName());
            play.setBackgroundResource(videoDetInfo.getPlayState() == 1 ? R.mipmap.xuan_play : R.mipmap.xuan_stop);
        } else {
            musicRe.setVisibility(View.GONE);

        }
        MobclickAgent.onResume(this);  // 统计时长
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);  // 统计时长
        isForeground = false;
        super.onPause();
    }

    /**
     * play posts STOPORSTART. colse deletes the stored bean so onResume keeps the bar hidden, then
     * posts STOP, which this activity also receives and answers by setting the stop icon.
     */
    @OnClick({R.id.play, R.id.colse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play:
                EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
                break;
            case R.id.colse:
                SpUtil.delete(getApplicationContext(), "showPlayer");
                EventBus.getDefault().post(new EventBuss(EventBuss.STOP));
                musicRe.setVisibility(View.GONE);
                break;
        }
    }
}
