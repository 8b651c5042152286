/*
 * Callback for product cell taps; ViewHolderUserProduct casts its listener to this type and passes
 * it the tapped product.
 */
package com.obdafen.renrabex.ui.user.adapter;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface UserAdapterListener extends BaseInterfaceListener {
    void onProductClick(Product product);

}
