/*
 * Row holder for a brand entry: setDataOnView stores the BrandItem and the listener and shows the
 * brand name in the title view, and a tap on the hover view reports that brand to the listener.
 * setDataOnView must run before any tap, since the click handler uses both fields it sets.
 */
package com.obdafen.renrabex.ui.categories.brand.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.categories.brand.adapter.BrandListener;
import com.obdafen.renrabex.ui.categories.brand.adapter.items.BrandItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

import ma.renrabex.R;

public class ViewHolderBrand extends GenericViewHolder {

    @BindView(R.id.title)
    TextView txtCategory;

    private BrandItem brandItem;
    private BrandListener listener;

    public ViewHolderBrand(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.hover)
    void categorySelected() {
        listener.onBrandSelected(brandItem.getBrand());
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        // Throws ClassCastException for any other entry; the adapter creates this holder only for
        // BrandItem rows.
        brandItem = (BrandItem) item;
        listener = (BrandListener) getListener();

        txtCategory.setText(brandItem.getBrand().getName());
    }
}
