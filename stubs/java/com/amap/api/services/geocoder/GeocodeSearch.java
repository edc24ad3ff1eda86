// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch), a geocoder.
// The real one asks AMap's network service with an API key; this one answers on the main thread
// with a fixed point for any place name and with the point's coordinates as its address.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Geocoding (name to point) and reverse geocoding (point to address), both answered through
 * the listener with code 1000 (success).
 */
public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    /** The point every place name is found at. */
    static final double FIXED_LATITUDE = 39.908823;
    static final double FIXED_LONGITUDE = 116.39747;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> list = new ArrayList<>();
        list.add(new GeocodeAddress(new LatLonPoint(FIXED_LATITUDE, FIXED_LONGITUDE)));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGeocodeSearched(new GeocodeResult(query, list), 1000);
            }
        });
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        final RegeocodeAddress address = new RegeocodeAddress(point.getLatitude() + "," + point.getLongitude());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
            }
        });
    }

    /** Told the results of the searches. */
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
