/*
 * A title and value pair, both strings, shown in a views row. This is view type 2 in
 * InsightsAdapter and is bound by ViewHolderViews.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class ViewsItem extends Item {
    private String title, value;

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
}
