/*
 * Binds a top-category tile and handles its tap. The constructor records the title's background
 * colour from the layout. setDataOnView recolours the tile from the category's hex colour or
 * restores that default. click uses the item and listener stored by the last bind: a
 * TopParentCategoryItem tile sends onCancelClicked, and any other tile reports its category.
 */
package com.obdafen.renrabex.ui.categories.category.adapter.view_holders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.categories.category.adapter.CategoryListener;
import com.obdafen.renrabex.ui.categories.category.adapter.items.TopCategoryItem;
import com.obdafen.renrabex.ui.categories.category.adapter.items.TopParentCategoryItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

import ma.renrabex.R;

/**
 * A tile of the feed's top categories strip, in its category's colour; a tap reports the category.
 * The parent of a subcategory list reports a cancel instead.
 */
public class ViewHolderTopCategory extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;

    private TopCategoryItem item;
    private CategoryListener listener;
    private final int layoutColor;

    public ViewHolderTopCategory(View itemView) {
        super(itemView);
        // Read once, so a recycled tile that held a coloured category can return to the layout's
        // own colour; the cast needs the layout background to be a plain colour.
        layoutColor = ((ColorDrawable) titleTextView.getBackground()).getColor();
    }

    @OnClick(R.id.hover)
    void click() {
        // Checked before the plain case because a TopParentCategoryItem is also a TopCategoryItem.
        if (listener != null && item instanceof TopParentCategoryItem) {
            listener.onCancelClicked();
        } else if (listener != null) {
            listener.onCategorySelected(item.getCategory());
        }
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        item = (TopCategoryItem) object;
        listener = (CategoryListener) getListener();

        titleTextView.setText(item.getCategory().getName());
        // Null and empty colours fall back to layoutColor; a non-empty string that
        // Color.parseColor cannot read throws IllegalArgumentException.
        if (item.getCategory().getHexColor() != null && !item.getCategory().getHexColor().isEmpty()) {
            titleTextView.setBackgroundColor(Color.parseColor(item.getCategory().getHexColor()));
        } else {
            titleTextView.setBackgroundColor(layoutColor);
        }
    }
}
