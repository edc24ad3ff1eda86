/*
 * Shows activity categories as tabs over a ViewPager: a home request returns the category list,
 * and initview turns each category into a MyActivityFragment page titled with its name. onRefresh
 * sends that request. It runs when the fragment is shown again after being hidden, and when the
 * refresh button is clicked while CheckNetwork reports a connection. Views are bound in
 * onCreateView and nulled in onDestroyView, so the request callbacks check locatedRe before
 * touching them. The EventBus registration made in setViews lasts until onDetach.
 */
package com.lanravan.monsoonmusic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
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

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.activity.LoginActivity;
import com.lanravan.monsoonmusic.adapter.CardFragmentPagerAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.bean.ActivityHomeInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.views.CornerPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ActivtyFragment extends BaseFragment {
    @InjectView(R.id.head_view)
    RelativeLayout headView;
    @InjectView(R.id.activity_indicator)
    CornerPagerSlidingTabStrip activityIndicator;
    @InjectView(R.id.activity_viewpager)
    ViewPager activityViewpager;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_activiy;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setViews() {
        EventBus.getDefault().register(this);
        // Clears the empty-state text and image and hides the refresh button; INVISIBLE keeps the
        // button's space in the layout, unlike GONE.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds parallel arrays: title[i] and page i come from the same category, so tab i carries
     * that page's category name. Each call creates a new adapter with new fragments, which
     * replaces the pages from an earlier load.
     */
    private void initview(List<ActivityHomeInfo.CateListBean> cateList) {
        List<Fragment> myfragments = new ArrayList<>();
        String[] title = new String[cateList.size()];
        for (int i = 0; i < cateList.size(); i++) {
            title[i] = cateList.get(i).getCatName();
            MyActivityFragment fragment = new MyActivityFragment();
            fragment.setCatId(cateList.get(i).getCatId(), cateList.get(i).getCatName());
            myfragments.add(fragment);
        }

        FragmentManager fragmentManager = getFragmentManager();

        CardFragmentPagerAdapter cardFragmentPagerAdapter = new CardFragmentPagerAdapter(fragmentManager, myfragments, title);


        activityViewpager.setAdapter(cardFragmentPagerAdapter);
        activityIndicator.setViewPager(activityViewpager);
        activityViewpager.setCurrentItem(0);
        // Set by hand so the strip's selected tab matches the pager's item 0.
        activityIndicator.selectedPosition = 0;


        // Tabs are stretched to fill the strip only for up to four categories: 4 categories give
        // setShouldExpand(true) and 5 give false. The strip is notified only after that choice.
        if (cateList.size() > 4) {
            activityIndicator.setShouldExpand(false);
        } else {
            activityIndicator.setShouldExpand(true);
        }
        activityIndicator.notifyDataSetChanged();
    }


    /**
     * Hiding only logs; showing the fragment again reloads the categories through onRefresh.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e("onHiddenChanged", hidden + "11111");
        } else {
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The annotated fields stay null until this runs, and ButterKnife.reset in onDestroyView
        // undoes it.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    /**
     * Both callbacks close the wait dialog, then return if locatedRe is null. ButterKnife.reset has
     * then cleared the fields in onDestroyView, and no view may be touched.
     */
    public void onRefresh() {
        // Both callbacks dismiss the dialog opened here first, before the null check, so it closes
        // even when the view is gone.
        Tools.showDialog(getContext());
        // The response is parsed into ActivityHomeInfo, which onSuccess reads back with
        // model.getModel().
        NetUtils.getInstance().activityListHome("0", 1, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                Tools.dismissWaitDialog();
                if (locatedRe == null) {
                    return;
                }
                // A successful reply hides the error layout that an earlier 404 may have shown.
                locatedRe.setVisibility(View.GONE);
                ActivityHomeInfo homePageInfo = (ActivityHomeInfo) model.getModel();
                if (homePageInfo != null) {
                    List<ActivityHomeInfo.CateListBean> cateList = homePageInfo.getCateList();
                    // A null or empty category list leaves any pages from an earlier load in
                    // place, because initview is not called.
                    if (cateList != null && cateList.size() > 0) {
                        initview(cateList);
                    }
                }
            }

            @Override
            public void onFail(String code, String desc, String message) {
                Tools.dismissWaitDialog();
                if (locatedRe == null) {
                    return;
                }

                // The server message is toasted for every failure code, before the logout or 404
                // handling.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(getContext(), message);
                }

                // Codes 2, 4 and 5 end the session: clear local user state and go back to login
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    // Local user state is cleared and LOGIN_OUT is posted before the activity is
                    // finished and LoginActivity is started.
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
                }

            }
        }, ActivityHomeInfo.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);//解除绑定
    }

    /**
     * Only the refresh button is handled, and it reloads only when CheckNetwork reports a network;
     * otherwise the click does nothing.
     */
    @OnClick(R.id.homeButtonRefresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                if (CheckNetwork.NetWorkStatus(getContext())) {
                    onRefresh();
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in setViews.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {

    }
}
