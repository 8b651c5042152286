package com.obdafen.renrabex.models;

/**
 * A point as latitude and longitude in degrees.
 */
public class GeoLocation {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
