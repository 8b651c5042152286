/*
 * Header bar for a conversation, filled with product and partner details from a Conversation in a
 * single setViews call. It inflates its layout and binds its views at construction. setViews then
 * shows the right-hand area, loads the product image and the partner's avatar or store logo
 * through ImageLoader with placeholders, and formats the price. It also picks icons and visibility
 * from the partner's phone, verified, assistant and store flags and from the product status.
 */
package com.obdafen.renrabex.ui.conversation.messages.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Conversation;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.obdafen.renrabex.utils.FormatUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ConversationNavigationBar extends RelativeLayout {

    @BindView(R.id.callButton)
    Button callButton;
    @BindView(R.id.menu)
    View menuView;
    @BindView(R.id.verifiedImage)
    ImageView productImage, verifiedImage;
    @BindView(R.id.userName)
    TextView titleProductTextView, productPriceTextView, userNameTextView;
    @BindView(R.id.userIcon)
    RoundedImageView userIcon;
    @BindView(R.id.rightLayout)
    View rightLayout;
    @BindView(R.id.isSellView)
    View isSellView;

    public ConversationNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.conversation_nav_bar, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Expects a product with at least one image URL, because it reads index 0. The call button
     * turns visible when a phone number exists but is not hidden when one is missing.
     */
    public void setViews(Conversation conversation) {
        rightLayout.setVisibility(VISIBLE);
        if (conversation.getPartner().getPhoneNumber() != null)
            callButton.setVisibility(VISIBLE);
        verifiedImage.setVisibility(VISIBLE);
        ImageLoader.getInstance().loadWithPlaceholder(getContext(), ImageUrls.buildImageUrl(conversation.getProduct().getImageURLs().get(0), ImageSize.medium), productImage,
                R.drawable.place_holder);
        titleProductTextView.setText(conversation.getProduct().getTitle());
        // Stores get a square icon with their logo and a shop placeholder; other partners get an
        // oval avatar and a user placeholder.
        if (conversation.getPartner().isStore()) {
            userIcon.setOval(false);
            userNameTextView.setText(conversation.getPartner().getStore().getName());
            ImageLoader.getInstance().loadWithPlaceholder(getContext(),
                    ImageUrls.buildImageUrl(conversation.getPartner().getStore().getLogoImage(), ImageSize.medium), userIcon,
                    R.drawable.placeholder_shop);
        } else {
            userIcon.setOval(true);
            userNameTextView.setText(conversation.getPartner().getUsername());
            ImageLoader.getInstance().loadWithPlaceholder(getContext(),
                    ImageUrls.buildImageUrl(conversation.getPartner().getAvatar(), ImageSize.medium), userIcon,
                    R.drawable.no_user_place_holder);
        }
        productPriceTextView.setText(FormatUtils.formatPriceLabel(conversation.getProduct().getCurrency(),
                conversation.getProduct().getPrice(),
                conversation.getProduct().isPlaceCurrencyBefore()));
        if (conversation.getPartner().isVerified()) {
            verifiedImage.setImageResource(R.drawable.icon_shield_big);
        } else {
            verifiedImage.setImageResource(R.drawable.icon_shield_worry_big);
        }
        // INVISIBLE keeps the menu's space, so the layout does not shift for assistant chats.
        if (conversation.getPartner().isAssistant())
            menuView.setVisibility(INVISIBLE);
        else
            menuView.setVisibility(VISIBLE);


        // Only PUBLISHED and SOLD change the sold marker. Any other status leaves it as it was,
        // which matters when the bar is reused for another conversation.
        if (conversation.getProduct().getProductStatus() == AdStatus.PUBLISHED )
        isSellView.setVisibility(GONE);
        else if  ( conversation.getProduct().getProductStatus() == AdStatus.SOLD )
        isSellView.setVisibility(VISIBLE);

    }
}
