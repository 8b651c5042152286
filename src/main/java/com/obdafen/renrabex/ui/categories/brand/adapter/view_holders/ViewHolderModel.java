/*
 * Row holder for a model entry: setDataOnView stores the ModelItem and the listener and shows the
 * model string in the title view, and a tap on the hover view reports that string to the listener.
 * setDataOnView must run before any tap, since the click handler uses both fields it sets.
 */
package com.obdafen.renrabex.ui.categories.brand.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.categories.brand.adapter.BrandListener;
import com.obdafen.renrabex.ui.categories.brand.adapter.items.ModelItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

import ma.renrabex.R;

public class ViewHolderModel extends GenericViewHolder {

    @BindView(R.id.title)
    TextView txtCategory;

    private ModelItem modelItem;
    private BrandListener listener;

    public ViewHolderModel(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.hover)
    void categorySelected() {
        listener.onModelSelected(modelItem.getModel());
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        // Throws ClassCastException for any other entry; the adapter creates this holder only for
        // ModelItem rows.
        modelItem = (ModelItem) item;
        listener = (BrandListener) getListener();

        txtCategory.setText(modelItem.getModel());
    }
}
