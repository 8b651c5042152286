/*
 * Supplies a RecyclerView with rows for a mixed list of brand entries, model entries and any other
 * Item, choosing the row type from each entry's class. getItemViewType maps an entry to a type
 * code, onCreateViewHolder inflates the layout and holder for that code, and onBindViewHolder
 * gives the holder this adapter, the current listener and its entry. The list passed to the
 * constructor is the same object handed to the base class and kept here, so entries its owner adds
 * show up once the adapter is notified.
 */
package com.obdafen.renrabex.ui.categories.brand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.categories.brand.adapter.items.BrandItem;
import com.obdafen.renrabex.ui.categories.brand.adapter.items.ModelItem;
import com.obdafen.renrabex.ui.categories.brand.adapter.view_holders.ViewHolderBrand;
import com.obdafen.renrabex.ui.categories.brand.adapter.view_holders.ViewHolderModel;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;

import java.util.List;

import ma.renrabex.R;

public class BrandAdapter extends BaseRecyclerAdapter {

    /**
     * Handed to every holder on bind; holders bound before setListener is called receive null and
     * keep it until they are bound again.
     */
    private BrandListener listener;
    private Context context;
    private List<Item> items;

    public BrandAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    // view types: 1 = brand, 2 = model, 0 = default
    @Override
    public int getItemViewType(int position) {
        // BrandItem is tested first; any other class, and a null entry (instanceof is false for
        // null), falls through to type 0.
        if (items.get(position) instanceof BrandItem) {
            return 1;
        } else if (items.get(position) instanceof ModelItem) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand, parent, false);
                return new ViewHolderBrand(v1);
            case 2:
                // Model rows reuse the brand row layout, so both holders find the same title and
                // hover ids; only the holder class differs.
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand, parent, false);
                return new ViewHolderModel(v2);
            default:
                View v4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                return new ViewHolderDefault(v4);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes each holder from onCreateViewHolder is a GenericViewHolder, which the
        // brand and model holders are.
        GenericViewHolder viewHolder = (GenericViewHolder) holder;
        // Adapter and listener are set before setDataOnView because the brand and model holders
        // read the listener through getListener inside that call.
        viewHolder.setAdapterRecycler(this);
        viewHolder.setListener(listener);
        viewHolder.setDataOnView(context, items.get(position));
    }

    /**
     * Affects only rows bound afterwards; rows already on screen keep the listener they got until
     * rebound.
     */
    public void setListener(BrandListener listener) {
        this.listener = listener;
    }
}
