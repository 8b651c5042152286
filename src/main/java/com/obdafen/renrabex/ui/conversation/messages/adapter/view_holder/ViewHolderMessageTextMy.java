/*
 * Binds one of the current user's text messages into a chat row. setDataOnView takes a
 * MessageItem, picks the bubble background from its alignment, and fills the text, the send-status
 * icon, the read avatar and an optional date header. A long press on the bubble reports the row
 * position to the MessageListener taken from the base holder's getListener. So setDataOnView must
 * have run before any long press can be handled.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.obdafen.renrabex.model.Alignment;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.model.MessageStatus;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.conversation.messages.adapter.MessageListener;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageItem;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderMessageTextMy extends GenericViewHolder {

    //region Views
    @BindView(R.id.dateTime)
    TextView dateTime;
    @BindView(R.id.messageLayout)
    RelativeLayout messageLayout;
    @BindView(R.id.text)
    TextView textView;
    @BindView(R.id.status)
    ImageView status;
    @BindView(R.id.avatarReadStatus)
    ImageView avatarReadStatus;
    //endregion

    //region Fields
    private MessageItem item;
    private Context context;
    /**
     * Taken from the base holder in setDataOnView and null until then, so messageClick depends on
     * an earlier bind.
     */
    private MessageListener listener;
    //endregion

    public ViewHolderMessageTextMy(View view) {
        super(view);
    }

    //region OnClick
    @OnLongClick
    boolean messageClick() {
        // Returning true consumes the long press, so no ordinary click follows it.
        listener.onItemClicked(messageLayout, getLayoutPosition());
        return true;
    }
    //endregion

    //region Getter & Setter
    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);

        item = (MessageItem) data;
        this.context = context;
        // Throws ClassCastException if the adapter attached a listener that is not a
        // MessageListener.
        this.listener = (MessageListener) getListener();

        // Manage layout style
        if (item.getPosition() == Alignment.bottom) {
            // The shape follows the message's place in a run of consecutive bubbles. Any alignment
            // other than bottom, center or single, including top or null, falls to the top shape.
            messageLayout.setBackgroundResource(R.drawable.round_corner_my_message_bottom);
        } else if (item.getPosition() == Alignment.center) {
            messageLayout.setBackgroundResource(R.drawable.round_corner_my_message_center);
        } else if (item.getPosition() == Alignment.single) {
            messageLayout.setBackgroundResource(R.drawable.round_corner_my_message_single);
        } else {
            messageLayout.setBackgroundResource(R.drawable.round_corner_my_message_top);
        }

        textView.setText(item.getMessage().getContent());
        // NEW shows the sending icon even when the item is not marked sent. Otherwise an unsent
        // item hides the icon, and a sent item shows the sent icon only for status SENT and the
        // sending icon for any other status.
        if (item.getMessage().getStatus() == MessageStatus.NEW) {
            status.setVisibility(View.VISIBLE);
            status.setImageResource(R.drawable.message_sending);
        } else if (!item.isSent()) {
            status.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
            if (item.getMessage().getStatus() == MessageStatus.SENT) {
                status.setImageResource(R.drawable.message_sent);
            } else {
                status.setImageResource(R.drawable.message_sending);
            }
        }

        DebugLog.log("status", item.getMessage().getStatus());

        // The read marker shows only for items flagged read, but the avatar below is loaded into
        // this same view either way.
        if (item.isRead()) {
            avatarReadStatus.setVisibility(View.VISIBLE);
        } else {
            avatarReadStatus.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(item.getUser().getAvatar(),
                ImageSize.thumbnail), avatarReadStatus, R.drawable.no_user_place_holder);

        // GONE removes the header's space, so consecutive messages without a date sit directly
        // under each other.
        if (item.isShowDate()) {
            dateTime.setVisibility(View.VISIBLE);
            String dateText = FormatUtils.formatRelativeDate(context, item.getMessage().getCreationDate());
            dateTime.setText(dateText);
        } else {
            dateTime.setVisibility(View.GONE);
        }
    }
    //endregion
}
