package com.obdafen.renrabex.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The featured part of the home feed.
 */
public class HomeFeedFeaturedResult {
    private List<Product> content = new ArrayList<>();

    public List<Product> getContent() {
        return content;
    }
}
