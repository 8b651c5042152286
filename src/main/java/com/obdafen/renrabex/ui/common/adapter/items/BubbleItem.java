/*
 * List row wrapping one BubbleAttribute, which starts as a fresh instance and so is non-null
 * unless it is set to null.
 */
package com.obdafen.renrabex.ui.common.adapter.items;

import com.obdafen.renrabex.models.BubbleAttribute;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class BubbleItem extends Item {

    private BubbleAttribute bubbleAttribute = new BubbleAttribute();

    public BubbleAttribute getBubbleAttribute() {
        return bubbleAttribute;
    }

    public void setBubbleAttribute(BubbleAttribute bubbleAttribute) {
        this.bubbleAttribute = bubbleAttribute;
    }
}
