/*
 * Holds the products of one search page; a new result starts with an empty list.
 */
package com.obdafen.renrabex.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of search results.
 */
public class HomeFeedSearchResult {
    private List<Product> content = new ArrayList<>();

    public List<Product> getContent() {
        return content;
    }
}
