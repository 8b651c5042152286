/*
 * Holds one image id that ViewHolderSmallItem passes to the image loader when the row is bound.
 */
package com.obdafen.renrabex.ui.login.adapter.model;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class SmallImageItem extends Item {

    private int imageId;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
