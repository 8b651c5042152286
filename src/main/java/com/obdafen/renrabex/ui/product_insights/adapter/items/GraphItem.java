/*
 * Wraps the ProductStatistics whose daily entries ViewHolderGraph turns into bars. The statistics
 * must be set before the row binds, because populateBars dereferences them.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.items;

import com.obdafen.renrabex.models.ProductStatistics;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class GraphItem extends Item {
    public ProductStatistics getStatistics() {
        return statistics;
    }

    public void setStatistics(ProductStatistics statistics) {
        this.statistics = statistics;
    }

    private ProductStatistics statistics;

}
