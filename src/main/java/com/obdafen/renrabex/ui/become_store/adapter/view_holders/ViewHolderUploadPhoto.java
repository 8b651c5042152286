/*
 * Photo upload row with two states chosen at bind time. With a photo URL it shows the edit button
 * and loads the image at medium size; otherwise it shows the upload view and clears the image.
 * Taps on either view send a fixed tag, "upload" or "edit", through the listener's onTextChanged,
 * and are ignored until a bind has supplied a listener.
 */
package com.obdafen.renrabex.ui.become_store.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.become_store.adapter.items.PhotoItem;
import com.obdafen.renrabex.ui.login.adapter.LoginListener;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderUploadPhoto extends GenericViewHolder {


    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.editButton)
    View editButton;

    @BindView(R.id.upload)
    View uploadView;

    /**
     * Set from the base holder on each bind.
     */
    private LoginListener listener;

    public ViewHolderUploadPhoto(View itemView) {
        super(itemView);
    }


    @OnClick(R.id.upload)
    void buttonCLick() {
        if (listener != null) {
            listener.onTextChanged("upload");
        }
    }


    @OnClick(R.id.editButton)
    void editCLick() {
        if (listener != null) {
            listener.onTextChanged("edit");
        }
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        PhotoItem item = (PhotoItem) object;
        listener = (LoginListener) getListener();

        // Both branches set both visibilities and the image, because a recycled holder still shows
        // whatever its previous item left.
        if (item.getPhotoUrl() != null) {
            editButton.setVisibility(View.VISIBLE);
            uploadView.setVisibility(View.GONE);
            // The URL built from the stored path at medium size is loaded into imageView, with
            // place_holder passed as the placeholder drawable.
            ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(item.getPhotoUrl(), ImageSize.medium), imageView, R.drawable.place_holder);

        } else {
            editButton.setVisibility(View.GONE);
            uploadView.setVisibility(View.VISIBLE);
            // Clearing the drawable keeps an earlier item's photo from staying on screen.
            imageView.setImageDrawable(null);
        }

    }
}
