/*
 * Grid-cell version of the sold-product holder: it shows only image, title and price, and sizes
 * the image to the cell width the adapter puts in the item. setDataOnView stores the product and a
 * SellingListenerAdapter in fields. The click handlers, wired by
 * ViewHolderSellingSoldGrid_ViewBinding, read those fields, so clicks are only meaningful after a
 * bind.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.selling.adapter.SellingListenerAdapter;
import com.obdafen.renrabex.ui.selling.adapter.item.SoldSellingItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderSellingSoldGrid extends GenericViewHolder {
    /**
     * Null until the first bind, and whenever the adapter has no listener; clicks are then
     * ignored.
     */
    private SellingListenerAdapter listener;
    @BindView(R.id.imgProduct)
    ImageView imgProd;
    @BindView(R.id.titleProd)
    TextView titleProd;
    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.button)
    Button btnBoost;
    @BindView(R.id.IconImage)
    ImageView iconImage;
    @BindView(R.id.TextBtn)
    TextView textBtn;

    private Product product;

    public ViewHolderSellingSoldGrid(View view) {
        super(view);
    }


    /**
     * Listener exceptions are printed and swallowed rather than propagated.
     */
    @OnClick
    void menuClick(View view) {
        try {
            if (listener != null) {
                listener.onMenuClick(view, getLayoutPosition());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    void buttonClick(View view) {

        // Only a SOLD product turns the press into onDeleteClick; other statuses make the button
        // inert.
        if (product.getProductStatus() == AdStatus.SOLD) {
            if (listener != null) {
                listener.onDeleteClick(getLayoutPosition());
            }
        }
    }

    @OnClick
    void itemClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, getLayoutPosition());
        }
    }




    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        SoldSellingItem soldSellingItem = (SoldSellingItem) object;
        // Throws ClassCastException if the adapter's listener is not a SellingListenerAdapter.
        listener = (SellingListenerAdapter) getListener();
        product = soldSellingItem.getProduct();
        // Width and height both take the cell width, so the image is square; for example, a
        // widthCell of 360 px gives a 360×360 px image.
        imgProd.getLayoutParams().height = soldSellingItem.getWidthCell();
        imgProd.getLayoutParams().width = soldSellingItem.getWidthCell();
        price.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getPrice(), product.isPlaceCurrencyBefore()));
        titleProd.setText(product.getTitle());
        btnBoost.setBackgroundResource(R.drawable.round_corner_blue_booster);
        iconImage.setImageResource(R.drawable.reactivate_icon);
        textBtn.setText(R.string.reactivate);
        textBtn.setTextColor(Color.parseColor("#ffffff"));

        // Loads the first image URL at medium size, so at least one URL is expected.
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium), imgProd, R.drawable.place_holder);
    }
}
