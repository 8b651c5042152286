/*
 * Binds a MessageItem to a text bubble row. setDataOnView picks the bubble background from the
 * item's alignment, sets the text, loads the sender's logo or avatar, and toggles the avatar and
 * the date. A long press reports the bubble and its row position to the MessageListener, and an
 * avatar tap calls onLoadMore. The click handlers rely on listener, which only setDataOnView
 * assigns.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.obdafen.renrabex.model.Alignment;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.conversation.messages.adapter.MessageListener;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderMessageText extends EmptyViewHolder {


    @BindView(R.id.text)
    TextView textView;

    /**
     * The bubble container; its background changes with the item's alignment, and it is the view
     * passed on a long press.
     */
    @BindView(R.id.messageLayout)
    RelativeLayout messageLayout;

    @BindView(R.id.avatar)
    RoundedImageView avatar;

    @BindView(R.id.dateTime)
    TextView dateTime;

    private MessageItem message;

    private MessageListener listener;

    /**
     * Instantiates the view holder with its container view
     */
    public ViewHolderMessageText(View itemView) {
        super(itemView);
    }

    @OnLongClick
    boolean messageClick() {
        // Passes the bubble layout and the current layout position. Returning true consumes the
        // long press.
        listener.onItemClicked(messageLayout, getLayoutPosition());
        return true;
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        this.message = (MessageItem) object;
        this.listener = (MessageListener) getListener();
        // bottom, center and single each get their own background. Any other value, including top
        // or null, falls through to the top background. For example, Alignment.center selects
        // round_corner_seller_message_center.
        if (message.getPosition() == Alignment.bottom) {
            messageLayout.setBackgroundResource(R.drawable.round_corner_seller_message_bottom);
        } else if (message.getPosition() == Alignment.center) {
            messageLayout.setBackgroundResource(R.drawable.round_corner_seller_message_center);
        } else if (message.getPosition() == Alignment.single) {
            messageLayout.setBackgroundResource(R.drawable.round_corner_seller_message_single);
        } else {
            messageLayout.setBackgroundResource(R.drawable.round_corner_seller_message_top);
        }
        textView.setText(message.getMessage().getContent());
        // Store senders get a square store logo with the shop placeholder; others get a round
        // avatar with the user placeholder.
        if (message.getUser().isStore()) {
            avatar.setOval(false);
            ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(message.getUser().getStore().getLogoImage(), ImageSize.thumbnail),
                    avatar, R.drawable.placeholder_shop, R.drawable.placeholder_shop);
        } else {
            avatar.setOval(true);
            ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(message.getUser().getAvatar(), ImageSize.thumbnail),
                    avatar, R.drawable.no_user_place_holder, R.drawable.no_user_place_holder);
        }

        // INVISIBLE keeps the avatar's space when it is hidden, so consecutive bubbles stay
        // aligned.
        if (message.isShowDate() || message.isShowAvatar()) {
            avatar.setVisibility(View.VISIBLE);
        } else {
            avatar.setVisibility(View.INVISIBLE);
        }
            
        // Only items flagged isShowDate get the relative date line; the others remove it with
        // GONE.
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
        // Forwards avatar taps to onLoadMore; listener is null until the first bind.
        listener.onLoadMore();
    }

}
