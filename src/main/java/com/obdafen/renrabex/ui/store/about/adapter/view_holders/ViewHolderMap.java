/*
 * Binds a MapItem: shows the location address and loads a static map image centred on its latitude
 * and longitude.
 */
package com.obdafen.renrabex.ui.store.about.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.store.about.adapter.items.MapItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;

import ma.renrabex.R;

public class ViewHolderMap extends GenericViewHolder {
    private MapItem item;


    @BindView(R.id.description)
    TextView descriptionTextView;

    @BindView(R.id.image)
    ImageView image;

    public ViewHolderMap(View view) {
        super(view);
    }

    @Override
    public void setDataOnView(Context ctx, Object object) {
        super.setDataOnView(ctx, object);
        item = (MapItem) object;
        // With no location, neither the text nor the image is set for this bind.
        if (item.getLocation()!=null) {
            descriptionTextView.setText(item.getLocation().getAddress());
            // The request asks Google Static Maps for a 600x600 image at scale 2 and zoom 15,
            // centred at "lat,lon", with the API key read from the google_map_key string resource.
            // map_place_holder is passed as the placeholder.
            ImageLoader.getInstance().loadWithPlaceholder(ctx,
                    "https://maps.googleapis.com/maps/api/staticmap?size=600x600&scale=2&center=" +
                            item.getLocation().getGeoLocation().getLat() + "," + item.getLocation().getGeoLocation().getLon() + "&zoom=15&key=" +
                            ctx.getString(R.string.google_map_key),
                    image, R.drawable.map_place_holder);


        }
    }
}
