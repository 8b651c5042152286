/*
 * Callbacks that a selling row fires. Most identify the row by its adapter position; the boost
 * request passes the product itself.
 */
package com.obdafen.renrabex.ui.selling.adapter;

import android.view.View;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface SellingListener extends BaseInterfaceListener {

    void onInsightsClick(int position);

    void onItemClick(View view, int position);

    void onBoostRequested(Product product);

    void onDeleteClick(int position);

    void onMenuClick(View view, int position);

    void onBoostClick(View view, int position);


}
