// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Marker): a marker on the map.
package com.amap.api.maps.model;

/**
 * A marker added to the map.
 */
public class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }
}
