/*
 * Feeds a RecyclerView with section headers, product cells and assistant cells. It maps each
 * item's class to a view type, inflates a matching layout and holder, and gives that holder the
 * item to display. setSpanSizeLookup reuses the same mapping, so headers and assistant cells fill
 * a whole grid row while products take one column. The context captured when holders are created
 * and the listener from setListener reach every holder at bind time.
 */
package com.obdafen.renrabex.ui.user.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.user.adapter.items.AssistantItem;
import com.obdafen.renrabex.ui.user.adapter.items.ProductItem;
import com.obdafen.renrabex.ui.user.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.user.adapter.view_holders.AssistantViewHolder;
import com.obdafen.renrabex.ui.user.adapter.view_holders.ViewHolderSection;
import com.obdafen.renrabex.ui.user.adapter.view_holders.ViewHolderUserProduct;

import java.util.List;

import ma.renrabex.R;

public class UserAdapter extends BaseRecyclerAdapter {
    private Context context;
    private List<Item> items;
    private UserAdapterListener listener;

    public UserAdapter(List<Item> items) {
        super(items);
        this.items = items;
    }

    /**
     * Classes are tested in order; any other Item falls back to 0, which onCreateViewHolder
     * inflates as the default layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof SectionItem) {
            return 1;
        } else if (items.get(position) instanceof ProductItem) {
            return 2;
        } else if (items.get(position) instanceof AssistantItem) {
            return 3;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which passes it to each holder.
        context = parent.getContext();
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_user_profile, parent, false);
                return new ViewHolderSection(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_similar, parent, false);
                return new ViewHolderUserProduct(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assistant_cell, parent, false);
                return new AssistantViewHolder(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                return new ViewHolderDefault(view);
        }
    }


    public void setSpanSizeLookup(final GridLayoutManager gridLayoutManager) {
        final GridLayoutManager layoutManager = gridLayoutManager;
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 2, a header or assistant cell returns 2 and a product
                // returns 1; any exception while reading the position, such as an index outside
                // the list, also yields a full row.
                try {
                    switch (getItemViewType(position)) {
                        case 1:
                        case 3:
                            return layoutManager.getSpanCount();
                    }
                    return 1;
                } catch (Exception e) {
                    return layoutManager.getSpanCount();
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast fails unless every holder created above is a GenericViewHolder; the adapter,
        // listener and context are set before setDataOnView so the holder can use them while
        // filling its views.
        GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
        genericViewHolder.setAdapterRecycler(this);
        genericViewHolder.setListener(listener);
        genericViewHolder.setDataOnView(context, items.get(position));
    }

    public void setListener(UserAdapterListener listener) {
        this.listener = listener;
    }
}
