/*
 * Text for a title row. A null title or description hides that view, and a highlight, when set, is
 * looked up in the description and drawn bold and black.
 */
package com.obdafen.renrabex.ui.wallet.adapter.item;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class    TitleItem extends Item {

    private String title;
    private String description;
    private String highlight;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }
}
