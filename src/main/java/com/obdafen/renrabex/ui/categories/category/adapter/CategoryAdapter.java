/*
 * Maps each item to a view type by its class, creates the matching holder and layout, and binds
 * every row through GenericViewHolder with this adapter, the shared listener and the context.
 * expand inserts a category's subcategories right after it in the same list. resetItems clears
 * every row's selection and redraws all rows. Both change the item list itself and then notify the
 * RecyclerView.
 */
package com.obdafen.renrabex.ui.categories.category.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.ui.categories.category.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.categories.category.adapter.items.TopCategoryItem;
import com.obdafen.renrabex.ui.categories.category.adapter.items.TopCategoryPlaceHolderItem;
import com.obdafen.renrabex.ui.categories.category.adapter.items.TopParentCategoryItem;
import com.obdafen.renrabex.ui.categories.category.adapter.view_holders.ViewHolderCategory;
import com.obdafen.renrabex.ui.categories.category.adapter.view_holders.ViewHolderTopCategory;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.common.adapter.items.CategoryItem;

import java.util.List;

import ma.renrabex.R;

/**
 * Rows of the category screen (categories, the "all" entry, a divider) and of the feed's top
 * categories strip (tiles, their placeholders, the parent of a subcategory list), all backed by the
 * caller's own item list.
 */
public class CategoryAdapter extends BaseRecyclerAdapter {

    /**
     * Handed to each row's setDataOnView when it is bound.
     */
    private Context context;
    /**
     * Null until setListener runs; rows bound before then get a null listener.
     */
    private CategoryListener listener;

    public CategoryAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
    }

    // view types: 1 = category, 2 = divider, 3 = top tile, 4 = tile placeholder, 5 = parent, 0 = default
    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first match wins, so an item of more than one of these
        // classes gets the earlier number; any other item falls to 0.
        Item item = getItems().get(position);
        if (item instanceof CategoryItem) {
            return 1;
        } else if (item instanceof SectionItem) {
            return 2;
        } else if (item instanceof TopParentCategoryItem) {
            return 5;
        } else if (item instanceof TopCategoryItem) {
            return 3;
        } else if (item instanceof TopCategoryPlaceHolderItem) {
            return 4;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                return new ViewHolderCategory(inflater.inflate(R.layout.item_category, parent, false));
            case 2:
                return new ViewHolderDefault(inflater.inflate(R.layout.item_category_section, parent, false));
            // Types 3 and 5 share ViewHolderTopCategory but use different layouts.
            case 3:
                return new ViewHolderTopCategory(inflater.inflate(R.layout.item_top_category, parent, false));
            case 4:
                return new ViewHolderDefault(inflater.inflate(R.layout.item_top_category_place_holder, parent, false));
            case 5:
                return new ViewHolderTopCategory(inflater.inflate(R.layout.item_top_parent_category, parent, false));
            default:
                return new ViewHolderDefault(inflater.inflate(R.layout.item_default, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made in onCreateViewHolder must be a GenericViewHolder, or this cast fails.
        GenericViewHolder viewHolder = (GenericViewHolder) holder;
        viewHolder.setAdapterRecycler(this);
        // The listener is read at bind time, so a later setListener reaches only rows bound after
        // it.
        viewHolder.setListener(listener);
        viewHolder.setDataOnView(context, getItems().get(position));
    }

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the category at position: its subcategories follow it, and it now stands for "all" of
     * itself.
     */
    public void expand(int position) {
        // The row at position must be a CategoryItem. With a parent at 2 and three subcategories,
        // they go to 3, 4 and 5, row 2 redraws, and rows 3 to 5 are announced as inserted.
        CategoryItem parent = (CategoryItem) getItems().get(position);
        parent.setExpanded(true);
        List<Category> subCategories = parent.getCategory().getSubCategories();
        // Each call inserts the subcategories again, whether or not the row was already expanded.
        for (int i = 0; i < subCategories.size(); i++) {
            CategoryItem item = new CategoryItem();
            item.setCategory(subCategories.get(i));
            // New rows copy the parent's selected category.
            item.setSelectedCategory(parent.getSelectedCategory());
            getItems().add(position + 1 + i, item);
        }
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, subCategories.size());
    }

    /**
     * Clears the rows' selection.
     */
    public void resetItems() {
        for (Item item : getItems()) {
            item.setSelected(false);
        }
        // Every row may have changed, so all of them are rebound.
        notifyDataSetChanged();
    }
}
