/*
 * Binds a MessageItem that holds a location to a chat row, all inside setDataOnView. It loads a
 * static map image centred on the message coordinates, fills avatarImage with either the session
 * user's avatar or the sender's, and sets the optional avatar, the delivery status, the read
 * marker and the date with the same rules as the image row. A map tap passes the message to
 * onMessageSelected, a long press reports the row position, and an avatar tap calls onLoadMore.
 * The click handlers read message and listener, so they work only after a bind.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Optional;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.model.MessageStatus;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.conversation.messages.adapter.MessageListener;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderMessageLocation extends GenericViewHolder {

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.avatar)
    RoundedImageView avatar;

    @BindView(R.id.dateTime)
    TextView dateTime;

    /**
     * Required view. When isFromMe is true it shows the avatar of the session's current user;
     * otherwise it shows the sender's avatar.
     */
    @BindView(R.id.avatarImage)
    ImageView avatarImage;

    @BindView(R.id.status)
    ImageView status;

    @BindView(R.id.avatarReadStatus)
    ImageView avatarReadStatus;

    /**
     * Stays null until setDataOnView, so any click before the first bind would dereference null.
     */
    private MessageItem message;
    private MessageListener listener;

    /**
     * Instantiates the view holder with the container view
     */
    public ViewHolderMessageLocation(View imageView) {
        super(imageView);
    }


    @OnClick
    void locationClick() {
        // Hands the underlying message object, not the MessageItem wrapper, to the listener.
        listener.onMessageSelected(message.getMessage());
    }

    @OnLongClick
    boolean messageClick() {
        // Returning true consumes the long press, so the tap handler does not also run.
        listener.onItemClicked(imageView, getLayoutPosition());
        return true;
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        this.message = (MessageItem) object;
        this.listener = (MessageListener) getListener();
        // Builds a Static Maps request for a 600x600 image at scale 2 and zoom 15, with the API
        // key read from the google_map_key string. For example, latitude 33.5 and longitude -7.6
        // give center=33.5,-7.6.
        String url = "https://maps.googleapis.com/maps/api/staticmap?size=600x600&scale=2&center="+message.getMessage().getLatitude()+","+message.getMessage().getLongitude()+"&" +
         "zoom=15&key=" + context.getString(R.string.google_map_key);
        ImageLoader.getInstance().loadWithPlaceholder(context, url,
                imageView, R.drawable.map_place_holder);

        // Picks the avatar source from isFromMe: the session user when true, the message's user
        // when false.
        if (message.isFromMe()) {
            ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(SessionManager.getInstance().getUser().getAvatar(), ImageSize.thumbnail), avatarImage, R.drawable.no_user_place_holder, R.drawable.no_user_place_holder);
        } else {
            ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(message.getUser().getAvatar(), ImageSize.thumbnail), avatarImage, R.drawable.no_user_place_holder, R.drawable.no_user_place_holder);
        }

        // The avatar is bound with findViewById and may be absent. It hides with INVISIBLE so its
        // space is kept, and store senders get a square logo.
        if (avatar != null) {
            if (message.isShowDate() || message.isShowAvatar()) {
                avatar.setVisibility(View.VISIBLE);
            } else {
                avatar.setVisibility(View.INVISIBLE);
            }
            if (message.getUser().isStore()) {
                avatar.setOval(false);
                ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(message.getUser().getStore().getLogoImage(), ImageSize.thumbnail),
                        avatar, R.drawable.placeholder_shop, R.drawable.placeholder_shop);
            } else {
                avatar.setOval(true);
                ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(message.getUser().getAvatar(), ImageSize.thumbnail),
                        avatar, R.drawable.no_user_place_holder, R.drawable.no_user_place_holder);
            }

        }

        // NEW shows the sending icon. An unsent non-NEW message hides the icon. A sent message
        // shows message_sent only for SENT.
        if (message.getMessage().getStatus() == MessageStatus.NEW) {
            if (status != null) {
                status.setVisibility(View.VISIBLE);
            }
            if (status != null) {
                status.setImageResource(R.drawable.message_sending);
            }
        } else if (!message.isSent()) {
            if (status != null) {
                status.setVisibility(View.GONE);
            }
        } else {
            if (status != null) {
                status.setVisibility(View.VISIBLE);
            }
            if (message.getMessage().getStatus() == MessageStatus.SENT) {
                if (status != null) {
                    status.setImageResource(R.drawable.message_sent);
                }
            } else {
                if (status != null) {
                    status.setImageResource(R.drawable.message_sending);
                }
            }
        }

        if (message.isRead()) {
            if (avatarReadStatus != null) {
                avatarReadStatus.setVisibility(View.VISIBLE);
            }
        } else {
            if (avatarReadStatus != null) {
                avatarReadStatus.setVisibility(View.GONE);
            }
        }

        //Load user avatar
        if (avatarReadStatus != null) {
            // This loader call also gives an error placeholder, unlike the image row's read
            // marker.
            ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(message.getUser()
                .getAvatar(), ImageSize.thumbnail), avatarReadStatus, R.drawable.no_user_place_holder, R.drawable.no_user_place_holder);
        }

        // The date shows only for isShowDate items, formatted relative to the creation date.
        if (message.isShowDate()) {
            dateTime.setVisibility(View.VISIBLE);
            dateTime.setText(FormatUtils.formatRelativeDate(context, message.getMessage().getCreationDate()));
        } else {
            dateTime.setVisibility(View.GONE);
        }
    }

    @Optional
    @OnClick
    void userClick() {
        // Called only when the avatar view exists, because the binding attaches this handler
        // conditionally.
        listener.onLoadMore();
    }
}
