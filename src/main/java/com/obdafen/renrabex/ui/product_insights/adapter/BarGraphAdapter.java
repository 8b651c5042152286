/*
 * Feeds a horizontal strip of bars to a RecyclerView. Each BarItem gets an item_bar layout bound
 * by ViewHolderBar, and any other item falls back to item_default with ViewHolderDefault. The list
 * is kept by reference and also handed to the base class, so a caller that changes it in place
 * must then notify the adapter, as ViewHolderGraph does.
 */
package com.obdafen.renrabex.ui.product_insights.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.product_insights.adapter.items.BarItem;
import com.obdafen.renrabex.ui.product_insights.adapter.view_holders.ViewHolderBar;

import java.util.List;

import ma.renrabex.R;

public class BarGraphAdapter extends BaseRecyclerAdapter {
    private List<Item> items;
    private Context context;


    public BarGraphAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 marks bars and 0 covers everything else; these numbers must match the check
        // in onCreateViewHolder.
        if (items.get(position) instanceof BarItem) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bar, parent, false);
            return new ViewHolderBar(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);

        return new ViewHolderDefault(view);
    }

    /**
     * Every holder is cast to GenericViewHolder, so a holder type that does not extend it would
     * throw ClassCastException here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((GenericViewHolder) holder).setAdapterRecycler(this);
        ((GenericViewHolder) holder).setDataOnView(context, items.get(position));
    }
}
