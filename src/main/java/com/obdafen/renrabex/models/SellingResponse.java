package com.obdafen.renrabex.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's own products.
 */
public class SellingResponse {
    private List<Product> content = new ArrayList<>();

    public List<Product> getContent() {
        return content;
    }
}
