/*
 * Shows the signed-in user's delivery addresses in a pull-to-refresh list that is loaded page by
 * page from the server. pageNum is shared state: onRefresh resets it to 1, onLoadMore increments
 * it, and loadDatas reads it to fetch a page and to decide whether to clear the adapter. Tapping a
 * row either returns the address to the screen that opened this one through an EventBus
 * CHOOSE_ADDR event, or opens AddAddressActivity to edit it, depending on the formMin extra. A
 * long press asks for confirmation and then deletes the address. A REFRESH_ADDR event reloads the
 * list, and some server error codes log the user out.
 */
package com.lanravan.monsoonmusic.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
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

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.AddrAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.AddrList;
import com.lanravan.monsoonmusic.callback.OnItemClick;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.ScreenUtils;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class AddressListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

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
    @InjectView(R.id.xrecyclerview)
    XRecyclerView mRecyclerview;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    /**
     * Read from the launching intent on every load. While it is false, which is also its value
     * before the first load, a row tap picks that address and closes the screen. While it is true,
     * the tap opens the edit screen.
     */
    private boolean formMin;
    private boolean firstFlag = true;

    @Override
    public int getRootViewId() {
        return R.layout.activity_address;
    }



    @Override
    public void setViews() {
        // The retry panel starts hidden and is shown only when a load fails.
        locatedRe.setVisibility(View.GONE);
        // Registered here and unregistered in onDestroy, so onDataSynEvent receives events for
        // exactly that span.
        EventBus.getDefault().register(this);
        setTitleTv("地址管理");
        initXRecyclerView();
    }

    public AddrAdapter addrAdapter;


    private void initXRecyclerView() {
        // The adapter starts with no data, and rows are added only by the load callbacks in
        // loadDatas.
        addrAdapter = new AddrAdapter(this, null);
        mRecyclerview.setAdapter(addrAdapter);

        // A staggered grid with a single span acts as a plain vertical list.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setLoadingListener(this);
        // Load-more stays off until a full page arrives (see loadDatas), so it cannot request page
        // 2 before page 1 is known.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);
        addrAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List datas, int position) {
                AddrList addrAdapter1 = (AddrList) datas.get(position);
                // A formMin of false means the caller is choosing an address: the choice is posted
                // as an event and this screen closes.
                if(!formMin){
                    EventBuss eventBuss = new EventBuss(EventBuss.CHOOSE_ADDR);
                    eventBuss.setMessage(addrAdapter1);
                    EventBus.getDefault().post(eventBuss);
                    finish();
                }else {
                    Intent intent = new Intent(AddressListActivity.this,AddAddressActivity.class);
                    intent.putExtra("address",addrAdapter1);
                    startActivity(intent);
                }


            }
        });
        // The adapter's separate item callback always opens the edit screen, whatever formMin is.
        addrAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object item) {
                AddrList addrAdapter1 = (AddrList) item;
                Intent intent = new Intent(AddressListActivity.this,AddAddressActivity.class);
                intent.putExtra("address",addrAdapter1);
                startActivity(intent);
            }
        });
        addrAdapter.setOnItemLongClickListener(new MyBaseAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemClick(View view, List datas, int position) {
                final AddrList addr = (AddrList) datas.get(position);
                // The confirmation dialog reuses a shared layout, and only its content text is
                // changed here.
                View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.high_opinion_dialog_layout, null, false);
                final AlertDialog builder = new AlertDialog.Builder(AddressListActivity.this)
                        .setView(v)
                        .create();

                TextView content = (TextView) v.findViewById(R.id.content);
                TextView cancle = (TextView) v.findViewById(R.id.cancle);
                TextView sure = (TextView) v.findViewById(R.id.sure);
                content.setText("确定删除收货地址?");
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        // The dialog is closed before the request starts, so the wait dialog from
                        // delectAddre is not stacked under it.
                        delectAddre(addr);
                    }
                });
                // The background and size are set after show(), once the dialog window has been
                // created, so the dialog's own setup does not replace them.
                builder.show();
                builder.getWindow().setBackgroundDrawableResource(R.drawable.corner44);
                // The width is three quarters of the screen, using integer division first. For
                // example, 1080 px gives 1080/4 = 270, then 270*3 = 810 px.
                builder.getWindow().setLayout(ScreenUtils.getScreenWidth(getApplicationContext()) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fullScreen(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.REFRESH_ADDR) {
            onRefresh();
        }
    }

    /**
     * Deletes by consignee ID behind a wait dialog. On success the whole list reloads from page 1,
     * and no row is removed locally.
     */
    private void delectAddre(AddrList addr) {
        Tools.showDialog(this);
        NetUtils.getInstance().addressDelect(addr.getConsigneeId(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String error, ResultModel model) {
                Tools.dismissWaitDialog();
                onRefresh();
            }

            @Override
            public void onFail(String error, String msg, String service) {
                Tools.dismissWaitDialog();
                if(!TextUtils.isEmpty(service)){
                    ToastUtil.showToast(getApplicationContext(), service);
                }
                // The error codes "2", "4" and "5" lead to a logout: two preference flags are
                // cleared, the push alias is reset, the stored user is set to null, LOGIN_OUT is
                // broadcast, and the login screen replaces this one.
                if (TextUtils.equals("2", error) || TextUtils.equals("4", error) || TextUtils.equals("5", error)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, AddrList.class);
    }


    private void loadDatas() {
        // formMin is refreshed from the intent on each load, before the request is sent.
        formMin = getIntent().getBooleanExtra("formMin",false);
        Tools.showDialog(this);
        // Sends pageNum as a string together with the current time, and asks for the results to be
        // parsed as AddrList items.
        NetUtils.getInstance().addressList(pageNum+"",DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String error, ResultModel model) {
                Tools.dismissWaitDialog();
                // Hides the retry panel and stops both spinners whichever action started the load.
                locatedRe.setVisibility(View.GONE);
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                List modelList2 = model.getModelList();
                // Only the first page replaces the existing rows. Later pages are added below
                // them.
                if(pageNum == 1){
                    addrAdapter.clear();
                }
                addrAdapter.append(modelList2);
                // A page with fewer than 10 items is taken as the last page. For example, 7 items
                // turn load-more off, while 10 items leave it on so that onLoadMore asks for the
                // next page.
                if (modelList2 == null || modelList2.size() < 10) {
                    // When page 1 comes back null or empty, one AddrList with an empty city is
                    // added, so the list shows a single placeholder row instead of nothing.
                    if(pageNum ==1 && (modelList2 == null || modelList2.size() == 0)){
                        // empty first page: show a single placeholder item
                        if (modelList2 == null) {
                            modelList2 = new ArrayList();
                        }
                        AddrList addrList = new AddrList();
                        addrList.setCity("");
                        modelList2.add(addrList);
                        addrAdapter.appendAll(modelList2);
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);

                }else {
                    mRecyclerview.setLoadingMoreEnabled(true);
                }
            }

            @Override
            public void onFail(String error, String msg, String service) {
                Tools.dismissWaitDialog();
                // Any failure shows the retry panel.
                locatedRe.setVisibility(View.VISIBLE);
                // Undoes the increment from onLoadMore, so the same page is requested again. For
                // example, a failed page 3 sets pageNum back to 2, and the next onLoadMore asks
                // for 3 again. Page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                if(!TextUtils.isEmpty(service)){
                    ToastUtil.showToast(getApplicationContext(), service);
                }
                // Uses the same logout sequence as in delectAddre for the error codes "2", "4" and
                // "5".
                if (TextUtils.equals("2", error)||TextUtils.equals("4", error)||TextUtils.equals("5", error)){
                    SpUtil.delete(getApplicationContext(),"showPlayer");
                    SpUtil.delete(getApplicationContext(),"showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }else if(TextUtils.equals("404", error)){
                    locatedRe.setVisibility(View.VISIBLE);
                    CheckNetwork.setNoIntnetLayout(locatedRe);
                }
            }
        }, AddrList.class);
    }

    @Override
    public void initData() {
        loadDatas();
    }


    @OnClick(R.id.homeButtonRefresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                // Reloads only when the network check passes. If it fails, the tap does nothing
                // and the panel stays visible.
                boolean isWork = CheckNetwork.NetWorkStatus(getApplicationContext());
                if (isWork) {
                    onRefresh();
                }
                break;
        }
    }
    /**
     * Pull-to-refresh, the retry button, a successful delete and a REFRESH_ADDR event all come
     * here and restart from page 1.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        loadDatas();
    }

    /**
     * The increment comes before the request, and loadDatas' failure path undoes it.
     */
    @Override
    public void onLoadMore() {
        pageNum++;
        loadDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with EventBus.getDefault().register(this) in setViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked click handler through the
        // generated injector.
        ButterKnife.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking is started here and stopped in onPause, so the two calls stay
        // paired over the activity's visible lifetime.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
