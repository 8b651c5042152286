/*
 * Callbacks from a favorites cell: opening the tapped product, and removing the favorite at an
 * adapter position.
 */
package com.obdafen.renrabex.ui.favorites.adapter;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface FavoritesListener extends BaseInterfaceListener {
    void onProductClick(Product product);

    void onFavoriteRemoved(int position);

}
