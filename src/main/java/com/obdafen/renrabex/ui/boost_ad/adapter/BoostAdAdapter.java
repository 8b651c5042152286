/*
 * Feeds a RecyclerView a mixed list of Item rows, choosing a layout and view holder from each
 * item's class: BoostAdItem gets the switchable boost row, FeatureAdItem the single feature row,
 * and any other item the default row. On each bind the holder receives this adapter, the shared
 * listener and the item at that position, in that order.
 */
package com.obdafen.renrabex.ui.boost_ad.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.boost_ad.adapter.item.BoostAdItem;
import com.obdafen.renrabex.ui.boost_ad.adapter.item.FeatureAdItem;
import com.obdafen.renrabex.ui.boost_ad.adapter.view_holder.ViewHolderBoostAd;
import com.obdafen.renrabex.ui.boost_ad.adapter.view_holder.ViewHolderFeatureAd;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;

import java.util.List;

import ma.renrabex.R;

public class BoostAdAdapter extends BaseRecyclerAdapter {
    private Context context;
    private BoostAdListener listener;
    /**
     * The list this adapter reads for view types and binding; it is the same reference handed to
     * the base class, so both see any change made to it.
     */
    private List<Item> items;

    public BoostAdAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    /**
     * Maps item class to view type: BoostAdItem gives 1, FeatureAdItem 2, and anything else, such
     * as a plain Item, falls through to 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof BoostAdItem)
            return 1;
        if (items.get(position) instanceof FeatureAdItem)
            return 2;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type outside 1 and 2 reaches the default branch, so an unknown type still
        // gets the item_default row rather than failing.
        switch (viewType) {
            case 1:
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boost_ad, parent, false);
                RecyclerView.ViewHolder rcv = new ViewHolderBoostAd(layoutView);
                return rcv;
            case 2:
                View layoutView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feature_ad, parent, false);
                RecyclerView.ViewHolder rcv2 = new ViewHolderFeatureAd(layoutView2);
                return rcv2;
            default:
                View layoutView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                RecyclerView.ViewHolder rcv3 = new ViewHolderDefault(layoutView3);
                return rcv3;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires each holder created above to be a GenericViewHolder; the two ad
        // holders here extend it.
        GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
        genericViewHolder.setAdapterRecycler(this);
        // The listener must reach the holder before setDataOnView, because the ad holders copy
        // getListener() into their own field during that call.
        genericViewHolder.setListener(listener);
        genericViewHolder.setDataOnView(context, items.get(position));
    }

    /**
     * Holders take the listener only when bound, so one set after binding reaches already-shown
     * rows only once they are bound again.
     */
    public void setListener(BoostAdListener listener) {
        this.listener = listener;
    }
}
