/*
 * Holds a section heading's title and its text color resource id, which starts as black and has no
 * setter, so every heading uses it.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

import ma.renrabex.R;

public class SectionItem extends Item {

    private String title;
    private int color = R.color.black;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getColor() {
        return color;
    }
}
