/*
 * Holds the photos row's data (type 1).
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

import java.util.ArrayList;
import java.util.List;

public class PhotosItem extends Item {


    /**
     * Starts empty and never null. getPhotos returns this list itself, so callers add to or remove
     * from it directly.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * Kept apart from photos and not derived from its size, so the two can differ unless the
     * caller keeps them in step.
     */
    private int count;


    public List<String> getPhotos() {
        return photos;
    }


    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
