/*
 * Callbacks for show, hide and dismiss events, which carry no arguments, plus one that passes the
 * selected Product.
 */
package com.obdafen.renrabex.ui.common.adapter.listeners;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface ProductActionListener extends BaseInterfaceListener {
    void onShow();
    void onHide();
    void onProductSelected(Product product);
    void onDismiss();
}
