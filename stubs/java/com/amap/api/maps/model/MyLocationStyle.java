// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.MyLocationStyle): the my-location layer's style.
package com.amap.api.maps.model;

/**
 * Style of the my-location layer.
 */
public class MyLocationStyle {

    private long interval;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }
}
