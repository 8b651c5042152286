/*
 * Binds a category row and handles its tap. setDataOnView, run by the adapter on each bind, stores
 * the item and listener that click later reads, so click relies on a bind having run first. A tap
 * on a collapsed category with subcategories asks the CategoryAdapter to expand that position; any
 * other tap passes the category to the listener.
 */
package com.obdafen.renrabex.ui.categories.category.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.ui.categories.category.adapter.CategoryAdapter;
import com.obdafen.renrabex.ui.categories.category.adapter.CategoryListener;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.items.CategoryItem;

import ma.renrabex.R;

/**
 * A category row, checked when it is the category chosen before (the "all" row when none was). A
 * tap on a category with subcategories opens them; any other tap reports the category.
 */
public class ViewHolderCategory extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.check)
    View checkView;

    private CategoryItem item;
    private CategoryListener listener;

    public ViewHolderCategory(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.hover)
    void click() {
        // An expanded row or a category without subcategories falls through to the listener, so
        // tapping an expanded row selects the parent category itself.
        if (!item.isExpanded() && !item.getCategory().getSubCategories().isEmpty()) {
            ((CategoryAdapter) getAdapterRecycler()).expand(getAdapterPosition());
        } else if (listener != null) {
            listener.onCategorySelected(item.getCategory());
        }
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        item = (CategoryItem) object;
        listener = (CategoryListener) getListener();

        String name = item.getCategory().getName();
        // Expanded rows put the all string before the name: a name "Cars" becomes that string, a
        // space, then "Cars".
        titleTextView.setText(item.isExpanded() ? context.getString(R.string.all) + " " + name : name);

        Category selected = item.getSelectedCategory();
        // Checked when the item is flagged selected. Otherwise, with no chosen category or one
        // without an id, only the all row is checked; else ids are compared with equals, so the
        // row for id 7 is checked when the chosen id is 7.
        boolean checked = item.isSelected() || (selected == null || selected.getId() == null
                ? item.isAll()
                : selected.getId().equals(item.getCategory().getId()));
        // INVISIBLE rather than GONE keeps the mark's space, so titles stay aligned.
        checkView.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }
}
