/*
 * Binds a location row. It loads the item's title value as the map image, with a map placeholder
 * while loading, and shows the address text. A tap passes the item's location to the listener's
 * onLocationClicked.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.product_profile.adapter.ProductProfileListener;
import com.obdafen.renrabex.ui.product_profile.adapter.items.MapItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;

import ma.renrabex.R;

public class ViewHolderProductMap extends GenericViewHolder {

    @BindView(R.id.imageMap)
    ImageView imageMap;

    @BindView(R.id.text)
    TextView textView;
    private ProductProfileListener listener;
    private MapItem mapData;

    public ViewHolderProductMap(View itemView) {
        super(itemView);
    }

    @OnClick
    void mapClick() {
        // Needs setDataOnView to have run first, since listener and mapData are only set there.
        listener.onLocationClicked(mapData.getLocation());
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        mapData = (MapItem) data;
        listener = (ProductProfileListener) getListener();
        ImageLoader.getInstance().loadWithPlaceholder(context, mapData.getTitle(), imageMap, R.drawable.map_place_holder);
        textView.setText(mapData.getAddress());
    }
}
