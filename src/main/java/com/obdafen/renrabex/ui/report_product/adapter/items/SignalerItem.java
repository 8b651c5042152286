/*
 * State of one selectable report choice tile. It holds an image resource drawn in the tile and
 * text that is shown under it and passed to onReportSelected when tapped; the selected flag comes
 * from Item.
 */
package com.obdafen.renrabex.ui.report_product.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class SignalerItem extends Item {
    private int imageResId;
    private String label;
    private String text;

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setLabel(String label){
        this.label = label;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
