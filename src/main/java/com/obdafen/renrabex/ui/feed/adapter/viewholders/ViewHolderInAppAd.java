/*
 * Binds an in-app ad row. On each bind it stores the listener and the item, draws a shadow under
 * the text, and loads one of two local drawables as the background, chosen by variant. Taps on the
 * root or the sell button both report onAdClick.
 */
package com.obdafen.renrabex.ui.feed.adapter.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.feed.adapter.DefaultFeedListener;
import com.obdafen.renrabex.ui.feed.adapter.items.InAppAdItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;

import ma.renrabex.R;

public class ViewHolderInAppAd extends GenericViewHolder {

    @BindView(R.id.makeMoneyText)
    TextView makeMoneyTextView;
    @BindView(R.id.bgImage)
    ImageView bgImage;

    private DefaultFeedListener listener;
    private InAppAdItem adItem;

    public ViewHolderInAppAd(View inflate) {
        super(inflate);
    }

    /**
     * Both click methods do the same thing, and both do nothing until a bind has supplied a
     * listener.
     */
    @OnClick
    void rootClick() {
        if (listener != null)
            listener.onAdClick();
    }

    @OnClick
    void sellClick() {
        if (listener != null)
            listener.onAdClick();
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);

        // Read from the base holder on each bind, so clicks use the listener that was current at
        // the last bind.
        listener = (DefaultFeedListener) getListener();
        adItem = (InAppAdItem) object;

        makeMoneyTextView.setShadowLayer(1.5f, 1.0f, 1.0f, Color.BLACK);

        // Variant 0 picks ad_bg and every other value picks ad_bg_1; the same drawable is passed
        // as both the image source and the placeholder.
        if(adItem.getVariant() == 0)
            ImageLoader.getInstance().loadWithPlaceholder(context, Integer.valueOf(R.drawable.ad_bg), bgImage, R.drawable.ad_bg);
        else
            ImageLoader.getInstance().loadWithPlaceholder(context, Integer.valueOf(R.drawable.ad_bg_1), bgImage, R.drawable.ad_bg_1);

    }
}
