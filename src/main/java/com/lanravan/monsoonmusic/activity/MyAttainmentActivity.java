/*
 * Shows the signed-in user's achievement level: a network request fills score thresholds, titles,
 * progress bars and the user name, and a bottom bar mirrors the mini music player. The info field
 * is written only by the request's success callback, and the rule and share clicks check it for
 * null before reading it. The player bar starts from the stored "showPlayer" bean in setViews and
 * then follows play-state events from EventBus. Its play and close buttons post commands back onto
 * that bus. setViews registers with EventBus and onDestroy unregisters, so each must run exactly
 * once per instance. Sharing goes through the UMeng share SDK, which needs results forwarded in
 * onActivityResult.
 */
package com.lanravan.monsoonmusic.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.bean.MineAchievement;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.views.BottomPopupOption;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class MyAttainmentActivity extends BaseActivity {

    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.next_img)
    ImageView nextImg;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.ji_music)
    SimpleDraweeView jiMusic;
    @InjectView(R.id.num)
    TextView num;
    @InjectView(R.id.text1)
    TextView text1;
    @InjectView(R.id.text11)
    TextView text11;
    @InjectView(R.id.text111)
    TextView text111;
    @InjectView(R.id.text1111)
    TextView text1111;
    @InjectView(R.id.title1)
    TextView title1;
    @InjectView(R.id.title2)
    TextView title2;
    @InjectView(R.id.title3)
    TextView title3;
    @InjectView(R.id.title4)
    TextView title4;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;
    @InjectView(R.id.seekbar)
    SeekBar seekbar;
    @InjectView(R.id.share)
    RelativeLayout share;
    @InjectView(R.id.rule)
    TextView rule;
    @InjectView(R.id.seekbar1)
    SeekBar seekbar1;
    @InjectView(R.id.scrollview)
    ScrollView scrollview;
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
    private Bitmap viewBitmap;
    private Handler handler = new Handler();
    /**
     * Null until getLevelInfo succeeds with a non-null model. showPop and the share sheet read it,
     * so their callers check it first.
     */
    private MineAchievement info;
  /**
   * onStart and onResult do nothing; only an error or a cancel shows a long toast. On error the
   * throwable's message is appended to the toast text.
   */
  private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };
    private int lastProgress = 0;

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 统计时长
         */
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // MobclickAgent.onPause must pair with the onResume call above for the analytics session
        // time to be measured.
        MobclickAgent.onPause(this);
    }

    @Override
    public int getRootViewId() {

        return R.layout.activity_attainment;
    }

    /**
     * Registering here must be balanced by the unregister in onDestroy, because greenrobot
     * EventBus throws if the same subscriber registers twice. A playState of 1 shows the xuan_play
     * icon and any other value shows xuan_stop, which is the same mapping onDataSynEvent applies
     * to START and STOP.
     */
    @Override
    public void setViews() {
        EventBus.getDefault().register(this);
        VideoDetInfo bean = (VideoDetInfo) SpUtil.getBean(getApplicationContext(), "showPlayer");

        if (bean != null) {
            musicRe.setVisibility(View.VISIBLE);
            playerImage.setImageURI(bean.getChildThumb());
            playerTitle.setText(bean.getChildName());
            play.setBackgroundResource(bean.getPlayState() == 1 ? R.mipmap.xuan_play : R.mipmap.xuan_stop);
        } else {
            musicRe.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        /**
         * 沉浸式代码
         */
        ImmersionBar.with(this).statusBarColor(R.color.transparent).fullScreen(false).navigationBarColor(R.color.colorPrimary).init();
    }

    @Override
    public void initData() {

        // The wait dialog is dismissed in both the success and the failure callback, so every
        // outcome of the request closes it.
        Tools.showDialog(this);
        NetUtils.getInstance().getLevelInfo(DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String state, ResultModel model) {
                Tools.dismissWaitDialog();
                // The callback casts the model to MineAchievement because MineAchievement.class is
                // passed as the result type below. A null model leaves the page unfilled and info
                // still null.
                info = (MineAchievement) model.getModel();
                if (info != null) {
                    initViewData(info);
                }
            }

            @Override
            public void onFail(String code, String state, String reason) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(reason)) {
                    ToastUtil.showToast(getApplicationContext(), reason);
                }
                // Codes "2", "4" and "5" end the session. The stored player and home-popup flags
                // are deleted, the push alias is reset, the saved user is cleared, LOGIN_OUT is
                // broadcast and the login screen is opened. Any other failure only shows the
                // reason toast.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    // finish() only marks the activity to close, so the startActivity call after
                    // it still runs.
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, MineAchievement.class);

    }


    /**
     * Works only for a logged-in user. The level number and images are set first, while the score
     * texts, bars and user name are set only when the score list has exactly four entries, so any
     * other size leaves them unchanged.
     */
    private void initViewData(MineAchievement info) {
        if (MyApplication.getInstance().isLogin()) {
        num.setText(info.getStatusValue());
        mMineHeadImg.setImageURI(info.getFaces());
        jiMusic.setImageURI(info.getStatusImage());
        if (info.getScore().size() == 4) {
            text1.setText(info.getScore().get(0).getScore());
            text11.setText(info.getScore().get(1).getScore());
            text111.setText(info.getScore().get(2).getScore());
            text1111.setText(info.getScore().get(3).getScore());

            title1.setText(info.getScore().get(0).getValue());
            title2.setText(info.getScore().get(1).getValue());
            title3.setText(info.getScore().get(2).getValue());
            title4.setText(info.getScore().get(3).getValue());


            // The fourth entry's score is the top threshold and becomes the max of all three bars,
            // and the status value becomes their progress. For example, with scores "100", "300",
            // "600" and "1000" and status "450", each bar shows 450 of 1000. Integer.parseInt
            // throws NumberFormatException if any of these strings is not a plain integer.
            progressbar.setMax(Integer.parseInt(info.getScore().get(3).getScore()));
            seekbar.setMax(Integer.parseInt(info.getScore().get(3).getScore()));
            seekbar.setProgress(Integer.parseInt(info.getStatusValue()));
            // Both seek bars are disabled so they act as read-only indicators and the user cannot
            // drag them away from the status value.
            seekbar.setEnabled(false);
            seekbar1.setMax(Integer.parseInt(info.getScore().get(3).getScore()));
            seekbar1.setProgress(Integer.parseInt(info.getStatusValue()));
            seekbar1.setEnabled(false);
            progressbar.setProgress(Integer.parseInt(info.getStatusValue()));
            // Mobile number with digits 4-7 masked, as used for default user names
            String userName = "";
            // Indices 3 to 6 become "*" and the other characters are copied. For example,
            // "12345678901" becomes "123****8901".
            for (int i = 0; i < MyApplication.getInstance().user.getMobile().length(); i++) {

                char str = MyApplication.getInstance().user.getMobile().charAt(i);
                if (i >= 3 && i <= 6) {
                    userName += "*";
                } else {
                    userName += str;
                }
            }

            // A name that differs from the masked mobile number is a custom name and is cut to its
            // first five characters plus "...". For example, "MelodyMaker" becomes "Melod...". The
            // masked default name is shown unchanged.
            if (!userName.equals(MyApplication.getInstance().user.getUserName())) {
                if (MyApplication.getInstance().user.getUserName().length() > 5) {
                    name.setText(MyApplication.getInstance().user.getUserName()
                            .substring(0, 5) + "...");

                } else {
                    name.setText(MyApplication.getInstance().user.getUserName());
                }
            } else {
                name.setText(MyApplication.getInstance().user.getUserName());
            }

        }
    }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated view fields stay null until this call binds them, so no field may be used
        // before it.
        ButterKnife.inject(this);


    }

    /**
     * Share needs a logged-in user and otherwise opens LoginOtherActivity. Rule opens its popup
     * only once info has loaded. Play posts a STOPORSTART toggle but does not change the icon
     * itself; the icon changes only when a START or STOP event reaches onDataSynEvent. Colse
     * deletes the stored player, posts STOP and hides the bar.
     */
    @OnClick({R.id.share, R.id.rule, R.id.play, R.id.colse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:

                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                } else {
                    showSharePop();
                }


                break;
            case R.id.rule:
                if (info != null) {
                    showPop();
                }
                break;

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

    /**
     * Fills a bottom popup with info's ads title and description, so info must be non-null. The
     * window is dimmed to 0.25 while the popup is shown. The dismiss listener restores full
     * opacity whether the popup closes by its close button, an outside tap or back.
     */
    private void showPop() {
        View inflate = View.inflate(getApplicationContext(), R.layout.pop13, null);

        TextView content = (TextView) inflate.findViewById(R.id.content);
        TextView title = (TextView) inflate.findViewById(R.id.title);
        ImageView close = (ImageView) inflate.findViewById(R.id.close);
        content.setText(info.getAds().getAdsDesc());
        title.setText(info.getAds().getAdsTitle());
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.Animation_Bottom);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background together with outside-touchable and focusable lets taps outside
        // the popup and the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.25f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Changes the alpha of the whole activity window, not of one view. 1f is fully opaque and
     * 0.25f is mostly transparent.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    private void showSharePop() {

        final BottomPopupOption bottomPopupOption = new BottomPopupOption(MyAttainmentActivity.this);
        bottomPopupOption.showPopupWindow();
        // If info has not loaded, any tap only dismisses the sheet. Otherwise the thumbnail is
        // built from the status image as PNG, and the shared link carries the current user's uuid.
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int id) {
                if (info == null) {
                    bottomPopupOption.dismiss();
                    return;
                }
                UMImage image = new UMImage(getApplicationContext(), info.getStatusImage());
                image.compressFormat = Bitmap.CompressFormat.PNG;
                UMWeb web = new UMWeb("https://app.music-share.example/api/tool/share?type=4"
                        + "&uid=" + MyApplication.getInstance().user.getUuid());
                // Items 0 to 3 share the web page with the status image as thumbnail. Item 4
                // closes the sheet without sharing, and the other items leave it open.
                switch (id) {
                    case 0:
                        web.setTitle("季风成就");
                        web.setThumb(image);  //缩略图
                        web.setDescription("音乐学习达到新高度！我一直在音乐的路上前行季风音乐“邀你同行”");
                        new ShareAction(MyAttainmentActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 1:
                        web.setTitle("季风成就");
                        web.setThumb(image);  //缩略图
                        web.setDescription("音乐学习达到新高度！我一直在音乐的路上前行季风音乐“邀你同行”");
                        new ShareAction(MyAttainmentActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();

                        break;
                    case 2:
                        // The permission request is asynchronous, so the QQ share below starts
                        // without waiting for the user's answer.
                        if (Build.VERSION.SDK_INT >= 23) {

                            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};
                            ActivityCompat.requestPermissions(MyAttainmentActivity.this, mPermissionList, 123);
                        }
                        web.setTitle("季风成就");
                        web.setThumb(image);  //缩略图
                        web.setDescription("音乐学习达到新高度！我一直在音乐的路上前行季风音乐“邀你同行”");
                        new ShareAction(MyAttainmentActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();

                        break;
                    case 3:
                        web.setTitle("季风成就");
                        web.setThumb(image);  //缩略图
                        web.setDescription("音乐学习达到新高度！我一直在音乐的路上前行季风音乐“邀你同行”");
                        new ShareAction(MyAttainmentActivity.this)
                                .setPlatform(SHARE_MEDIA.SINA)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;

                    case 4:
                        bottomPopupOption.dismiss();
                        break;
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 使用onActivityResult进行回调
         */
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread, so view changes here are allowed. Priority 100 delivers it ahead of
     * lower-priority subscribers of the same event. STOP and START set the play icon, TOSTART
     * posts a STOPORSTART toggle back onto the bus, and TOPSE is received but does nothing.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss user) {
        if (user.getState() == EventBuss.STOP) {
            play.setBackgroundResource(R.mipmap.xuan_stop);
        } else if (user.getState() == EventBuss.START) {
            play.setBackgroundResource(R.mipmap.xuan_play);
        } else if (user.getState() == EventBuss.TOSTART) {
            EventBus.getDefault().post(new EventBuss(EventBuss.STOPORSTART));
        } else if (user.getState() == EventBuss.TOPSE) {


        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in setViews, so the bus stops holding this activity and delivering
        // events to views that are being destroyed.
        EventBus.getDefault().unregister(this);
    }
}
