/*
 * Shows quick answers in a RecyclerView. MessageTextItem rows get code 1 and
 * ViewHolderQuickAnswer, MessageActionItem rows get code 2 and ViewHolderQuickAnswerAssistant, and
 * both use the item_quick_answer layout. Any other item gets code 0 and the default layout.
 * Binding gives each holder this adapter, the QuickAnswerListener and its own item.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageActionItem;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageTextItem;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderQuickAnswer;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderQuickAnswerAssistant;

import java.util.List;

import ma.renrabex.R;

public class QuickAnswersAdapter extends BaseRecyclerAdapter {

    private List<Item> items;
    /**
     * Null until setListener is called; holders bound before then receive a null listener.
     */
    private QuickAnswerListener listener;
    private Context context;

    public QuickAnswersAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        int result = 0;
        // MessageTextItem is checked before MessageActionItem, so an item matching both gets code
        // 1.
        if (items.get(position) instanceof MessageTextItem){
                        result = 1;
        } else if (items.get(position) instanceof MessageActionItem){
            result = 2;
        }
        return result;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case 1:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_answer, parent, false);
                viewHolder = new ViewHolderQuickAnswer(v1);
                break;

            case 2:
                // Same layout as code 1; only the holder class differs.
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_answer, parent, false);
                viewHolder = new ViewHolderQuickAnswerAssistant(v2);
                break;

            default:
                View defaultView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                viewHolder = new ViewHolderDefault(defaultView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenericViewHolder viewHolder = (GenericViewHolder) holder;
        viewHolder.setAdapterRecycler(this);
        viewHolder.setListener(listener);
        // Unlike MessagesAdapter, holders here do not receive the full item list, only their own
        // item.
        viewHolder.setDataOnView(context, items.get(position));
    }

    public void setListener(QuickAnswerListener listener) {
        this.listener = listener;
    }

}
