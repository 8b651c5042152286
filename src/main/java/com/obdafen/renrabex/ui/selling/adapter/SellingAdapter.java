/*
 * Maps each selling-list item to a numeric view type, inflates the matching layout and holder, and
 * binds each holder by giving it this adapter, the current listener and its item. The codes
 * returned by getItemViewType drive both onCreateViewHolder and the span lookup, so a new item
 * kind needs a code in all three places. Active, refused and sold products each get one code for
 * list mode and one for grid mode. Any item of an unknown class falls to type 0 and a default
 * layout.
 */
package com.obdafen.renrabex.ui.selling.adapter;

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
import com.obdafen.renrabex.ui.selling.adapter.item.ActiveSellingItem;
import com.obdafen.renrabex.ui.selling.adapter.item.LimitAdsItem;
import com.obdafen.renrabex.ui.selling.adapter.item.PlaceholderItem;
import com.obdafen.renrabex.ui.selling.adapter.item.RefusedSellingItem;
import com.obdafen.renrabex.ui.selling.adapter.item.SellingBannerItem;
import com.obdafen.renrabex.ui.selling.adapter.item.SoldSellingItem;
import com.obdafen.renrabex.ui.selling.adapter.view_holders.ViewHolderActiveSelling;
import com.obdafen.renrabex.ui.selling.adapter.view_holders.ViewHolderActiveSellingGrid;
import com.obdafen.renrabex.ui.selling.adapter.view_holders.ViewHolderHasLimitAds;
import com.obdafen.renrabex.ui.selling.adapter.view_holders.ViewHolderPlaceHolder;
import com.obdafen.renrabex.ui.selling.adapter.view_holders.ViewHolderSellingBanner;
import com.obdafen.renrabex.ui.selling.adapter.view_holders.ViewHolderSellingDefault;
import com.obdafen.renrabex.ui.selling.adapter.view_holders.ViewHolderSellingRefused;
import com.obdafen.renrabex.ui.selling.adapter.view_holders.ViewHolderSellingRefusedGrid;
import com.obdafen.renrabex.ui.selling.adapter.view_holders.ViewHolderSellingSold;
import com.obdafen.renrabex.ui.selling.adapter.view_holders.ViewHolderSellingSoldGrid;

import java.util.List;

import ma.renrabex.R;

/**
 * Holds the listener and context that it forwards to every holder on bind.
 */
public class SellingAdapter extends BaseRecyclerAdapter {

    private SellingListenerAdapter listener;
    private Context context;
    /**
     * Kept here for lookups by position in type selection, binding and countdown refresh; the same
     * reference is also handed to the base class.
     */
    private List<Item> items;

    public SellingAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an ActiveSellingItem in grid mode gives 2 and in list mode gives 1. A
        // PlaceholderItem runs the other way, 7 for grid and 8 for list. Banner and limit-ads
        // items ignore grid mode.
        if (items.get(position) instanceof ActiveSellingItem) {
            if (items.get(position).isGridMode()) {
                return 2;
            } else {
                return 1;
            }

        } else if (items.get(position) instanceof RefusedSellingItem) {
            if (items.get(position).isGridMode()) {
                return 4;
            } else {
                return 3;
            }

        } else if (items.get(position) instanceof SoldSellingItem) {
            if (items.get(position).isGridMode()) {
                return 6;
            } else {
                return 5;
            }

        } else if (items.get(position) instanceof PlaceholderItem) {
            if (items.get(position).isGridMode()) {
                return 7;
            } else {
                return 8;
            }

        } else if (items.get(position) instanceof SellingBannerItem) {
            return 9;
        } else if (items.get(position) instanceof LimitAdsItem) {
            return 10;
        } else {
            // Any other Item subclass gets 0, which onCreateViewHolder handles in its default
            // branch.
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Each case must agree with a code from getItemViewType; an unmatched code inflates the
        // default layout instead of failing.
        switch (viewType) {
            case 1: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_selling, parent, false);
                return new ViewHolderActiveSelling(view);
            }

            case 2: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_selling_grid, parent, false);
                return new ViewHolderActiveSellingGrid(view);

            }

            case 3: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selling_refused, parent, false);
                return new ViewHolderSellingRefused(view);

            }
            case 4: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selling_refused_grid, parent, false);

                return new ViewHolderSellingRefusedGrid(view);
            }
            case 5: {
                // Sold rows reuse the active-selling list and grid layouts (types 5 and 6) but
                // bind through their own holder classes.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_selling, parent, false);

                return new ViewHolderSellingSold(view);
            }
            case 6: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_selling_grid, parent, false);

                return new ViewHolderSellingSoldGrid(view);
            }

            case 7: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selling_grid_placeholder, parent, false);
                return new ViewHolderPlaceHolder(view);

            }
            case 8: {
                // The list placeholder is bound by ViewHolderSellingDefault, while the grid
                // placeholder (type 7) uses ViewHolderPlaceHolder.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selling_list_placeholder, parent, false);

                return new ViewHolderSellingDefault(view);
            }
            case 9: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selling_banner, parent, false);
                return new ViewHolderSellingBanner(view);
            }

            case 10: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selling_limit_ads, parent, false);
                return new ViewHolderHasLimitAds(view);
            }

            default: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);

                return new ViewHolderDefault(view);
            }
        }

    }

    /**
     * Banner, list placeholder, limit-ads and list-mode product rows (1, 3, 5) take the whole row
     * (the span count). Grid cells, the grid placeholder and type 0 take exactly one span.
     */
    public void applySpanLookup(final GridLayoutManager layoutManager) {
        // The outer switch gives full width to banner, list placeholder and limit-ads rows. The
        // inner switch does the same for list-mode product rows. Example with a span count of 2:
        // type 9 or 3 spans 2 columns, and type 2 or 7 spans 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                try {

                    int itemType = getItemViewType(position);
                    switch (itemType) {
                        case 9:
                        case 8:
                        case 10:
                            return layoutManager.getSpanCount();

                        default: {

                            switch (itemType) {
                                case 1:
                                case 3:
                                case 5:
                                    return layoutManager.getSpanCount();
                                default: {
                                    return 1;
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    // If the type lookup throws, for example when a position lies outside the item
                    // list, the cell takes the whole row instead of passing the exception to the
                    // layout manager.
                    return layoutManager.getSpanCount();

                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Adapter and listener are set before setDataOnView because the shown holders read
        // getListener() inside setDataOnView.
        GenericViewHolder viewHolder = (GenericViewHolder) holder;
        viewHolder.setAdapterRecycler(this);
        viewHolder.setListener(listener);
        viewHolder.setDataOnView(context, items.get(position));
    }

    /**
     * Holders already bound keep the listener they captured; a new listener reaches a row only
     * when that row is bound again.
     */
    public void setListener(SellingListenerAdapter listener) {
        this.listener = listener;
    }

    /**
     * Updates boost countdowns in place without notifying the adapter, so rows are not rebound.
     * findViewHolderForAdapterPosition returns null for rows with no attached holder, so only rows
     * that are laid out get refreshed. The grid and list holders are separate classes, so each
     * holder matches at most one branch.
     */
    public void refreshActiveSellingViews(RecyclerView recyclerView) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ActiveSellingItem) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    if (holder instanceof ViewHolderActiveSellingGrid) {
                        ((ViewHolderActiveSellingGrid) holder).refreshBoostCountdown();
                    } else if (holder instanceof ViewHolderActiveSelling) {
                        ((ViewHolderActiveSelling) holder).refreshBoostCountdown();
                    }
                }
            }
        }
    }
}
