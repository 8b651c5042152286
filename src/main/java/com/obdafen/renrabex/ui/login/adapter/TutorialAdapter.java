/*
 * Shows tutorial slides in a RecyclerView. BigImageItem and SmallImageItem each get their own
 * layout and holder, and anything else falls back to item_default. At bind time holders receive
 * the adapter and their item but no listener.
 */
package com.obdafen.renrabex.ui.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.login.adapter.model.BigImageItem;
import com.obdafen.renrabex.ui.login.adapter.model.SmallImageItem;
import com.obdafen.renrabex.ui.login.adapter.view_holders.ViewHolderBigItem;
import com.obdafen.renrabex.ui.login.adapter.view_holders.ViewHolderSmallItem;

import java.util.List;

import ma.renrabex.R;

public class TutorialAdapter extends BaseRecyclerAdapter {

    private List<Item> items;
    /**
     * Null until the first onCreateViewHolder call fills it from the parent; binding reads it, and
     * RecyclerView creates a holder before binding it.
     */
    private Context context;

    public TutorialAdapter(List<Item> items) {
        super(items);
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // 1: big item, 2: small item, 0: fallback
        if (items.get(position) instanceof BigImageItem) {
            return 1;
        } else if (items.get(position) instanceof SmallImageItem) {
            return 2;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Refreshed on each holder creation so that onBindViewHolder has a context even though the
        // constructor takes none.
        context = parent.getContext();
        View view;

        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.big_item_tutorial, parent, false);
                viewHolder = new ViewHolderBigItem(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.small_item_tutorial, parent, false);
                viewHolder = new ViewHolderSmallItem(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                viewHolder = new ViewHolderDefault(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders must extend GenericViewHolder for this cast to succeed; unlike LoginAdapter, no
        // listener is set here.
        GenericViewHolder viewHolder = (GenericViewHolder) holder;
        viewHolder.setAdapterRecycler(this);
        viewHolder.setDataOnView(context, items.get(position));
    }
}
