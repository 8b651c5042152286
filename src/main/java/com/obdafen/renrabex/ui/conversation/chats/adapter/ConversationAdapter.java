/*
 * Turns each entry of the item list into one of four row layouts, chosen by the entry's runtime
 * class, then builds and fills the matching view holder. getItemViewType and onCreateViewHolder
 * must agree on codes 1 to 3, with 0 as the fallback. Every bind hands the holder this adapter,
 * the current listener and its item. releaseAdvertising lets the caller bind an ad into an advert
 * row that already has a holder on screen.
 */
package com.obdafen.renrabex.ui.conversation.chats.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.items.AdItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.common.adapter.view_holders.ViewHoderAdversting;
import com.obdafen.renrabex.ui.conversation.chats.adapter.items.ConversationItem;
import com.obdafen.renrabex.ui.conversation.chats.adapter.items.PlaceholderItem;
import com.obdafen.renrabex.ui.conversation.chats.adapter.view_holders.PlaceholderViewHolder;
import com.obdafen.renrabex.ui.conversation.chats.adapter.view_holders.ViewHolderConversation;

import java.util.List;

import ma.renrabex.R;

public class ConversationAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * The same list reference is given to the base adapter, so positions used here match the
     * entries it counts.
     */
    private List<Item> items;
    /**
     * Null until setListener is called; holders receive whatever value is set at bind time.
     */
    private ConversationListener listener;

    public ConversationAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;


    }

    /**
     * Checks run in order and the first match wins; for example an AdItem gives 2, which selects
     * the advert layout below, and any other Item subclass falls through to 0 and the default
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ConversationItem) {
            return 1;
        } else if (items.get(position) instanceof AdItem) {
            return 2;
        } else if (items.get(position) instanceof PlaceholderItem) {
            return 3;
        } else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;


        // Each case inflates with attachToRoot false, because RecyclerView attaches rows itself;
        // parent is still passed so the row's layout params resolve.
        switch (viewType) {
            case 1: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
                return new ViewHolderConversation(view);
            }
            case 2: {

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_adversting, parent, false);
                return new ViewHoderAdversting(view);
            }
            case 3: {

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation_place_holder, parent, false);
                return new PlaceholderViewHolder(view);
            }
            default: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                return new ViewHolderDefault(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Every holder created above must be a GenericViewHolder, or this cast throws
        // ClassCastException.
        GenericViewHolder viewHolder = (GenericViewHolder) holder;
        viewHolder.setAdapterRecycler(this);
        viewHolder.setListener(listener);
        viewHolder.setDataOnView(context, items.get(position));

    }

    /**
     * The item check runs first, so the cast below is only tried on advert rows. The position
     * lookup sits outside the try, so an out-of-range position is not caught.
     */
    public void releaseAdvertising(RecyclerView listView, int position) {


        if (items.get(position) instanceof AdItem) {
            try {
                ViewHoderAdversting viewHolder = (ViewHoderAdversting) listView.findViewHolderForAdapterPosition(position);

                // The holder is null when the row is not currently laid out, and then no ad is
                // bound.
                if (viewHolder != null) {

                    viewHolder.bindAd();

                }


            } catch (Exception e) {
                // Any failure, such as a holder of another class at that position, is printed and
                // ignored.
                e.printStackTrace();
            }
        }
    }

    /**
     * Only rows bound after this call get the new listener; rows already on screen keep the old
     * one until they are rebound.
     */
    public void setListener(ConversationListener listener){
        this.listener=listener;
    }
}
