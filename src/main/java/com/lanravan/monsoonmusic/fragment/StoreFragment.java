/*
 * Shows a shop screen as tabbed category pages with a cart-count badge and a search box. onRefresh
 * runs when the fragment is unhidden and when the refresh button is pressed. It fetches store
 * data, and on success initview builds one page per category and then calls getCarNum to update
 * the badge. An EventBus NOTIFYCARNUM event also re-fetches the count. View fields are live only
 * between ButterKnife.inject in onCreateView and reset in onDestroyView, so the async callbacks
 * null-check them first.
 */
package com.lanravan.monsoonmusic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.activity.CarListActivity;
import com.lanravan.monsoonmusic.activity.LoginActivity;
import com.lanravan.monsoonmusic.activity.LoginOtherActivity;
import com.lanravan.monsoonmusic.activity.SearchShopsActivity;
import com.lanravan.monsoonmusic.adapter.CardFragmentPagerAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.bean.CarInfo;
import com.lanravan.monsoonmusic.bean.GoodsBean;
import com.lanravan.monsoonmusic.bean.StoreHomeInfo;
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
import org.haitao.common.g.o;

public class StoreFragment extends BaseFragment {
    @InjectView(R.id.num)
    TextView num;
    @InjectView(R.id.car_re)
    RelativeLayout carRe;
    @InjectView(R.id.store_indicator)
    CornerPagerSlidingTabStrip storeIndicator;
    @InjectView(R.id.store_viewpager)
    ViewPager storeViewpager;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.head)
    LinearLayout head;
    @InjectView(R.id.edit)
    EditText edit;
    @InjectView(R.id.search_ll)
    LinearLayout searchLl;
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    /**
     * Holds the last fetched cart total, valid plus invalid items. Zero hides the badge.
     */
    private int currentCarNum=0;
    @Override
    public int getRootViewId() {
        return R.layout.fragment_store;
    }

    @Override
    public void initData() {


    }

    @Override
    public void setViews() {
        // Clears the failure placeholder text and image. INVISIBLE hides the refresh button but
        // keeps its layout space.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);

        // EventBus throws if an already registered subscriber registers again, and setViews can
        // run again while the registration from an earlier view still holds, so the check is
        // needed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);


        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is handled. Returning false for any other action
                // leaves it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    o.a(edit);

                    String keyWord = edit.getText().toString().trim();
                    // A blank or whitespace-only keyword shows a toast and still returns true, so
                    // the action is consumed without opening the search screen.
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtil.showToast(getContext(), "请输入搜索关键词");
                        return true;
                    }
                    Intent intent = new Intent(getActivity(),SearchShopsActivity.class);
                    intent.putExtra("isStore",true);
                    intent.putExtra("keyWord",keyWord);
                    startActivity(intent);
                    // The box is cleared after launch so it is empty when the user comes back.
                    edit.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 获取购物车数量
     */
    private void getCarNum() {
        // The callback can arrive after onDestroyView, so num is null-checked before use. Example:
        // 2 invalid and 3 valid goods set the count to 5 and show the badge. onFail does nothing,
        // so the badge keeps its previous value.
        NetUtils.getInstance().carList(DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String errorCode, String errorString, ResultModel resultModel) {

                CarInfo model = (CarInfo) resultModel.getModel();
                if (model != null && num != null) {
                    List<GoodsBean> unvalidData = model.getUnvalidData();
                    List<GoodsBean> validData = model.getValidData();
                    currentCarNum = unvalidData.size() + validData.size();
                    num.setText(""+currentCarNum);
                    if (currentCarNum==0){
                        num.setVisibility(View.INVISIBLE);
                    }else {
                        num.setVisibility(View.VISIBLE);

                    }
                }
            }

            @Override
            public void onFail(String errorCode, String errorString, String erroTitle) {
            }
        }, CarInfo.class);

    }

    /**
     * Builds tabName and fragmentList in step, one StoreFirstFragment per category. Only index 0
     * gets setTypeTuijian(true). Every page receives this fragment's num view, so pages can update
     * the shared badge directly.
     */
    private void initview(List<StoreHomeInfo.CateListBean> cateList) {
        Log.e("商城","111111");
        String[] tabName = new String[cateList.size()];
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < cateList.size(); i++) {
            tabName[i] = cateList.get(i).getCatName();
            StoreFirstFragment storeFirstFragment =new StoreFirstFragment();
            storeFirstFragment.setNumView(num);
            storeFirstFragment.setTitle(cateList.get(i).getCatName());
            storeFirstFragment.setCatId(cateList.get(i).getCatId());
            if (i==0){
                storeFirstFragment.setTypeTuijian(true);
            }
            fragmentList.add(storeFirstFragment);
        }
        FragmentManager manager = getFragmentManager();
        CardFragmentPagerAdapter adapter = new CardFragmentPagerAdapter(manager, fragmentList,tabName);
        storeViewpager.setAdapter(adapter);
        // Setting the pager and selectedPosition both to 0 keeps the highlighted tab in line with
        // the page shown after each rebuild.
        storeViewpager.setCurrentItem(0);
        storeIndicator.setViewPager(storeViewpager);
        storeIndicator.selectedPosition = 0;
        // With more than five categories, tabs keep their natural width instead of stretching to
        // fill the strip. For example, 6 categories give false and 4 give true.
        if (cateList.size()>5){
            storeIndicator.setShouldExpand(false);
        }else {
            storeIndicator.setShouldExpand(true);
        }
        storeIndicator.notifyDataSetChanged();
        // Fetches the cart count only after the pages exist, which also refreshes the badge on
        // every reload.
        getCarNum();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again triggers a full reload, which replaces the adapter and rebuilds
        // every page.
        if (hidden){
            Log.e("onHiddenChanged", hidden + "11111");
        }else {
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come after super inflates the root view, because the finder searches that
        // view.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with inject so the fields do not keep references to the destroyed views.
        ButterKnife.reset(this);
    }

    public void onRefresh() {
        // The wait dialog is dismissed in both callbacks, so it closes on either outcome.
        Tools.showDialog(getContext());
        NetUtils.getInstance().getStoreData("0", 1, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String errorCode, String errorString, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                // A null locatedRe means the view was already reset, so the rest of the response
                // is dropped.
                if (locatedRe == null) return;
                locatedRe.setVisibility(View.GONE);
                StoreHomeInfo model = (StoreHomeInfo) resultModel.getModel();
                if (model!=null){
                    List<StoreHomeInfo.CateListBean> cateList = model.getCateList();
                    // A null model or an empty category list leaves the current pager untouched.
                    if (cateList!=null&&cateList.size()>0){
                        initview(cateList);
                    }
                }
            }

            @Override
            public void onFail(String errorCode, String errorString, String erroTitle) {
                Tools.dismissWaitDialog();
                // A null activity means the fragment is detached, and the toast and navigation
                // below need it.
                if (getActivity() == null) return;
                if (!TextUtils.isEmpty(erroTitle)) {
                    ToastUtil.showToast(getContext(), erroTitle);
                }
                // Error codes 2, 4 or 5 clear two stored preference keys, set the push alias to an
                // empty string, clear the saved user, post LOGIN_OUT, close the host activity and
                // open the login screen.
                if (TextUtils.equals("2",errorCode)||TextUtils.equals("4",errorCode)||TextUtils.equals("5",errorCode)){
                    SpUtil.delete(getContext(),"showPlayer");
                    SpUtil.delete(getContext(),"showHomePop");
                    JPushInterface.setAlias(getContext(),1,"");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else if(TextUtils.equals("404",errorCode) && locatedRe != null){
                    locatedRe.setVisibility(View.VISIBLE);
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }
            }
        }, StoreHomeInfo.class);

    }

    @OnClick({R.id.car_re, R.id.homeButtonRefresh})
    public void onViewClicked(View view) {
        // One handler serves both views, so each case is chosen by the view id that ButterKnife
        // wired in inject.
        switch (view.getId()) {
            case R.id.car_re:
                // A user who is not logged in goes to the login screen instead of the cart list.
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CarListActivity.class));
                }
                break;
            case R.id.homeButtonRefresh:
                // Reloads only when the network check passes. Otherwise the press does nothing.
                if (CheckNetwork.NetWorkStatus(getContext())){
                    onRefresh();
                }
                break;
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters when detached. onDestroy checks registration first before unregistering, so
        // either order of the two calls works.
        EventBus.getDefault().unregister(this);
    }
    /**
     * 订阅者方法
     *
     * @param event 事件
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // Only NOTIFYCARNUM is handled. The MAIN thread mode means getCarNum starts its request
        // from the UI thread.
        if (event.getState() == EventBuss.NOTIFYCARNUM) {//购物车数量更新
            getCarNum();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
