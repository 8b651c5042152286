/*
 * Carries the store Location for view type 3, where ViewHolderMap shows its address and a map
 * image, or sets nothing when it is null.
 */
package com.obdafen.renrabex.ui.store.about.adapter.items;

import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class MapItem extends Item {
    private Location location;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
