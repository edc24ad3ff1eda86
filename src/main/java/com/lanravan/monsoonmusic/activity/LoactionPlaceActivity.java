/*
 * Pins on a map the place named by the "title" intent extra. setViews reads the extra and starts
 * an asynchronous geocode with this activity as listener. onGeocodeSearched then passes the first
 * match to makepoint, which adds a titled marker and moves the camera there. The map controller
 * comes from mapView in onCreate, and the lifecycle methods forward the create, resume, pause and
 * destroy calls to the MapView.
 */
package com.lanravan.monsoonmusic.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.BaseActivity;

import java.util.List;

public class LoactionPlaceActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener{


    /**
     * Set in onCreate and used by makepoint when a geocode result arrives.
     */
    private AMap map;
    private String title;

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
        //获取地址
        title = getIntent().getStringExtra("title");
        // Without a title nothing is searched, the heading is not set and the map stays without a
        // marker.
        if (title == null||TextUtils.isEmpty(title)){
            return;
        }
        setTitleTv(title);
        initMap();
    }

    private void initMap() {
        //按地址查询坐标，结果回调中绘制标记
        GeocodeSearch search = new GeocodeSearch(this);
        search.setOnGeocodeSearchListener(this);
        // The second argument is the city scope of the search; empty searches the whole country.
        GeocodeQuery query = new GeocodeQuery(title, "");
        search.getFromLocationNameAsyn(query);
    }

    @Override
    public void initData() {
    }

    @InjectView(R.id.map)
    MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        // Forwards the bundle so the MapView can restore its own state; the map controller is read
        // only after that.
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Resume is forwarded from onPostResume, after the activity's own resume steps have
        // finished.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (result == null) {
            return;
        }
        // The log line prints the match count, 0 when the list is null, directly followed by the
        // searched name.
        List<GeocodeAddress> geocodeAddressList = result.getGeocodeAddressList();
        String locationName = result.getGeocodeQuery().getLocationName();
        Log.e("onGeocodeSearched",(geocodeAddressList == null ? 0 : geocodeAddressList.size())+locationName);
        // Only the first match is drawn; an empty or null list leaves the map unchanged.
        if (geocodeAddressList!=null&&geocodeAddressList.size()>0) {
            makepoint(geocodeAddressList.get(0).getLatLonPoint());
        }
    }

    //通过经纬度获取地址
    public void getadress(LatLonPoint latLonPoint) {
        Log.e("Shunxu","调用getadress");
        GeocodeSearch mGeo = new GeocodeSearch(this);
        // Reverse-geocodes the point within a search radius of 200 in the AMAP coordinate system;
        // the callback reads the formatted address and logs that a result came back.
        RegeocodeQuery mQuery = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);
        mGeo.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                regeocodeResult.getRegeocodeAddress().getFormatAddress();
                Log.e("Shunxu","获得请求结果");
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        mGeo.getFromLocationAsyn(mQuery);
    }

    //绘制点
    public void makepoint(LatLonPoint latLonPoint){
        Log.e("Shunxu","开始绘图");
        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        Log.e("地址",latLonPoint.getLatitude()+"---"+latLonPoint.getLongitude());
        // The marker title is a fixed label, and its snippet is the searched name; both show in
        // the marker's info window.
        map.addMarker(new MarkerOptions().position(latLng).title("地点:").snippet(title));
        // Places the camera on the point with zoom 8, tilt 0 and bearing 30.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 8, 0, 30));
        map.moveCamera(cameraUpdate);
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            //设置maker点击事件监听
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false leaves the click unconsumed, so the map's default marker
                // behaviour still runs.
                return false;
            }
        });
        // 设置当某个点击立即后可触发的窗口信息被点击时使用的回调接口。
        map.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                //点击了该Marker的InfoWindow
                Toast.makeText(getApplicationContext(), "点击了我的地点", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
