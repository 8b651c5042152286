/*
 * Data for the map row, which ProductProfileAdapter maps to its MAP type. The three fields are set
 * independently through their setters and stay null until set, so holders reading them must handle
 * a null value.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.items;

import com.obdafen.renrabex.models.GeoLocation;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

/**
 * The product's place: title holds the map image URL, address the city, location the point.
 */
public class MapItem extends Item {
    private String title;
    private String address;
    private GeoLocation location;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public void setLocation(GeoLocation location) {
        this.location = location;
    }
}
