/*
 * Drives the app's home screen: a pull-to-refresh, load-more list of courses under a header that
 * holds a banner carousel, an ad image, a four-image ad grid, a category strip and free and
 * recommended course rows, all filled from one paged home-data request. onRefresh resets to page 1
 * and, until an update popup has been shown once, first runs checkToken, which either shows that
 * popup or goes on to initHomeData; onLoadMore moves pageNum forward and requests the next page.
 * The update popup can download the APK on a worker thread, which reports to mHandler, and the
 * handler installs the file after a package-name and signature check. Bonus popups, logout on
 * certain server codes and EventBus login events share the same fields and SharedPreferences
 * flags.
 */
package com.lanravan.monsoonmusic.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.stx.xhb.xbanner.XBanner;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.activity.ActivityDetActivity;
import com.lanravan.monsoonmusic.activity.FreeProjectListActivity;
import com.lanravan.monsoonmusic.activity.LoginActivity;
import com.lanravan.monsoonmusic.activity.LoginOtherActivity;
import com.lanravan.monsoonmusic.activity.MyAttainmentActivity;
import com.lanravan.monsoonmusic.activity.ProjectDetActivity;
import com.lanravan.monsoonmusic.activity.SearchProjectActivity;
import com.lanravan.monsoonmusic.activity.ShopsDetActivity;
import com.lanravan.monsoonmusic.activity.SortProjectActivity;
import com.lanravan.monsoonmusic.activity.SuperProjectListActivity;
import com.lanravan.monsoonmusic.adapter.FreeAdapter;
import com.lanravan.monsoonmusic.adapter.HomeAdapter;
import com.lanravan.monsoonmusic.adapter.HomeHeadAdapter;
import com.lanravan.monsoonmusic.adapter.SaleAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.base.BaseWebActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.HomeInfo;
import com.lanravan.monsoonmusic.bean.ProjectInfo;
import com.lanravan.monsoonmusic.bean.TokenResult;
import com.lanravan.monsoonmusic.callback.CallbackResult;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.haitao.common.g.b_2;

/**
 * Implementing XRecyclerView.LoadingListener lets the list's pull-down call onRefresh and its
 * scroll-to-end call onLoadMore; initRecyclerView registers this fragment as the listener.
 */
public class HomeNewNoXuanFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @InjectView(R.id.share_image)
    ImageView shareImage;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.home_recyclerviw)
    XRecyclerView homeRecyclerviw;
    /**
     * While true, each successful load resets catId to the first category returned. It is only
     * assigned here.
     */
    private boolean firstFlag = true;
    /**
     * 1-based page number sent to getHomeData. onRefresh sets it to 1 and onLoadMore increments
     * it, while a failed request steps it back. Page 1 replaces the course list and later pages
     * append to it.
     */
    private int pageNum = 1;
    @InjectView(R.id.ll)
    LinearLayout ll;
    /**
     * Kept as fields so getNewCard and getOtherCard can dismiss the matching bonus popup after a
     * successful claim.
     */
    private PopupWindow popNewWindow;
    private PopupWindow popOtherWindow;
    /**
     * Category id sent with every home-data request. It is empty until a response lists
     * categories, after which it holds the first category's id.
     */
    private String catId = "";
    private ImageView home_below_banner;
    /**
     * Bonus entries from the latest response, replaced rather than merged on each success.
     */
    private List<HomeInfo.BonusBean> bonus = new ArrayList<>();
    //1、顶部banner
    private XBanner xBanner;
    /**
     * Read by the below-banner image's click handler at tap time. That handler is set up before
     * any data arrives, so this stays null until a response carries an ad row.
     */
    private HomeInfo.AdsRowBean adsRow;
    //双列图
    private SimpleDraweeView firstImage;
    /**
     * Read at tap time by firstImage's click handler, like adsRow.
     */
    private HomeInfo.AdsCourseRowBean adsCourseRow;
    /**
     * Entry i supplies both the picture and the click target of grid image i+1, through
     * findActivity(i).
     */
    private List<HomeInfo.AdsCourseListBean> adsCourseList;
    private SimpleDraweeView image2;
    private SimpleDraweeView image3;
    private SimpleDraweeView image4;
    private SimpleDraweeView image1;
    private int imageY;
    /**
     * Only one bonus of each kind is shown. Entries with sendType "1" go to newBons and all others
     * go to otherBons, and the last entry of each kind wins. Both are cleared on every successful
     * load.
     */
    private HomeInfo.BonusBean newBons;
    private HomeInfo.BonusBean otherBons;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_no_xuan_home;
    }

    @Override
    public void initData() {

    }

    @InjectView(R.id.dengji)
    TextView dengji;
    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.ll_name)
    LinearLayout llName;

    @InjectView(R.id.location_re)
    RelativeLayout locationRe;
    @InjectView(R.id.textReshre)
    TextView textReshre;
    /**
     * Last check-token result. The download-failure branch of mHandler reopens the update popup
     * from it.
     */
    private TokenResult tokenResult;

    /**
     * Registers for EventBus (undone in onDetach), fits the header bar below the immersive status
     * bar, and builds the list and its header. It then blanks the error layout and hides the
     * header bar until the first successful load reveals or replaces them.
     */
    @Override
    public void setViews() {
        EventBus.getDefault().register(this);
        ImmersionBar.setTitleBar(getActivity(), headView);
        // initRecyclerView also inflates the header and fills the header view fields that
        // initHomeData and the popups use, so it must run before any data load.
        initRecyclerView();
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        // INVISIBLE rather than GONE keeps the retry button's space in the error layout while it
        // is hidden.
        homeButtonRefresh.setVisibility(View.INVISIBLE);
        headView.setVisibility(View.INVISIBLE);
    }

    /**
     * Stop flag for the download loop. The loop sets it itself once the stream ends.
     */
    private boolean canceled;

    /**
     * File written by the last download. installApk verifies it and then opens it.
     */
    private File apkFile;
    private String savePath;
    private FileOutputStream fos;
    /**
     * Optional progress listener that the download loop calls with each whole-percent step when it
     * is set.
     */
    private CallbackResult callback;
    /**
     * Created when the update button is tapped; mHandler moves its bar forward and dismisses it.
     */
    private ProgressDialog progressDialog;

    /**
     * Shows the update popup for result. When getIsForce() is "1", the close button is hidden and
     * the window is neither outside-touchable nor focusable, so the download button is the only
     * way out. Otherwise the close button or a tap outside dismisses it, and the dismiss listener
     * then loads the home data that checkToken held back.
     */
    public void initPop(final TokenResult result) {
        //设置contentView
        View contentView = View.inflate(getContext(), R.layout.pop_version, null);
        RelativeLayout sureLayout = (RelativeLayout) contentView.findViewById(R.id.sure);
        final ImageView closeView = (ImageView) contentView.findViewById(R.id.close);

        if (TextUtils.equals("1", result.getIsForce())) {
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.VISIBLE);
        }

        TextView title = (TextView) contentView.findViewById(R.id.title);
        TextView content = (TextView) contentView.findViewById(R.id.content);

        title.setText("发现新版本 (" + result.getVersionShow() + ")");
        content.setText(result.getVersionCont());
        final PopupWindow popWindow = new PopupWindow(getContext());
        // The popup is sized full-width and wrap-content below, then centred over the ll layout.
        popWindow.setContentView(contentView);
        //设置各个参数
        popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A forced update leaves both flags off, so taps outside the popup do not close it.
        if (!TextUtils.equals("1", result.getIsForce())) {
            popWindow.setOutsideTouchable(true);
            popWindow.setFocusable(true);
        }
        popWindow.setBackgroundDrawable(new ColorDrawable());
        //设置消失动画
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        //居中显示
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        //设置背景半透明
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dims the host window to 25% opacity while the popup is up; the dismiss listener puts it
        // back to 1.
        params.alpha = 0.25f;
        getActivity().getWindow().setAttributes(params);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        // This listener runs for every dismissal, whether it comes from the close button, an
        // outside tap or the download button.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
                // For a non-forced popup, any dismissal loads the home data, including the one
                // made just before a download starts. A forced popup loads nothing here.
                if (!TextUtils.equals("1", result.getIsForce())) {
                    initHomeData();
                }
            }
        });
        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download only starts when the URL is non-empty. The popup is dismissed
                // first, and then a non-cancelable horizontal progress dialog stays up until
                // mHandler dismisses it at 100% or on failure.
                if (result.getAppAndroidUrl() != null && !TextUtils.isEmpty(result.getAppAndroidUrl())) {
                    popWindow.dismiss();
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setMessage("正在下载新版本");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    downLoadApk(result.getAppAndroidUrl());
                } else {
                    ToastUtil.showToast(getContext(), "下载地址解析错误");
                }
            }
        });
    }

    /**
     * 从服务器下载安装包
     */
    private void downLoadApk(final String apkUrl) {
        // Saves to srzj.apk inside an srzj folder at the root of external storage. The transfer
        // runs on a new thread, and every UI effect goes through mHandler: what 1 carries the
        // percent in arg1, 0 marks end of stream, 6 reports an HTTP or I/O failure, and 7 reports
        // that the output file could not be opened.
        savePath = Environment.getExternalStorageDirectory().toString() + "/srzj";
        new Thread() {
            @Override
            public void run() {
                int progress = 0;
                b_2.a("开始下载");
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL url = new URL(apkUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    // The connect timeout is 5 seconds (5 * 1000 ms).
                    conn.setConnectTimeout(5 * 1000);
                    conn.connect();
                    // total is -1 when the server sends no length. In that case the loop relies on
                    // the extra 100% message it sends at end of stream.
                    int total = conn.getContentLength();
                    // Any status other than 200 skips the download and sends 6, which shows the
                    // error toast and reopens the update popup.
                    if (conn.getResponseCode() == 200) {
                        is = conn.getInputStream();
                        File file = new File(savePath);
                        // Creates the folder on first use; a later download writes over the same
                        // file.
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        apkFile = new File(savePath, "srzj.apk");
                        fos = new FileOutputStream(apkFile);
                        // Reads 1 KB at a time until read reports end of stream or canceled is
                        // set.
                        byte b[] = new byte[1024];
                        int charb = -1;
                        int temp = 0;
                        while (true) {
                            charb = is.read(b);
                            if (charb > 0) {
                                fos.write(b, 0, charb);
                            }
                            // temp keeps the running byte count, and sum turns it into a whole
                            // percent. Example: total 2,048,000 and count 1,024,000 give 0.5 * 100
                            // = 50.
                            int count = temp += charb;
                            int sum = (int) ((count / (float) total) * 100);
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            message.arg1 = sum;
                            // A message is posted only when the percent rises by at least one
                            // whole step, so the dialog gets about 100 updates at most. Example:
                            // with progress at 49, another 49 is skipped and 50 is sent. The
                            // message that reaches 100 makes the handler dismiss the dialog and
                            // call installApk.
                            if (sum >= progress + 1) {
                                progress = sum;
                                mHandler.sendMessage(message);
                                if (callback != null) {
                                    callback.OnBackResult(progress);
                                }
                            }
                            // At end of stream, a download of unknown length gets an explicit 100%
                            // message so that the install still starts. Then 0 clears the app-wide
                            // downApp flag, and canceled ends the loop.
                            if (charb <= 0) {
                                if (total <= 0) {
                                    mHandler.sendMessage(mHandler.obtainMessage(1, 100, 0));
                                }
                                mHandler.sendEmptyMessage(0);
                                canceled = true;
                                break;
                            }
                            if (canceled) {
                                break;
                            }
                        }
                        fos.close();
                        is.close();
                    } else {
                        // A non-200 response is reported with the same code as a bad URL or an I/O
                        // error.
                        mHandler.sendEmptyMessage(6);
                    }
                } catch (FileNotFoundException e) {
                    mHandler.sendEmptyMessage(7);
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    mHandler.sendEmptyMessage(6);
                    e.printStackTrace();
                } catch (IOException e) {
                    mHandler.sendEmptyMessage(6);
                    e.printStackTrace();
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }

        }.start();
    }


    /**
     * Bound to the Looper of the thread that constructs the fragment. The download thread posts
     * here, so the dialog, toast and install work runs on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // End of stream clears the app-wide downApp flag that case 1 sets while
                    // progress arrives.
                    MyApplication.getInstance().downApp = false;
                    break;
                case 1:

                    int progress = msg.arg1;
                    MyApplication.getInstance().downApp = true;
                    // Below 100 only the bar moves. At 100 or more the dialog closes and
                    // installApk checks and opens the file.
                    if (progress < 100) {
                        progressDialog.setProgress(progress);
                    } else {
                        progressDialog.dismiss();
                        installApk();
                    }
                    break;
                case 2:
                    MyApplication.getInstance().downApp = false;
                    break;
                // Reopening the popup from tokenResult lets the user retry, which matters for a
                // forced update whose popup has no close button.
                case 6:
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    ToastUtil.showToast(getContext(), "下载地址解析错误");
                    if (tokenResult!=null){
                        initPop(tokenResult);
                    }

                    break;
                // The update popup is not reopened after a file error, only a toast asking for
                // storage permission.
                case 7:
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    ToastUtil.showToast(getContext(), "请打开文件存储权限");
                    break;

            }
        }
    };


    /**
     * Requests page pageNum of home data for catId, stamped with the current time. On success it
     * updates the user header, ends the list's refresh and load-more indicators, fills each header
     * section from the response and pages the course list. On failure it rolls back pageNum and
     * shows the error layout or logs out.
     */
    private void initHomeData() {

        NetUtils.getInstance().getHomeData(catId, pageNum, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                // The response can arrive after onDestroyView has nulled the bound views, so
                // nothing is touched unless locatedRe and the list are still bound.
                if (locatedRe != null) {
                    if (homeRecyclerviw == null) {
                        return;
                    }
                    if (MyApplication.getInstance().isLogin()) {
                        mMineHeadImg.setBackgroundResource(R.mipmap.head);
                        mMineHeadImg.setImageURI(MyApplication.getInstance().user.getFaces());
                        // Masks characters 3 to 6 of the mobile number, so 12345678901 becomes
                        // 123****8901. A user name that differs from that masked form is cut to
                        // five characters plus "..." when longer (musiclovers becomes music...). A
                        // name equal to the masked form is shown in full.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < MyApplication.getInstance().user.getMobile().length(); i++) {
                            char ch = MyApplication.getInstance().user.getMobile().charAt(i);
                            if (i >= 3 && i < 7) {
                                sb.append('*');//或反馈其他字符
                            } else {
                                sb.append(ch);
                            }
                        }
                        if (!sb.toString().equals(MyApplication.getInstance().user.getUserName())) {
                            if (MyApplication.getInstance().user.getUserName().length() > 5) {
                                name.setText(MyApplication.getInstance().user.getUserName().substring(0, 5) + "...");
                            } else {
                                name.setText(MyApplication.getInstance().user.getUserName());
                            }
                        } else {
                            name.setText(MyApplication.getInstance().user.getUserName());
                        }
                        locationRe.setVisibility(View.VISIBLE);
                        dengji.setText(MyApplication.getInstance().user.getStatusName());
                    } else {
                        locationRe.setVisibility(View.GONE);
                        mMineHeadImg.setBackgroundResource(R.mipmap.login_no_head);
                    }
                    // A successful load reveals the header bar and hides the error layout.
                    headView.setVisibility(View.VISIBLE);
                    locatedRe.setVisibility(View.GONE);
                    homeRecyclerviw.loadMoreComplete();
                    homeRecyclerviw.refreshComplete();
                    bonus.clear();
                    newBons = null;
                    otherBons = null;
                    HomeInfo homeInfo = (HomeInfo) model.getModel();
                    bonus = homeInfo.getBonus();//弹窗信息
                    // Bonus popups appear only while the showHomePop flag is unset. The flag is
                    // saved before they show, and in this class only the logout paths delete it.
                    if (!SpUtil.getBooleanSP(getContext(), "showHomePop", false) && bonus != null && bonus.size() > 0) {
                        SpUtil.saveBooleanToSP(getContext(), "showHomePop", true);
                        for (int i = 0; i < bonus.size(); i++) {
                            if (TextUtils.equals("1", bonus.get(i).getSendType())) {
                                newBons = bonus.get(i);
                            } else {
                                otherBons = bonus.get(i);
                            }
                        }
                        // When both kinds exist, the new-user popup shows first, and its dismiss
                        // listener opens the other one.
                        if (newBons != null) {
                            showPopNewMoney();
                        } else if (otherBons != null) {
                            showPopOtherMoney();
                        }
                    }
                    //顶部banner
                    List<HomeInfo.BannerListBean> bannerList = homeInfo.getBannerList();
                    // The banner list is loaded only when it has entries, so an empty list leaves
                    // the earlier banners in place.
                    if (bannerList != null && bannerList.size() > 0) {
                        loadBannerDatas(bannerList);
                    }
                    adsRow = homeInfo.getAdsRow();
                    if (adsRow != null) {
                        // The image is loaded even when isUrlType is "4", but in that case the
                        // view is hidden.
                        Glide.with(getContext()).load(adsRow.getSimg()).into(home_below_banner);
                        if (TextUtils.equals(adsRow.getIsUrlType(), "4")) {
                            home_below_banner.setVisibility(View.GONE);
                        } else {
                            home_below_banner.setVisibility(View.VISIBLE);
                        }
                    }
                    //双列图
                    adsCourseRow = homeInfo.getAdsCourseRow();
                    // A missing ad row keeps the previous image, and the click handler then uses
                    // the adsCourseRow left as null.
                    if (adsCourseRow != null) {
                        firstImage.setImageURI(adsCourseRow.getSimg());
                    }
                    adsCourseList = homeInfo.getAdsCourseList();
                    // A list longer than four entries leaves the four images as they were.
                    // Otherwise every slot without an entry becomes INVISIBLE, which keeps its
                    // space and keeps its taps from reaching findActivity with an index past the
                    // list.
                    if (adsCourseList != null && adsCourseList.size() <= 4) {
                        image1.setVisibility(View.VISIBLE);
                        image2.setVisibility(View.VISIBLE);
                        image3.setVisibility(View.VISIBLE);
                        image4.setVisibility(View.VISIBLE);
                        if (adsCourseList.size() == 3) {
                            image1.setImageURI(adsCourseList.get(0).getSimg());
                            image2.setImageURI(adsCourseList.get(1).getSimg());
                            image3.setImageURI(adsCourseList.get(2).getSimg());
                            image4.setVisibility(View.INVISIBLE);
                        } else if (adsCourseList.size() == 2) {
                            image1.setImageURI(adsCourseList.get(0).getSimg());
                            image2.setImageURI(adsCourseList.get(1).getSimg());
                            image3.setVisibility(View.INVISIBLE);
                            image4.setVisibility(View.INVISIBLE);
                        } else if (adsCourseList.size() == 1) {
                            image1.setImageURI(adsCourseList.get(0).getSimg());
                            image2.setVisibility(View.INVISIBLE);
                            image3.setVisibility(View.INVISIBLE);
                            image4.setVisibility(View.INVISIBLE);
                        } else if (adsCourseList.size() == 0) {
                            image1.setVisibility(View.INVISIBLE);
                            image2.setVisibility(View.INVISIBLE);
                            image3.setVisibility(View.INVISIBLE);
                            image4.setVisibility(View.INVISIBLE);
                        } else if (adsCourseList.size() == 4) {
                            image1.setImageURI(adsCourseList.get(0).getSimg());
                            image2.setImageURI(adsCourseList.get(1).getSimg());
                            image3.setImageURI(adsCourseList.get(2).getSimg());
                            image4.setImageURI(adsCourseList.get(3).getSimg());
                        }
                    }

                    // isHideHot "0" hides the jx_ll section; any other value, including null,
                    // shows it.
                    if (TextUtils.equals(homeInfo.getIsHideHot(), "0")) {
                        jx_ll.setVisibility(View.GONE);
                    } else {
                        jx_ll.setVisibility(View.VISIBLE);
                    }
                    courseMFList = homeInfo.getCourseMFList();//免费列表
                    courseTHList = homeInfo.getCourseTHList();//推荐
                    cateList = homeInfo.getCateList();//标签

                    if (cateList != null && cateList.size() > 0) {
                        jg_re.setVisibility(View.VISIBLE);
                        // With firstFlag set, the first category becomes catId on every load. The
                        // entry whose id equals catId is then marked selected and every other
                        // entry is cleared.
                        if (firstFlag) {
                            catId = cateList.get(0).getCatId();
                        }
                        for (int i = 0; i < cateList.size(); i++) {
                            if (TextUtils.equals(catId, cateList.get(i).getCatId())) {
                                cateList.get(i).setSelect(true);
                            } else {
                                cateList.get(i).setSelect(false);
                            }
                        }
                        if (cateList != null && cateList.size() > 0) {
                            // More than five categories shows the more-categories arrow.
                            if (cateList.size() > 5) {
                                moreSortImage.setVisibility(View.VISIBLE);
                            } else {
                                moreSortImage.setVisibility(View.INVISIBLE);
                            }
                            // Categories, free courses and recommended courses are appended to
                            // their adapters on every successful response, later pages included.
                            homeHeadAdapter.appendAll(cateList);
                        }
                    } else {
                        jg_re.setVisibility(View.GONE);
                    }
                    if (courseMFList != null && courseMFList.size() > 0) {
                        ll_mf.setVisibility(View.VISIBLE);
                        freeAdapter.appendAll(courseMFList);
                        // The "more" link shows once the row holds at least getShowNums() items,
                        // for example showNums 6 with 6 free courses. getShowNums() must parse as
                        // an integer.
                        if (courseMFList.size() >= Integer.parseInt(homeInfo.getShowNums())) {
                            more1.setVisibility(View.VISIBLE);
                        } else {
                            more1.setVisibility(View.GONE);
                        }
                    } else {
                        ll_mf.setVisibility(View.GONE);
                    }
                    if (courseTHList != null && courseTHList.size() > 0) {
                        ll_th.setVisibility(View.VISIBLE);
                        saleAdapter.appendAll(courseTHList);
                        if (courseTHList.size() >= Integer.parseInt(homeInfo.getShowNums())) {
                            more2.setVisibility(View.VISIBLE);
                        } else {
                            more2.setVisibility(View.GONE);
                        }
                    } else {
                        ll_th.setVisibility(View.GONE);
                    }
                    List<ProjectInfo> coursePageList = homeInfo.getCoursePageList();
                    // Page 1 clears the main list before appending, so a refresh replaces the list
                    // instead of extending it.
                    if (pageNum == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.append(coursePageList);
                    // A page of 10 or more items keeps load-more on, and a shorter page marks the
                    // end. For example, 7 items on page 2 sets no-more.
                    if (coursePageList != null && coursePageList.size() >= 10) {
                        homeRecyclerviw.setLoadingMoreEnabled(true);
                    } else {
                        if (!(pageNum == 1 && (coursePageList == null || coursePageList.size() == 0))) {
                            locatedRe.setVisibility(View.GONE);
                        }
                        homeRecyclerviw.setNoMore(true);
                    }
                }
            }

            @Override
            public void onFail(String code, String msg, String detail) {
                // Stepping back makes the next load-more request the page that failed; page 1
                // stays at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                // The error layout shows on every failure while the views are still bound, and
                // both list indicators are stopped.
                if (locatedRe != null && homeRecyclerviw != null) {
                    locatedRe.setVisibility(View.VISIBLE);
                    homeRecyclerviw.refreshComplete();
                    homeRecyclerviw.loadMoreComplete();
                }
                // Server codes 2, 4 and 5 end the session. The player and bonus-popup flags are
                // cleared, the push alias is reset, the saved user is dropped and LOGIN_OUT is
                // broadcast; then this activity closes and the login screen opens. getNewCard,
                // getOtherCard and checkToken repeat this same sequence.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(), "showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else if (TextUtils.equals("404", code) && locatedRe != null) {
                    CheckNetwork.setNoIntnetLayout(locatedRe);

                }
            }
        }, HomeInfo.class);

    }

    /**
     * Main course list below the header. It is created with no data and is paged by initHomeData.
     */
    private HomeAdapter mAdapter;

    /**
     * A one-column staggered grid, which lays items out as a vertical list, with pull-to-refresh
     * and load-more both reporting to this fragment.
     */
    private void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);//错开分布
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        homeRecyclerviw.setLayoutManager(layoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(true);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.mipmap.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mAdapter = new HomeAdapter(getActivity(), null);
        homeRecyclerviw.setAdapter(mAdapter);
        // A course tap opens the course detail for that course's courseId; position indexes the
        // adapter's data list.
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                ProjectInfo projectInfo = (ProjectInfo) data.get(position);
                Intent intent = new Intent(getActivity(), ProjectDetActivity.class);
                intent.putExtra("courseId", projectInfo.getCourseId());
                startActivity(intent);
            }
        });
        // initHeadView adds its header to homeRecyclerviw, so it runs after the list is
        // configured.
        initHeadView();
    }

    private ImageView moreSortImage;
    private LinearLayout jx_ll;
    private RelativeLayout jg_re;
    private LinearLayout ll_mf;
    private LinearLayout ll_th;

    private HomeHeadAdapter homeHeadAdapter;
    private List<HomeInfo.CateListBean> cateList;

    private List<ProjectInfo> courseMFList;
    private List<ProjectInfo> courseTHList;
    private FreeAdapter freeAdapter;
    private SaleAdapter saleAdapter;

    /**
     * Inflates the home header and keeps its section views in fields for initHomeData. It gives
     * each horizontal row its own adapter and attaches click handlers that read the ad fields at
     * tap time. The adapters start empty, and only initHomeData fills them.
     */
    private void initHeadView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_head_noxuan_home, null);
        xBanner = (XBanner) view.findViewById(R.id.mHomeBanner);
        RecyclerView head_recyclerview = (RecyclerView) view.findViewById(R.id.mHomeHeadRecylerView);
        RecyclerView head_free_recyclerview = (RecyclerView) view.findViewById(R.id.mHomeFreeRecylerView);
        RecyclerView head_sale_recyclerview = (RecyclerView) view.findViewById(R.id.mHomeSaleRecylerView);
        sortLL = (LinearLayout) view.findViewById(R.id.sort_ll);
        home_below_banner = (ImageView) view.findViewById(R.id.home_below_banner);
        ll_mf = (LinearLayout) view.findViewById(R.id.ll_mf);
        ll_th = (LinearLayout) view.findViewById(R.id.ll_th);
        jx_ll = (LinearLayout) view.findViewById(R.id.jx_ll);
        jg_re = (RelativeLayout) view.findViewById(R.id.jg_re);
        moreSortImage = (ImageView) view.findViewById(R.id.moreSortImage);
        firstImage = (SimpleDraweeView) view.findViewById(R.id.firstImage);
        image2 = (SimpleDraweeView) view.findViewById(R.id.image2);
        image3 = (SimpleDraweeView) view.findViewById(R.id.image3);
        image4 = (SimpleDraweeView) view.findViewById(R.id.image4);
        image1 = (SimpleDraweeView) view.findViewById(R.id.image1);
        more1 = (TextView) view.findViewById(R.id.more1);
        more2 = (TextView) view.findViewById(R.id.more2);
        // The two "more" links open the full free-course and recommended-course lists.
        more1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FreeProjectListActivity.class);
                startActivity(intent);
            }
        });
        more2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SuperProjectListActivity.class);
                startActivity(intent);
            }
        });
        // The header is attached before its rows get adapters; the row views are already held in
        // locals.
        homeRecyclerviw.addHeaderView(view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        head_recyclerview.setLayoutManager(linearLayoutManager);
        homeHeadAdapter = new HomeHeadAdapter(getActivity(), null);
        head_recyclerview.setAdapter(homeHeadAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        head_free_recyclerview.setLayoutManager(linearLayoutManager1);
        freeAdapter = new FreeAdapter(getActivity(), null);
        head_free_recyclerview.setAdapter(freeAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        head_sale_recyclerview.setLayoutManager(linearLayoutManager2);
        saleAdapter = new SaleAdapter(getActivity(), null);
        head_sale_recyclerview.setAdapter(saleAdapter);

        // A category tap opens that category's course list, titled with the category's name.
        homeHeadAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                HomeInfo.CateListBean cateListBean = (HomeInfo.CateListBean) data.get(position);
                Intent intent = new Intent(getActivity(), SortProjectActivity.class);
                intent.putExtra("title", cateListBean.getCatName());
                intent.putExtra("catId", cateListBean.getCatId());
                startActivity(intent);
            }
        });
        freeAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                ProjectInfo projectInfo = (ProjectInfo) data.get(position);
                Intent intent = new Intent(getActivity(), ProjectDetActivity.class);
                intent.putExtra("courseId", projectInfo.getCourseId());
                startActivity(intent);
            }
        });
        saleAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                ProjectInfo projectInfo = (ProjectInfo) data.get(position);
                Intent intent = new Intent(getActivity(), ProjectDetActivity.class);
                intent.putExtra("courseId", projectInfo.getCourseId());
                startActivity(intent);
            }
        });
        // Reads adsCourseRow at tap time, so the tap follows the latest response. The switch opens
        // the web page, goods, course or activity screen keyed by getIsValue(), and a value
        // outside 0 to 4 matches no case.
        firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adsCourseRow != null) {

                    switch (Integer.parseInt(adsCourseRow.getIsUrlType())) {
                        case 0://链接
                            // An empty link shows a not-yet-online toast instead of opening a
                            // blank page.
                            if (!TextUtils.isEmpty(adsCourseRow.getUrl())) {
                                Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                                intent.putExtra("url", adsCourseRow.getUrl());
                                intent.putExtra("title", adsCourseRow.getTitle());
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(getContext(), "暂未上线，敬请期待");
                            }
                            break;
                        case 1://拼团
                            Intent intent = new Intent(getActivity(), ShopsDetActivity.class);
                            intent.putExtra("goodsId", adsCourseRow.getIsValue());
                            startActivity(intent);
                            break;
                        case 2://课程
                            intent = new Intent(getActivity(), ProjectDetActivity.class);
                            intent.putExtra("courseId", adsCourseRow.getIsValue());//为课程id
                            startActivity(intent);
                            break;
                        case 3://活动
                            intent = new Intent(getActivity(), ActivityDetActivity.class);
                            intent.putExtra("activityId", adsCourseRow.getIsValue());
                            startActivity(intent);
                            break;
                        case 4://无
                            break;
                    }
                } else {
                    // Without ad data, the tap only calls Tools.dismissWaitDialog.
                    Tools.dismissWaitDialog();
                }
            }
        });

        /**
         * 0链接1拼团2课程3活动4无
         */
        home_below_banner.setOnClickListener(new View.OnClickListener() {
            // Uses the same routing as firstImage, driven by adsRow. Nothing happens while adsRow
            // is null.
            @Override
            public void onClick(View view) {
                if (adsRow != null) {
                    switch (Integer.parseInt(adsRow.getIsUrlType())) {
                        case 0://链接
                            if (!TextUtils.isEmpty(adsRow.getUrl())) {
                                Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                                intent.putExtra("url", adsRow.getUrl());
                                intent.putExtra("title", adsRow.getTitle());
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(getContext(), "暂未上线，敬请期待");
                            }
                            break;
                        case 1://拼团
                            Intent intent = new Intent(getActivity(), ShopsDetActivity.class);
                            intent.putExtra("goodsId", adsRow.getIsValue());
                            startActivity(intent);
                            break;
                        case 2://课程
                            intent = new Intent(getActivity(), ProjectDetActivity.class);
                            intent.putExtra("courseId", adsRow.getIsValue());//为课程id
                            startActivity(intent);
                            break;
                        case 3://活动
                            intent = new Intent(getActivity(), ActivityDetActivity.class);
                            intent.putExtra("activityId", adsRow.getIsValue());
                            startActivity(intent);
                            break;
                        case 4://无
                            break;
                    }
                }
            }
        });
        // Each grid image passes its own index into adsCourseList.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findActivity(0);
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findActivity(1);
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findActivity(2);

            }
        });
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findActivity(3);
            }
        });
    }

    private TextView more1;
    private TextView more2;

    private LinearLayout sortLL;


    /**
     * Autoplay is on only when there are two or more banners. Each item view is cast to
     * SimpleDraweeView and shown from getSimg(), and taps are routed by isUrlType in the same way
     * as the ad images.
     */
    private void loadBannerDatas(List<HomeInfo.BannerListBean> bannerList) {
        //设置数据
        xBanner.a(R.layout.image_fresco, bannerList, null);
        xBanner.setAutoPlayAble(bannerList.size() > 1);
        xBanner.a(new XBanner.c_2() {
            @Override
            public void a(XBanner banner, Object model, View view, int position) {
                ((SimpleDraweeView) view).setImageURI(((HomeInfo.BannerListBean) model).getSimg());
            }
        });
        xBanner.setOnItemClickListener(new XBanner.b_2() {
            @Override
            public void a(XBanner banner, Object model, View view, int position) {
                HomeInfo.BannerListBean bannerListBean = (HomeInfo.BannerListBean) model;
                /**
                 * 0链接1拼团2课程3活动4无
                 */
                switch (Integer.parseInt(bannerListBean.getIsUrlType())) {
                    case 0://链接
                        if (!TextUtils.isEmpty(bannerListBean.getUrl())) {
                            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                            intent.putExtra("url", bannerListBean.getUrl());
                            intent.putExtra("title", bannerListBean.getTitle());
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(getContext(), "暂未上线，敬请期待");
                        }
                        break;
                    case 1://拼团
                        Intent intent = new Intent(getActivity(), ShopsDetActivity.class);
                        intent.putExtra("goodsId", bannerListBean.getIsValue());
                        startActivity(intent);
                        break;
                    case 2://课程
                        intent = new Intent(getActivity(), ProjectDetActivity.class);
                        intent.putExtra("courseId", bannerListBean.getIsValue());//为课程id
                        startActivity(intent);
                        break;
                    case 3://活动
                        intent = new Intent(getActivity(), ActivityDetActivity.class);
                        intent.putExtra("activityId", bannerListBean.getIsValue());
                        startActivity(intent);
                        break;
                    case 4://无
                        break;
                }

            }
        });

    }


    /**
     * Becoming visible again reloads page 1 through onRefresh, which also runs the version check
     * while ShowedVersion is unset.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e("onHiddenChanged", hidden + "11111");
            //不在最前端界面显示
        } else {
            onRefresh();
            //重新显示到最前端中
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * Shows the bonus popup for newBons with its amount and name and dims the window. On dismiss
     * it restores the window and opens the other-bonus popup if one is pending. The close button,
     * an outside tap or a successful claim all dismiss it.
     */
    private void showPopNewMoney() {
        //设置contentView
        View contentView = View.inflate(getContext(), R.layout.pop_homemoney, null);
        RelativeLayout closeLayout = (RelativeLayout) contentView.findViewById(R.id.close);
        RelativeLayout sureLayout = (RelativeLayout) contentView.findViewById(R.id.sureRe);
        TextView num = (TextView) contentView.findViewById(R.id.num);
        TextView title = (TextView) contentView.findViewById(R.id.title);

        num.setText(newBons.getTypeMoney());
        title.setText(newBons.getTypeName());
        popNewWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置各个参数
        popNewWindow.setAnimationStyle(R.style.Animation_Center);
        popNewWindow.setOutsideTouchable(true);
        popNewWindow.setFocusable(true);
        popNewWindow.setBackgroundDrawable(new BitmapDrawable());
        //居中显示
        popNewWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        //设置背景半透明
        backgroundAlpha(0.25f);
        popNewWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                if (otherBons != null) {
                    showPopOtherMoney();
                }
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popNewWindow.dismiss();
            }
        });
        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The claim request is made only for a non-empty bonus type id; otherwise the tap
                // does nothing.
                if (!TextUtils.isEmpty(newBons.getBonusTypeId())) {
                    getNewCard(newBons.getBonusTypeId());
                }
            }
        });
    }

    /**
     * Same popup as showPopNewMoney but built for otherBons, and dismissing it opens nothing
     * further.
     */
    private void showPopOtherMoney() {
        //设置contentView
        View contentView = View.inflate(getContext(), R.layout.pop_homemoney, null);
        RelativeLayout closeLayout = (RelativeLayout) contentView.findViewById(R.id.close);
        RelativeLayout sureLayout = (RelativeLayout) contentView.findViewById(R.id.sureRe);
        TextView num = (TextView) contentView.findViewById(R.id.num);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        num.setText(otherBons.getTypeMoney());
        title.setText(otherBons.getTypeName());

        popOtherWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置各个参数
        popOtherWindow.setAnimationStyle(R.style.Animation_Center);
        popOtherWindow.setOutsideTouchable(true);
        popOtherWindow.setFocusable(true);
        popOtherWindow.setBackgroundDrawable(new BitmapDrawable());
        //居中显示
        popOtherWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        //设置背景半透明
        backgroundAlpha(0.25f);
        popOtherWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popOtherWindow.dismiss();
            }
        });
        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(otherBons.getBonusTypeId())) {
                    getOtherCard(otherBons.getBonusTypeId());
                }
            }
        });
    }


    /**
     * Sets the host window's alpha, for example 0.25 behind a popup and 1 to restore it. The
     * fragment must be attached, because the window comes from getActivity().
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Nulls the injected views. Network callbacks that arrive later test locatedRe and
     * homeRecyclerviw for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * 领取卡券
     *
     * @param bonusTypeId
     */
    public void getOtherCard(String bonusTypeId) {
        // Claims the bonus type. Success shows a toast and closes the other-bonus popup. Failure
        // shows the server's detail text when there is any and logs out on codes 2, 4 and 5.
        NetUtils.getInstance().getCard(bonusTypeId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                ToastUtil.showToast(getContext(), "领取成功");
                if (popOtherWindow != null) {
                    popOtherWindow.dismiss();
                }
            }

            @Override
            public void onFail(String code, String msg, String detail) {
                if (!TextUtils.isEmpty(detail)) {
                    ToastUtil.showToast(getContext(), detail);
                }
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(), "showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        }, String.class);
    }

    /**
     * Same claim request as getOtherCard, but success closes the new-user popup, whose dismiss
     * listener then opens the other-bonus popup if one is pending.
     */
    public void getNewCard(String bonusTypeId) {
        NetUtils.getInstance().getCard(bonusTypeId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                ToastUtil.showToast(getContext(), "领取成功");
                if (popNewWindow != null) {
                    popNewWindow.dismiss();
                }
            }

            @Override
            public void onFail(String code, String msg, String detail) {
                if (!TextUtils.isEmpty(detail)) {
                    ToastUtil.showToast(getContext(), detail);
                }
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(), "showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        }, String.class);
    }

    /**
     * Restarts at page 1. While ShowedVersion is unset, checkToken runs first and decides whether
     * to load; once an update popup has set that flag, refreshes go straight to initHomeData.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        if (!SpUtil.getBooleanSP(getContext(), "ShowedVersion", false)) {
            checkToken();
        } else {
            initHomeData();
        }
    }

    /**
     * Requests the next page; onFail undoes the increment if the request fails.
     */
    @Override
    public void onLoadMore() {
        pageNum++;
        initHomeData();
    }

    /**
     * Handles the four views wired in the injector.
     */
    @OnClick({R.id.ll_name, R.id.location_re, R.id.share_image, R.id.homeButtonRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                // When logged out, the name area opens the login screen; when logged in it opens
                // the achievements screen, the same as location_re.
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MyAttainmentActivity.class));
                }

                break;
            case R.id.location_re:
                //个人成就
                Intent intent = new Intent(getActivity(), MyAttainmentActivity.class);
                startActivity(intent);
                break;
            case R.id.share_image://搜索
                intent = new Intent(getActivity(), SearchProjectActivity.class);
                startActivity(intent);
                break;
            case R.id.homeButtonRefresh:
                // The refresh button reloads only while CheckNetwork reports a connection, so a
                // tap while offline does nothing.
                if (CheckNetwork.NetWorkStatus(getContext())) {
                    onRefresh();
                }
                break;
        }

    }

    /***
     * 0链接1拼团2课程3活动4无
     */
    private void findActivity(int position) {
        // position must be below adsCourseList.size(). The grid hides the images past the list's
        // end, so their taps cannot arrive. The switch routes like the other ad images, keyed by
        // getIsValue().
        if (adsCourseList != null) {
            switch (Integer.parseInt(adsCourseList.get(position).getIsUrlType())) {
                case 0://链接
                    if (!TextUtils.isEmpty(adsCourseList.get(position).getUrl())) {
                        Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                        intent.putExtra("url", adsCourseList.get(position).getUrl());
                        intent.putExtra("title", adsCourseList.get(position).getTitle());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(getContext(), "暂未上线，敬请期待");
                    }
                    break;
                case 1://拼团
                    Intent intent = new Intent(getActivity(), ShopsDetActivity.class);
                    intent.putExtra("goodsId", adsCourseList.get(position).getIsValue());
                    startActivity(intent);
                    break;
                case 2://课程
                    intent = new Intent(getActivity(), ProjectDetActivity.class);
                    intent.putExtra("courseId", adsCourseList.get(position).getIsValue());//为课程id
                    startActivity(intent);
                    break;
                case 3://活动
                    intent = new Intent(getActivity(), ActivityDetActivity.class);
                    intent.putExtra("activityId", adsCourseList.get(position).getIsValue());
                    startActivity(intent);
                    break;
                case 4://无
                    break;
            }
        }
    }

    @Override
    public void onDetach() {
        // Pairs with the register call in setViews.
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread at priority 100. For user-refresh and login events it reloads page 1
     * and updates the header at once from the cached user, without the masking and truncation that
     * initHomeData applies. When logged out it hides the achievements entry and shows the
     * not-logged-in label.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss eventBuss) {
        if (eventBuss.getState() == EventBuss.REFRESH_USER || eventBuss.getState() == EventBuss.LOGINSUCCESS || eventBuss.getState() == EventBuss.WXLOGINSUCCESS) {
            onRefresh();
            if (MyApplication.getInstance().isLogin()) {
                mMineHeadImg.setImageURI(MyApplication.getInstance().user.getFaces());
                name.setText(MyApplication.getInstance().user.getUserName());
                locationRe.setVisibility(View.VISIBLE);
                dengji.setText(MyApplication.getInstance().user.getStatusName());
            } else {
                locationRe.setVisibility(View.GONE);
                name.setText("未登录");
            }
        }
    }

    /**
     * 检查token
     */
    private void checkToken() {
        // Sends the current time and the saved user's token, or "" when there is no user.
        NetUtils.getInstance().checkToken(DateUtil.getCurrentTime(), MyApplication.getInstance().user == null ? "" : MyApplication.getInstance().user.getToken(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                tokenResult = (TokenResult) model.getModel();
                // A null result skips the version comparison and loads the home data directly.
                if (tokenResult != null) {
                    PackageManager manager = getContext().getPackageManager();
                    PackageInfo info = null;
                    try {
                        info = manager.getPackageInfo(getContext().getPackageName(), 1);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String version = info.versionName;
                    //设备当前应用的版本号
                    int versionCode = info.versionCode;
                    Log.e("更新版本", versionCode + "---" + version);
                    // The server version is parsed as a double, using "1.0" when it is empty, and
                    // compared with the installed versionCode. Example: versionCode 12 and server
                    // "13" give 12 < 13.0, so the update popup shows and ShowedVersion is saved;
                    // versionCode 13 goes straight to initHomeData.
                    double core = Double.parseDouble((TextUtils.isEmpty(tokenResult.getVersion()) ? "1.0" : tokenResult.getVersion()));
                    if (versionCode < core) {
                        initPop(tokenResult);
                        // Saving the flag stops later refreshes from running this check again.
                        SpUtil.saveBooleanToSP(getContext(), "ShowedVersion", true);
                    } else {
                        initHomeData();
                    }
                } else {
                    initHomeData();
                }

            }

            @Override
            public void onFail(String code, String msg, String detail) {
                if (!TextUtils.isEmpty(detail)) {
                    ToastUtil.showToast(getContext(), detail);
                }
                // Only the session codes and 404 stop here; any other failure code still loads the
                // home data.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(), "showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else if (TextUtils.equals("404", code)) {
                    locatedRe.setVisibility(View.VISIBLE);
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                } else {
                    initHomeData();
                }
            }
        }, TokenResult.class);
    }

    /**
     * Reads the downloaded archive's package name and signatures. It returns true only when that
     * package name equals this app's and the signature array equals the installed app's element by
     * element. An unreadable archive, missing signatures or a failed lookup returns false.
     */
    private boolean matchesInstalledSignature(File file) {
        PackageManager manager = getContext().getPackageManager();
        PackageInfo archive = manager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null
                || !TextUtils.equals(getContext().getPackageName(), archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = manager.getPackageInfo(getContext().getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Called from mHandler when progress reaches 100. A missing or mismatched file is deleted and
     * reported with the download-error toast. Otherwise an ACTION_VIEW intent with the APK MIME
     * type passes the file: URI, in a new task, to whichever activity handles APK files.
     */
    private void installApk() {
        if (apkFile == null || !matchesInstalledSignature(apkFile)) {
            if (apkFile != null) {
                apkFile.delete();
            }
            ToastUtil.showToast(getContext(), "下载地址解析错误");
            return;
        }
        Intent intent = new Intent();
        // 执行动作
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // 执行的数据类型
        intent.setDataAndType(Uri.fromFile(new File(apkFile.getAbsolutePath())), "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
