/*
 * Shows the chat messages in a RecyclerView. getItemViewType turns each MessageItem's message type
 * and sender side into an integer code, onCreateViewHolder inflates the layout and holder for that
 * code, and onBindViewHolder gives the holder the adapter, the listener, the full list and its own
 * item. updateMediaProgress and stopAudioPlayback look up holders through the RecyclerView, so
 * they reach only rows that are currently laid out. Code 0 covers items that are not MessageItem,
 * messages with no type and types without a case, and it maps to the default layout.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.model.AutoMessageType;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageItem;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageAssistantStart;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageAudio;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageHello;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageImage;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageLocation;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageRepost;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageText;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageTextMy;

import java.util.List;

import ma.renrabex.R;

public class MessagesAdapter extends BaseRecyclerAdapter {

    /**
     * The list given to the constructor, which is also handed to the base adapter; view types,
     * binding and the media loops all index into it.
     */
    private List<Item> items;
    /**
     * Null until setListener is called; holders bound before then receive a null listener.
     */
    private MessageListener listener;
    private Context context;

    public MessagesAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Stays 0 for items that are not MessageItem, messages with a null type and types without
        // a case, so they fall to the default holder.
        int result = 0;
        if (items.get(position) instanceof MessageItem){
            if (((MessageItem) items.get(position)).getMessage().getType() != null){
                switch (((MessageItem) items.get(position)).getMessage().getType()) {
                    // Sender side decides the layout: a text message from me gets code 1
                    // (item_message_text_my), a text message from the other user gets code 2
                    // (item_message_text).
                    case TEXT_MSG:
                        if(((MessageItem) items.get(position)).isFromMe())
                            result = 1;
                        else result = 2;
                        break;
                    case TEXT_HELLO:
                        // Hello and assistant-start messages use one layout whoever sent them.
                        result = 9;
                        break;
                    case IMAGE:
                        if(((MessageItem) items.get(position)).isFromMe())
                            result = 3;
                        else result = 4;
                        break;
                    case VOICE_MESSAGE:
                        if(((MessageItem) items.get(position)).isFromMe())
                            result = 5;
                        else result = 6;
                        break;
                    case LOCATION:
                        if(((MessageItem) items.get(position)).isFromMe())
                            result = 7;
                        else result = 8;
                        break;
                    case ASSISTANT_START:
                        result = 10;
                        break;
                    // Repost, mark-as-sold and later messages reuse the own text layout (code 1)
                    // when sent by me, and use the repost layout (code 11) otherwise.
                    case REPOST:
                        if(((MessageItem) items.get(position)).isFromMe())
                            result = 1;
                        else result = 11;
                        break;
                    case MARK_AS_SOLD:
                        if(((MessageItem) items.get(position)).isFromMe())
                            result = 1;
                        else result = 11;
                        break;
                    case LATER:
                        if(((MessageItem) items.get(position)).isFromMe())
                            result = 1;
                        else result = 11;
                        break;
                }
            }

        }
        return result;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        // The cases must match the codes from getItemViewType. Image, audio and location use one
        // holder class for both sides and differ only in the inflated layout.
        switch (viewType) {
            case 1:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_text_my, parent, false);
                viewHolder = new ViewHolderMessageTextMy(v1);
                break;

            case 2:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_text, parent, false);
                viewHolder = new ViewHolderMessageText(v2);
                break;

            case 3:
                View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_image_my, parent, false);
                viewHolder = new ViewHolderMessageImage(v3);
                break;
            case 4:
                View v4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_image, parent, false);
                viewHolder = new ViewHolderMessageImage(v4);
                break;

            case 5:
                View v5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_audio_my, parent, false);
                viewHolder = new ViewHolderMessageAudio(v5);
                break;
            case 6:
                View v6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_audio, parent, false);
                viewHolder = new ViewHolderMessageAudio(v6);
                break;

            case 7:
                View v7 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_location_my, parent, false);
                viewHolder = new ViewHolderMessageLocation(v7);
                break;
            case 8:
                View v8 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_location, parent, false);
                viewHolder = new ViewHolderMessageLocation(v8);
                break;
            case 9:
                View v9 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_hello, parent, false);
                viewHolder = new ViewHolderMessageHello(v9);
                break;
            case 10:
                View v10 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_assistant, parent, false);
                viewHolder = new ViewHolderMessageAssistantStart(v10);
                break;
            case 11:
                View v11 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repost_message, parent, false);
                viewHolder = new ViewHolderMessageRepost(v11);
                break;
            // Code 0, and any code without a case, gets item_default with ViewHolderDefault.
            default:
                View defaultView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                viewHolder = new ViewHolderDefault(defaultView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast expects every holder created above, the default one included, to be a
        // GenericViewHolder.
        GenericViewHolder viewHolder = (GenericViewHolder) holder;
        viewHolder.setAdapterRecycler(this);
        viewHolder.setListener(listener);
        // The holder receives the whole list as well as the item at its own position.
        viewHolder.setItems(items);
        viewHolder.setDataOnView(context, items.get(position));
    }

    /**
     * The loop acts only when i equals position, so the update reaches just that row, and only if
     * it holds an image or voice message. Example: if position 4 is an IMAGE item, the holder at 4
     * gets updateProgress(progress); if that row is off screen, the holder lookup returns null and
     * the update is dropped.
     */
    public void updateMediaProgress(RecyclerView recyclerView, int progress, int position) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof MessageItem){
                if (i == position){
                    if(((MessageItem) items.get(i)).getMessage().getType() == AutoMessageType.IMAGE){
                        // Image messages always get code 3 or 4, and both codes create
                        // ViewHolderMessageImage, which makes this cast match.
                        ViewHolderMessageImage viewHolderMessageImage = (ViewHolderMessageImage) recyclerView.findViewHolderForAdapterPosition(i);
                        if(viewHolderMessageImage != null)
                            viewHolderMessageImage.updateProgress(progress);
                    } else if(((MessageItem) items.get(i)).getMessage().getType() == AutoMessageType.VOICE_MESSAGE){
                        // Voice messages always get code 5 or 6, and both codes create
                        // ViewHolderMessageAudio.
                        ViewHolderMessageAudio viewHolderMessageAudio = (ViewHolderMessageAudio) recyclerView.findViewHolderForAdapterPosition(i);
                        if(viewHolderMessageAudio != null)
                            viewHolderMessageAudio.onUploadProgress(progress);
                    }

                }
            }
        }
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }
    /**
     * Calls updateProgress() on every laid-out voice-message holder; voice rows that are off
     * screen have no holder and are skipped.
     */
    public void stopAudioPlayback(RecyclerView recyclerView) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof MessageItem){
                if(((MessageItem) items.get(i)).getMessage().getType() == AutoMessageType.VOICE_MESSAGE){
                    ViewHolderMessageAudio viewHolderMessageAudio = (ViewHolderMessageAudio) recyclerView.findViewHolderForAdapterPosition(i);
                    if(viewHolderMessageAudio != null)
                        viewHolderMessageAudio.updateProgress();
                }
            }
        }
    }

}
