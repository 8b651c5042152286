/*
 * Binds a BlockedUserItem to one row, filling a rounded image and a title according to whether the
 * user is a store. It also turns a click on the row's unblock view into a listener call that
 * carries the row position and the user. setDataOnView must run before unblock, because it stores
 * the item and fetches the listener that the click handler reads. The companion binding class
 * fills the view fields before either method runs.
 */
package com.obdafen.renrabex.ui.blocked_users.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.blocked_users.adapter.BlockedUserListener;
import com.obdafen.renrabex.ui.blocked_users.adapter.item.BlockedUserItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderBlockedUser extends GenericViewHolder {


    @BindView(R.id.image)
    RoundedImageView imageView;

    @BindView(R.id.title)
    TextView titleTextView;

    /**
     * Holds the item from the last setDataOnView call, so unblock reports whichever user this
     * holder was last bound to.
     */
    private BlockedUserItem item;

    private BlockedUserListener listener;

    public ViewHolderBlockedUser(View v) {
        super(v);
    }


    @Override
    public void setDataOnView(final Context context, Object data) {
        super.setDataOnView(context, data);
        this.item = (BlockedUserItem) data;
        // The listener comes from the base holder and is cast here; when it is null, unblock does
        // nothing.
        listener = (BlockedUserListener) getListener();

        // A store gets square corners. When its store details exist, the row shows the store logo
        // and name with a shop placeholder. Otherwise it falls back to the avatar and username,
        // like a regular user.
        if (item.getUser().isStore()) {
            imageView.setOval(false);
            if (item.getUser().getStore() != null) {
                ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(item.getUser().getStore().getLogoImage(), ImageSize.thumbnail), imageView, R.drawable.placeholder_shop);

                titleTextView.setText(item.getUser().getStore().getName());


            } else {

                ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(item.getUser().getAvatar(), ImageSize.thumbnail), imageView, R.drawable.no_user_place_holder);

                titleTextView.setText(item.getUser().getUsername());


            }
        } else {

            // setOval is set on both branches so a value left over from an earlier bind to a store
            // does not carry into this row.
            imageView.setOval(true);

            ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(item.getUser().getAvatar(), ImageSize.thumbnail), imageView, R.drawable.no_user_place_holder);


            titleTextView.setText(item.getUser().getUsername());

        }

    }

    @OnClick
    void unblock() {
        if (listener != null) {
            // getLayoutPosition gives the row's position at click time, which is passed along with
            // the bound user.
            listener.onUnblock(getLayoutPosition(), item.getUser());
        }


    }
}
