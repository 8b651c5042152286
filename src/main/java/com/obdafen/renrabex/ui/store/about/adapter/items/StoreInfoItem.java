/*
 * Holds a title, subtitle and count for one row; count is 0 until setCount is called.
 * AboutStoreAdapter does not match this type, so it renders with view type 0 and the default
 * layout.
 */
package com.obdafen.renrabex.ui.store.about.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class StoreInfoItem extends Item {


    private String title;
    private String subtitle;
    private int count;

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getCount() {
        return count;
    }
}
