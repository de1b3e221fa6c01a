// Stand-in for the navigation SDK: a point, longitude and latitude in degrees x 100000 as the views read them.
package com.baidu.nplatform.comapi.basestruct;

public class GeoPoint {
    private int lon, lat;

    public GeoPoint() {
    }

    public GeoPoint(int lon, int lat) {
        this.lon = lon;
        this.lat = lat;
    }

    public int getLongitudeE6() {
        return lon;
    }

    public int getLatitudeE6() {
        return lat;
    }

    /** (0, 0) is the point not yet known. */
    public boolean isValid() {
        return lon != 0 || lat != 0;
    }
}
