/*
 * Callbacks the product page's rows report to. ProductProfileAdapter stores one implementation and
 * gives it to every holder as a BaseInterfaceListener. Most methods carry the tapped model
 * (location, product, attribute, user or text); the rest only signal which control was tapped.
 */
package com.obdafen.renrabex.ui.product_profile.adapter;

import com.obdafen.renrabex.models.GeoLocation;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.ProductAttribute;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

/**
 * Taps on the product page's rows, handed to every holder on bind.
 */
public interface ProductProfileListener extends BaseInterfaceListener {
    void onButtonClicked();

    void onLocationClicked(GeoLocation location);

    void onProductClicked(Product product);

    void onAttributeClicked(ProductAttribute attribute);

    void onUserClicked(User user);

    void onTextClicked(String text);

    void onMapClicked();

    void onViewAllClicked();
}
