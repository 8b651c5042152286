/*
 * Mixes two row kinds in one list. getItemViewType marks CategoryItem entries 1 and all others 0,
 * and onCreateViewHolder maps those numbers to a subcategory holder or a keyword chip holder. Both
 * kinds bind through GenericAdapter with the same CategoryListener.
 */
package com.obdafen.renrabex.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obdafen.renrabex.ui.common.adapter.base.GenericAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.items.CategoryItem;
import com.obdafen.renrabex.ui.common.adapter.listeners.CategoryListener;
import com.obdafen.renrabex.ui.common.adapter.view_holders.ViewHolderKeywordSubCategory;
import com.obdafen.renrabex.ui.common.adapter.view_holders.ViewHolderSearchKeyword;

import java.util.List;

import ma.renrabex.R;

/**
 * Chips of the active search filter (TypedTextItem), then the subcategories that can narrow it
 * (CategoryItem).
 */
public class KeywordAdapter extends GenericAdapter<CategoryListener> {

    public KeywordAdapter(Context context, List<Item> items) {
        super(context, items);
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a CategoryItem becomes a chip row, not only a TypedTextItem;
        // subclasses of CategoryItem also count as 1.
        return items.get(position) instanceof CategoryItem ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These numbers must match getItemViewType; any value other than 1 falls through to the
        // chip holder.
        if (viewType == 1)
            return new ViewHolderKeywordSubCategory(inflate(parent, R.layout.item_keyword_subcategory));
        return new ViewHolderSearchKeyword(inflate(parent, R.layout.item_search_keyword));
    }
}
