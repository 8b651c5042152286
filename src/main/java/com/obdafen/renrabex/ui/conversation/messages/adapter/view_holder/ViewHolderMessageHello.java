/*
 * Binds the greeting row that introduces a chat partner. It fills the hello_my_name_is string with
 * the store name or the username, loads a square store logo or a round user avatar, and sets a
 * shield icon and title from the verified flag. The date line appears only when the item asks for
 * it. Tapping the avatar goes to the listener's load-more callback.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.conversation.messages.adapter.MessageListener;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderMessageHello extends GenericViewHolder {

    @BindView(R.id.messageLayout)
    RelativeLayout messageLayout;

    @BindView(R.id.text)
    TextView textView;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.iconVerify)
    ImageView iconVerify;
    @BindView(R.id.titleVerify)
    TextView titleVerify;
    @BindView(R.id.dateTime)
    TextView dateTime;

    private MessageListener listener;
    private MessageItem item;

    public ViewHolderMessageHello(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);

        item = (MessageItem) data;

        // Stored for userClick, which runs after binding.
        listener = (MessageListener) getListener();

        if (item.getUser().isStore()) {
            avatar.setOval(false);
            // String.format fills the resource's placeholder with the store's name, or with the
            // username in the other branch. Both branches need a non-null user, and this one also
            // needs a non-null store.
            textView.setText(String.format(context.getString(R.string.hello_my_name_is), item.getUser().getStore().getName()));
            ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(item.getUser().getStore().getLogoImage(), ImageSize.thumbnail), avatar,
                    R.drawable.placeholder_shop, R.drawable.placeholder_shop);
        } else {
            avatar.setOval(true);
            textView.setText(String.format(context.getString(R.string.hello_my_name_is), item.getUser().getUsername()));
            ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(item.getUser().getAvatar(), ImageSize.thumbnail), avatar,
                    R.drawable.no_user_place_holder, R.drawable.no_user_place_holder);
        }

        // Verified users get the full shield and the verified title; everyone else gets the
        // worried shield and the unverified title.
        if (item.getUser().isVerified()) {
            iconVerify.setImageResource(R.drawable.icon_shield_big);
            titleVerify.setText(context.getString(R.string.verified));
        } else {
            iconVerify.setImageResource(R.drawable.icon_shield_worry_big);
            titleVerify.setText(context.getString(R.string.unverified));
        }

        // When hidden, GONE removes the date line's space entirely instead of keeping it blank.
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
