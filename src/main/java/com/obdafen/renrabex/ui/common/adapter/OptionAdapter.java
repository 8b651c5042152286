package com.obdafen.renrabex.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obdafen.renrabex.ui.common.adapter.base.GenericAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.items.LabelValueItem;
import com.obdafen.renrabex.ui.common.adapter.listeners.TextItemClickListener;
import com.obdafen.renrabex.ui.common.adapter.view_holders.ViewHolderCheckOption;
import com.obdafen.renrabex.ui.common.adapter.view_holders.ViewHolderOption;

import java.util.List;

import ma.renrabex.R;

/**
 * Rows of an option list: plain options (NameCodeItem) show a name and report its code, check
 * options (LabelValueItem) show a label with its check mark and report its value.
 */
public class OptionAdapter extends GenericAdapter<TextItemClickListener> {

    public OptionAdapter(Context context, List<Item> items) {
        super(context, items);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof LabelValueItem ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1)
            return new ViewHolderCheckOption(inflate(parent, R.layout.item_check_option));
        return new ViewHolderOption(inflate(parent, R.layout.item_option));
    }
}
