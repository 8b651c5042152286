/*
 * Turns a list of feed items into RecyclerView rows. getItemViewType maps each item's class to a
 * ViewHolderTypes code, onCreateViewHolder inflates the layout and holder for that code, and
 * onBindViewHolder gives the holder this adapter, the current listener and the item before asking
 * it to fill its views. The list passed to the constructor is kept here and is also handed to the
 * base adapter. applySpanSizeLookup makes headers and the AD type span the full grid width, and
 * releaseAdAt asks a laid-out ad holder to bind its ad.
 */
package com.obdafen.renrabex.ui.feed.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.common.adapter.items.AdItem;
import com.obdafen.renrabex.ui.common.adapter.view_holders.ViewHoderAdversting;
import com.obdafen.renrabex.ui.feed.adapter.items.HeaderItem;
import com.obdafen.renrabex.ui.feed.adapter.items.HeaderPlaceholderItem;
import com.obdafen.renrabex.ui.feed.adapter.items.InAppAdCarsItem;
import com.obdafen.renrabex.ui.feed.adapter.items.InAppAdItem;
import com.obdafen.renrabex.ui.feed.adapter.items.ProductItem;
import com.obdafen.renrabex.ui.feed.adapter.items.ProductPlaceholderItem;
import com.obdafen.renrabex.ui.feed.adapter.viewholders.HeaderPlaceholderViewHolder;
import com.obdafen.renrabex.ui.feed.adapter.viewholders.ViewHoderHeaderProd;
import com.obdafen.renrabex.ui.feed.adapter.viewholders.ViewHolderInAppAd;
import com.obdafen.renrabex.ui.feed.adapter.viewholders.ViewHolderInAppAdCars;
import com.obdafen.renrabex.ui.feed.adapter.viewholders.ViewHolderProduct;
import com.obdafen.renrabex.ui.feed.adapter.viewholders.ViewHolderProductPlaceHolder;

import java.util.List;

import ma.renrabex.R;

public class FeedAdapter extends BaseRecyclerAdapter {

    /**
     * Passed to each holder's setDataOnView on bind, for image loading and resources.
     */
    private Context context;
    private List<Item> items;
    /**
     * Null until setListener runs. Each bind hands holders the value this field holds at that
     * moment, so rows bound earlier keep the older listener.
     */
    private DefaultFeedListener listener;

    public FeedAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;

    }

    /**
     * Checks run top to bottom and the first match wins, so an item that is an instance of two
     * listed classes gets the earlier code; unlisted items get DEFAULT. AdItem here is the class
     * imported from the common items package, not the AdItem in the feed items package.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ProductItem)
            return ViewHolderTypes.PRODUCT;
        else if (items.get(position) instanceof ProductPlaceholderItem)
            return ViewHolderTypes.PRODUCT_PLACE_HOLDER;
        else if (items.get(position) instanceof HeaderItem)
            return ViewHolderTypes.HEADER;
        else if (items.get(position) instanceof HeaderPlaceholderItem)
            return ViewHolderTypes.HEADER_PLACE_HOLDER;
        else if(items.get(position) instanceof AdItem)
            return ViewHolderTypes.AD;
        else if(items.get(position) instanceof InAppAdItem)
            return ViewHolderTypes.INAPP_AD;
        else if(items.get(position) instanceof InAppAdCarsItem)
            return ViewHolderTypes.INAPP_AD_CARS;
        else
            return ViewHolderTypes.DEFAULT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Layouts inflate against parent with attachToRoot false, which leaves RecyclerView to
        // attach them. DEFAULT and any unlisted code both use item_default.
        switch (viewType) {
            case ViewHolderTypes.DEFAULT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                return new ViewHolderDefault(view);
            case ViewHolderTypes.PRODUCT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
                return new ViewHolderProduct(view);
            case ViewHolderTypes.PRODUCT_PLACE_HOLDER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_place_holder, parent, false);
                return new ViewHolderProductPlaceHolder(view);
            case ViewHolderTypes.HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_products, parent, false);
                return new ViewHoderHeaderProd(view);
            case ViewHolderTypes.HEADER_PLACE_HOLDER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_products_place_holder, parent, false);
                return new HeaderPlaceholderViewHolder(view);
            case ViewHolderTypes.AD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_adversting, parent, false);
                return new ViewHoderAdversting(view);
            case ViewHolderTypes.INAPP_AD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inapp_ad, parent, false);
                return new ViewHolderInAppAd(view);
            case ViewHolderTypes.INAPP_AD_CARS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inapp_ad_cars, parent, false);
                return new ViewHolderInAppAdCars(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                return new ViewHolderDefault(view);
        }
    }

    /**
     * Headers, header placeholders and AD take layoutManager.getSpanCount() spans. Products, product
     * placeholders and every other type take one span. A position whose lookup throws, such as one
     * past the end of items, also gets layoutManager.getSpanCount().
     */
    public void applySpanSizeLookup(final GridLayoutManager layoutManager) {
        // The lookup reads getSpanCount() on every call, so full-width rows follow a later change
        // of span count. INAPP_AD and INAPP_AD_CARS fall to the default branch and take one span.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                try {
                    int viewType = getItemViewType(position);
                    switch (viewType) {
                        case ViewHolderTypes.PRODUCT_PLACE_HOLDER:
                            return 1;
                        case ViewHolderTypes.HEADER_PLACE_HOLDER:
                        case ViewHolderTypes.HEADER:
                        case ViewHolderTypes.AD:
                            return layoutManager.getSpanCount();
                        default:
                            return 1;
                    }
                } catch (Exception e) {
                    return layoutManager.getSpanCount();
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder created above must extend GenericViewHolder, or this cast throws.
        GenericViewHolder holder = (GenericViewHolder) viewHolder;
        // The adapter and listener are handed over before setDataOnView, because feed holders such
        // as ViewHolderInAppAd read getListener() while binding.
        holder.setAdapterRecycler(this);
        holder.setListener(listener);
        holder.setDataOnView(context, items.get(position));
    }

    /**
     * Acts only when the item at position is an AdItem. position must lie within items,
     * because that lookup sits outside the try.
     */
    public void releaseAdAt(RecyclerView recyclerView, int position){
        if(items.get(position) instanceof AdItem) {
            try {
                // findViewHolderForAdapterPosition returns null when no holder is laid out at that
                // position, such as an off-screen row. A holder of another class fails the cast,
                // and that exception is only logged.
                ViewHoderAdversting adversting = (ViewHoderAdversting) recyclerView.findViewHolderForAdapterPosition(position);
                if(adversting != null)
                    adversting.bindAd();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * No refresh is triggered here, so only rows bound after this call receive the new listener.
     */
    public void setListener(DefaultFeedListener listener) {
        this.listener = listener;
    }
}
