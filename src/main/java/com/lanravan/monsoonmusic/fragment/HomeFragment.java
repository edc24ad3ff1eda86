/*
 * Drives the home screen: it fetches a paged home feed and shows it as a pull-to-refresh course
 * list whose header holds a banner, ad images, category strips and two horizontal course rows.
 * Every refresh goes through onRefresh. Until an update prompt has been shown once, onRefresh
 * first runs checkToken, which compares app versions; initHomeData then fetches the page for the
 * selected category and fills the adapters, and onLoadMore requests the next page. A floating copy
 * of the category strip appears once the header strip scrolls up to it, and the two strips share
 * the selection stored in catId. Bonus popups and an APK download also hang off the responses; the
 * download runs on a worker thread that reports to mHandler.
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
import com.lanravan.monsoonmusic.adapter.SortAdapter;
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
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.haitao.common.g.b_2;

/**
 * Implements XRecyclerView.LoadingListener so that the list's pull-down calls onRefresh and its
 * load-more calls onLoadMore.
 */
public class HomeFragment extends BaseFragment implements XRecyclerView.LoadingListener {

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
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.xuanfu_recyclerviw)
    RecyclerView xuanfuRecyclerviw;
    @InjectView(R.id.xuan_ll)
    LinearLayout xuanLl;
    @InjectView(R.id.dengji)
    TextView dengji;
    @InjectView(R.id.location_re)
    RelativeLayout locationRe;
    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.ll_name)
    LinearLayout llName;
    @InjectView(R.id.textReshre)
    TextView textReshre;

    /**
     * Page requested by initHomeData. onRefresh resets it to 1, onLoadMore increments it, and a
     * failed load above page 1 steps it back.
     */
    private int pageNum = 1;
    private XBanner xBanner;

    private HomeHeadAdapter homeHeadAdapter;
    private FreeAdapter freeAdapter;
    private SaleAdapter saleAdapter;
    private SortAdapter sortAdapter;
    /**
     * Backs the floating strip xuanfuRecyclerviw, while sortAdapter backs the strip inside the
     * list header; both are filled from the same cateList.
     */
    private SortAdapter sortAdapter1;
    private HomeAdapter mAdapter;


    private RecyclerView sortRecycler;

    private LinearLayout sortLL;
    private LinearLayout ll_th;
    private LinearLayout ll_mf;
    private SimpleDraweeView firstImage;
    private ImageView home_below_banner;

    /**
     * The ad rows from the latest response are kept so that the header click listeners can route
     * on them later.
     */
    private HomeInfo.AdsRowBean adsRow;
    private HomeInfo.AdsCourseRowBean adsCourseRow;
    private List<HomeInfo.AdsCourseListBean> adsCourseList;
    private SimpleDraweeView image1;
    private SimpleDraweeView image2;
    private SimpleDraweeView image3;
    private SimpleDraweeView image4;
    private TextView more1;
    private TextView more2;
    /**
     * Screen Y of the floating bar xuanLl, sampled on each scroll-state change; it stays 0 until
     * the first change.
     */
    private int imageY;
    /**
     * Kept so that a failed APK download (handler case 6) can reopen the update popup.
     */
    private TokenResult tokenResult;
    /**
     * Set from the bonus list: newBons is the last entry whose sendType is "1", and otherBons is
     * the last entry of any other type.
     */
    private HomeInfo.BonusBean newBons,otherBons;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
    }


    /**
     * Registers for EventBus events (undone in onDetach), pads the title bar, builds the list and
     * its header, and blanks the error view. It reads injected views, so ButterKnife must have
     * bound them first.
     */
    @Override
    public void setViews() {
        EventBus.getDefault().register(this);
        ImmersionBar.setTitleBar(getActivity(), headView);
        initRecyclerView();
        // The error text, image and retry button start empty or hidden; INVISIBLE keeps the
        // button's space. The failure callback later shows locatedRe.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
        homeRecyclerviw.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getLocationOnScreen fills [x, y]. Only y is kept, as the reference line that
                // onScrolled compares against.
                int[] location=new int[2];
                xuanLl.getLocationOnScreen(location);
                int y = location[1];
                imageY = y;

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                System.out.println("dx--"+dx+"---dy"+dy);
                // Guards against ButterKnife.reset having already nulled the injected field.
                if (xuanLl != null) {
                    // getDistanceY is the screen Y of the header strip. If the strip reaches or
                    // passes the bar, for example strip at 180 and bar at 200, the floating copy
                    // is shown. If the strip is still below, for example at 600, the copy is
                    // hidden and its Y reset to 0.
                    if (getDistanceY() <= imageY) {
                        xuanLl.setVisibility(View.VISIBLE);
                    } else {
                        xuanLl.setY(0);
                        xuanLl.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }


    /**
     * Returns the screen Y of sortLL, the category strip inside the list header. sortLL is
     * assigned in initHeadView, so this method must not run before that.
     */
    public int getDistanceY() {
        int[] location = new int[2];
        sortLL.getLocationOnScreen(location);

        return location[1];
    }

    private List<HomeInfo.BonusBean> bonus=new ArrayList<>();
    /**
     * Category sent with every home request. While firstFlag is true it is set to the first
     * category of each response; after a strip tap it holds the tapped category.
     */
    private String catId="";
    /**
     * Requests page pageNum for catId, with the current time, parsed as HomeInfo. On success it
     * refreshes the user area, ends the list's refresh or load-more state and rebuilds each header
     * section from the response. On failure it shows the error layout and may sign the user out.
     */
    private void initHomeData() {
        NetUtils.getInstance().getHomeData(catId,pageNum, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                // The response can arrive after onDestroyView has nulled the injected views;
                // returning here avoids touching them.
                if(locatedRe==null||homeRecyclerviw==null){
                    return;
                }
                if (MyApplication.getInstance().isLogin()) {
                    // The avatar, name and level come from the locally stored user, not from this
                    // response.
                    mMineHeadImg.setImageURI(MyApplication.getInstance().user.getFaces());
                    StringBuilder sb = new StringBuilder();

                    // Masks characters 3 to 6 of the mobile number, so 12345678901 becomes
                    // 123****8901, for the name comparison below.
                    for(int i = 0; i < MyApplication.getInstance().user.getMobile().length(); i++){

                        char a = MyApplication.getInstance().user.getMobile().charAt(i);

                        if(i>=3&&i<7){
                            sb.append('*');
                        }else {
                            sb.append(a);
                        }

                    }

                    // When the user name differs from the masked mobile, a name longer than 5
                    // characters is cut to 5 plus "...", so abcdefgh shows as abcde.... A name
                    // equal to the masked mobile is shown in full.
                    if (!sb.toString().equals(MyApplication.getInstance().user.getUserName())){
                        if (MyApplication.getInstance().user.getUserName().length()>5){
                            name.setText(MyApplication.getInstance().user.getUserName().substring(0,5)+"...");
                        }else {
                            name.setText(MyApplication.getInstance().user.getUserName());
                        }
                    }else{
                        name.setText(MyApplication.getInstance().user.getUserName());
                    }
                    // location_re, with its level text, is shown only while signed in.
                    locationRe.setVisibility(View.VISIBLE);
                    dengji.setText(MyApplication.getInstance().user.getStatusName());
                } else {
                    locationRe.setVisibility(View.GONE);
                }

                // Hides the error layout and ends both the pull-refresh and the load-more
                // indicators, whichever one started this request.
                locatedRe.setVisibility(View.GONE);
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();
                // Empties the previous response's bonus list before the reference is replaced, and
                // clears both picks so that stale bonuses cannot be shown.
                if(bonus!=null){
                    bonus.clear();
                }
                newBons=null;
                otherBons=null;
                HomeInfo homeInfo= (HomeInfo) model.getModel();
                bonus=homeInfo.getBonus();
                // showHomePop is saved as soon as the popups are chosen, so bonus popups appear
                // once until a sign-out path deletes the flag.
                boolean homePop = SpUtil.getBooleanSP(getContext(), "showHomePop", false);
                if(!homePop&&bonus!=null&&bonus.size()>0){
                    SpUtil.saveBooleanToSP(getContext(),"showHomePop",true);
                    for (int i = 0; i < bonus.size(); i++) {
                        if(TextUtils.equals("1",bonus.get(i).getSendType())){
                            newBons=bonus.get(i);
                        }else {
                            otherBons=bonus.get(i);
                        }
                    }
                    // The newBons popup comes first; its dismiss listener then opens the otherBons
                    // popup if one was also found.
                    if(newBons!=null){
                        showPopNewMoney();
                    }else if(otherBons!=null){
                        showPopOtherMoney();
                    }
                }
                // The banner is reloaded only when the response has at least one entry; an empty
                // or missing list leaves the current banner in place.
                List<HomeInfo.BannerListBean> bannerList = homeInfo.getBannerList();
                if(bannerList!=null&&bannerList.size()>0){
                    //加载xBanner数据
                    loadBannerDatas(bannerList);
                }

                 adsRow = homeInfo.getAdsRow();
                if(adsRow!=null){
                    // The click listener on home_below_banner routes on this same adsRow field.
                    Glide.with(getContext()).load(adsRow.getSimg()).into(home_below_banner);
                }


                 // A null row leaves the previous image on screen but sets adsCourseRow to null,
                 // so firstImage clicks then do nothing.
                 adsCourseRow = homeInfo.getAdsCourseRow();
                if(adsCourseRow!=null){
                    firstImage.setImageURI(adsCourseRow.getSimg());
                }

                 adsCourseList = homeInfo.getAdsCourseList();

                // Only lists of at most four entries are applied. All four slots are made visible
                // first, and then the unused ones are set INVISIBLE, which keeps their space. For
                // example, two entries fill image1 and image2 and hide image3 and image4. A longer
                // list leaves the slots as they were.
                if(adsCourseList!=null&&adsCourseList.size()<=4){
                    image1.setVisibility(View.VISIBLE);
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.VISIBLE);
                    image4.setVisibility(View.VISIBLE);
                    if(adsCourseList.size()==3){
                        image1.setImageURI(adsCourseList.get(0).getSimg());
                        image2.setImageURI(adsCourseList.get(1).getSimg());
                        image3.setImageURI(adsCourseList.get(2).getSimg());
                        image4.setVisibility(View.INVISIBLE);
                    }else if(adsCourseList.size()==2){
                        image1.setImageURI(adsCourseList.get(0).getSimg());
                        image2.setImageURI(adsCourseList.get(1).getSimg());
                        image3.setVisibility(View.INVISIBLE);
                        image4.setVisibility(View.INVISIBLE);
                    }else if(adsCourseList.size()==1){
                        image1.setImageURI(adsCourseList.get(0).getSimg());
                        image2.setVisibility(View.INVISIBLE);
                        image3.setVisibility(View.INVISIBLE);
                        image4.setVisibility(View.INVISIBLE);
                    }else if(adsCourseList.size()==0){
                        image1.setVisibility(View.INVISIBLE);
                        image2.setVisibility(View.INVISIBLE);
                        image3.setVisibility(View.INVISIBLE);
                        image4.setVisibility(View.INVISIBLE);
                    }else if(adsCourseList.size()==4){
                        image1.setImageURI(adsCourseList.get(0).getSimg());
                        image2.setImageURI(adsCourseList.get(1).getSimg());
                        image3.setImageURI(adsCourseList.get(2).getSimg());
                        image4.setImageURI(adsCourseList.get(3).getSimg());

                    }
                }

                 // Both course lists are replaced on every success; a missing or empty list hides
                 // its section below.
                 courseMFList = homeInfo.getCourseMFList();
                 courseTHList = homeInfo.getCourseTHList();

                cateList = homeInfo.getCateList();
                if(cateList!=null&&cateList.size()>0){
                    // While firstFlag is true, the first category becomes the selected one. After
                    // a strip tap, catId keeps the user's choice across refreshes.
                    if(firstFlag){
                        catId = cateList.get(0).getCatId();
                    }
                    // Marks as selected every category whose id equals catId; if none match, none
                    // is marked.
                    for (int i = 0; i < cateList.size(); i++) {
                        if(TextUtils.equals(catId,cateList.get(i).getCatId())){
                            cateList.get(i).setSelect(true);
                        }else {
                            cateList.get(i).setSelect(false);
                        }
                    }
                    // The header row gets at most the first five categories, so eight categories
                    // give a five-entry beanList. Both sort strips get the full list.
                    if(cateList.size()>=5){
                        List<HomeInfo.CateListBean> beanList = new ArrayList<>();
                        for (int i = 0; i <5 ; i++) {
                            beanList.add(cateList.get(i));
                        }
                        homeHeadAdapter.appendAll(beanList);
                    }else {
                        homeHeadAdapter.appendAll(cateList);
                    }

                    sortAdapter.appendAll(cateList);
                    sortAdapter1.appendAll(cateList);
                }
                // Each course row is shown only when its list is non-empty, and its more link only
                // when the list has at least five entries.
                if(courseMFList!=null&&courseMFList.size()>0){
                    ll_mf.setVisibility(View.VISIBLE);
                    freeAdapter.appendAll(courseMFList);
                    if(courseMFList.size()>=5){
                        more1.setVisibility(View.VISIBLE);
                    }else {
                        more1.setVisibility(View.GONE);
                    }
                }else {
                    ll_mf.setVisibility(View.GONE);
                }

                if(courseTHList!=null&&courseTHList.size()>0){
                    ll_th.setVisibility(View.VISIBLE);


                    saleAdapter.appendAll(courseTHList);
                    if(courseTHList.size()>=5){
                        more2.setVisibility(View.VISIBLE);
                    }else {
                        more2.setVisibility(View.GONE);
                    }
                }else {
                    ll_th.setVisibility(View.GONE);
                }


                List<ProjectInfo> coursePageList = homeInfo.getCoursePageList();
                // Page 1 replaces the list contents; later pages are appended.
                if(pageNum == 1){
                    mAdapter.clear();
                }

                mAdapter.append(coursePageList);
                // A page of 10 or more courses keeps load-more enabled. A shorter page, for
                // example 7 courses on page 2, marks the list as having no more.
                if(coursePageList!=null&&coursePageList.size()>=10){
                    homeRecyclerviw.setLoadingMoreEnabled(true);
                }else {
                    if(pageNum==1&&(coursePageList!=null&&coursePageList.size()==0)){

                    }else {
                        locatedRe.setVisibility(View.GONE);
                    }
                    homeRecyclerviw.setNoMore(true);
                }

            }

            @Override
            public void onFail(String code, String msg, String message) {

                if(locatedRe==null||homeRecyclerviw==null){
                    return;
                }
                // Shows the error layout and ends the pull-refresh indicator.
                locatedRe.setVisibility(View.VISIBLE);
                homeRecyclerviw.refreshComplete();
                // Undoes onLoadMore's increment so that the next load asks for the same page
                // again; for example, a failed page 3 leaves pageNum at 2. Page 1 stays at 1.
                if(pageNum>1){
                    pageNum--;
                }
                homeRecyclerviw.loadMoreComplete();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(getContext(), message);
                }
                // Codes 2, 4 and 5 end the session. The showPlayer and showHomePop flags are
                // deleted, the push alias is set to empty, the stored user is dropped, LOGIN_OUT
                // is posted, and the host activity is replaced by the login screen. getOtherCard,
                // getNewCard and checkToken repeat the same sequence.
                if (TextUtils.equals("2", code)|| TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(),"showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    //跳转到登陆的页面
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else if (TextUtils.equals("404", code)) {
                    //断网
                    locatedRe.setVisibility(View.VISIBLE);
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }
            }
        },HomeInfo.class);
    }

    /**
     * Lists from the latest response: cateList feeds the header row and both sort strips,
     * courseMFList feeds freeAdapter, and courseTHList feeds saleAdapter.
     */
    private List<HomeInfo.CateListBean> cateList;
    private List<ProjectInfo> courseMFList;
    private List<ProjectInfo> courseTHList;


    /**
     * Sets up the main course list with pull-refresh and load-more reported to this fragment, an
     * adapter that opens a course page on tap, and then the header.
     */
    private void initRecyclerView() {
        // A staggered grid with one span lays the items out as a single vertical column.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(linearLayoutManager);
        //设置上拉刷新和加载更多
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(true);
        //设置样式
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        //下拉刷新图片
        homeRecyclerviw.setArrowImageView(R.mipmap.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        //设置adapter
        mAdapter = new HomeAdapter(getActivity(),null);
        homeRecyclerviw.setAdapter(mAdapter);
        // A course tap opens ProjectDetActivity with the item's courseId.
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener<ProjectInfo>() {
            @Override
            public void onItemClick(View v, List<ProjectInfo> datas, int position) {
                ProjectInfo info = datas.get(position);
                Intent intent = new Intent(getActivity(), ProjectDetActivity.class);
                intent.putExtra("courseId",info.getCourseId());
                startActivity(intent);
            }
        });

        // Adds the header to homeRecyclerviw and assigns sortLL, which the scroll listener
        // registered after this call in setViews reads.
        initHeadView();


    }

    /**
     * Inflates the header layout and keeps the views that initHomeData fills later. It gives each
     * header row, and the floating strip, a horizontal adapter, and it wires all their taps.
     */
    private void initHeadView() {
        //添加头布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_head_home, null);
        xBanner = view.findViewById(R.id.mHomeBanner);

        RecyclerView headRecycler = view.findViewById(R.id.mHomeHeadRecylerView);
        RecyclerView freeRecycler = view.findViewById(R.id.mHomeFreeRecylerView);
        RecyclerView saleRecycler = view.findViewById(R.id.mHomeSaleRecylerView);
         sortRecycler = view.findViewById(R.id.mHomeSortRecylerView);
         sortLL = view.findViewById(R.id.sort_ll);
        home_below_banner = view.findViewById(R.id.home_below_banner);
        ll_mf = view.findViewById(R.id.ll_mf);
        ll_th = view.findViewById(R.id.ll_th);

        firstImage = view.findViewById(R.id.firstImage);
        image2=view.findViewById(R.id.image2);
        image3=view.findViewById(R.id.image3);
        image4=view.findViewById(R.id.image4);
        image1=view.findViewById(R.id.image1);
        more1 = view.findViewById(R.id.more1);
        more2 = view.findViewById(R.id.more2);
        // The two more links open the full lists behind the free and sale rows.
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
        //头布局
        homeRecyclerviw.addHeaderView(view);

        //设置头布局参数
        //头部 类型
        LinearLayoutManager headLayoutManager = new LinearLayoutManager(getActivity());
        headLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headRecycler.setLayoutManager(headLayoutManager);
        // Each adapter starts with null data; initHomeData fills it on each successful load.
        homeHeadAdapter = new HomeHeadAdapter(getActivity(),null);
        headRecycler.setAdapter(homeHeadAdapter);


        //免费课程
        LinearLayoutManager freeLayoutManager = new LinearLayoutManager(getActivity());
        freeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        freeRecycler.setLayoutManager(freeLayoutManager);
        freeAdapter = new FreeAdapter(getActivity(), null);
        freeRecycler.setAdapter(freeAdapter);



        //疯狂特惠
        LinearLayoutManager saleLayoutManager = new LinearLayoutManager(getActivity());
        saleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        saleRecycler.setLayoutManager(saleLayoutManager);
        saleAdapter = new SaleAdapter(getActivity(), null);
        saleRecycler.setAdapter(saleAdapter);


        //分类的recyclerview
        final com.lanravan.monsoonmusic.views.CenterLayoutManager sortmanager = new com.lanravan.monsoonmusic.views.CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        sortRecycler.setLayoutManager(sortmanager);
        sortAdapter = new SortAdapter(getActivity(), null);
        sortRecycler.setAdapter(sortAdapter);

        //悬浮

        final com.lanravan.monsoonmusic.views.CenterLayoutManager manager = new com.lanravan.monsoonmusic.views.CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        xuanfuRecyclerviw.setLayoutManager(manager);
        sortAdapter1 = new SortAdapter(getActivity(), null);
        xuanfuRecyclerviw.setAdapter(sortAdapter1);

        // A tap on a header category opens SortProjectActivity with the category's name and id; it
        // does not change the feed.
        homeHeadAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener<HomeInfo.CateListBean>() {
            @Override
            public void onItemClick(View v, List<HomeInfo.CateListBean> datas, int position) {
                HomeInfo.CateListBean bean = datas.get(position);

                Intent intent = new Intent(getActivity(), SortProjectActivity.class);
                intent.putExtra("title",bean.getCatName());
                intent.putExtra("catId",bean.getCatId());
                startActivity(intent);
            }
        });

        // Taps on the free row, like taps on the sale row and the main list, open
        // ProjectDetActivity with the course's courseId.
        freeAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener<ProjectInfo>() {
            @Override
            public void onItemClick(View v, List<ProjectInfo> datas, int position) {
                ProjectInfo info = datas.get(position);

                Intent intent = new Intent(getActivity(), ProjectDetActivity.class);
                intent.putExtra("courseId",info.getCourseId());
                startActivity(intent);
            }
        });

        saleAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener<ProjectInfo>() {
            @Override
            public void onItemClick(View v, List<ProjectInfo> datas, int position) {
                ProjectInfo info = datas.get(position);

                Intent intent = new Intent(getActivity(), ProjectDetActivity.class);
                intent.putExtra("courseId",info.getCourseId());
                startActivity(intent);
            }
        });

        // A tap in either strip scrolls both strips to the same position, moves the selection to
        // the tapped category, redraws both adapters and reloads page 1 for it. Setting firstFlag
        // to false stops initHomeData from resetting catId to the first category.
        sortAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener<HomeInfo.CateListBean>() {
            @Override
            public void onItemClick(View v, List<HomeInfo.CateListBean> datas, int position) {
                   sortmanager.smoothScrollToPosition(sortRecycler, new RecyclerView.State(), position);
                   manager.smoothScrollToPosition(xuanfuRecyclerviw, new RecyclerView.State(), position);

                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setSelect(false);
                }
                datas.get(position).setSelect(true);
                sortAdapter.notifyDataSetChanged();
                sortAdapter1.notifyDataSetChanged();
                catId = datas.get(position).getCatId();
                firstFlag = false;
                pageNum = 1;
                onRefresh();
            }
        });

        // Same steps as the header strip's handler, started from the floating strip. A change to
        // one handler needs the same change in the other to keep the strips in step.
        sortAdapter1.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener<HomeInfo.CateListBean>() {
            @Override
            public void onItemClick(View v, List<HomeInfo.CateListBean> datas, int position) {
                manager.smoothScrollToPosition(xuanfuRecyclerviw, new RecyclerView.State(), position);
                sortmanager.smoothScrollToPosition(sortRecycler, new RecyclerView.State(), position);
                for (int i = 0; i <datas.size(); i++) {
                    datas.get(i).setSelect(false);
                }
                datas.get(position).setSelect(true);
                sortAdapter1.notifyDataSetChanged();
                sortAdapter.notifyDataSetChanged();
                catId=datas.get(position).getCatId();
                firstFlag=false;
                pageNum=1;

                onRefresh();
            }
        });
        // Does nothing until a response has set adsCourseRow, and nothing for an isUrlType outside
        // 0 to 3.
        firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //isUrlType  0 网页   1 商品    2 课程   3 活动

                if(adsCourseRow!=null){
                    // For 0, a non-empty url opens BaseWebActivity with the ad's title, and an
                    // empty url shows a toast. For 1 to 3, isValue is passed as goodsId, courseId
                    // or activityId to the matching page.
                    switch (Integer.parseInt(adsCourseRow.getIsUrlType())){
                        case 0:
                            if(!TextUtils.isEmpty(adsCourseRow.getUrl())){
                                Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                                intent.putExtra("url",adsCourseRow.getUrl());
                                intent.putExtra("title",adsCourseRow.getTitle());
                                startActivity(intent);
                            }else {
                                ToastUtil.showToast(getContext(),"暂未上线，敬请期待");
                            }
                            break;
                        case 1:
                            Intent intent = new Intent(getActivity(), ShopsDetActivity.class);
                            intent.putExtra("goodsId",adsCourseRow.getIsValue());
                            startActivity(intent);
                            break;
                        case 2:
                            Intent intent2 = new Intent(getActivity(), ProjectDetActivity.class);
                            intent2.putExtra("courseId",adsCourseRow.getIsValue());
                            startActivity(intent2);
                            break;
                        case 3:
                            Intent intent3 = new Intent(getActivity(), ActivityDetActivity.class);
                            intent3.putExtra("activityId",adsCourseRow.getIsValue());
                            startActivity(intent3);
                            break;
                    }
                }
            }
        });

        // Same routing as firstImage, driven by adsRow.
        home_below_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //isUrlType  0 网页   1 商品    2 课程   3 活动
                if(adsRow!=null){
                    switch (Integer.parseInt(adsRow.getIsUrlType())){
                        case 0:
                            if(!TextUtils.isEmpty(adsRow.getUrl())){
                                Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                                intent.putExtra("url",adsRow.getUrl());
                                intent.putExtra("title",adsRow.getTitle());
                                startActivity(intent);
                            }else {
                                ToastUtil.showToast(getContext(),"暂未上线，敬请期待");
                            }
                            break;
                        case 1:
                            Intent intent = new Intent(getActivity(), ShopsDetActivity.class);
                            intent.putExtra("goodsId",adsRow.getIsValue());
                            startActivity(intent);
                            break;
                        case 2:
                            Intent intent2 = new Intent(getActivity(), ProjectDetActivity.class);
                            intent2.putExtra("courseId",adsRow.getIsValue());
                            startActivity(intent2);
                            break;
                        case 3:
                            Intent intent3 = new Intent(getActivity(), ActivityDetActivity.class);
                            intent3.putExtra("activityId",adsRow.getIsValue());
                            startActivity(intent3);
                            break;
                    }
                }
            }
        });
        // Each of the four ad slots passes its index in adsCourseList, 0 to 3, to findActivity.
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

    /**
     * True until the user taps a category in either strip; while it is true, each successful load
     * selects the first category.
     */
    private boolean firstFlag=true;
    /**
     * Loads bannerList into the banner. Autoplay is on only with more than one entry, so a single
     * banner stays still.
     */
    private void loadBannerDatas(List<HomeInfo.BannerListBean> bannerList) {
        //设置图片样式
        xBanner.a(R.layout.image_fresco, bannerList, null);
        xBanner.setAutoPlayAble(bannerList.size() > 1);
        //填充数据
        xBanner.a(new XBanner.c_2() {
            @Override
            public void a(XBanner banner, Object model, View view, int position) {
                // The casts assume that model is one of the bannerList entries and that view is a
                // SimpleDraweeView from image_fresco.
                HomeInfo.BannerListBean bannerListBean = (HomeInfo.BannerListBean) model;
                SimpleDraweeView sdvBanner = (SimpleDraweeView) view;
                sdvBanner.setImageURI(bannerListBean.getSimg());
            }
        });
        xBanner.setOnItemClickListener(new XBanner.b_2() {
            @Override
            public void a(XBanner banner, Object model, View view, int position) {
                HomeInfo.BannerListBean bannerListBean = (HomeInfo.BannerListBean)model;

                // Same routing as the ad images: 0 opens the url, or shows a toast if it is empty;
                // 1 to 3 pass isValue to the goods, course or activity page.
                switch (Integer.parseInt(bannerListBean.getIsUrlType())){
                    case 0:
                        if(!TextUtils.isEmpty(bannerListBean.getUrl())){
                            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                            intent.putExtra("url",bannerListBean.getUrl());
                            intent.putExtra("title",bannerListBean.getTitle());
                            startActivity(intent);
                        }else {
                            ToastUtil.showToast(getContext(),"暂未上线，敬请期待");
                        }

                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), ShopsDetActivity.class);
                        intent.putExtra("goodsId",bannerListBean.getIsValue());
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getActivity(), ProjectDetActivity.class);
                        intent2.putExtra("courseId",bannerListBean.getIsValue());
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getActivity(), ActivityDetActivity.class);
                        intent3.putExtra("activityId",bannerListBean.getIsValue());
                        startActivity(intent3);
                        break;
                }
            }
        });
    }
    /**
     * Coming back into view reloads from page 1; being hidden only logs.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            Log.e("onHiddenChanged", hidden+"11111");
        }else{
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this,view);//注解框架绑定生命周期
        return view;
    }


    /**
     * A field so that getNewCard can dismiss it after a successful claim.
     */
    private PopupWindow  popNewWindow;
    /**
     * Shows newBons's amount and name in a popup centred over ll, and dims the window to 0.25
     * while it is open. newBons must be non-null; initHomeData calls this only after that check.
     */
    private void showPopNewMoney() {
        View contentView = View.inflate(getContext(), R.layout.pop_homemoney, null);

        RelativeLayout close = (RelativeLayout) contentView.findViewById(R.id.close);
        RelativeLayout sureRe = (RelativeLayout) contentView.findViewById(R.id.sureRe);
        TextView num = (TextView) contentView.findViewById(R.id.num);
        TextView title = (TextView) contentView.findViewById(R.id.title);

        num.setText(newBons.getTypeMoney());
        title.setText(newBons.getTypeName());

        popNewWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popNewWindow.setAnimationStyle(R.style.Animation_Center);
        // Being focusable, touchable outside and backed by a drawable, the popup closes on an
        // outside tap or on back.
        popNewWindow.setOutsideTouchable(true);
        popNewWindow.setFocusable(true);
        popNewWindow.setBackgroundDrawable(new BitmapDrawable());
        popNewWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);

        backgroundAlpha(0.25f);
        // Every dismissal, by close, outside tap or a successful claim, restores full opacity and
        // then opens the otherBons popup if one exists.
        popNewWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                if(otherBons!=null){
                    showPopOtherMoney();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popNewWindow.dismiss();
            }
        });
        sureRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Claims only when the bonus has a type id; the popup stays open until the claim
                // succeeds.
                if(!TextUtils.isEmpty(newBons.getBonusTypeId())){
                    getNewCard(newBons.getBonusTypeId());
                }
            }
        });
    }

    private PopupWindow  popOtherWindow;
    /**
     * Same popup for otherBons, but with nothing chained on dismiss; getOtherCard closes it after
     * a successful claim.
     */
    private void showPopOtherMoney() {
        View contentView = View.inflate(getContext(), R.layout.pop_homemoney, null);

        RelativeLayout close = (RelativeLayout) contentView.findViewById(R.id.close);
        RelativeLayout sureRe = (RelativeLayout) contentView.findViewById(R.id.sureRe);
        TextView num = (TextView) contentView.findViewById(R.id.num);
        TextView title = (TextView) contentView.findViewById(R.id.title);

        num.setText(otherBons.getTypeMoney());
        title.setText(otherBons.getTypeName());

        popOtherWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popOtherWindow.setAnimationStyle(R.style.Animation_Center);
        popOtherWindow.setOutsideTouchable(true);
        popOtherWindow.setFocusable(true);
        popOtherWindow.setBackgroundDrawable(new BitmapDrawable());
        popOtherWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);

        backgroundAlpha(0.25f);
        popOtherWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popOtherWindow.dismiss();
            }
        });
        sureRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(otherBons.getBonusTypeId())){
                    getOtherCard(otherBons.getBonusTypeId());
                }
            }
        });
    }
    /**
     * Sets the alpha of the host activity's window; the popups use 0.25 to dim it and 1.0 to
     * restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * 当视图销毁时调用
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.reset(this);//注解框架绑定生命周期
    }
    /**
     * Claims the bonus type through getCard. On success it shows a toast and closes
     * popOtherWindow. On failure it shows any message and, for codes 2, 4 or 5, signs the user
     * out.
     */
    public void getOtherCard(String bonusTypeId) {
        NetUtils.getInstance().getCard(bonusTypeId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                ToastUtil.showToast(getContext(),"领取成功");
                if(popOtherWindow!=null){
                    popOtherWindow.dismiss();
                }
            }

            @Override
            public void onFail(String code, String msg, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(getContext(), message);
                }
                if (TextUtils.equals("2", code)|| TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(),"showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    //跳转到登陆的页面
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        },String.class);
    }

    /**
     * Same as getOtherCard, but it closes popNewWindow, whose dismiss listener then opens the
     * otherBons popup if there is one.
     */
    public void getNewCard(String bonusTypeId) {
        NetUtils.getInstance().getCard(bonusTypeId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                ToastUtil.showToast(getContext(),"领取成功");
                if(popNewWindow!=null){
                    popNewWindow.dismiss();
                }
            }

            @Override
            public void onFail(String code, String msg, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(getContext(), message);
                }
                if (TextUtils.equals("2", code)|| TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(),"showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    //跳转到登陆的页面
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        },String.class);
    }


    /**
     * Resets to page 1. Until ShowedVersion has been saved it runs checkToken first, which may
     * show the update popup before anything loads; after that it loads the feed directly.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        boolean isVersion = SpUtil.getBooleanSP(getContext(), "ShowedVersion", false);
        if(!isVersion){
            checkToken();
        }else {
            initHomeData();
        }
    }

    /**
     * If this page fails, initHomeData steps pageNum back.
     */
    @Override
    public void onLoadMore() {
        pageNum++;
        initHomeData();
    }

    /**
     * ll_name opens login when signed out and MyAttainmentActivity when signed in; location_re,
     * which is shown only when signed in, opens MyAttainmentActivity directly. The retry button
     * refreshes only when the network check passes.
     */
    @OnClick({R.id.ll_name, R.id.share_image,  R.id.location_re, R.id.homeButtonRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                if(!MyApplication.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), MyAttainmentActivity.class));
                }

                break;
            case R.id.share_image:
                //搜索
                startActivity(new Intent(getActivity(), SearchProjectActivity.class));
                break;

            case R.id.location_re:
                startActivity(new Intent(getActivity(), MyAttainmentActivity.class));
                break;

            case R.id.homeButtonRefresh:
                boolean isNetWork = CheckNetwork.NetWorkStatus(getContext());
                if (isNetWork) {
                    onRefresh();
                }
                break;
        }
    }
    private void findActivity(int position){
        if(adsCourseList!=null){
        }
    }

    /**
     * Pairs with the register call in setViews.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread at priority 100 for the three user and login states checked below.
     * It starts a reload and updates the header at once; here the name is shown in full and is
     * never shortened.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.REFRESH_USER ||event.getState() == EventBuss.LOGINSUCCESS||event.getState()==EventBuss.WXLOGINSUCCESS) {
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
     * Sends the stored token, or "" when there is no user, and compares the app's versionCode with
     * the returned version. A newer version opens initPop and saves ShowedVersion so that later
     * refreshes skip this check. An older or equal version, or a null result, loads the feed.
     */
    private void checkToken(){
        NetUtils.getInstance().checkToken(DateUtil.getCurrentTime(), MyApplication.getInstance().user==null?"":MyApplication.getInstance().user.getToken(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                tokenResult = (TokenResult) model.getModel();
                if (tokenResult == null) {
                    initHomeData();
                }
                if (tokenResult != null) {

                    // 获取packagemanager的实例
                    PackageManager packageManager = getContext().getPackageManager();
                    // getPackageName()是当前应用的包名
                    PackageInfo packInfo = null;
                    try {
                        packInfo = packageManager.getPackageInfo(getContext().getPackageName(),PackageManager.GET_ACTIVITIES);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String version = packInfo.versionName;
                    int versionCode = packInfo.versionCode;
                    Log.e("更新版本", versionCode+"---"+version);
                    // The version text is parsed as a double, and an empty value counts as 1.0.
                    // For example, versionCode 12 against "13" opens the popup, while against "12"
                    // it loads the feed.
                    if(versionCode<Double.parseDouble(TextUtils.isEmpty(tokenResult.getVersion())?"1.0":tokenResult.getVersion())){
                        initPop(tokenResult);
                        SpUtil.saveBooleanToSP(getContext(),"ShowedVersion",true);
                    }else {
                        initHomeData();
                    }

                }

            }

            @Override
            public void onFail(String code, String msg, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(getContext(), message);
                }
                if (TextUtils.equals("2", code)|| TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(),"showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    //跳转到登陆的页面
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    // Failure codes other than the sign-out codes still load the home feed.
                    initHomeData();
                }
            }
        },TokenResult.class);

    }
    /**
     * Shows the update popup for result. When isForce is "1", the close button is hidden and the
     * popup is neither focusable nor touchable outside, so in this code only the download button
     * dismisses it. Otherwise, closing it restores the window and loads the feed.
     */
    public void initPop(final TokenResult result){
        View view = View.inflate(getContext(), R.layout.pop_version, null);

        RelativeLayout sure = (RelativeLayout)view. findViewById(R.id.sure);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        if(TextUtils.equals("1",result.getIsForce())){
            close.setVisibility(View.GONE);
        }else {
            close.setVisibility(View.VISIBLE);
        }
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView content = (TextView) view.findViewById(R.id.content);


        title.setText("发现新版本 ("+ result.getVersionShow()+")");
        content.setText(result.getVersionCont());
        final PopupWindow versionWindow = new PopupWindow(getContext());


        versionWindow.setContentView(view);

        versionWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        versionWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        if(!TextUtils.equals("1",result.getIsForce())){
            versionWindow.setOutsideTouchable(true);
            versionWindow.setFocusable(true);
        }
        versionWindow.setBackgroundDrawable(new ColorDrawable());
        versionWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Anchored at the centre of the injected ll view, like the bonus popups.
        versionWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);

        // Dims the window here directly; the dismiss listener restores it to 1.
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = 0.25f;
        getActivity().getWindow().setAttributes(lp);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                versionWindow.dismiss();

            }
        });

        versionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
                // A forced update does not load the feed when the popup is dismissed for the
                // download.
                if(!TextUtils.equals("1",result.getIsForce())){
                    initHomeData();
                }
            }
        });
        //下载
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a download url, the popup closes, a non-cancelable horizontal progress
                // dialog opens and the download starts; mHandler later updates and closes the
                // dialog.
                if(result.getAppAndroidUrl() != null&& !TextUtils.isEmpty(result.getAppAndroidUrl())){
                    versionWindow.dismiss();
                    //弹出对话框
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setMessage("正在下载新版本");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    downLoadApk(result.getAppAndroidUrl());
                }else {
                    ToastUtil.showToast(getContext(),"下载地址解析错误");
                }


            }
        });
    }
    private ProgressDialog progressDialog;
    private String savePath;
    /**
     * Receives download status from the worker thread; new Handler() binds to the looper of the
     * thread that builds the fragment, so messages run there. For what 1, arg1 is the percent:
     * below 100 it updates the dialog, and 100 or more closes it and installs. 6 and 7 close the
     * dialog with a toast, and 6 also reopens the update popup. 0 and 2 clear downApp.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    MyApplication.getInstance().downApp = false;
                    break;
                case 1://下载中
                    int progress = msg.arg1;
                    // downApp stays true while progress messages keep arriving.
                    MyApplication.getInstance().downApp = true;
                    if (progress < 100) {

                        progressDialog.setProgress(progress);
                    } else {//下载完成

                        progressDialog.dismiss();
                        //安装应用
                        installApk();
                    }
                    break;
                case 2:

                    MyApplication.getInstance().downApp = false;
                    break;
                case 6:
                    if(progressDialog!=null&&progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    ToastUtil.showToast(getContext(),"下载地址解析错误");
                    if(tokenResult!=null)
                    initPop(tokenResult);
                    break;
                case 7:
                    if(progressDialog!=null&&progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    ToastUtil.showToast(getContext(),"请打开文件存储权限");
                    break;
            }
        }
    };
    private FileOutputStream fos;
    private boolean canceled;
    private CallbackResult callback;
    private File apkFile;
    /**
     * Downloads url on a new thread into srzj.apk inside a srzj folder on external storage, and
     * reports its progress to mHandler.
     */
    private void downLoadApk(final String url) {
        savePath = Environment.getExternalStorageDirectory().toString() + "/srzj";


        new Thread() {
            @Override
            public void run() {
                //子线程操作
                int progress = 0;
                b_2.a("开始下载");
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                try {
                    URL urlU = new URL(url);
                    connection = (HttpURLConnection) urlU.openConnection();
                    connection.setConnectTimeout(5000);
                    connection.connect();

                    // getContentLength returns -1 when the server sends no length.
                    int length = connection.getContentLength();
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        int progressO = 0;
                        File file = new File(savePath);

                        // The folder is created if it is missing, before the file is opened.
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The same file name is reused, and FileOutputStream truncates it, so a
                        // new download replaces the previous file.
                        apkFile = new File(savePath, "srzj.apk");
                        fos = new FileOutputStream(apkFile);

                        int count = 0;
                        byte[] buffer = new byte[1024];
                        // Reads 1024-byte chunks and computes the percent as count / length * 100;
                        // for example, 512000 of 2048000 bytes gives 25.
                        while (true) {
                            int read = inputStream.read(buffer);
                            count += read;

                            //计算当前的下载进度
                            //下载完成的进度／总的文件的大小*100%

                            progress = (int) (((float) count / length) * 100);

                            Message message = mHandler.obtainMessage();

                            message.what = 1;
                            message.arg1 = progress;


                            //下载进度发生变化的时候才需去更新
                            if (progress >= progressO + 1) {
                                progressO = progress;
                                if (progress < 100) mHandler.sendMessage(message);
                                if (callback != null) callback.OnBackResult(progress);
                            }
                            //读到输入流的标记
                            if (read <= 0) {
                                mHandler.sendEmptyMessage(0);
                                canceled = true;
                                break;
                            }
                            //写到文件
                            fos.write(buffer, 0, read);
                            if (canceled) {//取消下载

                                break;
                            }
                        }
                        fos.close();
                        inputStream.close();
                        // Completion is sent when progress reached 100, or when the length was
                        // unknown. With a length of -1 the percentages are negative and never
                        // reach that threshold.
                        if (progressO >= 100 || length <= 0) {
                            // Sends what 1 with arg1 100, which the handler treats as finished, so
                            // it installs.
                            mHandler.sendMessage(mHandler.obtainMessage(1, 100, 0));
                        }
                    } else {
                        mHandler.sendEmptyMessage(6);
                    }

                } catch (FileNotFoundException e) {
                    // FileNotFoundException is caught before IOException, its superclass, so a
                    // failure to open the file reports 7 instead of 6.
                    mHandler.sendEmptyMessage(7);
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    mHandler.sendEmptyMessage(6);
                    e.printStackTrace();
                } catch (IOException e) {
                    mHandler.sendEmptyMessage(6);
                    e.printStackTrace();
                } finally {
                    // These closes also cover the exception paths that skip the explicit closes
                    // above.
                    closeQuietly(fos);
                    closeQuietly(inputStream);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }.start();
    }
    /**
     * Closes c if it is not null, and prints an IOException instead of throwing it.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens the downloaded file in a new task with the package-archive MIME type for the system
     * installer. apkFile must already have been set by downLoadApk.
     */
    private void installApk() {

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkFile.getAbsolutePath())), "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
