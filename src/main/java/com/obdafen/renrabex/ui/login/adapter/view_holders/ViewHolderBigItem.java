/*
 * Row holder that displays a BigImageItem. On each bind it casts the data to that type and asks
 * the shared ImageLoader to load the item's image id into the bound image view.
 */
package com.obdafen.renrabex.ui.login.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.login.adapter.model.BigImageItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;

import ma.renrabex.R;

public class ViewHolderBigItem extends GenericViewHolder {

    @BindView(R.id.image)
    ImageView image;

    private BigImageItem item;

    public ViewHolderBigItem(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        // Throws ClassCastException if the adapter binds any other item type here.
        item = (BigImageItem) data;
        ImageLoader.getInstance().load(context, item.getImageId(), image);
    }

}
