package com.obdafen.renrabex.ui.filter.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

/**
 * Holds the title for a section row, which FilterAdapter maps to view type 2 and
 * ViewHolderSection.
 */
public class SectionItem extends Item {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
