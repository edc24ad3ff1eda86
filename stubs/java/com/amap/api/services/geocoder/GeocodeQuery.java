// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeQuery): a place name to find.
package com.amap.api.services.geocoder;

/**
 * A place name and the city (or country) to look in.
 */
public class GeocodeQuery {

    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }
}
