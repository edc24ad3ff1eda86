/*
 * Shows on a map the place named by the "title" intent extra and offers to hand it to an external
 * navigation app. onCreate builds the screen itself, and init geocodes the title asynchronously;
 * its callback centres the camera on the first match and drops a draggable marker there. The go
 * button opens a chooser whose two entries launch a map app by URI, each first checking that the
 * app's data directory exists. The MapView gets its lifecycle calls forwarded from onCreate,
 * onResume, onPause, onSaveInstanceState and onDestroy.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.utils.AlertChooser;
import com.lanravan.monsoonmusic.utils.ToastUtil;

import java.io.File;
import java.util.List;

public class LoactionActivity extends BaseActivity {

    @InjectView(R.id.map)
    MapView mapView;

    /**
     * Taken from mapView in init and reused by the geocode callback and showLocationIcon.
     */
    private AMap aMap;
    /**
     * The intent extra serves as page heading, geocode address and navigation destination;
     * getStringExtra gives null when the extra is absent.
     */
    private String title;
    private MyLocationStyle myLocationStyle;

    @Override
    protected void onCreate(Bundle savedInstanced) {
        super.onCreate(savedInstanced);
        this.savedInstanced = savedInstanced;
        // Locks portrait so rotation does not recreate the activity and its map.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getRootViewId());
        ButterKnife.inject(this);
        if (isImmersionBarEnabled())
            initImmersionBar();
        setViews();
        initData();
        // The MapView receives onCreate only after init has already fetched its map controller and
        // started the geocode.
        mapView.onCreate(savedInstanced);
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .fullScreen(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void setViews() {
        title = getIntent().getStringExtra("title");
        setTitleTv(title);
    }

    @Override
    public void initData() {
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the bundle that onCreate later passes back to
        // it.
        mapView.onSaveInstanceState(outState);
    }

    public void init() {
        //初始化地图控制器对象
        aMap = mapView.getMap();
        // Sets the zoom before any result arrives; the geocode callback later moves to the match
        // at the same 15.5 level.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15.5f));
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);

        geocodeSearch
                .setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult result, int rCode) {
                        // A null result or an empty address list leaves the map at its first
                        // camera position, with no marker.
                        if (result == null) {
                            return;
                        }
                        List<GeocodeAddress> addressList = result.getGeocodeAddressList();
                        if (addressList == null || addressList.isEmpty()) {
                            return;
                        }
                        Log.e("RegeocodeResult", "" + result.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude());
                        Log.e("RegeocodeResult", "" + result.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                        // Only the first match is used; other candidates for the same address are
                        // ignored.
                        LatLng latLng = new LatLng(result.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude(),
                                result.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.5f));
// 绘制标记
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        markerOptions.draggable(true);// 设置Marker可拖动
                        markerOptions.icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.locaed));
                        aMap.addMarker(markerOptions);
                    }
                });
        // The second argument is the city scope of the search, here the country name string.
        GeocodeQuery query = new GeocodeQuery(title, "中国");// 第一个参数表示地址

        geocodeSearch.getFromLocationNameAsyn(query);// 发起异步地理编码请求

    }

    //定位图标数据
    public void showLocationIcon() {
        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        MobclickAgent.onPause(this);
    }


    @OnClick(R.id.go)
    public void onViewClicked(View view) {
        // Only the go id is handled; any other view id falls through without action.
        switch (view.getId()) {
            case R.id.go:
                showAlertChooser();
                break;

        }
    }

    /**
     * Each entry dismisses the chooser before acting, so the dialog is gone when the other app
     * opens or the toast appears; the negative item only dismisses.
     */
    private void showAlertChooser(){
        new AlertChooser.Builder(this)
                .setTitle("选择导航")
                .addItem("高德地图", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        chooser.dismiss();
                        invokingGD();
                    }
                })
                .addItem("百度地图", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        chooser.dismiss();
                        goToBaiduMap();
                    }
                })
                .setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        chooser.dismiss();
                    }
                })
                .show();
    }

    //百度地图
    private void goToBaiduMap() {
        // Shows a toast instead of launching when the package check fails.
        if (!isInstallByread("com.baidu.BaiduMap")) {
            ToastUtil.showToast(getApplicationContext(), "请安装百度地图客户端");
        } else {
            Intent intent = new Intent();
            // Uri.encode escapes the title so characters such as & or spaces cannot break the
            // query, so "A&B" becomes "A%26B". The src parameter carries this app's package name.
            intent.setData(Uri.parse("baidumap://map/direction?destination=name:"+ Uri.encode(title)+ "&src=" + getPackageName()));
            startActivity(intent); // 启动调用
        }
    }

    /**
     * Treats an app as installed when the directory /data/data/ followed by its package name
     * exists.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }
    public void invokingGD() {
        Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri
                        .parse("androidamap://navi?sourceApplication="
                                + "应用名称"
                                + "&lat=" + ""
                                + "&dev=0"));
        intent.setPackage("com.autonavi.minimap");
        // setData replaces the navi URI given to the constructor, so the intent that is launched
        // carries the poi keyword search for the encoded title and is limited to the package set
        // above.
        intent.setData(Uri.parse("androidamap://poi?sourceApplication=softname&keywords="+Uri.encode(title)));
        if (isInstallByread("com.autonavi.minimap")) {
            startActivity(intent);
            Log.e("GasStation", "高德地图客户端已经安装");
        } else {
            Toast.makeText(getApplicationContext(), "请安装高德地图客户端", Toast.LENGTH_SHORT).show();
        }
    }


}
