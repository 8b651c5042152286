/*
 * Adapter for the blocked users list: rows holding a BlockedUserItem get the blocked-user layout,
 * any other Item the default one, and each bound holder gets this adapter, the current listener
 * and its item. The list is the one passed in, which the screen shares with its presenter.
 */
package com.obdafen.renrabex.ui.blocked_users.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.blocked_users.adapter.item.BlockedUserItem;
import com.obdafen.renrabex.ui.blocked_users.adapter.view_holders.ViewHolderBlockedUser;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;

import java.util.List;

import ma.renrabex.R;

public class BlockedUsersAdapter extends BaseRecyclerAdapter {
    private Context context;
    private List<Item> items;
    private BlockedUserListener listener;

    public BlockedUsersAdapter(List<Item> items) {
        super(items);
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // For [BlockedUserItem, other Item] the view types are 1 and 0.
        if (items.get(position) instanceof BlockedUserItem) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int i) {
        // Kept for onBindViewHolder, which runs only on holders created here.
        context = vg.getContext();
        switch (i) {
            case 1:
                View v1 = LayoutInflater.from(vg.getContext()).inflate(R.layout.item_blocked_user, vg, false);
                return new ViewHolderBlockedUser(v1);

            case 0:
            default:
                View v0 = LayoutInflater.from(vg.getContext()).inflate(R.layout.item_default, vg, false);
                return new ViewHolderDefault(v0);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        // Both holder types made here must extend GenericViewHolder or this cast fails.
        final GenericViewHolder holder = (GenericViewHolder) vh;
        holder.setAdapterRecycler(this);
        // The listener is set at each bind, so one set later reaches rows on their next bind;
        // until then they get null.
        holder.setListener(listener);
        holder.setDataOnView(context, items.get(i));
    }

    public void setListener(BlockedUserListener listener) {
        this.listener = listener;
    }
}
