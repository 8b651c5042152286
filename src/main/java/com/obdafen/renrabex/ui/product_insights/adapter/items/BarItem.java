/*
 * Holds one day's bar for the views graph. ViewHolderGraph.populateBars fills it and ViewHolderBar
 * reads it. Width and height are pixel sizes that are already scaled, the date is formatted only
 * when shown, and today flags the newest entry.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.items;

import com.obdafen.renrabex.model.PromotionType;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class BarItem extends Item {
    /**
     * width sets the column width and height sets the bar height, both in pixels derived from the
     * container size.
     */
    private int width;
    private int height;
    private String date;
    private boolean today;
    private int views;
    /**
     * Defaults to NONE, so a bar with no promotion type set gets the plain green background and no
     * icon in ViewHolderBar.
     */
    private PromotionType boostType = PromotionType.NONE;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setBoostType(PromotionType boostType) {
        this.boostType = boostType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public PromotionType getBoostType() {
        return boostType;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getDate() {
        return date;
    }

    public boolean isToday() {
        return today;
    }

    public int getViews() {
        return views;
    }
}
