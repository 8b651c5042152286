/*
 * List item for one search hit: the SearchMessage behind it plus the keyword the row highlights.
 * searchMessage starts as a fresh default SearchMessage rather than null until it is set.
 */
package com.obdafen.renrabex.ui.conversation.messages.search.adapter.item;

import com.obdafen.renrabex.models.SearchMessage;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class SearchMessageItem extends Item {

    private SearchMessage searchMessage = new SearchMessage();
    private String keyword;

    public SearchMessage getSearchMessage() {
        return searchMessage;
    }

    public void setSearchMessage(SearchMessage searchMessage) {
        this.searchMessage = searchMessage;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
