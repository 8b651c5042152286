/*
 * Holds one chooser row. ViewHolderChooser shows the title and value, and passes the key to
 * onQueryChanged when the row is tapped.
 */
package com.obdafen.renrabex.ui.filter.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class ChooserItem extends Item {

    private String title;
    private String value;
    private String key;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
