/*
 * Plain data holder for one benefit row: a title, a description and a drawable resource id, read
 * by the benefit view holder when the row is bound.
 */
package com.obdafen.renrabex.ui.become_store.trial.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class StoreBenefitItem extends Item {
    private String title, description;
    /**
     * Resource id passed to ImageView.setImageResource; 0 until set.
     */
    private int imageResId;

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
