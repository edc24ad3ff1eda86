/*
 * Shows the detail page for one shop product. initData reads goodsId from the intent, and getData
 * fetches the detail record, which fills the banner, the text fields, the description WebView and
 * the horizontal list of other goods; when the user is logged in it then refreshes the cart badge.
 * Purchases go through showPop, a bottom popup for choosing an attribute label and a quantity. Its
 * buttons call addCar(int, ArrayList), which posts to the cart endpoint and then either opens
 * SureOrderActivity (type 1) or stays on the page and recounts the cart. The fields goodsId, info,
 * selectedLables and numShop carry state between these steps, and error numbers "2", "4" and "5"
 * from any request log the user out.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.ShopsAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.CarInfo;
import com.lanravan.monsoonmusic.bean.GoodsBean;
import com.lanravan.monsoonmusic.bean.ShopDetInfo;
import com.lanravan.monsoonmusic.callback.OnItemClick;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.views.BottomPopupOption;
import com.lanravan.monsoonmusic.views.LineBreakLayout;
import com.lanravan.monsoonmusic.views.StretBackScrollView;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 商城的详情页
 */

public class ShopsDetActivity extends BaseActivity {


    @InjectView(R.id.mHomeBanner)
    XBanner xBanner;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.content)
    TextView content;
    @InjectView(R.id.price)
    TextView pri;
    @InjectView(R.id.oldPrice)
    TextView oldPrice;
    @InjectView(R.id.yunfei)
    TextView yunfei;
    @InjectView(R.id.sellNum)
    TextView sellNum;
    @InjectView(R.id.haveNum)
    TextView haveNum;
    @InjectView(R.id.selectedShopName)
    TextView selectedShopName;
    @InjectView(R.id.yunfeiSort)
    TextView yunfeiSort;
    @InjectView(R.id.webview)
    WebView webview;
    @InjectView(R.id.webLL)
    LinearLayout webLL;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.listLL)
    LinearLayout listLL;
    @InjectView(R.id.back_re)
    RelativeLayout backRe;
    @InjectView(R.id.collect_re)
    RelativeLayout collectRe;
    @InjectView(R.id.share_re)
    RelativeLayout shareRe;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.indicator_text)
    TextView indicatorText;
    @InjectView(R.id.num)
    TextView num;
    @InjectView(R.id.addCar)
    TextView addCar;
    @InjectView(R.id.buyNow)
    TextView buyNow;
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.next_tv)
    TextView nextTv;
    @InjectView(R.id.next_img)
    ImageView nextImg;
    @InjectView(R.id.searh_next_img)
    ImageView searhNextImg;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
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
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.yuanjia)//原价
            TextView yuanjia;
    @InjectView(R.id.textReshre)
    TextView textReshre;
    @InjectView(R.id.stretbackscrollview)
    StretBackScrollView stretbackscrollview;

    private final int CLICK_ADD_CAR = 1;
    private final int CLICK_BUY_NOW = 2;
    private ShopsAdapter freeAdapter;
    /**
     * Latest detail record from getData. It stays null until the first successful fetch, which
     * showSharePop checks before building a share.
     */
    private ShopDetInfo info;
    /**
     * Id of the product on screen. initData sets it from the intent, tapping a recommended item
     * replaces it, and each request below reads it at the moment the request is sent.
     */
    private String goodsId;
    /**
     * Chosen attribute labels; the code here reads only the first element. initViewData seeds the
     * list with the product's first attribute, and the popup handlers replace it with
     * LineBreakLayout.getSelectedLables.
     */
    private List<ShopDetInfo.AttrsBean> selectedLables = new ArrayList<>();
    /**
     * Quantity chosen in the popup. showPop resets it to 1, the minus button keeps it at 1 or
     * more, and addCar(int, ArrayList) sends it as the count.
     */
    private int numShop = 1;
    /**
     * The purchase popup built most recently. The close button and the cart success callback
     * dismiss whichever popup this field holds.
     */
    private PopupWindow popWindow;
    /**
     * Listener currently attached to the banner's ViewPager, or null before the first banner load.
     */
    private ViewPager.OnPageChangeListener pageListener;

    @Override
    public int getRootViewId() {
        return R.layout.activity_shops_det;
    }

    @Override
    public void setViews() {
        // Starts the empty-state views blank: no text, no image and the refresh button hidden.
        // getData's onFail fills them in.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
        // setFlags replaces the whole flag set, so anti-aliasing is passed again next to
        // strike-through. Otherwise the struck market price would render without smoothing.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Registration lets onDataSynEvent receive BACK_STORE. onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Initial bar style with a primary-coloured status bar and fitsSystemWindows(true).
        // getData switches to a transparent bar on success and a white one on failure.
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0.2F).fitsSystemWindows(true).fullScreen(false).init();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter starts with a null item list; getData hands it the recommended goods.
        freeAdapter = new ShopsAdapter(this, null);
        recyclerview.setAdapter(freeAdapter);
        // Tapping a recommended item turns this page into that item's page: the view scrolls to
        // the top, goodsId is swapped, and the wait dialog shows until a getData callback
        // dismisses it.
        freeAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List list, int position) {
                GoodsBean goodsBean = (GoodsBean) list.get(position);
                stretbackscrollview.fullScroll(View.FOCUS_UP);
                goodsId = goodsBean.getGoodsId();
                Tools.showDialog(ShopsDetActivity.this);
                getData();
            }
        });
        // The item's own action adds it straight to the cart through addCar(GoodsBean), with
        // quantity 1 and the item's own attribute. Without a login it opens LoginOtherActivity
        // instead.
        freeAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object object) {
                if (MyApplication.getInstance().isLogin()) {
                    GoodsBean bean = (GoodsBean) object;
                    addCar(bean);
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                }

            }
        });


    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("goodsId");
        // A null or empty extra ends here with a toast and no request, so the page keeps the blank
        // state from setViews.
        if (goodsId == null || TextUtils.isEmpty(goodsId)) {
            ToastUtil.showToast(getApplicationContext(), "获取商品数据失败");
            return;
        }
        // Whichever getData callback runs closes this dialog.
        Tools.showDialog(ShopsDetActivity.this);
        getData();
    }

    private void getData() {
        // Requests the detail for the current goodsId together with the current time.
        // ShopDetInfo.class is the type NetUtils is given for the model that onSuccess casts.
        NetUtils.getInstance().getStoretDet(goodsId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String resultCode, String msg, ResultModel mode) {
                Tools.dismissWaitDialog();
                // On success the status bar turns transparent and fitsSystemWindows is off, so the
                // banner reaches under the bar.
                ImmersionBar.with(ShopsDetActivity.this).statusBarColor(R.color.transparent).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0.2F).fitsSystemWindows(false).fullScreen(false).init();
                llEmpty.setVisibility(View.GONE);
                info = (ShopDetInfo) mode.getModel();
                // A success with no model leaves the earlier content on screen; only llEmpty has
                // been hidden.
                if (info != null) {
                    List<GoodsBean> randGoods = info.getRandGoods();
                    if (randGoods != null && randGoods.size() > 0) {
                        freeAdapter.appendAll(randGoods);
                        listLL.setVisibility(View.VISIBLE);
                    } else {
                        listLL.setVisibility(View.GONE);
                    }
                    List<String> banners = info.getGoodsImgs();
                    // The banner and its 1/N indicator are rebuilt only when there is at least one
                    // image. With none, the previous banner stays.
                    if (banners != null && banners.size() > 0) {
                        loadBannerDatas(banners);
                    }
                    initViewData(info);
                    // The cart badge needs a login, so it is fetched only for a logged-in user.
                    if (MyApplication.getInstance().isLogin()){
                        getCarNum();
                    }
                }
            }

            @Override
            public void onFail(String errorNo, String code, String msg) {
                Tools.dismissWaitDialog();
                // Failure swaps in the empty-state layout with the delisted message and image, and
                // the refresh button stays hidden.
                ImmersionBar.with(ShopsDetActivity.this).statusBarColor(R.color.white).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0.2F).fitsSystemWindows(true).fullScreen(false).init();
                homeTextRefresh.setText("本商品已下架");
                homeNoSuccessImage.setBackgroundResource(R.mipmap.no_project);
                homeButtonRefresh.setVisibility(View.INVISIBLE);
                locatedRe.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
                // Error numbers 2, 4 and 5 mean the login is lost. The block clears two saved
                // flags, resets the JPush alias to empty, drops the stored user, posts LOGIN_OUT,
                // then closes this page and opens LoginActivity. addCar and getCarNum repeat the
                // same block.
                if (TextUtils.equals("2", errorNo) || TextUtils.equals("4", errorNo) || TextUtils.equals("5", errorNo)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    //退出登陆
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }else if (TextUtils.equals("404", errorNo)){
                    // 404 instead hands locatedRe to CheckNetwork for its no-network layout.
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }

            }
        }, ShopDetInfo.class);
    }

    /**
     * Copies the fetched record into the views, points the WebView at the product's description
     * page, and seeds the attribute selection.
     */
    private void initViewData(ShopDetInfo info) {
        title.setText(info.getGoodsName());
        // Only the visibility depends on emptiness; the text is set either way.
        if (TextUtils.isEmpty(info.getGoodsDescs())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
        }
        content.setText(info.getGoodsDescs());
        pri.setText(info.getGoodsPrice());
        // The market price must parse as a number; null or non-numeric text throws here. Any zero
        // value such as "0" or "0.00" hides the old price and its label; any other shows them.
        if (Double.parseDouble(info.getGoodsMarketPrice()) == 0){
            oldPrice.setVisibility(View.GONE);
            yuanjia.setVisibility(View.GONE);
        } else {
            oldPrice.setVisibility(View.VISIBLE);
            yuanjia.setVisibility(View.VISIBLE);
        }
        oldPrice.setText(info.getGoodsMarketPrice());
        // Only a freight of exactly "0" shows free shipping. "8" shows 运费: 8元, and "0.00" is not
        // equal to "0", so it takes the second branch as well.
        yunfei.setText(TextUtils.equals("0",info.getFreight())?"运费：免运费":"运费: " + info.getFreight() + "元");
        sellNum.setText("销量：" + info.getSales());
        haveNum.setText(info.getGoodsMarketPrice());
        yunfeiSort.setText("配送方式： " + info.getShipping());
        // The page URL carries a param built by MapToJsonShopDet from the current time and
        // goodsId, plus a sign that MapToJsonSignShopDet builds from the same two inputs.
        final String startHtml = "https://app.music-store.example/api/tool/goodsInfo?param=" + NetUtils.getInstance().MapToJsonShopDet(DateUtil.getCurrentTime(), goodsId) + "&sign=" +
                NetUtils.getInstance().MapToJsonSignShopDet(DateUtil.getCurrentTime(), goodsId);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Delegates to the default WebViewClient handling of SSL errors, which cancels the
                // load.
                super.onReceivedSslError(view, handler, error);
            }

        });
        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);           //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);     // 缩放至屏幕的大小
        webSettings.setDatabaseEnabled(true);           //开启数据库
        webSettings.setJavaScriptEnabled(false);       //关闭JavaScript
        webSettings.setSavePassword(false);            //不保存密码
        webSettings.setAllowFileAccess(false);         //禁止访问文件
        webSettings.setAllowContentAccess(true);
        webSettings.setBuiltInZoomControls(false);     //不设置WebView支持缩放
        webSettings.setAppCacheEnabled(true);          //开启应用程序缓存
        webSettings.setGeolocationEnabled(true);       //开启地理定位应用
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // clearCache(true) also removes cached files on disk; together with LOAD_NO_CACHE, the
        // description is fetched again on every call.
        webview.clearCache(true);
        webview.getSettings().setJavaScriptEnabled(false);           //是否允许执行js			-----关闭
        webview.getSettings().setDefaultTextEncodingName("gb2312"); //设置编码格式
        webview.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, plain HTTP resources inside the HTTPS page are blocked.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webview.loadUrl(startHtml);
        List<ShopDetInfo.AttrsBean> attrs = info.getAttrs();
        // Pre-selects the first attribute, so addCar and the summary row have a label even if the
        // popup is never opened. With no attributes the earlier selection is kept.
        if (attrs != null && attrs.size() > 0) {
            selectedLables.clear();
            selectedLables.add(attrs.get(0));
            selectedShopName.setText("已选： " + attrs.get(0).getAttr_name());
        }

    }

    /*
    * 填充List数据
    * */
    private void loadBannerDatas(final List<String> images) {
        //设置顶部指示器（1/x）
        indicatorText.setText("1/" + images.size());
        xBanner.a(R.layout.image_fresco1, images, null);
        // Auto play is turned on only when there is more than one image.
        xBanner.setAutoPlayAble(images.size() > 1);
        xBanner.a(new XBanner.c_2() {
            @Override
            public void a(XBanner banner, Object model, View view, int position) {
                ((SimpleDraweeView) view).setImageURI((String) model);
            }
        });

        // Removes the previous load's listener first. Otherwise each refetch would add another
        // listener, and each would write the indicator using its own images list.
        if (pageListener != null) {
            xBanner.getViewPager().removeOnPageChangeListener(pageListener);
        }
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The modulo maps any page position onto 1..N. With 3 images, position 4 gives 4 %
                // 3 + 1 = 2, shown as 2/3.
                indicatorText.setText(i % images.size() + 1 + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        xBanner.getViewPager().addOnPageChangeListener(pageListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and click listeners through the generated injector. The
        // lookups search the activity's current content view, so they succeed only once a layout
        // holding these ids is set.
        ButterKnife.inject(this);
    }


    /**
     * Single handler for the seven clickable views, chosen by id. Cart list and share need a login
     * and otherwise open LoginOtherActivity. The attribute row and add-to-cart open the popup in
     * mode 1, and buy-now opens it in mode 2.
     */
    @OnClick({R.id.collect_re, R.id.back_re, R.id.selectedShopName, R.id.share_re, R.id.addCar, R.id.buyNow,R.id.homeButtonRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collect_re:
                if (MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(this, CarListActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                }
                break;
            case R.id.share_re:
                if (MyApplication.getInstance().isLogin()) {
                    showSharePop();
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
                }
                break;
            case R.id.selectedShopName:
                showPop(1);
                break;
            case R.id.back_re:
                finish();
                break;
            case R.id.addCar:
                showPop(1);
                break;
            case R.id.buyNow:
                showPop(2);
                break;
            case R.id.homeButtonRefresh:
                // Refresh retries the whole load only when CheckNetwork reports a connection;
                // otherwise the tap does nothing.
                if (CheckNetwork.NetWorkStatus(getApplicationContext())){
                    initData();
                }
                break;

        }
    }

    /**
     * Shows the bottom share menu, where indices 0 to 3 pick the SHARE_MEDIA target and 4 closes
     * it. Each share sends a link with goodsId, type 3 and the current user's uuid, plus the
     * product name, thumbnail and a fixed description.
     */
    private void showSharePop() {
        final BottomPopupOption popupOption = new BottomPopupOption(this);
        popupOption.showPopupWindow();
        popupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Before the detail has loaded there is nothing to share, so the menu just closes.
                if (info == null) {
                    popupOption.dismiss();
                    return;
                }
                UMImage image = new UMImage(getApplicationContext(), info.getGoodsThumb());//网络图片
                image.compressFormat = Bitmap.CompressFormat.PNG;
                // Reads the logged-in user's uuid. onViewClicked opens this menu only for a
                // logged-in user.
                UMWeb web = new UMWeb("https://app.music-store.example/api/tool/share?id=" + goodsId + "&type=3&uid=" + MyApplication.getInstance().user.getUuid());
                switch (i) {
                    case 0: //wx
                        web.setTitle(info.getGoodsName());//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述
                        new ShareAction(ShopsDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 1: //wxcircle
                        web.setTitle(info.getGoodsName());//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述
                        new ShareAction(ShopsDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 2: //qq
                        // On API 23 and later, these runtime permissions are requested under code
                        // 123 before the share starts.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String[] mPermissionList = new String[]{
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                                    android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_EXTERNAL_STORAGE
                            };
                            ActivityCompat.requestPermissions(ShopsDetActivity.this, mPermissionList, 123);
                        }
                        web.setTitle(info.getGoodsName());//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述
                        new ShareAction(ShopsDetActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 3: //weibo
                        web.setTitle(info.getGoodsName());//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("更多精彩课程、音乐活动，相关商品等内容等您来体验，点击下载！");//描述
                        new ShareAction(ShopsDetActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 4: //cancel
                        popupOption.dismiss();
                        break;
                }

            }
        });
    }

    /**
     * Builds and shows the bottom purchase popup. Mode 1 shows the cart and buy pair (ll_car); any
     * other value shows the single confirm button. It needs a login; the quantity restarts at 1
     * each time, and the attribute chips start from selectedLables.
     */
    private void showPop(final int i) {
        if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(getApplicationContext(), LoginOtherActivity.class));
            return;
        }
        numShop = 1;
        View view = View.inflate(getApplicationContext(), R.layout.pop16, null);
        final List<ShopDetInfo.AttrsBean> attrs = info.getAttrs();
        final LineBreakLayout lineBreakLayout = (LineBreakLayout) view.findViewById(R.id.linebreaklayout);
        LinearLayout llCar = (LinearLayout) view.findViewById(R.id.ll_car);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        TextView titleTv = (TextView) view.findViewById(R.id.title);
        TextView price = (TextView) view.findViewById(R.id.price);
        TextView carAdd = (TextView) view.findViewById(R.id.car_add);
        TextView buyNew = (TextView) view.findViewById(R.id.buy_new);
        TextView jian = (TextView) view.findViewById(R.id.jian);
        final TextView numTv = (TextView) view.findViewById(R.id.num);
        TextView add = (TextView) view.findViewById(R.id.add);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        SimpleDraweeView firstImage = (SimpleDraweeView) view.findViewById(R.id.firstImage);
        titleTv.setText(info.getGoodsName());
        price.setText(info.getGoodsPrice());
        firstImage.setImageURI(info.getGoodsThumb());

        if (attrs != null && attrs.size() > 0) {
            // LineBreakLayout receives the attributes and the current selection. From then on the
            // popup holds the choice until getSelectedLables copies it back.
            lineBreakLayout.setLables(attrs, false, selectedLables);
        }
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is applied here; each tap adds one.
                numShop++;
                numTv.setText("" + numShop);

            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1, so the count never reaches 0.
                if (numShop > 1) {
                    numShop--;
                    numTv.setText("" + numShop);
                }
            }
        });
        switch (i) {
            case 1:   //加入购物车
                llCar.setVisibility(View.VISIBLE);
                sure.setVisibility(View.GONE);
                break;
            default:    //立即购买
                sure.setVisibility(View.VISIBLE);
                llCar.setVisibility(View.GONE);
                break;
        }


        // The popup spans the width, wraps its height, and is anchored to the window bottom
        // through ll. Focus, outside touch and a background drawable let a tap outside it or Back
        // dismiss it.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置动画效果
        popWindow.setAnimationStyle(R.style.Animation_Bottom);
        // 设置可以获取焦点
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        // Dims the window to 25% alpha while the popup is open; onDismiss restores it to 1.
        backgroundAlpha(0.25f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                // 在dismiss中恢复透明度
                selectedLables = lineBreakLayout.getSelectedLables();
                if (selectedLables.size() > 0) {
                    selectedShopName.setText("已选： " + selectedLables.get(0).getAttr_name());
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即购买
                selectedLables = lineBreakLayout.getSelectedLables();
                if (selectedLables.size() > 0) {
                    selectedShopName.setText("已选： " + selectedLables.get(0).getAttr_name());
                }
                ArrayList<String> goodsKeys = new ArrayList<>();
                // Builds one goods key as goodsId_attrId from info's id. For example, "12_7", or
                // "12_" when no label is chosen; type 1 makes the success callback open
                // SureOrderActivity with it.
                goodsKeys.add(info.getGoodsId() + "_" + (selectedLables.size() > 0 ? selectedLables.get(0).getAttr_id() : ""));
                addCar(1, goodsKeys);
            }
        });
        carAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLables = lineBreakLayout.getSelectedLables();
                if (selectedLables.size() > 0) {
                    selectedShopName.setText("已选： " + selectedLables.get(0).getAttr_name());
                }
                //加入购物车
                addCar(0, null);
            }
        });
        buyNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //立即购买
                selectedLables = lineBreakLayout.getSelectedLables();
                if (selectedLables.size() > 0) {
                    selectedShopName.setText("已选： " + selectedLables.get(0).getAttr_name());
                }
                ArrayList<String> goodsKeys = new ArrayList<>();
                // The buy button in cart mode takes the same path as confirm: the same key format
                // and type 1.
                goodsKeys.add(info.getGoodsId() + "_" + (selectedLables.size() > 0 ? selectedLables.get(0).getAttr_id() : ""));
                addCar(1, goodsKeys);
            }
        });

    }

    /**
     * Posts to addCart with type as text ("0" cart, "1" buy now), goodsId, numShop and the chosen
     * attribute. With no selection it falls back to the product's first attribute, and with no
     * attributes it sends empty strings.
     */
    private void addCar(final int type, final ArrayList<String> goodsKeys) {
        String attrId = "";
        String attrName = "";
        if (selectedLables.size() > 0) {
            attrId = selectedLables.get(0).getAttr_id();
            attrName = selectedLables.get(0).getAttr_name();
        } else {
            List<ShopDetInfo.AttrsBean> att = info.getAttrs();
            if (att != null && att.size() > 0) {
                attrId = att.get(0).getAttr_id();
                attrName = att.get(0).getAttr_name();
            }
        }

        NetUtils.getInstance().addCart(type + "", goodsId, numShop + "", attrId, attrName, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String resultCode, String msg, ResultModel mode) {
                // Buy-now skips the server's message and moves straight on to SureOrderActivity
                // with the goods keys.
                if (type != 1 && !TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
                // Dismissal runs onDismiss, which restores the window alpha and copies the
                // selection back before the next screen opens.
                popWindow.dismiss();
                if (type == 1) {
                    Intent intent = new Intent(getApplicationContext(), SureOrderActivity.class);
                    intent.putStringArrayListExtra("goodsKeyList", goodsKeys);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "成功加入购物车");
                    getCarNum();
                }
                // Posted after either branch, so any EventBus subscriber to NOTIFYCARNUM can
                // refresh its count.
                EventBus.getDefault().post(new EventBuss(EventBuss.NOTIFYCARNUM));
            }

            @Override
            public void onFail(String errorNo, String code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }

                if (TextUtils.equals("2", errorNo) || TextUtils.equals("4", errorNo) || TextUtils.equals("5", errorNo)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    //退出登陆
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, String.class);
    }

    private void addCar(final GoodsBean bean) {
        // Quick add from the recommended list: type "0", quantity "1" and the item's own
        // attribute, bypassing the popup and numShop. Unlike the popup path, the server message is
        // toasted on success.
        NetUtils.getInstance().addCart("0", bean.getGoodsId(), "1", bean.getAttrId(), bean.getAttrName(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String resultCode, String msg, ResultModel mode) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
                EventBus.getDefault().post(new EventBuss(EventBuss.NOTIFYCARNUM));
                getCarNum();
            }

            @Override
            public void onFail(String errorNo, String code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
                if (TextUtils.equals("2", errorNo) || TextUtils.equals("4", errorNo) || TextUtils.equals("5", errorNo)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    //退出登陆
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, String.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // initData runs here as well, so every resume starts a new fetch and wait dialog.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Reads, changes and writes back the window attributes; the new alpha takes effect only
        // through setAttributes. 0.25 dims the page behind the popup and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * One callback shared by every ShareAction above. Only error and cancel show a toast, and the
     * error case appends the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, which the share flows need to receive their
        // outcome.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread with priority 100. BACK_STORE closes this page, and other states are
     * ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss buss) {
        int state = buss.getState();
        if (state == EventBuss.BACK_STORE) {
            finish();
        }
    }

    //获取购物车的商品数量
    private int currentCarNum  = 0;
    /**
     * Fetches the cart list and shows the number of valid plus invalid entries on the badge. The
     * local info here is the cart record and shadows the detail field of the same name.
     */
    private void getCarNum() {
        NetUtils.getInstance().carList(DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String resultCode, String msg, ResultModel mode) {

                CarInfo info = (CarInfo) mode.getModel();
                if (info != null) {
                    List<GoodsBean> invalidData = info.getUnvalidData();
                    List<GoodsBean> validData = info.getValidData();
                    // For example, 2 valid and 1 invalid entries give 3. A total of 0 hides the
                    // badge instead of showing 0.
                    currentCarNum = invalidData.size() + validData.size();
                    num.setText("" + currentCarNum);
                    if (currentCarNum == 0) {
                        num.setVisibility(View.INVISIBLE);
                    } else {
                        num.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(String errorNo, String code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
                if (TextUtils.equals("2", errorNo) || TextUtils.equals("4", errorNo) || TextUtils.equals("5", errorNo)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    //退出登陆
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, CarInfo.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setViews, so events stop reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
