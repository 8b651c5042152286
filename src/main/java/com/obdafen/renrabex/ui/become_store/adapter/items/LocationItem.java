/*
 * List item carrying a Location for the address row; ViewHolderChooseAddress writes no address
 * while it is null.
 */
package com.obdafen.renrabex.ui.become_store.adapter.items;

import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class LocationItem extends Item {

    private Location location;


    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
