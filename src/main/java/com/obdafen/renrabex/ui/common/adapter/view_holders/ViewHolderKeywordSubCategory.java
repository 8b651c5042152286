/*
 * Displays a category row and reports the item's category to the CategoryListener when the button
 * is tapped. The label reads the "all" string when the item is expanded and the category's own
 * name otherwise. In both cases the same category object is reported.
 */
package com.obdafen.renrabex.ui.common.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.items.CategoryItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.listeners.CategoryListener;

import ma.renrabex.R;

public class ViewHolderKeywordSubCategory extends GenericViewHolder {

    @BindView(R.id.title)
    TextView txtCategory;

    private CategoryItem item;
    private CategoryListener listener;

    public ViewHolderKeywordSubCategory(View v) {
        super(v);
    }

    @OnClick(R.id.button)
    void buttonClick() {
        listener.onCategorySelected(item.getCategory());
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        this.item = (CategoryItem) object;
        // Read on every bind, so a recycled row calls the listener that belongs to its current
        // item.
        listener = (CategoryListener) getListener();
        // An expanded item shows the generic label instead of the name, but a tap still passes its
        // category.
        if (item.isExpanded()) {
            txtCategory.setText(context.getString(R.string.all));
        } else {
            txtCategory.setText(item.getCategory().getName());
        }
    }
}
