/*
 * Feeds a RecyclerView with a mixed list of wallet items. Each item's class becomes a numeric view
 * type, that code picks the layout and view holder to inflate, and the item is then handed to the
 * holder to draw. getItemViewType and onCreateViewHolder must agree on the codes 1 to 5, with 0 as
 * the fallback. The listener is passed to holders on every bind, not at creation.
 */
package com.obdafen.renrabex.ui.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.wallet.adapter.item.ButtonTextItem;
import com.obdafen.renrabex.ui.wallet.adapter.item.CellItem;
import com.obdafen.renrabex.ui.wallet.adapter.item.CoinPlansItem;
import com.obdafen.renrabex.ui.wallet.adapter.item.TitleItem;
import com.obdafen.renrabex.ui.wallet.adapter.item.TopHeaderItem;
import com.obdafen.renrabex.ui.wallet.adapter.view_holders.ViewHolderBtntext;
import com.obdafen.renrabex.ui.wallet.adapter.view_holders.ViewHolderCell;
import com.obdafen.renrabex.ui.wallet.adapter.view_holders.ViewHolderTitle;
import com.obdafen.renrabex.ui.wallet.adapter.view_holders.ViewHolderTopHeader;
import com.obdafen.renrabex.ui.wallet.adapter.view_holders.ViewHolderWalletPlans;

import java.util.List;

import ma.renrabex.R;

public class WalletAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Indexed directly by adapter position in getItemViewType and onBindViewHolder.
     */
    private List<Item> items;
    /**
     * Null until setWalletListener is called; holders check for null before using it.
     */
    private WalletListener listener;

    public WalletAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching check wins. A CellItem gives 5, and an Item of any other class gives
        // 0.
        if(items.get(position) instanceof TopHeaderItem)
            return 2;
        else if(items.get(position) instanceof CoinPlansItem)
            return 1;
        else if(items.get(position) instanceof TitleItem)
            return 3;
        else if(items.get(position) instanceof ButtonTextItem)
            return 4;
        else if(items.get(position) instanceof CellItem)
            return 5;
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each case matches a code from getItemViewType. Inflating with attachToRoot false leaves
        // attaching the row to RecyclerView.
        switch (viewType) {
            case 1:{
                View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallet_coins, viewGroup, false);
                return new ViewHolderWalletPlans(item);
            }
            case 2:{
                View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_top_header_wallet, viewGroup, false);
                return new ViewHolderTopHeader(item);
            }
            case 3:{
                View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallet_title, viewGroup, false);
                return new ViewHolderTitle(item);
            }
            case 4:{
                View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallet_btn_text, viewGroup, false);
                return new ViewHolderBtntext(item);
            }
            case 5:{
                View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallet_cell, viewGroup, false);
                return new ViewHolderCell(item);
            }
            // Code 0 and any unknown code get the default layout.
            default: {
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_default, viewGroup, false);
                return new ViewHolderDefault(itemView);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // This cast requires every holder returned by onCreateViewHolder to be a
        // GenericViewHolder.
        GenericViewHolder vh = (GenericViewHolder) viewHolder;
        // Adapter and listener are set before setDataOnView because holders read getListener()
        // inside it and cache the result.
        vh.setAdapterRecycler(this);
        vh.setListener(listener);
        vh.setDataOnView(context, items.get(i));
    }

    /**
     * Reaches only rows bound after this call; rows already bound keep the listener they cached.
     */
    public void setWalletListener(WalletListener listener) {
        this.listener = listener;
    }
}
