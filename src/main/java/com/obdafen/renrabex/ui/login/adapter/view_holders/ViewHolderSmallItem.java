/*
 * Row holder for a SmallImageItem. Each bind casts the data to that type and has the shared
 * ImageLoader load the item's image id into the image view.
 */
package com.obdafen.renrabex.ui.login.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.login.adapter.model.SmallImageItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;

import ma.renrabex.R;

public class ViewHolderSmallItem extends GenericViewHolder {

    @BindView(R.id.image)
    ImageView image;

    private SmallImageItem item;

    public ViewHolderSmallItem(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        // Any other item type bound here throws ClassCastException.
        item = (SmallImageItem) data;
        ImageLoader.getInstance().load(context, item.getImageId(), image);
    }
}
