/*
 * Binds a message item into an assistant-start chat row. It shows the message content, loads the
 * sender's avatar as a square store logo or a round user picture, and shows the relative date only
 * when the item asks for it. Tapping the avatar, wired through the matching view binding, forwards
 * to the listener's load-more callback.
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

public class ViewHolderMessageAssistantStart extends EmptyViewHolder {

    @BindView(R.id.text)
    TextView textView;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.dateTime)
    TextView dateTime;

    private MessageListener listener;
    private MessageItem item;

    public ViewHolderMessageAssistantStart(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);

        // The adapter must pass a MessageItem whose user is non-null; any other object fails this
        // cast, and a null user fails at the isStore check below.
        item = (MessageItem) data;

        // Cached because the click handler runs later and reads this field rather than asking
        // again.
        listener = (MessageListener) getListener();

        textView.setText(item.getMessage().getContent());


        if (item.getUser().isStore()) {
            avatar.setOval(false);
            ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(item.getUser().getStore().getLogoImage(), ImageSize.thumbnail), avatar,
                    R.drawable.placeholder_shop, R.drawable.placeholder_shop);
        } else {
            avatar.setOval(true);
            ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(item.getUser().getAvatar(), ImageSize.thumbnail), avatar,
                    R.drawable.no_user_place_holder, R.drawable.no_user_place_holder);
        }

        // INVISIBLE rather than GONE keeps the avatar's space in the layout, so the row keeps the
        // same indent whether or not the picture is drawn.
        if (item.isShowDate() || item.isShowAvatar()) {
            avatar.setVisibility(View.VISIBLE);
        } else {
            avatar.setVisibility(View.INVISIBLE);
        }

        if (item.isShowDate()) {
            dateTime.setVisibility(View.VISIBLE);
            dateTime.setText(FormatUtils.formatRelativeDate(context, item.getMessage().getCreationDate()));
        } else {
            dateTime.setVisibility(View.GONE);
        }
    }

    @OnClick
    void userClick() {
        listener.onLoadMore();
    }
}
