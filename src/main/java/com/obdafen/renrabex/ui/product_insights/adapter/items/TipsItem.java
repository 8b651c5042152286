/*
 * A tip row with a text and a count, both read-only here, mapped to view type 6 in
 * InsightsAdapter.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class TipsItem extends Item {
    private String text;
    private int count;

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }
}
