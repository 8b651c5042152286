package com.obdafen.renrabex.models;

/**
 * A filter the user saved, by its id, to be told of new matching products.
 */
public class SearchAlert extends Filter {
    private String id;

    public String getId() {
        return id;
    }
}
