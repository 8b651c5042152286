/*
 * Builds the product insights list. getItemViewType maps each item class to a number from 1 to 9,
 * or 0 for anything else. onCreateViewHolder inflates the layout and holder for that number, and
 * onBindViewHolder hands every holder the adapter, the listener and its item. The listener is read
 * at bind time, so setListener has to come before binding for holders to receive it. refreshHeader
 * lets a caller update the countdown on header rows that are on screen without rebinding them.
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
import com.obdafen.renrabex.ui.product_insights.adapter.items.DetailsItem;
import com.obdafen.renrabex.ui.product_insights.adapter.items.GraphItem;
import com.obdafen.renrabex.ui.product_insights.adapter.items.HeadGraphItem;
import com.obdafen.renrabex.ui.product_insights.adapter.items.HeaderInsightsItem;
import com.obdafen.renrabex.ui.product_insights.adapter.items.HeaderTipsItem;
import com.obdafen.renrabex.ui.product_insights.adapter.items.MoreViewsItem;
import com.obdafen.renrabex.ui.product_insights.adapter.items.SellFastItem;
import com.obdafen.renrabex.ui.product_insights.adapter.items.TipsItem;
import com.obdafen.renrabex.ui.product_insights.adapter.items.ViewsItem;
import com.obdafen.renrabex.ui.product_insights.adapter.view_holders.BlankViewHolder;
import com.obdafen.renrabex.ui.product_insights.adapter.view_holders.NoOpViewHolder;
import com.obdafen.renrabex.ui.product_insights.adapter.view_holders.ViewHolderDetails;
import com.obdafen.renrabex.ui.product_insights.adapter.view_holders.ViewHolderGraph;
import com.obdafen.renrabex.ui.product_insights.adapter.view_holders.ViewHolderHeadInsigths;
import com.obdafen.renrabex.ui.product_insights.adapter.view_holders.ViewHolderMoreViews;
import com.obdafen.renrabex.ui.product_insights.adapter.view_holders.ViewHolderSellfast;
import com.obdafen.renrabex.ui.product_insights.adapter.view_holders.ViewHolderTips;
import com.obdafen.renrabex.ui.product_insights.adapter.view_holders.ViewHolderViews;

import java.util.List;

import ma.renrabex.R;

public class InsightsAdapter extends BaseRecyclerAdapter {
    private List<Item> items;
    private Context context;
    /**
     * Stays null until setListener is called, and holders bound before then receive null.
     */
    private InsightsListener insightsListener;


    public InsightsAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    /**
     * The numbers returned here are the keys of the switch in onCreateViewHolder, so a new item
     * class needs a number in both places. The checks run top to bottom, so a subclass of a listed
     * class would take the first number that matches.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof HeaderInsightsItem) {
            return 1;
        } else if (items.get(position) instanceof ViewsItem) {
            return 2;
        } else if (items.get(position) instanceof MoreViewsItem) {
            return 3;
        } else if (items.get(position) instanceof DetailsItem) {
            return 4;
        } else if (items.get(position) instanceof HeaderTipsItem) {
            return 5;
        } else if (items.get(position) instanceof TipsItem) {
            return 6;
        } else if (items.get(position) instanceof GraphItem) {
            return 7;
        } else if (items.get(position) instanceof HeadGraphItem) {
            return 8;
        } else if (items.get(position) instanceof SellFastItem) {
            return 9;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_insights, parent, false);
                return new ViewHolderHeadInsigths(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_views_insigts, parent, false);
                return new ViewHolderViews(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_views_insights, parent, false);
                return new ViewHolderMoreViews(view);

            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_insights, parent, false);
                return new ViewHolderDetails(view);
            // View type 5 inflates the header tips layout but uses BlankViewHolder rather than a
            // holder specific to that item.
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_tips_insights, parent, false);
                return new BlankViewHolder(view);

            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tips_insights, parent, false);
                return new ViewHolderTips(view);
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_graph_insights, parent, false);
                return new ViewHolderGraph(view);
            // View type 8 inflates the head graph layout with NoOpViewHolder.
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_graph, parent, false);
                return new NoOpViewHolder(view);
            case 9:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sell_fast, parent, false);
                return new ViewHolderSellfast(view);
            // Type 0, and any number not listed, falls back to the default layout, so an
            // unrecognised item still gets a holder.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                return new ViewHolderDefault(view);
        }
    }

    /**
     * The listener must be set before setDataOnView, because ViewHolderGraph reads it through
     * getListener() inside that call.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((GenericViewHolder) holder).setAdapterRecycler(this);
        ((GenericViewHolder) holder).setListener(insightsListener);
        ((GenericViewHolder) holder).setDataOnView(context, items.get(position));
    }

    public void setListener(InsightsListener insightsListener) {
        this.insightsListener = insightsListener;

    }

    /**
     * Scans the whole list for header items and asks only the ones currently laid out to refresh
     * their boost countdown. findViewHolderForAdapterPosition returns null for positions without
     * an attached holder, and those are skipped.
     */
    public void refreshHeader(RecyclerView recyclerView) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof HeaderInsightsItem) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                // The instanceof check skips any other holder type found at that position.
                if (holder != null && holder instanceof ViewHolderHeadInsigths) {
                    ((ViewHolderHeadInsigths) holder).refreshBoostCountDown();
                }
            }
        }
    }
}
