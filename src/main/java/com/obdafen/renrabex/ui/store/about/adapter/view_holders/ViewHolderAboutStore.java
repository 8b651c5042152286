/*
 * Binds an AboutStoreItem into the description row: the text goes into the description view and
 * the image is requested through ImageLoader.
 */
package com.obdafen.renrabex.ui.store.about.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.store.about.adapter.items.AboutStoreItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderAboutStore extends GenericViewHolder {
    private AboutStoreItem item;


    @BindView(R.id.description)
    TextView descriptionTextView;

    @BindView(R.id.image)
    ImageView image;

    public ViewHolderAboutStore(View view) {
        super(view);
    }

    @Override
    public void setDataOnView(Context ctx, Object object) {
        super.setDataOnView(ctx, object);
        // The cast relies on the adapter routing only AboutStoreItem to this holder, which its
        // view type 1 mapping ensures.
        item = (AboutStoreItem) object;

        descriptionTextView.setText(item.getDescription());


        // ImageUrls builds the thumbnail-size URL from the stored imageUrl, and placeholder_shop
        // is passed as the placeholder image for this view.
        ImageLoader.getInstance().loadWithPlaceholder(ctx,
                ImageUrls.buildImageUrl(item.getImageUrl(), ImageSize.thumbnail),
                image, R.drawable.placeholder_shop);
    }
}
