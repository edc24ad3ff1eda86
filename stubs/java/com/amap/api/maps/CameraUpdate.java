// Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdate): a camera move.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * A change of the camera: a new target and/or zoom, or a whole position.
 */
public class CameraUpdate {

    private final CameraPosition position;
    private final boolean zoomOnly;

    CameraUpdate(CameraPosition position, boolean zoomOnly) {
        this.position = position;
        this.zoomOnly = zoomOnly;
    }

    CameraPosition apply(CameraPosition current) {
        if (zoomOnly) {
            return new CameraPosition(current.target, position.zoom, current.tilt, current.bearing);
        }
        return position;
    }
}
