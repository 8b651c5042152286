/*
 * Binds a MessageItem to a row that shows the message content as text with the sender's avatar and
 * an optional relative date. All the work happens in setDataOnView; userClick forwards avatar taps
 * to the stored listener. The avatar and dateTime are required views here, so they are used
 * without null checks.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.conversation.messages.adapter.MessageListener;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderMessageRepost extends EmptyViewHolder {

    @BindView(R.id.avatar)
    RoundedImageView avatar;

    @BindView(R.id.dateTime)
    TextView dateTime;

    @BindView(R.id.text)
    TextView textView;

    /**
     * Assigned in setDataOnView; userClick depends on listener being set there first.
     */
    private MessageItem message;

    private MessageListener listener;

    /**
     * Instantiates the view holder with its container view
     */
    public ViewHolderMessageRepost(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        this.message = (MessageItem) object;
        this.listener = (MessageListener) getListener();
        // Shows the raw content string of the wrapped message.
        textView.setText(message.getMessage().getContent());
        
        //Load user avatar
        if (message.getUser().isStore()) {
            avatar.setOval(false);
            ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(message.getUser().getStore().getLogoImage(), ImageSize.thumbnail),
                    avatar, R.drawable.placeholder_shop, R.drawable.placeholder_shop);
        } else {
            avatar.setOval(true);
            ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(message.getUser().getAvatar(), ImageSize.thumbnail),
                avatar, R.drawable.no_user_place_holder, R.drawable.no_user_place_holder);
        }

        // The avatar shows when either flag is set. Otherwise it becomes INVISIBLE, which keeps
        // its space so the text stays aligned.
        if (message.isShowDate() || message.isShowAvatar()) {
            avatar.setVisibility(View.VISIBLE);
        } else {
            avatar.setVisibility(View.INVISIBLE);
        }
            
        // Only isShowDate controls the date line; GONE removes it from the layout completely.
        if (message.isShowDate()) {
            dateTime.setVisibility(View.VISIBLE);
            dateTime.setText(FormatUtils.formatRelativeDate(context, message.getMessage().getCreationDate()));
        } else {
            dateTime.setVisibility(View.GONE);
        }
    }

    /**
     * Click on user avatar listener
     */
    @OnClick
    void userClick() {
        // Forwards the avatar tap to onLoadMore; listener is null before the first bind.
        listener.onLoadMore();
    }

}
