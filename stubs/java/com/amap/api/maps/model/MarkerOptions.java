// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.MarkerOptions): a marker to add.
package com.amap.api.maps.model;

/**
 * Position, icon, title and snippet of a marker.
 */
public class MarkerOptions {

    LatLng position;
    boolean draggable;
    BitmapDescriptor icon;
    String title;
    String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }
}
