/*
 * Shows the logged-in user's profile page and opens the related screens. ButterKnife binds the
 * annotated fields in onCreateView and clears them in onDestroyView, and setViews blanks the
 * error-state widgets and subscribes this fragment to EventBus. getData runs on user or login
 * events, each time the fragment becomes visible again, and from the retry button. Its callback
 * either fills the header from the returned User through initViewData or switches the page to
 * another layout according to the failure code. onViewClicked dispatches every bound click by view
 * id, and most targets send a user who is not logged in to the login screen instead.
 */
package com.lanravan.monsoonmusic.fragment;

import android.content.Intent;
import android.os.Bundle;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.activity.AboutUsActivity;
import com.lanravan.monsoonmusic.activity.AddressListActivity;
import com.lanravan.monsoonmusic.activity.CardsActivity;
import com.lanravan.monsoonmusic.activity.HelpListActivity;
import com.lanravan.monsoonmusic.activity.LoginOtherActivity;
import com.lanravan.monsoonmusic.activity.MessageListActivity;
import com.lanravan.monsoonmusic.activity.MyActivityActivity;
import com.lanravan.monsoonmusic.activity.MyAttainmentActivity;
import com.lanravan.monsoonmusic.activity.MyCollectionActivity;
import com.lanravan.monsoonmusic.activity.MyVideoActivity;
import com.lanravan.monsoonmusic.activity.PersonalActivity;
import com.lanravan.monsoonmusic.activity.ProjectsBuiedActivity;
import com.lanravan.monsoonmusic.activity.ProjectsHistoryActivity;
import com.lanravan.monsoonmusic.activity.SettingActiviity;
import com.lanravan.monsoonmusic.activity.StoreOrderActivity;
import com.lanravan.monsoonmusic.activity.SuggestBackActivity;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.bean.User;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.views.StretBackScrollView;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * All view fields below are package-private so the injector in the same package can assign and
 * null them directly.
 */
public class MineFragment extends BaseFragment {
    @InjectView(R.id.mine_setting)
    RelativeLayout mineSetting;
    @InjectView(R.id.mine_message)
    RelativeLayout mineMessage;
    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.bzj_text)
    TextView bzjText;
    @InjectView(R.id.minenew)
    ImageView minenew;
    /**
     * Header container; bound but not otherwise touched in this class.
     */
    @InjectView(R.id.mMineHeadRv)
    RelativeLayout mMineHeadRv;
    @InjectView(R.id.mybuy)
    TextView mybuy;
    @InjectView(R.id.myhistory)
    TextView myhistory;
    @InjectView(R.id.myload)
    TextView myload;
    @InjectView(R.id.real_re)
    LinearLayout realRe;
    @InjectView(R.id.mycollection)
    TextView mycollection;
    @InjectView(R.id.myactivity)
    TextView myactivity;
    @InjectView(R.id.myorder)
    TextView myorder;
    @InjectView(R.id.mine_address)
    RelativeLayout mineAddress;
    @InjectView(R.id.mine_card)
    RelativeLayout mineCard;
    @InjectView(R.id.mine_suggestion)
    RelativeLayout mineSuggestion;
    @InjectView(R.id.mine_help)
    RelativeLayout mineHelp;
    @InjectView(R.id.mine_about)
    RelativeLayout mineAbout;
    @InjectView(R.id.stretbackscrollview)
    StretBackScrollView stretbackscrollview;
    /**
     * These four widgets make up the error state; setViews clears the image and text and hides the
     * button.
     */
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.textReshre)
    TextView textReshre;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    /**
     * Panel that holds the no-network layout; the network callbacks also use it as the test for
     * whether the views are still bound.
     */
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.chengjiu_re)
    RelativeLayout chengjiuRe;
    @InjectView(R.id.shenfen_text)
    TextView shenfenText;

    /**
     * Supplies the layout resource for this fragment's view.
     */
    @Override
    public int getRootViewId() {
        return R.layout.fragment_my;
    }

    @Override
    public void setViews() {
        // The subscription lasts until onDestroy, not onDestroyView, so events can arrive while
        // the view fields are null; getData's callbacks guard against that.
        EventBus.getDefault().register(this);
        homeTextRefresh.setText("");
        // Resource id 0 removes any background, and INVISIBLE on the next line hides the button
        // while it still takes up layout space.
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setViews so that events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Priority 100 puts this subscriber ahead of lower-priority subscribers to the same event, and
     * MAIN delivery lets getData's view work start on the UI thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss eventBuss) {
        // Only these three states cause a reload; every other EventBuss state is ignored.
        if (eventBuss.getState() == EventBuss.REFRESH_USER ||eventBuss.getState()==EventBuss.LOGINSUCCESS||eventBuss.getState()==EventBuss.WXLOGINSUCCESS) {
            Log.e("MineFragment", "REFRESH_USER ----MineFragment--我的接口");
            getData();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Sends the current time from DateUtil and passes User.class, so a successful result carries a
     * User model, which the cast in onSuccess relies on.
     */
    public void getData() {
        NetUtils.getInstance().getMineData(DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String msg, String Status, ResultModel m) {
                // The reply can arrive after onDestroyView has nulled every bound field; locatedRe
                // being null stands for all of them, and the callback then does nothing.
                if (locatedRe == null) {
                    return;
                }
                // Success layout: identity text and achievements row visible, default head
                // background, no-network panel gone, and the status bar not fitted to system
                // windows.
                shenfenText.setVisibility(View.VISIBLE);
                mMineHeadImg.setBackgroundResource(R.mipmap.head);
                chengjiuRe.setVisibility(View.VISIBLE);
                ImmersionBar.with(getActivity()).transparentNavigationBar().fitsSystemWindows(false).navigationBarColor(R.color.colorPrimary).fullScreen(false).init();
                locatedRe.setVisibility(View.GONE);
                User model = (User) m.getModel();
                initViewData(model);
            }

            @Override
            public void onFail(String msg, String Status, String detail) {
                if (locatedRe == null) {
                    return;
                }
                // Failure first applies a status bar style fitted to system windows with a colored
                // bar and dark font, then shows the server detail as a toast when it is non-empty.
                ImmersionBar.with(getActivity()).transparentNavigationBar().fitsSystemWindows(true).navigationBarColor(R.color.colorPrimary).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0.2f).fullScreen(false).init();

                if (!TextUtils.isEmpty(detail)) {
                    ToastUtil.showToast(getContext(), detail);
                }
                // For msg "2", "4" or "5" the bar style is replaced and the page shows
                // login_no_head with the identity and achievements rows hidden. For "404" the
                // panel is shown and filled by CheckNetwork. Any other msg leaves only the toast
                // and the bar style.
                if (TextUtils.equals("2", msg) || TextUtils.equals("4", msg) || TextUtils.equals("5", msg)) {
                    ImmersionBar.with(getActivity()).transparentNavigationBar().fitsSystemWindows(false).navigationBarColor(R.color.colorPrimary).fullScreen(false).init();
                    locatedRe.setVisibility(View.GONE);
                    mMineHeadImg.setBackgroundResource(R.mipmap.login_no_head);
                    chengjiuRe.setVisibility(View.GONE);
                    shenfenText.setVisibility(View.GONE);
                } else if (TextUtils.equals("404", msg)) {//没有网络的情况的退出错误接口
                    locatedRe.setVisibility(View.VISIBLE);
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }
            }
        }, User.class);
    }

    /**
     * Builds a masked copy of the mobile number: "12345678901" becomes "123****8901". A number
     * shorter than 7 characters is masked only up to its end, so "12345" gives "123**".
     */
    private void initViewData(User user) {
        // Mask digits 4-7 of the mobile number
        StringBuilder bx = new StringBuilder();
        for (int i = 0; i < user.getMobile().length(); i++) {
            char digit = user.getMobile().charAt(i);
            if (i >= 3 && i < 7) {
                bx.append('*');
            } else {
                bx.append(digit);
            }
        }
        Log.e("`11111", bx.toString());
        // A name that differs from the masked number is cut to 5 characters plus "...", so
        // "abcdefg" shows as "abcde...". A name equal to the masked number, such as "123****8901",
        // is shown whole.
        if (!bx.toString().equals(user.getUserName())) {
            if (user.getUserName().length()>5){
                name.setText(user.getUserName().substring(0,5)+"...");
            }else{
                name.setText(user.getUserName());
            }
        } else {
            name.setText(user.getUserName());
        }
        // Loads the avatar from the faces string, shows the status name, then copies only the
        // faces value onto the app-wide user and saves that user.
        mMineHeadImg.setImageURI(user.getFaces());
        bzjText.setText(user.getStatusName());
        MyApplication.getInstance().user.setFaces(user.getFaces());
        MyApplication.getInstance().saveUser(MyApplication.getInstance().user);
    }

    /**
     * Called when the fragment is shown or hidden without being recreated; each time it becomes
     * visible, the profile is fetched again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e("onHiddenChanged", "" + hidden);
        } else {//可见的时候调用
            Log.e("MineFragment", "onHiddenChanged ----MineFragment--我的接口");
            getData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow super.onCreateView, because that call produces the view tree the
        // injector searches.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound field is null until the next onCreateView.
        ButterKnife.reset(this);
    }
    /**
     * Lists the same ids the injector wires, so every click on them comes to this one method.
     */
    @OnClick({R.id.homeButtonRefresh, R.id.mMineHeadImg, R.id.mine_setting, R.id.mine_message, R.id.chengjiu_re, R.id.shenfen_text, R.id.mybuy, R.id.myhistory, R.id.myload, R.id.mycollection, R.id.myactivity, R.id.myorder, R.id.mine_address, R.id.mine_card, R.id.mine_suggestion, R.id.mine_help, R.id.mine_about})
    public void onViewClicked(View view) {
        // Each guarded case opens LoginOtherActivity and returns when no one is logged in; only
        // suggestion, help and about open without that check.
        switch (view.getId()) {
            case R.id.mine_setting:
                if (!MyApplication.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                   return;
                }
                startActivity(new Intent(getActivity(), SettingActiviity.class));
                break;
            case R.id.mine_message:
                if (!MyApplication.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MessageListActivity.class));
                break;
            case R.id.chengjiu_re://我的成就
                if (!MyApplication.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MyAttainmentActivity.class));
                break;
            case R.id.shenfen_text://身份认证
                if (!MyApplication.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;
            case R.id.mybuy:
                if (!MyApplication.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                    return;
                }
                //我购买
                startActivity(new Intent(getActivity(), ProjectsBuiedActivity.class));
                break;
            case R.id.myhistory:
                //浏览历史
                if (!MyApplication.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), ProjectsHistoryActivity.class));
                break;
            case R.id.myload:
                if (!MyApplication.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MyVideoActivity.class));
                //我的下载
                break;
            case R.id.mycollection:
                //我的收藏
                if (!MyApplication.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.myactivity:
                //我的活动
                if (!MyApplication.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MyActivityActivity.class));
                break;
            case R.id.myorder:
                //商店订单
                if (!MyApplication.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), StoreOrderActivity.class));
                break;
            case R.id.mine_address:
                //收货地址
                if (!MyApplication.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                    return;
                }
                Intent address = new Intent(getActivity(), AddressListActivity.class);
                // The address list is launched with the boolean extra "formMin" set to true.
                address.putExtra("formMin", true);
                startActivity(address);
                break;
            case R.id.mine_card:
                //优惠券
                if (!MyApplication.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), CardsActivity.class));
                break;
            case R.id.mine_suggestion:
                //意见反馈
                startActivity(new Intent(getActivity(), SuggestBackActivity.class));
                break;
            case R.id.mine_help:
                //帮助
                startActivity(new Intent(getActivity(), HelpListActivity.class));
                break;
            case R.id.mine_about:
                //关于
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            // A reload needs both a login and a network connection; when offline the click does
            // nothing and the current layout stays.
            case R.id.homeButtonRefresh:
                if (!MyApplication.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginOtherActivity.class));
                    return;
                }
                if (CheckNetwork.NetWorkStatus(getContext())) {
                    getData();
                }
                break;
        }
    }
}
