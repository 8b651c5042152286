/*
 * Callbacks that insights rows raise to their host. InsightsAdapter passes them to each holder,
 * and the graph row's button calls onTrialClick or onOpenStoreClick.
 */
package com.obdafen.renrabex.ui.product_insights.adapter;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface InsightsListener extends BaseInterfaceListener {

    void onTipsClick();

    void onShowMore();

    void onProductSelected(Product product);

    void onBoostClick();

    void onOpenStoreClick();

    void onTrialClick();
}
