/*
 * Data for the store description row: AboutStoreAdapter gives it view type 1, and
 * ViewHolderAboutStore shows the description and loads the image from imageUrl.
 */
package com.obdafen.renrabex.ui.store.about.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class AboutStoreItem extends Item {

    private String imageUrl;
    private String description;


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
