// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeResult): a point search's answer.
package com.amap.api.services.geocoder;

/**
 * The query and the address found.
 */
public class RegeocodeResult {

    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
