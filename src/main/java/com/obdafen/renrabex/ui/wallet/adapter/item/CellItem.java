/*
 * Data for one cell row: an icon resource, a title, a description and a pending flag that the
 * holder turns into showing or hiding a marker. iconRes stays 0 and pending stays false until set.
 */
package com.obdafen.renrabex.ui.wallet.adapter.item;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class CellItem extends Item {
    private String title;
    private String description;
    private boolean pending;
    private int iconRes;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public boolean isPending() {
        return pending;
    }
}
