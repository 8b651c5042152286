package com.obdafen.renrabex.ui.product_profile.adapter.items;

import com.obdafen.renrabex.models.ProductAttribute;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of attribute chips. The list starts empty and callers add to it.
 */
public class AttributeInfoItem extends Item {
    private String title;
    private List<ProductAttribute> attributes = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ProductAttribute> getAttributes() {
        return attributes;
    }
}
