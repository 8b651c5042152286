/*
 * Drives the become-store RecyclerView list. getItemViewType maps each Item subclass to a number,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder hands each
 * holder this adapter, the listener and its item. The Context captured while creating holders is
 * reused when binding, so creation must come before binding, which RecyclerView ensures.
 * setSpanSizeLookup must be given the grid's layout manager for benefit cells to pack into
 * columns, and setListener must be called before binding for holders to receive the listener.
 */
package com.obdafen.renrabex.ui.become_store.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.become_store.adapter.view_holders.BenefitsHeaderViewHolder;
import com.obdafen.renrabex.ui.become_store.adapter.view_holders.ViewHolderBenefits;
import com.obdafen.renrabex.ui.become_store.adapter.view_holders.ViewHolderDescription;
import com.obdafen.renrabex.ui.become_store.adapter.view_holders.ViewHolderUnlockStore;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.store.about.adapter.items.HeaderItem;
import com.obdafen.renrabex.ui.store.about.adapter.items.SpacerItem;
import com.obdafen.renrabex.ui.store.about.adapter.items.StoreIconItem;
import com.obdafen.renrabex.ui.store.about.adapter.items.StoreInfoItem;

import java.util.List;

import ma.renrabex.R;

public class BecomeStoreAdapter extends BaseRecyclerAdapter {

    /**
     * Taken from the parent in onCreateViewHolder and passed to every bind; it is null until the
     * first holder is created.
     */
    private Context context;

    /**
     * The same list reference given to the base class; every position lookup in this adapter reads
     * it directly.
     */
    private List<Item> items;

    private BecomeStoreListener listener;

    public BecomeStoreAdapter(List<Item> items) {
        super(items);
        this.items = items;
    }


    /**
     * Type numbers are StoreInfoItem 1, SpacerItem 2, StoreIconItem 3 and HeaderItem 4. Any other
     * item, such as a PhotoItem, falls to 0 and gets the default layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof StoreInfoItem) {
            return 1;
        } else if (items.get(position) instanceof SpacerItem) {
            return 2;
        } else if (items.get(position) instanceof StoreIconItem) {
            return 3;
        } else if (items.get(position) instanceof HeaderItem) {
            return 4;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view;
        // Each case must match the number chosen in getItemViewType, because each holder's
        // setDataOnView casts the item to the type it expects.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_description_become_store, parent, false);
                return new ViewHolderDescription(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_benefits, parent, false);
                return new BenefitsHeaderViewHolder(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_benefit_store, parent, false);
                return new ViewHolderBenefits(view);
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unlock_sttore, parent, false);
                return new ViewHolderUnlockStore(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                return new ViewHolderDefault(view);
        }
    }

    /**
     * Example: with a span count of 2, two consecutive StoreIconItems share one row, while a
     * StoreInfoItem at position 0 fills its row alone.
     */
    public void setSpanSizeLookup(final GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Benefit items take a single column, everything else spans the full row
                if (getItemViewType(position) == 3) {
                    return 1;
                } else {
                    return layoutManager.getSpanCount();
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Assumes each holder created above is a GenericViewHolder.
        GenericViewHolder viewH = (GenericViewHolder) viewHolder;
        viewH.setAdapterRecycler(this);
        // The listener is read at bind time, so a listener set later reaches only holders bound
        // after that.
        viewH.setListener(listener);
        viewH.setDataOnView(context, items.get(position));
    }


    public void setListener(BecomeStoreListener listener) {
        this.listener = listener;
    }
}
