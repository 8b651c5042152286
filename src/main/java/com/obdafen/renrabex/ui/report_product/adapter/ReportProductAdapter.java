/*
 * Feeds a RecyclerView of report rows from one list of Item objects: choice tiles, a free-text
 * field and a submit button. getItemViewType maps each item's class to a code, and
 * onCreateViewHolder inflates the matching layout and holder for that code. onBindViewHolder hands
 * every holder the adapter, the listener and the whole list before its own item. setupSpanSize
 * lets choice tiles share grid rows.
 */
package com.obdafen.renrabex.ui.report_product.adapter;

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
import com.obdafen.renrabex.ui.report_product.adapter.items.ButtonItem;
import com.obdafen.renrabex.ui.report_product.adapter.items.EditInfoItem;
import com.obdafen.renrabex.ui.report_product.adapter.items.SignalerItem;
import com.obdafen.renrabex.ui.report_product.adapter.view_holders.EditInfoViewHolder;
import com.obdafen.renrabex.ui.report_product.adapter.view_holders.ViewHolderButton;
import com.obdafen.renrabex.ui.report_product.adapter.view_holders.ViewHolderSignaler;

import java.util.List;

import ma.renrabex.R;

public class ReportProductAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * The same list is passed to the base adapter, and holders receive this reference in
     * onBindViewHolder and change selection flags on its items directly.
     */
    private List<Item> items;
    private ReportProductListener listener;

    public ReportProductAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    /**
     * Codes 1 to 3 must match the cases in onCreateViewHolder; any other item class gets 0 and the
     * default row.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof SignalerItem)
            return 1;
        if (items.get(position) instanceof EditInfoItem)
            return 2;
        if (items.get(position) instanceof ButtonItem)
            return 3;

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_signaler_article, parent, false);
                return new ViewHolderSignaler(v1);
            case 2:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_edit_info_report
                        , parent, false);
                return new EditInfoViewHolder(v2);
            case 3:
                View v3 = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_report_button
                        , parent, false);
                return new ViewHolderButton(v3);


        }

        // Reached for code 0 or any code without a case above.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_default, parent, false);
        return new ViewHolderDefault(v);
    }


    // Signaler items take one column; every other item spans the full row.
    public void setupSpanSize(final GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (getItemViewType(position) == 1) {
                    return 1;
                }
                // For example, with a span count of 3, three choice tiles sit side by side, while
                // the text field and the button each take a whole row.
                return layoutManager.getSpanCount();
            }
        });
    }

    /**
     * Every holder is cast to GenericViewHolder, so each holder type created above has to extend
     * it. The adapter, listener and list are set before setDataOnView because holders read
     * getListener, getItems and getAdapterRecycler there and in their click handlers. The listener
     * is read at bind time, so one set later reaches a holder only on its next bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GenericViewHolder vh = (GenericViewHolder) viewHolder;
        vh.setAdapterRecycler(this);
        vh.setListener(listener);
        vh.setItems(items);
        vh.setDataOnView(context, items.get(position));
    }

    public void setListener(ReportProductListener listener) {
        this.listener = listener;
    }
}
