/*
 * Title-only row data; FilterAdapter renders it with view type 6 and the white section layout.
 */
package com.obdafen.renrabex.ui.filter.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class WhiteSectionItem extends Item {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
