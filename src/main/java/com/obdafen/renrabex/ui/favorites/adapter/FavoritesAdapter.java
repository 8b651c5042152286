/*
 * Feeds a RecyclerView from a list of Item objects, giving each row one of two cell layouts.
 * getItemViewType marks a FavoriteItem as type 1 and anything else as type 0, onCreateViewHolder
 * inflates the layout and holder for that type, and onBindViewHolder hands the holder this
 * adapter, the current listener and the row's item. The listener is only handed over at bind time,
 * so holders bound before setListener keep a null listener until they are bound again.
 */
package com.obdafen.renrabex.ui.favorites.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.favorites.adapter.items.FavoriteItem;
import com.obdafen.renrabex.ui.favorites.adapter.view_holders.ViewHolderFavorites;

import java.util.List;

import ma.renrabex.R;

public class FavoritesAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<Item> items;
    private FavoritesListener listener;

    public FavoritesAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {

        // 1 = favorite product cell, 0 = default cell
        if (items.get(position) instanceof FavoriteItem) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        GenericViewHolder viewHolder;
        View view;

        switch (viewType) {
            // Any view type other than 1, including 0, gets the default layout and holder.
            default:
                // Create Default Layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                viewHolder = new ViewHolderDefault(view);
                break;

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorites, parent, false);
                viewHolder = new ViewHolderFavorites(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenericViewHolder viewHolder = (GenericViewHolder) holder;
        viewHolder.setAdapterRecycler(this);
        viewHolder.setListener(listener);
        // Adapter and listener are set first so that setDataOnView can read them, as
        // ViewHolderFavorites does through getListener.
        viewHolder.setDataOnView(context, items.get(position));
    }

    public void setListener(FavoritesListener listener) {
        this.listener = listener;
    }

}
