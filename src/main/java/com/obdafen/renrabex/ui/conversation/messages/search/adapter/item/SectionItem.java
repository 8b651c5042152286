/*
 * List item for a section header in search results, carrying only the header's title.
 */
package com.obdafen.renrabex.ui.conversation.messages.search.adapter.item;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class SectionItem extends Item {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
