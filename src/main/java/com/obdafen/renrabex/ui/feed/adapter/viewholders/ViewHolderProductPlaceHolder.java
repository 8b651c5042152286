/*
 * Placeholder product cell that, on each bind, only resizes its image to a square of the item's
 * getWidthCell pixels, the same measure ViewHolderProduct uses for its image frame.
 */
package com.obdafen.renrabex.ui.feed.adapter.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.feed.adapter.items.ProductPlaceholderItem;

import ma.renrabex.R;

public class ViewHolderProductPlaceHolder extends GenericViewHolder {

    @BindView(R.id.imgProduct)
    ImageView imageView;

    public ViewHolderProductPlaceHolder(View view) {
        super(view);
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);

        // The cast throws unless the item is a ProductPlaceholderItem, which FeedAdapter ensures
        // through the PRODUCT_PLACE_HOLDER type.
        ProductPlaceholderItem item = (ProductPlaceholderItem) object;
        imageView.getLayoutParams().height = item.getWidthCell();
        imageView.getLayoutParams().width = item.getWidthCell();
    }
}
