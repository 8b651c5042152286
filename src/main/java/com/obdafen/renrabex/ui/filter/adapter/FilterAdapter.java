/*
 * Drives the filter screen's RecyclerView from a mixed list of Item rows. getItemViewType turns
 * each row's class into an integer code. onCreateViewHolder inflates the layout and holder for
 * that code, and onBindViewHolder gives the holder the adapter, the current listener and the row's
 * item. The same list object is passed to the base adapter and kept here, so both see any change
 * made to it. Holders receive the constructor's context on bind, while layouts are inflated with
 * the parent's context.
 */
package com.obdafen.renrabex.ui.filter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.items.BubbleListItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.common.adapter.view_holders.filter.ViewHolderBubbleSelector;
import com.obdafen.renrabex.ui.filter.adapter.items.ChooserItem;
import com.obdafen.renrabex.ui.filter.adapter.items.PriceItem;
import com.obdafen.renrabex.ui.filter.adapter.items.SearchAlertItem;
import com.obdafen.renrabex.ui.filter.adapter.items.SearchItem;
import com.obdafen.renrabex.ui.filter.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.filter.adapter.items.WhiteSectionItem;
import com.obdafen.renrabex.ui.filter.adapter.items.YearItem;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.ViewHolderChooser;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.ViewHolderFilterYear;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.ViewHolderPrice;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.ViewHolderSearch;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.ViewHolderSearchAlert;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.ViewHolderSection;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.ViewHolderWhiteSection;

import java.util.List;

import ma.renrabex.R;

public class FilterAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<Item> items;
    /**
     * Null until setListener is called; each holder gets whatever value this field has at the
     * moment it is bound.
     */
    private FilterListener listener;

    public FilterAdapter(Context context, List<Item> items){
        super(items);
        this.context = context;
        this.items = items;
    }

    /**
     * The checks run in order and the first match wins, so an item class that extends another
     * listed class takes the earlier code. Codes 1 to 8 must stay in step with the cases in
     * onCreateViewHolder; any other item gets 0 and falls to the default holder. Example: a
     * YearItem fails the first four checks and returns 5.
     */
    @Override
    public int getItemViewType(int position) {

        if (items.get(position) instanceof ChooserItem)
            return 1;
        if (items.get(position) instanceof SectionItem)
            return 2;
        if (items.get(position) instanceof PriceItem)
            return 3;
        if (items.get(position) instanceof BubbleListItem)
            return 4;
        if (items.get(position) instanceof YearItem)
            return 5;
        if (items.get(position) instanceof WhiteSectionItem)
            return 6;
        if (items.get(position) instanceof SearchItem)
            return 7;
        if (items.get(position) instanceof SearchAlertItem)
            return 8;

        return 0;
    }

    /**
     * i is the code from getItemViewType. Each case inflates with attachToRoot false, because
     * RecyclerView adds the row itself; passing the parent still lets the layout's own layout
     * params apply.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        switch (i)
        {
            case 1:
                View chooserView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter_chooser, viewGroup, false);
                return new ViewHolderChooser(chooserView);

            case 2:
                View sectionView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter_section, viewGroup, false);
                return new ViewHolderSection(sectionView);

            case 3:
                View priceView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter_price, viewGroup, false);
                return new ViewHolderPrice(priceView);

            case 4:
                View bubbleView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bubble_selector, viewGroup, false);
                return new ViewHolderBubbleSelector(bubbleView);

            case 5:
                View yearView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter_year, viewGroup, false);
                return new ViewHolderFilterYear(yearView);

            case 6:
                View whiteSectionView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter_white_section, viewGroup, false);
                return new ViewHolderWhiteSection(whiteSectionView);

            case 7:
                View searchView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter_search, viewGroup, false);
                return new ViewHolderSearch(searchView);

            case 8:
                View searchAlertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter_search_alert, viewGroup, false);
                return new ViewHolderSearchAlert(searchAlertView);


            // Reached for code 0, that is any item class not matched in getItemViewType, so such
            // rows still get a holder.
            default:
                View def = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_default, viewGroup, false);
                return new ViewHolderDefault(def);
        }
    }

    /**
     * The cast requires every holder created above to extend GenericViewHolder, or it throws
     * ClassCastException. Adapter and listener are set before setDataOnView, since the holders
     * shown read getListener() during that call. Setting them afterwards would leave a recycled
     * holder with the listener from its previous bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GenericViewHolder holder = (GenericViewHolder) viewHolder;
        holder.setAdapterRecycler(this);
        holder.setListener(listener);
        holder.setDataOnView(context, items.get(i));
    }

    /**
     * Affects only rows bound after this call; rows already on screen keep the old listener until
     * they are rebound, for example after notifyDataSetChanged.
     */
    public void setListener(FilterListener listener) {
        this.listener = listener;
    }
}
