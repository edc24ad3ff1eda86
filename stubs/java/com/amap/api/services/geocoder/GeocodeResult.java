// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeResult): a name search's answer.
package com.amap.api.services.geocoder;

import java.util.List;

/**
 * The query and the places found.
 */
public class GeocodeResult {

    private final GeocodeQuery query;
    private final List<GeocodeAddress> addresses;

    GeocodeResult(GeocodeQuery query, List<GeocodeAddress> addresses) {
        this.query = query;
        this.addresses = addresses;
    }

    public GeocodeQuery getGeocodeQuery() {
        return query;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
