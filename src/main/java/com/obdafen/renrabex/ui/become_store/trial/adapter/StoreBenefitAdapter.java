/*
 * Feeds a RecyclerView with store benefit rows: getItemViewType maps each Item to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the item at that
 * position to the holder's setDataOnView. The list passed in goes to the base adapter and is also
 * kept here for lookups.
 */
package com.obdafen.renrabex.ui.become_store.trial.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.become_store.trial.adapter.items.StoreBenefitItem;
import com.obdafen.renrabex.ui.become_store.trial.adapter.view_holders.ViewHolderStorebenefit;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;

import java.util.List;

import ma.renrabex.R;

public class StoreBenefitAdapter extends BaseRecyclerAdapter {

    private List<Item> items;
    private Context context;

    public StoreBenefitAdapter(List<Item> items) {
        super(items);
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // StoreBenefitItem rows get type 1 and anything else type 0, so [StoreBenefitItem, other
        // Item] gives types 1 and 0.
        if (items.get(position) instanceof StoreBenefitItem) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int i) {
        // The parent's context is saved here for onBindViewHolder, which runs only on holders
        // created first.
        context = vg.getContext();
        switch (i) {
            case 1:
                View v1 = LayoutInflater.from(vg.getContext()).inflate(R.layout.item_store_benefit, vg, false);
                return new ViewHolderStorebenefit(v1);

            case 0:
            default:
                View v0 = LayoutInflater.from(vg.getContext()).inflate(R.layout.item_default, vg, false);
                return new ViewHolderDefault(v0);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        final GenericViewHolder holder = (GenericViewHolder) vh;
        holder.setAdapterRecycler(this);
        holder.setDataOnView(context, items.get(i));
    }
}
