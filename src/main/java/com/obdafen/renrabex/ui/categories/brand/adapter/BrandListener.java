/*
 * Callbacks fired when a row is tapped: a brand row passes its Brand, a model row its model
 * string.
 */
package com.obdafen.renrabex.ui.categories.brand.adapter;

import com.obdafen.renrabex.models.Brand;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface BrandListener extends BaseInterfaceListener {

    void onBrandSelected(Brand brand);

    void onModelSelected(String model);
}
