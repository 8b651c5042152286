/*
 * Feeds a RecyclerView from a list of Item objects. Each item gets one of two cell layouts, and
 * each bound holder receives the adapter, the current listener and its item. A ProductStateItem
 * gets the similar-product layout; every other item gets the default layout. The list is read
 * through the reference the owner passed in. The popup presenter and the horizontal
 * similar-products holder fill that list themselves and then ask the adapter to refresh.
 */
package com.obdafen.renrabex.ui.simillar_products.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.common.adapter.listeners.ProductActionListener;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductStateItem;
import com.obdafen.renrabex.ui.product_profile.adapter.view_holders.ViewHolderSimilarProduct;

import java.util.List;

import ma.renrabex.R;

public class SimilarProductsAdapter extends BaseRecyclerAdapter {
    /**
     * Same list object the owner passed in; binding reads from it directly, so entries the owner
     * adds show up once the adapter is notified.
     */
    private List<Item> items;
    private Context context;
    /**
     * Stays null until setItemListener is called; each holder gets whatever value this has at the
     * moment it is bound.
     */
    private ProductActionListener itemListener;

    public SimilarProductsAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int index) {
        Item item = items.get(index);
        // 1: similar product cell, 0: default cell
        int viewType = 0;
        if (item instanceof ProductStateItem) {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Any type other than 1 falls to the default layout, so the numbers here must match those
        // returned by getItemViewType.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_similar, parent, false);
                viewHolder = new ViewHolderSimilarProduct(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                viewHolder = new ViewHolderDefault(view);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Both holder classes created above must extend GenericViewHolder, or this cast fails at
        // bind time.
        GenericViewHolder viewHolder = (GenericViewHolder) holder;

        viewHolder.setAdapterRecycler(this);
        viewHolder.setListener(itemListener);
        // Data is set last so the holder already has its adapter and listener when it fills the
        // view.
        viewHolder.setDataOnView(context, items.get(position));


    }

    public void setItemListener(ProductActionListener listener) {
        this.itemListener = listener;
    }
}
