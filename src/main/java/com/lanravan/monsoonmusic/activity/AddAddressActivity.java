/*
 * Lets the user create or edit a delivery address and submit it. setViews prefills the form when
 * the intent carries an AddrList under "address", and initData starts a worker thread that reads
 * province.json from assets into three index-aligned lists for a cascading region picker. The
 * worker reports back through mHandler on the main thread, and the picker opens only after
 * MSG_LOAD_SUCCESS has set isLoaded. onViewClicked handles the gender and default toggles, the
 * picker and the save, which validates the form, calls NetUtils.saveAddress, then either
 * broadcasts a refresh and closes or, for certain failure states, logs the user out.
 */
package com.lanravan.monsoonmusic.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.pickerview.b.a_2;
import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.f.b_2;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.bean.AddrList;
import com.lanravan.monsoonmusic.bean.JsonBean;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.GetJsonDataUtil;
import com.lanravan.monsoonmusic.utils.RegexValidateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import java.util.ArrayList;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class AddAddressActivity extends BaseActivity {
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
    @InjectView(R.id.addressName)
    EditText addressName;
    @InjectView(R.id.man)
    TextView man;
    @InjectView(R.id.woman)
    TextView woman;
    @InjectView(R.id.addressphone)
    EditText addressphone;
    @InjectView(R.id.addressAddress)
    TextView addressAddress;
    @InjectView(R.id.map_re)
    LinearLayout mapRe;
    @InjectView(R.id.addresscity)
    EditText addresscity;
    @InjectView(R.id.defaultImg)
    ImageView defaultImg;
    @InjectView(R.id.addressDefault)
    LinearLayout addressDefault;
    @InjectView(R.id.ll)
    LinearLayout ll;

    /**
     * privince, city and location are always set together, either from an edited AddrList or from
     * one picker selection, and the save branch rejects the form while any of them is empty.
     */
    private String privince = ""; // 省
    private String location = ""; //地区
    /**
     * Sent as "1" or "0" when saving; flipped by the addressDefault click and seeded from
     * getIsDefault() being "1" in edit mode.
     */
    private boolean defaultFlag = false;//是否是默认的标记
    /**
     * The three lists are index-aligned: options2Items.get(i) holds the city names of province i
     * and options3Items.get(i).get(c) the districts of city c in that province, so one selection
     * (i, c, d) reads the same positions from all three.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private String city = "";/*市*/
    /**
     * Non-null only in edit mode; its getConsigneeId() tells the server which record to update,
     * while a new address sends an empty ID.
     */
    private AddrList address;
    /**
     * Always "男" or "女"; setSexText and the man/woman clicks are its only writers.
     */
    private String sex = "男";
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Guards against a second parse: beginData and MSG_LOAD_DATA each start a worker only while
     * this is null.
     */
    private Thread thread;

    /**
     * Written only on the main thread by MSG_LOAD_SUCCESS, which the worker sends after filling
     * the option lists, so the picker click can rely on the lists being built.
     */
    private boolean isLoaded = false;

    @Override
    public int getRootViewId() {
        return R.layout.activity_addr_add;
    }

    @Override
    public void setViews() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setTitleTv("新增地址");
        // Chosen from the layout's initial text before any intent data is applied; edit mode below
        // overrides it with #333333.
        if (TextUtils.equals(addressAddress.getText().toString().trim(),"请选择所在地区")){
            addressAddress.setTextColor(Color.parseColor("#cccccc"));
        }else {
            addressAddress.setTextColor(Color.parseColor("#222222"));
        }
        if (getIntent() != null) {
            // An AddrList extra switches to edit mode: its values fill the form and the three
            // region strings, so it can be saved again without reopening the picker. Example:
            // getIsDefault() "1" shows the on image and sets defaultFlag true; any other value,
            // including null, shows off and leaves it false.
            address = (AddrList) getIntent().getSerializableExtra("address");
            if (address != null) {
                setTitleTv("编辑地址");
                addressName.setText(address.getConsignee());/*联系人*/
                addressphone.setText(address.getMobile());/*电话*/
                addressAddress.setTextColor(Color.parseColor("#333333"));
                addressAddress.setText(address.getProvince()+address.getCity()+address.getDistrict());
                city = address.getCity();
                privince = address.getProvince();
                location = address.getDistrict();
                addresscity.setText(address.getAddress());/*详细的地址*/
                defaultImg.setImageResource(TextUtils.equals("1",address.getIsDefault())?R.mipmap.on:R.mipmap.off);
                setSexText(address.getSex());
                defaultFlag = TextUtils.equals("1", address.getIsDefault());
            } else {
                setTitleTv("新增地址");
            }
        } else {
            setTitleTv("新增地址");
        }
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {

    }


    @Override
    public void initData() {
        // Starts the province parse as soon as the screen initialises, so it is usually done
        // before the user taps the region row.
        beginData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @InjectView field and attaches the @OnClick listeners through
        // AddAddressActivity$$ViewInjector.inject; the fields stay null until this runs.
        ButterKnife.inject(this);

    }

    /**
     * Any value other than exactly "男", including null or an empty string, selects the female
     * style, so an AddrList without a sex opens with "女" highlighted.
     */
    public void setSexText(String s) {
        if(TextUtils.equals(s,"男")){
            sex = "男";
            man.setBackgroundResource(R.drawable.corner7);
            man.setTextColor(getResources().getColor(R.color.white));
            woman.setBackgroundResource(R.drawable.corner8);
            woman.setTextColor(getResources().getColor(R.color.colorgrytext));
        }else {
            sex = "女";
            woman.setTextColor(getResources().getColor(R.color.white));
            man.setTextColor(getResources().getColor(R.color.colorgrytext));
            woman.setBackgroundResource(R.drawable.corner10);
            man.setBackgroundResource(R.drawable.corner8);
        }
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .fullScreen(false)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Same null check as beginData, so a parse already running is not started
                    // twice.
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    // Can arrive before MSG_LOAD_SUCCESS in the same run, because initJsonData
                    // still sends the success message after parseData has reported a failure.
                    Toast.makeText(AddAddressActivity.this, "地址数据解析失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @OnClick({R.id.map_re,R.id.save_re, R.id.addressDefault,R.id.man,R.id.woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.man:
                sex = "男";
                man.setTextColor(getResources().getColor(R.color.white));
                woman.setTextColor(getResources().getColor(R.color.colorgrytext));
                man.setBackgroundResource(R.drawable.corner7);
                woman.setBackgroundResource(R.drawable.corner8);
                break;
            case R.id.woman:
                sex = "女";
                woman.setTextColor(getResources().getColor(R.color.white));
                man.setTextColor(getResources().getColor(R.color.colorgrytext));
                woman.setBackgroundResource(R.drawable.corner10);
                man.setBackgroundResource(R.drawable.corner8);
                break;

            case R.id.map_re:
                // Hides the keyboard only while some view holds focus, using the clicked row's
                // window token, so it does not cover the picker.
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Until the worker has filled the three lists the picker has nothing to index, so
                // a tap only shows a waiting toast.
                if (isLoaded) {
                    showPickerView();
                } else {
                    Toast.makeText(AddAddressActivity.this, "地址数据还未解析完成...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.addressDefault:
                // Changes only the local flag and icon; nothing reaches the server until save.
                defaultFlag = !defaultFlag;
                defaultImg.setImageResource(defaultFlag ? R.mipmap.on : R.mipmap.off);
                break;
            case R.id.save_re:
                String name = addressName.getText().toString().trim();/*收货人的联系人*/
                String phone = addressphone.getText().toString().trim();
                // This local String shadows the AddrList field of the same name, which is why the
                // call below uses this.address for the record ID.
                String address = addresscity.getText().toString().trim();/*详细地址*/
                // Checks run in order and stop at the first failure with its own toast: contact
                // name, phone format via RegexValidateUtil.checkCellphone, district, city,
                // province, then detail address. The three region checks share one message because
                // all three come from one picker choice.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(getApplicationContext(), "请输入联系人后再保存");
                    return;
                }
                if (!RegexValidateUtil.checkCellphone(phone)) {
                    ToastUtil.showToast(getApplicationContext(), "请输入正确的手机号后再保存");
                    return;
                }
                if (TextUtils.isEmpty(location)) {
                    ToastUtil.showToast(getApplicationContext(), "请选择所在地区后再保存");
                    return;
                }
                if (TextUtils.isEmpty(city)) {
                    ToastUtil.showToast(getApplicationContext(), "请选择所在地区后再保存");
                    return;
                }
                if (TextUtils.isEmpty(privince)) {
                    ToastUtil.showToast(getApplicationContext(), "请选择所在地区后再保存");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showToast(getApplicationContext(), "请输入详细地址后再保存");
                    return;
                }

                // The wait dialog is shown before the request, and each callback dismisses it
                // first.
                Tools.showDialog(AddAddressActivity.this);
                NetUtils.getInstance()
                        .saveAddress(this.address == null
                                        ? ""
                                        : this.address.getConsigneeId(),
                                name,sex, phone, privince,city, location, address,
                                defaultFlag ? "1" : "0",
                                DateUtil.getCurrentTime(), new NetCallBack() {
                                    @Override
                                    public void onSuccess(String state, String msg, ResultModel model) {
                                        Tools.dismissWaitDialog();
                                        ToastUtil.showToast(getApplicationContext(), msg);
                                        // Posting REFRESH_ADDR before finish lets subscribers
                                        // reload their address list.
                                        EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_ADDR));
                                        finish();
                                    }

                                    @Override
                                    public void onFail(String state, String msg, String errorMsg) {
                                        Tools.dismissWaitDialog();
                                        // An empty errorMsg shows no toast; the state check below
                                        // runs either way.
                                        if (!TextUtils.isEmpty(errorMsg)) {
                                            ToastUtil.showToast(getApplicationContext(), errorMsg);
                                        }
                                        //登录状态失效时退出登录
                                        if (TextUtils.equals("2", state) || TextUtils.equals("4", state) || TextUtils.equals("5", state)) {
                                            // For states "2", "4" or "5" the local session is torn
                                            // down: two stored preferences are removed, the push
                                            // alias is set to "", the saved user is cleared,
                                            // LOGIN_OUT is broadcast, and LoginActivity is started
                                            // after this screen finishes.
                                            SpUtil.delete(getApplicationContext(), "showPlayer");
                                            SpUtil.delete(getApplicationContext(), "showHomePop");
                                            JPushInterface.setAlias(getApplicationContext(), 1, "");
                                            MyApplication.getInstance().saveUser(null);
                                            EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                                            finish();
                                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                        }
                                    }
                                }, null
                        );
                break;
        }
    }

    /**
     * Builds a three-level picker over the option lists, attached to the activity's content view,
     * and shows it; the selection listener turns the chosen indices into the three region strings
     * and the display text.
     */
    private void showPickerView() {// 弹出选择器
        b_2 pvOptions = new a_2(this,
                new e() {
                    @Override
                    public void a(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx;
                        // When province and city names match, the city is left out of the display
                        // text so the name does not appear twice. Example: province "X" whose only
                        // city is "X" with districts ["A","B"]; choosing (0, 0, 1) displays "XB"
                        // instead of "XXB", while privince and city are both still stored as "X".
                        if (TextUtils.equals(options1Items.get(options1).getPickerViewText(), options2Items.get(options1).get(options2))) {
                            tx = options1Items.get(options1).getPickerViewText() + options3Items.get(options1).get(options2).get(options3);
                        } else {
                            tx = options1Items.get(options1).getPickerViewText()
                                    + options2Items.get(options1).get(options2)
                                    + options3Items.get(options1).get(options2).get
                                    (options3);
                        }

                        privince = options1Items.get(options1).getPickerViewText();
                        city = options2Items.get(options1).get(options2);
                        // If the city had no districts, its list holds the single "" added during
                        // parsing, so location becomes empty and the save branch refuses the form
                        // until a city with districts is chosen.
                        location = options3Items.get(options1).get(options2).get(options3);
                        addressAddress.setText(tx);
                        if (TextUtils.equals(addressAddress.getText().toString().trim(),"选择所在地区")){
                            addressAddress.setTextColor(Color.parseColor("#999999"));
                        }else {
                            addressAddress.setTextColor(Color.parseColor("#333333"));
                        }
                        addressAddress.setText(tx);
                    }
                })
                .c("城市选择")//标题
                .j(Color.BLACK)//标题文字颜色
                .k(Color.BLACK)//取消文字颜色
                .i(20)//标题文字大小
                .c("")
                .g(15)//设置确定按钮文字大小
                .h(20)//设置取消按钮文字大小
                .a(Color.parseColor("#EB5C20"))
                .b(Color.GRAY)
                .i(15)
                .a(false, false, false)
                .b(true)
                .d(true)
                .a(2f)
                .a((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .a();
        // The lists must already be complete here, which the isLoaded check before showPickerView
        // is there to ensure.
        pvOptions.a(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.d();

    }

    private void delectAddress() {
        if (address == null) {
            ToastUtil.showToast(getApplicationContext(), "删除失败");
        }
    }

    /**
     * Called on the main thread from initData; the parse itself runs in the new thread, and the
     * thread field prevents a second one from starting.
     */
    private void beginData() {
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    initJsonData();
                }
            });
            thread.start();
        }
    }

    private void initJsonData() {//解析数据
        // Reads the whole asset into one string on the worker thread; parseData then turns each
        // array element into a JsonBean.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // options1Items is replaced outright while options2Items and options3Items are appended
        // to, so this must run once per activity or the city and district lists would fall out of
        // line with the provinces.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止三个选项长度不匹配
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // Example: a city whose area list is null or empty gets [""], which the picker
                    // can still index at position 0.
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // Sent even after parseData hit an error, so isLoaded still becomes true with whatever
        // provinces were read before the exception.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Parses the string as a JSON array with org.json, then converts each element to a JsonBean
     * with Gson. Any exception, such as a string that is not an array or an element that is not an
     * object, posts MSG_LOAD_FAILED and returns the entries collected so far, which may be an
     * empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages keeps a late MSG_LOAD_SUCCESS or MSG_LOAD_FAILED from being
        // handled after the activity is destroyed.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent session tracking; each onResume call is matched by the onPause call below.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
