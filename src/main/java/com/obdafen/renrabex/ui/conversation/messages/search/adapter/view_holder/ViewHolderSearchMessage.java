/*
 * Row holder for one message search hit. setDataOnView stores the item and the listener passed
 * down by the adapter, then fills the username, relative date and partner avatar, and highlights
 * the keyword in either the product title or the message text. A tap on the row, wired by the
 * generated binding, reports the stored message's conversation id through that listener.
 */
package com.obdafen.renrabex.ui.conversation.messages.search.adapter.view_holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.conversation.messages.search.adapter.MessageClickListener;
import com.obdafen.renrabex.ui.conversation.messages.search.adapter.item.SearchMessageItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderSearchMessage extends GenericViewHolder {

    @BindView(R.id.text)
    TextView textView;
    @BindView(R.id.username)
    TextView usernameTextView;
    @BindView(R.id.productName)
    TextView productNameTextView;
    @BindView(R.id.date)
    TextView dateTextView;
    @BindView(R.id.avatar)
    ImageView avatar;

    private SearchMessageItem item;
    private MessageClickListener listener;

    public ViewHolderSearchMessage(View itemView) {
        super(itemView);
    }

    /**
     * Reads the item and listener stored by the latest setDataOnView, so it reports the
     * conversation the row currently shows.
     */
    @OnClick
    void click() {
        listener.messageClick(item.getSearchMessage().getMessage().getConversation().getId());
    }

    @Override
    public void setDataOnView(Context context, Object genericItem) {
        super.setDataOnView(context, genericItem);

        item = (SearchMessageItem) genericItem;

        listener = (MessageClickListener) getListener();

        // For product hits the product title carries the highlight and the text is shown plain;
        // otherwise the product line is hidden and the text is highlighted. Both branches set
        // visibility because a recycled row may still hold the other state.
        if (item.getSearchMessage().isProduct()) {
            productNameTextView.setVisibility(View.VISIBLE);
            productNameTextView.setText(FormatUtils.highlightMatch(item.getSearchMessage().getMessage().getConversation().getProduct().getTitle(), item.getKeyword()));
            textView.setText(item.getSearchMessage().getMessage().getContent());
        } else {
            productNameTextView.setVisibility(View.GONE);
            textView.setText(FormatUtils.highlightMatch(item.getSearchMessage().getMessage().getContent(), item.getKeyword()));
        }

        usernameTextView.setText(item.getSearchMessage().getMessage().getConversation().getPartner().getUsername());
        dateTextView.setText(FormatUtils.formatRelativeDate(context, item.getSearchMessage().getMessage().getCreationDate()));
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(item.getSearchMessage().getMessage().getConversation().getPartner().getAvatar(), ImageSize.thumbnail), avatar, R.drawable.no_user_place_holder);
    }
}
