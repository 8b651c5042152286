/*
 * Binds the seller row of a product profile. While the item is a placeholder it shows three
 * shimmer animations and hides the verification block. Otherwise it stops the shimmers and fills
 * in the member-since year, verification badge, name and picture. Store accounts show the store
 * name and logo in a square image, and other users show their username and avatar in an oval. A
 * tap on the row passes the bound user to the listener's onUserClicked.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.product_profile.adapter.ProductProfileListener;
import com.obdafen.renrabex.ui.product_profile.adapter.items.UserItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.makeramen.roundedimageview.RoundedImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ma.renrabex.R;

public class ViewHolderItemProdUser extends GenericViewHolder {

    private ProductProfileListener listener;
    private UserItem userData;
    @BindView(R.id.titleVerify)
    TextView username, member, titleVerifyTextView;
    @BindView(R.id.image)
    RoundedImageView image;
    @BindView(R.id.iconVerify)
    ImageView iconVerify;
    @BindView(R.id.verificationView)
    View verificationView;

     @BindView(R.id.shimmer1)
    ShimmerLayout shimmer1;
    @BindView(R.id.shimmer2)
    ShimmerLayout shimmer2;
    @BindView(R.id.shimmer3)
    ShimmerLayout shimmer3;


    @OnClick
    void userClick() {
        // Both checks make a tap that comes before the first bind, when neither field is set, do
        // nothing.
        if (this.listener != null) {
            if (userData != null)
                listener.onUserClicked(userData.getUser());
        }
    }

    public ViewHolderItemProdUser(View itemView) {
        super(itemView);

    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        userData = (UserItem) data;
        listener = (ProductProfileListener) getListener();

             // Visibility and animation are set together for each shimmer in both branches, so a
             // hidden shimmer is also stopped and a shown one started.
             if (userData.isPlaceHolder()) {
                 shimmer1.setVisibility(View.VISIBLE);
                 shimmer1.startShimmerAnimation();

                 shimmer2.setVisibility(View.VISIBLE);
                 shimmer2.startShimmerAnimation();

                 shimmer3.setVisibility(View.VISIBLE);
                 shimmer3.startShimmerAnimation();

                 verificationView.setVisibility(View.GONE);

             } else {
                 verificationView.setVisibility(View.VISIBLE);

                 shimmer1.setVisibility(View.GONE);
                 shimmer1.stopShimmerAnimation();

                 shimmer2.setVisibility(View.GONE);
                 shimmer2.stopShimmerAnimation();

                 shimmer3.setVisibility(View.GONE);
                 shimmer3.stopShimmerAnimation();

                 // The creation date is formatted with the year pattern yyyy and inserted into the
                 // member_since string resource.
                 member.setText(String.format(context.getString(R.string.member_since), FormatUtils.formatRelativeDateOrPattern(context, userData.getUser().getCreatedDate(), "yyyy")));

                 // Verified users get the plain shield icon and verified text; others get the
                 // worried shield and unverified text.
                 if (userData.getUser().isVerified()) {
                     iconVerify.setImageResource(R.drawable.icon_shield_big);
                     titleVerifyTextView.setText(R.string.verified);
                 } else {
                     iconVerify.setImageResource(R.drawable.icon_shield_worry_big);
                     titleVerifyTextView.setText(R.string.unverified);
                 }
                 // Stores use a square image and the store's own name and logo, with a shop
                 // placeholder while loading. Other users get an oval avatar with a user
                 // placeholder. Both load the medium image size.
                 if (!userData.getUser().isStore()) {
                     image.setOval(true);
                     username.setText(userData.getUser().getUsername());
                     ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(userData.getUser().getAvatar(), ImageSize.medium), image, R.drawable.no_user_place_holder);
                 } else {
                     image.setOval(false);
                     username.setText(userData.getUser().getStore().getName());
                     ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(userData.getUser().getStore().getLogoImage(), ImageSize.medium), image, R.drawable.placeholder_shop);
                 }

             }
        }
    }
