/*
 * Shared data for the two top bar rows: background resource, photo address, name and badge count.
 * The adapter's view-type codes recognise only the two subclasses, by class, but
 * updateVisibleHolders matches any TopBarItem.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class TopBarItem extends Item {
    private int backgroundRes;

    private String photoUrl;
    private String name;
    /**
     * Stored as given with no lower bound; it defaults to 0.
     */
    private int badgeCount;

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getBadgeCount() {
        return badgeCount;
    }
}
