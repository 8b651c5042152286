/*
 * Backs a RecyclerView of store details: getItemViewType maps each Item subclass to an int code,
 * onCreateViewHolder inflates the layout and holder for that code, and onBindViewHolder hands the
 * holder this adapter, the listener and the item. The list given to the constructor is read
 * directly on every call, so changes the caller makes to it show after a notify call. The context
 * field is filled on creation and reused on binding. RecyclerView creates a holder before it binds
 * one, so the field is set by the first bind.
 */
package com.obdafen.renrabex.ui.store.about.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.store.about.adapter.items.AboutStoreItem;
import com.obdafen.renrabex.ui.store.about.adapter.items.MapItem;
import com.obdafen.renrabex.ui.store.about.adapter.items.PhoneItem;
import com.obdafen.renrabex.ui.store.about.adapter.view_holders.ViewHolderAboutStore;
import com.obdafen.renrabex.ui.store.about.adapter.view_holders.ViewHolderMap;
import com.obdafen.renrabex.ui.store.about.adapter.view_holders.ViewHolderStorePhone;

import java.util.List;

import ma.renrabex.R;

public class AboutStoreAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<Item> items;
    /**
     * Stays null until setListener is called; holders then receive null, and ViewHolderStorePhone
     * ignores taps in that case.
     */
    private AboutStoreListener listener;

    public  AboutStoreAdapter(List<Item> items){
        super(items);
        this.items = items;
    }


    @Override
    public int getItemViewType(int position) {

        // Codes must match the cases in onCreateViewHolder: 1 for about, 3 for map, 2 for phone;
        // any other Item, such as HeaderItem, gets 0 and the default layout.
        if (items.get(position) instanceof  AboutStoreItem){
            return 1;

        }
        if (items.get(position) instanceof MapItem){
            return 3;

        }
        if (items.get(position) instanceof PhoneItem){
            return 2;

        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view;
        switch (viewType) {

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_about_store, parent, false);
                return new ViewHolderAboutStore(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_phone, parent, false);
                return new ViewHolderStorePhone(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_map_location, parent, false);

                return new ViewHolderMap(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                return new ViewHolderDefault(view);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast needs every holder returned by onCreateViewHolder to be a GenericViewHolder, or
        // binding throws ClassCastException.
        GenericViewHolder viewHolder = (GenericViewHolder) holder;

        viewHolder.setAdapterRecycler(this);
        viewHolder.setListener(listener);
        viewHolder.setDataOnView(context, items.get(position));
    }



    public void setListener(AboutStoreListener listener) {
        this.listener = listener;
    }
}
