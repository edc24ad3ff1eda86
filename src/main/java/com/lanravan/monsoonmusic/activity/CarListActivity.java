/*
 * Shows the user's shopping cart as two lists and lets the user select, change, delete and check
 * out its lines. loadDatas fetches a CarInfo and splits it: valid lines go to carCanUseAdapter
 * inside a header view, and invalid lines go to cardAdapter in the XRecyclerView itself. Selection
 * flags live on the GoodsBean objects in carCanUseList, which loadDatas, the item and checkbox
 * handlers, caulatePrice and checkout all read or write. Both server changes, quantity and delete,
 * are followed by a reload and a NOTIFYCARNUM event, and that event arriving from elsewhere also
 * triggers a reload through onDataSynEvent.
 */
package com.lanravan.monsoonmusic.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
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
import com.lanravan.monsoonmusic.activity.LoginActivity;
import com.lanravan.monsoonmusic.activity.SureOrderActivity;
import com.lanravan.monsoonmusic.adapter.CarCanNotUseAdapter;
import com.lanravan.monsoonmusic.adapter.CarCanUseAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.CarInfo;
import com.lanravan.monsoonmusic.bean.GoodsBean;
import com.lanravan.monsoonmusic.callback.OnItemClick;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.ScreenUtils;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Pull-to-refresh and load-more both lead to loadDatas, which refetches the whole cart rather than
 * a page of it.
 */
public class CarListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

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
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.goShop)
    TextView goShop;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @InjectView(R.id.checkbox)
    CheckBox checkbox;
    @InjectView(R.id.allPrice)
    TextView allPrice;
    @InjectView(R.id.allNum)
    TextView allNum;
    @InjectView(R.id.payRe)
    RelativeLayout payRe;
    private List<GoodsBean> carCanUseList;
    private CarCanUseAdapter carCanUseAdapter;
    /**
     * Total of the selected lines. caulatePrice rebuilds it from zero on each call.
     */
    private Double price;
    /**
     * Header section for the invalid lines. loadDatas hides it when the response has none of them.
     */
    private LinearLayout ll_nouse;
    /**
     * Scratch list of the goodsKeys in the latest response, filled in one pass of loadDatas.
     */
    private List<String> netIds = new ArrayList<>();
    /**
     * goodsKeys in the same order as carCanUseList, so an index found here reads the matching
     * line's flag from carCanUseList.
     */
    private List<String> loadIds = new ArrayList<>();
    /**
     * Set while a quantity change is in flight. Both addAndDropCar callbacks clear it, so taps
     * made before the answer arrives are dropped.
     */
    private boolean isLoadData=false;

    @Override
    public int getRootViewId() {
        return R.layout.car_activity;
    }


    @Override
    public void setViews() {
        // Paired with the unregister in onDestroy, so the NOTIFYCARNUM handler only fires while
        // this screen exists.
        EventBus.getDefault().register(this);
        setTitleTv("购物车");
        setNextImage(R.mipmap.car_delect);
        initXRecyclerView();

        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button works on the valid lines' selection flags. The toasts cover
                // two cases: nothing loaded or an empty valid list, and lines present but none
                // selected.
                if (info!=null&&info.getValidData().size()>0) {
                    final List<String>keys=new ArrayList<>();
                    for (int i = 0; i <info.getValidData().size() ; i++) {
                        if (info.getValidData().get(i).isSelect()){
                            keys.add(info.getValidData().get(i).getGoodsKey());
                        }
                    }
                    if (keys.size()<=0){
                        ToastUtil.showToast(getApplicationContext(),"您还没有选择商品");
                    }else {
                        // A confirmation dialog runs before clearCar. Cancel only dismisses it,
                        // and confirm dismisses it before sending the keys collected above.
                        View view= LayoutInflater.from(getApplicationContext()).inflate(R.layout.high_opinion_dialog_layout,null,false);
                        final AlertDialog dialog = new AlertDialog.Builder(CarListActivity.this).setView(view).create();
                        TextView content= (TextView) view.findViewById(R.id.content);
                        TextView cancle= (TextView) view.findViewById(R.id.cancle);
                        TextView sure= (TextView) view.findViewById(R.id.sure);
                        content.setText("确定删除购物车?");
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                clearCar(keys);
                            }
                        });
                        dialog.show();
                        // Background and size are set after show() so they apply to the window
                        // that is shown. The width is three quarters of the screen in integer
                        // arithmetic, for example 1080 / 4 * 3 = 810 pixels.
                        dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner44);
                        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(getApplicationContext())/4*3,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                }else {
                    ToastUtil.showToast(getApplicationContext(),"购物车暂无商品");
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).fullScreen(false).statusBarDarkFont(true,0.2f).fitsSystemWindows(true).navigationBarColor(R.color.colorPrimary).init();
    }

    private void initXRecyclerView() {
        // Starts empty. Invalid lines arrive later through appendAll in loadDatas.
        cardAdapter = new CarCanNotUseAdapter(this, null);
        mRecyclerview.setAdapter(cardAdapter);
        // One vertical span, so the staggered grid lays the items out as a single column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setLoadingListener(this);
        // Only pull-to-refresh is enabled, although onLoadMore would also reload.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);

        // A tap on an invalid line deletes just that line by its goodsKey.
        cardAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object item) {
                GoodsBean bean= (GoodsBean) item;
                List<String>keys=new ArrayList<>();
                keys.add(bean.getGoodsKey());
                clearCar(keys);
            }
        });
        initHeadView();
    }




    /**
     * Adapter for the invalid lines, which sit in the main list below the header.
     */
    private CarCanNotUseAdapter cardAdapter;

    private void initHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_head_car, null);
        RecyclerView shopList = (RecyclerView) view.findViewById(R.id.shopList);
        ll_nouse = (LinearLayout) view.findViewById(R.id.ll_nouse);
        noUseNum = (TextView) view.findViewById(R.id.noUseNum);
        clear = (TextView) view.findViewById(R.id.clear);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        shopList.setLayoutManager(manager);
        carCanUseAdapter = new CarCanUseAdapter(this, null);
        shopList.setAdapter(carCanUseAdapter);
        // The header holds the valid lines' own RecyclerView, the invalid-section title and its
        // clear button, and scrolls with the invalid list.
        mRecyclerview.addHeaderView(view);
        // Toggles the tapped line, then copies the new flag to every line in carCanUseList with
        // the same goodsId. Lines with different attributes of one product therefore switch
        // together. The totals are then recomputed and the list redrawn.
        carCanUseAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List list, int position) {
                GoodsBean bean= (GoodsBean) list.get(position);
                bean.setSelect(!bean.isSelect());
                if (carCanUseList!=null&&carCanUseList.size()>0) {
                    for (int i = 0; i <carCanUseList.size() ; i++) {
                        if (TextUtils.equals(bean.getGoodsId(),carCanUseList.get(i).getGoodsId())){
                            carCanUseList.get(i).setSelect(bean.isSelect());
                        }
                    }
                }
                caulatePrice();
                carCanUseAdapter.appendAll(carCanUseList);
            }
        });
        // The adapter passes an action code in position rather than a row index: 1 lowers the
        // quantity and 2 raises it.
        carCanUseAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object item) {
                final GoodsBean bean= (GoodsBean) item;
                switch (position){
                    case 1://减一
                        // At quantity 1 or below, lowering removes the line through clearCar
                        // instead of sending -1, so the server never receives a step down to zero.
                        if (Integer.parseInt(bean.getGoodsNumber())<=1){
                            List<String>ids=new ArrayList<String>();
                            ids.add(bean.getGoodsKey());
                            clearCar(ids);
                        }else {
                            if (!isLoadData) {
                                isLoadData=true;
                                addAndDropCar(bean.getGoodsId(), "-1", bean.getAttrId(), bean.getAttrName());
                            }
                        }
                        break;
                    case 2://加一
                        if (!isLoadData) {
                            isLoadData=true;
                            addAndDropCar(bean.getGoodsId(), "1", bean.getAttrId(), bean.getAttrName());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Removes all invalid lines at once by sending every one of their goodsKeys.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info!=null&&info.getUnvalidData().size()>0) {
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i <info.getUnvalidData().size() ; i++) {
                        ids.add(info.getUnvalidData().get(i).getGoodsKey());
                    }
                    clearCar(ids);
                }else {
                    ToastUtil.showToast(getApplicationContext(),"购物车暂无失效商品");
                }
            }
        });
    }

    /**
     * Sums price times quantity over the selected lines, counts them, and syncs the select-all
     * checkbox. Example: selected lines "12.5" x "2" and "3" x "1" give 28.0, shown as "￥28.00"
     * and "结算(2)". carCanUseList is read without a null check, and price and number must parse as
     * a double and an int.
     */
    public void caulatePrice(){
        price=0.0;
        int num=0;
        for (int i = 0; i <carCanUseList.size() ; i++) {
            if (carCanUseList.get(i).isSelect()) {
                num=num+1;
                price = price + (Double.parseDouble(carCanUseList.get(i).getGoodsPrice()) * Integer.parseInt(carCanUseList.get(i).getGoodsNumber()));
            }
        }
        // Always two decimals, so 28.0 prints as 28.00.
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        String p=decimalFormat.format(price);
        allPrice.setText("￥"+p);
        allNum.setText("结算("+num+")");
        // allSelect becomes true only if no line is unselected. With an empty list the checkbox
        // and allSelect are left as they were.
        if (carCanUseList.size()>0){
            allSelect=true;
            for (int i = 0; i <carCanUseList.size() ; i++) {
                if (!carCanUseList.get(i).isSelect()){
                    allSelect=false;
                }
            }
            checkbox.setChecked(allSelect);
        }
    }

    /**
     * Runs on the main thread because the handler touches views. Any NOTIFYCARNUM event, including
     * ones this screen posts itself, leads to a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss bussEven) {
        if (bussEven.getState() == EventBuss.NOTIFYCARNUM) {
            onRefresh();
        }
    }

    @Override
    public void initData() {
        loadDatas();
    }

    /**
     * Fetches the cart and rebuilds both lists, the visibility of the sections and the totals. A
     * null model stops the indicators and changes nothing else.
     */
    private void loadDatas() {
        NetUtils.getInstance().carList(DateUtil.getCurrentTime(), new NetCallBack<CarInfo>() {
            @Override
            public void onSuccess(String code, String msg, ResultModel<CarInfo> model) {
                // Both indicators are stopped whichever gesture started the load.
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                info = model.getModel();
                if (info != null) {
                    List<GoodsBean> notUsedList = info.getUnvalidData();
                    List<GoodsBean> usedList = info.getValidData();
                    // Created once and kept across reloads, so the user's check marks survive a
                    // refresh. Readers that can run before the first successful load check for null.
                    if (carCanUseList==null){
                        carCanUseList=new ArrayList<>();
                    }
                    // The empty state replaces the checkout bar only when both lists are empty.
                    if (notUsedList.size() == 0 && usedList.size() == 0) {
                        nocontentRe.setVisibility(View.VISIBLE);
                        payRe.setVisibility(View.GONE);
                    } else {
                        nocontentRe.setVisibility(View.GONE);
                        payRe.setVisibility(View.VISIBLE);
                    }
                    if (notUsedList.size() == 0) {
                        ll_nouse.setVisibility(View.GONE);
                    } else {
                        ll_nouse.setVisibility(View.VISIBLE);
                    }
                    // netIds holds the goodsKeys of this response's lines. loadIds holds those of
                    // the lines shown, in step with carCanUseList. The list is rebuilt from the
                    // server's lines: a line already shown keeps its check mark, and a line new to
                    // the screen (every line on the first load) is preselected.
                    netIds.clear();
                    for (int i = 0; i <usedList.size(); i++) {
                        GoodsBean bean=usedList.get(i);
                        // Example: the previous loadIds are [A, B] with A selected and B not, and
                        // the response has B and C. B finds j = 1 and keeps false, while C finds j
                        // = -1 and is selected.
                        int j=loadIds.indexOf(bean.getGoodsKey());
                        bean.setSelect(j<0||carCanUseList.get(j).isSelect());
                        netIds.add(bean.getGoodsKey());
                    }
                    loadIds.clear();
                    loadIds.addAll(netIds);
                    carCanUseList.clear();
                    carCanUseList.addAll(usedList);
                    Log.e("loadIds集合1111：",loadIds.toString());
                    Log.e("netIds集合2222：",netIds.toString());
                    Log.e("carCanUseList集合3333：",carCanUseList.toString());
                    carCanUseAdapter.appendAll(carCanUseList);
                    cardAdapter.appendAll(notUsedList);
                    // Puts the rebuilt list back on info, because the delete button in setViews
                    // reads the selection flags through info.getValidData().
                    info.setValidData(carCanUseList);
                    // Counts invalid lines, for example "共3件" for three.
                    noUseNum.setText("共" + notUsedList.size() + "件");
                    caulatePrice();
                }
            }

            @Override
            public void onFail(String code, String msg, String errorMsg) {
                Tools.dismissWaitDialog();
                // On failure the empty state is shown, but the list contents and the checkout bar
                // are not touched.
                nocontentRe.setVisibility(View.VISIBLE);
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.showToast(getApplicationContext(), errorMsg);
                }
                // Codes "2", "4" and "5" log the user out. Two preference keys and the push alias
                // are cleared, the stored user is nulled, LOGIN_OUT is posted, and then this
                // screen finishes and the login screen opens. Any other code only gets the
                // errorMsg toast above.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, CarInfo.class);
    }

    /**
     * Reloads everything. Also reached from onDataSynEvent.
     */
    @Override
    public void onRefresh() {
        loadDatas();
    }

    private TextView noUseNum;
    private TextView clear;
    /**
     * Latest response. The delete and clear buttons read it, and it stays null until a load
     * succeeds.
     */
    private CarInfo info;


    /**
     * Load-more is disabled in initXRecyclerView. If it fires anyway, it reloads the whole cart.
     */
    @Override
    public void onLoadMore() {
        loadDatas();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and the @OnClick handler below to the views of the content
        // view.
        ButterKnife.inject(this);
    }

    /**
     * One handler for select-all, the empty-state shop link and checkout, told apart by view id.
     */
    @OnClick({R.id.checkbox, R.id.goShop, R.id.allNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                // Before the first load there is nothing to select. The CheckBox has already
                // toggled itself on the click, so this puts its state back to allSelect.
                if (carCanUseList == null) {
                    checkbox.setChecked(allSelect);
                    break;
                }
                allSelect=!allSelect;
                checkbox.setChecked(allSelect);
                if (carCanUseList.size()>0){
                    for (int i = 0; i <carCanUseList.size() ; i++) {
                        carCanUseList.get(i).setSelect(allSelect);
                    }
                }
                carCanUseAdapter.notifyDataSetChanged();
                caulatePrice();
                break;
            // Asks another screen, through BACK_STORE, to show the store, then closes the cart.
            case R.id.goShop:
                EventBus.getDefault().post(new EventBuss(EventBuss.BACK_STORE));
                finish();
                break;
            // Checkout passes only the selected lines' goodsKeys, under "goodsKeyList". With no
            // selection it toasts and stays here.
            case R.id.allNum:
                ArrayList<String> keyList = new ArrayList<>();
                for (int i = 0; carCanUseList != null && i < carCanUseList.size(); i++) {
                    if (carCanUseList.get(i).isSelect()) {
                        keyList.add(carCanUseList.get(i).getGoodsKey());
                    }
                }
                if (keyList.size() <= 0) {
                    ToastUtil.showToast(getApplicationContext(), "您还未选购商品");
                    return;
                }
                Intent intent = new Intent(CarListActivity.this, SureOrderActivity.class);
                intent.putStringArrayListExtra("goodsKeyList", keyList);
                startActivity(intent);
                break;
        }
    }

    /**
     * Deletes the lines with the given goodsKeys. On success it toasts the server message,
     * announces the change and reloads. A wait dialog covers the request and both callbacks close
     * it.
     */
    private void clearCar(List<String> keys) {
        Tools.showDialog(CarListActivity.this);
        // Keys are sent as one JSON array string, for example ["k1","k2"].
        NetUtils.getInstance().dropCart(com.alibaba.fastjson.JSONArray.toJSON(keys).toString(), DateUtil.getCurrentTime(), new NetCallBack<CarInfo>() {
            @Override
            public void onSuccess(String code, String msg, ResultModel<CarInfo> model) {
                Tools.dismissWaitDialog();
                ToastUtil.showToast(getApplicationContext(), msg);
                EventBus.getDefault().post(new EventBuss(EventBuss.NOTIFYCARNUM));
                loadDatas();
            }

            @Override
            public void onFail(String code, String msg, String errorMsg) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.showToast(getApplicationContext(), errorMsg);
                }
                // Same log-out handling as the failure path of loadDatas.
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, CarInfo.class);
    }

    /**
     * Last select-all state. caulatePrice derives it from the flags and the checkbox click flips
     * it.
     */
    private boolean allSelect;

    /**
     * Changes one line's quantity by the signed step goodsNum, for example "1" or "-1", through
     * the add-to-cart request. On success it reloads and announces the change.
     */
    private void addAndDropCar(String goodsId, final String goodsNum, String attrId, String goodsAttrName) {
        NetUtils.getInstance().addCart("0", goodsId, "" + goodsNum, attrId, goodsAttrName, DateUtil.getCurrentTime(), new NetCallBack<String>() {
            @Override
            public void onSuccess(String code, String msg, ResultModel<String> model) {
                initData();
                EventBus.getDefault().post(new EventBuss(EventBuss.NOTIFYCARNUM));
                isLoadData=false;
            }

            @Override
            public void onFail(String code, String msg, String errorMsg) {
                // Cleared first, so quantity buttons work again even when this failure leads to
                // log-out or a toast.
                isLoadData=false;
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.showToast(getApplicationContext(), errorMsg);
                }
                if (TextUtils.equals("2", code) || TextUtils.equals("4", code) || TextUtils.equals("5", code)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, String.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below, so the analytics session covers only the time this
        // screen is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in setViews, so the bus no longer delivers events to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
