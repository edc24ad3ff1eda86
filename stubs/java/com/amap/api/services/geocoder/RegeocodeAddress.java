// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeAddress): a point's address.
package com.amap.api.services.geocoder;

/**
 * The address of a point.
 */
public class RegeocodeAddress {

    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
