/*
 * Plain holder of a place's address fields and its point; each field starts null until its setter
 * runs.
 */
package com.obdafen.renrabex.models;

/**
 * A place: its address parts and, once known, its point.
 */
public class Location {
    private String address;
    private String city;
    /**
     * country holds the name and countryCode the code; they are set separately and nothing here
     * keeps them in step.
     */
    private String country;
    private String countryCode;
    private String region;
    /**
     * Stays null until setGeoLocation runs, so callers of getGeoLocation must handle null before
     * reading latitude or longitude.
     */
    private GeoLocation geoLocation;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public GeoLocation getGeoLocation() {
        return geoLocation;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setGeoLocation(GeoLocation geoLocation) {
        this.geoLocation = geoLocation;
    }
}
