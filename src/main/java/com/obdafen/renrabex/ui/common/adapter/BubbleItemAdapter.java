/*
 * Has one view type: every item gets a ViewHolderBubble inflated from item_bubble, and
 * GenericAdapter's bind hands it the TextSelectionListener set on this adapter.
 */
package com.obdafen.renrabex.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obdafen.renrabex.ui.common.adapter.base.GenericAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.listeners.TextSelectionListener;
import com.obdafen.renrabex.ui.common.adapter.view_holders.ViewHolderBubble;

import java.util.List;

import ma.renrabex.R;

/**
 * Bubbles (BubbleItem) of an attribute choice; a tap reports the bubble's value.
 */
public class BubbleItemAdapter extends GenericAdapter<TextSelectionListener> {

    public BubbleItemAdapter(Context context, List<Item> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted: any item, whatever its class, is bound by ViewHolderBubble.
        return new ViewHolderBubble(inflate(parent, R.layout.item_bubble));
    }
}
