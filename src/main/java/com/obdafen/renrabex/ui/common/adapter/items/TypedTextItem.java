/*
 * List row of text tagged with a SearchFilterKey. The type defaults to SearchFilterKey.text, so a
 * row that never calls setType reports that key.
 */
package com.obdafen.renrabex.ui.common.adapter.items;

import com.obdafen.renrabex.model.SearchFilterKey;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class TypedTextItem extends Item {

    private String text;
    private SearchFilterKey type = SearchFilterKey.text;

    public String getText() {
        return text;
    }

    public void setType(SearchFilterKey type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public SearchFilterKey getType() {
        return type;
    }
}
