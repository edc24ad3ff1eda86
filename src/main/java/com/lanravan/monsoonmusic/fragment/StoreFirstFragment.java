/*
 * Shows one store category as a three-column product grid that pages through server results,
 * optionally topped by a header holding a banner and a horizontal recommended row. Setters fix the
 * category, title, mode and cart-count view before the views are built. setViews then builds the
 * grid, and initData fetches the page held in pageNum; onRefresh resets that page to 1 and
 * onLoadMore advances it. Each response fills the banner, the recommended row and the grid, or
 * shows an empty or error panel. Add-to-cart taps from either list go through addCar, which
 * animates toward the cart-count view and then posts a cart-count event.
 */
package com.lanravan.monsoonmusic.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.stx.xhb.xbanner.XBanner;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.activity.ActivityDetActivity;
import com.lanravan.monsoonmusic.activity.LoginActivity;
import com.lanravan.monsoonmusic.activity.LoginOtherActivity;
import com.lanravan.monsoonmusic.activity.ProjectDetActivity;
import com.lanravan.monsoonmusic.activity.ShopsDetActivity;
import com.lanravan.monsoonmusic.adapter.ShopsThreeAdapter;
import com.lanravan.monsoonmusic.adapter.StoreShopsAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.base.BaseWebActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.GoodsBean;
import com.lanravan.monsoonmusic.bean.StoreHomeInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;
import com.lanravan.monsoonmusic.views.ShoppingCartAnimationView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own pull-to-refresh and load-more listener, so both gestures reuse initData with a
 * changed pageNum.
 */
public class StoreFirstFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * The image, the message text and the retry button make up the empty or error panel inside
     * locatedRe, which initData shows or hides.
     */
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.recyclerviw)
    XRecyclerView recyclerviw;
    @InjectView(R.id.ll)
    LinearLayout ll;
    /**
     * Adapter of the main grid; a response for page 1 clears it, and every response appends to it.
     */
    private ShopsThreeAdapter mAdapter;
    private String catId;
    /**
     * Page requested by initData, counted from 1. The value 1 also marks a refresh, which clears
     * the grid before appending.
     */
    private int pageNum = 1;

    /**
     * Header widgets are assigned only by initHeadView, so they stay null unless recommended mode
     * was on when the grid was set up.
     */
    private RecyclerView newRecylerView;
    private LinearLayout ll_tuijian;
    private StoreShopsAdapter shopsAdapter;
    private String title;
    /**
     * Recommended mode has to be set through setTypeTuijian before setViews. onSuccess reads the
     * header widgets whenever this flag is true, and they exist only if initRecyclerView saw it
     * true.
     */
    private boolean isTuiJian;

    /**
     * Bound to the looper of the thread that creates the fragment; used to delay the cart-count
     * event.
     */
    private Handler handler = new Handler();
    /**
     * Supplied by setNumView. addCar reads its window position as the animation end point, so it
     * must be set before any add-to-cart succeeds.
     */
    private TextView num;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_store_first;
    }

    @Override
    public void initData() {
        // Shows a wait dialog, then requests page pageNum of catId with the current time and
        // parses the reply as StoreHomeInfo.
        Tools.showDialog(getActivity());
        NetUtils.getInstance().getStoreData(catId, pageNum, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String message, ResultModel baseBean) {
                // The dialog is closed before the view check, so it is dismissed even when the
                // views are already gone.
                Tools.dismissWaitDialog();
                if (locatedRe == null || recyclerviw == null) {
                    //与当前屏幕不对应直接不进行操作了。
                    return;
                }
                // The panel is hidden and the header or footer spinner stopped before the model is
                // inspected, so a null model still leaves the grid idle.
                locatedRe.setVisibility(View.GONE);
                recyclerviw.refreshComplete();
                StoreHomeInfo info = (StoreHomeInfo) baseBean.getModel();
                if (info == null) {
                    return;
                }
                List<StoreHomeInfo.BannerListBean> bannerList = info.getBannerList();
                // xBanner is non-null only in recommended mode, so other modes ignore banner data.
                if (xBanner != null && bannerList != null && bannerList.size() > 0) {
                    loadBannerDatas(bannerList);
                }

                List<GoodsBean> recomGoodsList = info.getRecomGoodsList();
                // The recommended row exists only in this mode, and each response replaces its
                // rows.
                if (isTuiJian) {
                    if (recomGoodsList != null && recomGoodsList.size() > 0) {
                        ll_tuijian.setVisibility(View.VISIBLE);
                        newRecylerView.setVisibility(View.VISIBLE);
                        shopsAdapter.appendAll(recomGoodsList);
                    } else {
                        ll_tuijian.setVisibility(View.GONE);
                        newRecylerView.setVisibility(View.GONE);
                    }
                }
                List<GoodsBean> allGoodsList = info.getAllGoodsList();
                //表示下拉刷新的时候要进行清空，其他位置不做操作
                if (pageNum == 1) {
                    mAdapter.clear();
                }
                mAdapter.append(allGoodsList);
                //我在此处要做个判断，如果小于10个就是没有跟多的数据，如果大于10个就有更多数据
                if (allGoodsList != null && allGoodsList.size() >= 10) {
                    recyclerviw.setLoadingMoreEnabled(true);
                } else {
                    if (pageNum == 1 && (allGoodsList == null || allGoodsList.size() == 0)) {
                        locatedRe.setVisibility(View.VISIBLE);
                        homeTextRefresh.setText("暂无" + title + "数据");
                        homeNoSuccessImage.setBackgroundResource(R.mipmap.run_ranking_empty);
                        homeButtonRefresh.setVisibility(View.VISIBLE);
                    } else {
                        locatedRe.setVisibility(View.GONE);
                    }
                    recyclerviw.setNoMore(true);
                }
            }

            @Override
            public void onFail(String code, String detail, String message) {
                Tools.dismissWaitDialog();
                // Undoes the increment from onLoadMore, so the next load more asks for the same
                // page again: going from 2 to 3 fails, returns to 2, and 3 is retried. It runs
                // before the view check, so the counter stays right even after the views are gone.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (locatedRe == null || recyclerviw == null) {
                    //与当前屏幕不对应直接不进行操作了。
                    return;
                }
                // Every failure, including a failed load more, shows the panel and stops the
                // spinner.
                locatedRe.setVisibility(View.VISIBLE);
                recyclerviw.refreshComplete();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(getContext(), message);
                }

                // These codes end the session. The stored flags and the push alias are cleared,
                // the user is dropped, a logout event is broadcast, and the host activity is
                // replaced by the login screen. Code "404" instead switches the panel to the
                // no-network layout.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getContext(), "showPlayer");
                    SpUtil.delete(getContext(), "showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else if (TextUtils.equals("404", code)) {
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }
            }
        }, StoreHomeInfo.class);
    }

    @Override
    public void setViews() {
        initRecyclerView();
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    private void initRecyclerView() {
        // Three columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerviw.setLayoutManager(layoutManager);
        recyclerviw.setPullRefreshEnabled(true);
        recyclerviw.setLoadingListener(this);
        recyclerviw.setLoadingMoreEnabled(true);
        recyclerviw.setRefreshProgressStyle(22);
        recyclerviw.setLoadingMoreProgressStyle(7);
        recyclerviw.setArrowImageView(R.mipmap.iconfont_downgrey);
        recyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mAdapter = new ShopsThreeAdapter(getActivity(), null);
        recyclerviw.setAdapter(mAdapter);
        // Load more stays off until a first response with at least 10 items turns it on.
        recyclerviw.setNoMore(true);
        // Opens product detail for the tapped item, passing its goodsId.
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, List list, int position) {
                GoodsBean bean = (GoodsBean) list.get(position);
                Intent intent = new Intent(getActivity(), ShopsDetActivity.class);
                intent.putExtra("goodsId", bean.getGoodsId());
                startActivity(intent);
            }
        });
        mAdapter.setOnFoodActionCallback(new ShopsThreeAdapter.FoodActionCallback() {
            @Override
            public void addAction(View view, int position, List list) {
                // Adding needs a logged-in user; otherwise LoginOtherActivity opens and nothing is
                // added.
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                    return;
                }
                GoodsBean bean = (GoodsBean) list.get(position);
                addCar(view, bean);
            }

            @Override
            public void reduceGood(int position, List list) {

            }
        });

        // The header is added only in recommended mode, which is why isTuiJian must already be set
        // when this runs.
        if (isTuiJian) {
            initHeadView();
        }
    }

    private XBanner xBanner;

    private void initHeadView() {
        // Inflated without a parent and then attached above the grid's items. The horizontal
        // recommended row gets its own adapter, with click and add-to-cart handling that matches
        // the grid's.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_store_first_head, null);
        xBanner = (XBanner) view.findViewById(R.id.mHomeBanner);
        newRecylerView = (RecyclerView) view.findViewById(R.id.newRecylerView);
        ll_tuijian = (LinearLayout) view.findViewById(R.id.ll_tuijian);
        recyclerviw.addHeaderView(view);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        newRecylerView.setLayoutManager(manager);
        shopsAdapter = new StoreShopsAdapter(getActivity(), null);
        newRecylerView.setAdapter(shopsAdapter);
        shopsAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, List list, int position) {
                GoodsBean bean = (GoodsBean) list.get(position);
                Intent intent = new Intent(getActivity(), ShopsDetActivity.class);
                intent.putExtra("goodsId", bean.getGoodsId());
                startActivity(intent);
            }
        });
        shopsAdapter.setOnFoodActionCallback(new ShopsThreeAdapter.FoodActionCallback() {
            @Override
            public void addAction(View view, int position, List list) {
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                    return;
                }
                GoodsBean bean = (GoodsBean) list.get(position);
                addCar(view, bean);
            }

            @Override
            public void reduceGood(int position, List list) {

            }
        });
        
        xBanner.setOnItemClickListener(new XBanner.b_2() {
            @Override
            public void a(XBanner banner, Object model, View view, int position) {
                StoreHomeInfo.BannerListBean bean = (StoreHomeInfo.BannerListBean) model;
                // isUrlType must parse as an integer; values other than 0 to 3 match no case and
                // do nothing.
                switch (Integer.parseInt(bean.getIsUrlType())) {
                    case 0://0表示只有链接，1表示商品，2表示课程，3表示活动
                        // A link banner with an empty URL gets a toast instead of a web page.
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                            intent.putExtra("url", bean.getUrl());
                            intent.putExtra("title", bean.getTitle());
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(getContext(), "暂未上线，敬请期待");
                        }
                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), ShopsDetActivity.class);
                        // Goods, course and activity banners all pass isValue as the id, each
                        // under a different extra key.
                        intent.putExtra("goodsId", bean.getIsValue());
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getActivity(), ProjectDetActivity.class);
                        intent2.putExtra("courseId", bean.getIsValue());
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getActivity(), ActivityDetActivity.class);
                        intent3.putExtra("activityId", bean.getIsValue());
                        startActivity(intent3);
                        break;
                }
            }
        });
    }

    private void addCar(View view, GoodsBean bean) {
        // Sends the goods id, attribute id and name, plus the current time, to addCart and parses
        // the reply as a String. On success it toasts the message, runs the cart animation and
        // posts NOTIFYCARNUM a second later.
        NetUtils.getInstance().addCart("0", bean.getGoodsId(), "1", bean.getAttrId(), bean.getAttrName(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String message, ResultModel baseBean) {
                // Skips the reply once the fragment has no activity, since the animation needs the
                // activity's window and context.
                if (getActivity() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(getContext(), message);
                }
                ShoppingCartAnimationView animationView = new ShoppingCartAnimationView(getContext());
                //起始位置
                int[] start_location = new int[2];
                // Both ends use window coordinates because the animation view is added to the
                // decor view, which spans the whole window.
                view.getLocationInWindow(start_location);
                animationView.setStartPosition(new Point(start_location[0], start_location[1]));
                ViewGroup mViewGroup = (ViewGroup) getActivity().getWindow().getDecorView();
                mViewGroup.addView(animationView);
                //终点位置
                int[] end_location = new int[2];
                num.getLocationInWindow(end_location);
                animationView.setEndPosition(new Point(end_location[0], end_location[1]));
                animationView.startBeizerAnimation();
                // Posts the cart-count event 1000 ms later, after the animation has been started.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new EventBuss(EventBuss.NOTIFYCARNUM));
                    }
                }, 1000);
            }

            @Override
            public void onFail(String code, String detail, String message) {
                if (getActivity() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(getContext(), message);
                }
                // Only codes "2" and "4" log out here. Unlike initData, this path leaves the
                // stored flags and the push alias in place.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code)) {
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        }, String.class);
    }

    private void loadBannerDatas(List<StoreHomeInfo.BannerListBean> bannerList) {
        xBanner.a(R.layout.image_fresco, bannerList, null);
        // Autoplay is on only for two or more banners; a single banner stays still.
        xBanner.setAutoPlayAble(bannerList.size() > 1);
        // The c_2 callback casts each item view to SimpleDraweeView and sets its image from the
        // bean's simg, so the image_fresco layout's root must be that view type.
        xBanner.a(new XBanner.c_2() {
            @Override
            public void a(XBanner banner, Object model, View view, int position) {
                StoreHomeInfo.BannerListBean bean = (StoreHomeInfo.BannerListBean) model;
                ((SimpleDraweeView) view).setImageURI(bean.getSimg());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields to the view built by the base class. onDestroyView nulls them
        // again, which is what the network callbacks check for.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so the next success clears the grid.
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onFail steps it back if the page cannot be loaded.
        pageNum++;
        initData();
    }

    @OnClick({R.id.homeButtonRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                // Retries from page 1 only when CheckNetwork.NetWorkStatus returns true; otherwise
                // the tap does nothing.
                if (CheckNetwork.NetWorkStatus(getContext())) {
                    onRefresh();
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    public void setTypeTuijian(boolean type) {
        this.isTuiJian = type;
    }

    /**
     * catId is sent with every request, and title is only read in the empty message. Both should
     * therefore be set before the first initData.
     */
    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNumView(TextView num) {
        this.num = num;
    }
}
