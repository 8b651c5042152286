/*
 * Shows one sold product as a list row with its price, title, relative date, view and like counts,
 * and turns the row's three clicks into SellingListener calls. The adapter calls setDataOnView on
 * each bind, which stores the product and listener in fields. The click handlers are wired by
 * ViewHolderSellingSold_ViewBinding and read those fields, so a click can only be handled after
 * the first bind. Positions come from getLayoutPosition when the click happens, not from the bound
 * item.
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
import com.obdafen.renrabex.ui.selling.adapter.SellingListener;
import com.obdafen.renrabex.ui.selling.adapter.item.SoldSellingItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderSellingSold extends GenericViewHolder {
    /**
     * Replaced from the base holder's listener on every bind; while null, clicks are dropped.
     */
    private SellingListener listener;
    @BindView(R.id.viewsCount)
    TextView viewsCountTextView;
    @BindView(R.id.likesCount)
    TextView likesCountTextView;
    @BindView(R.id.postedDate)
    TextView postedDateTextView;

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

    /**
     * Last bound product; buttonClick reads its status, so it stays null until setDataOnView has
     * run.
     */
    private Product product;

    public ViewHolderSellingSold(View view) {
        super(view);
    }


    /**
     * Exceptions thrown by the listener are printed and swallowed, so a failing menu handler does
     * not take down the list.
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

        // A press is forwarded as onDeleteClick only when the product is SOLD; for any other
        // status it does nothing.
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
        product = soldSellingItem.getProduct();
        // Throws ClassCastException if the adapter's listener does not implement SellingListener.
        listener = (SellingListener) getListener();
        price.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getPrice(), product.isPlaceCurrencyBefore()));
        titleProd.setText(product.getTitle());
        // The button gets the same blue background, reactivate icon and white label on every bind,
        // whatever the product status.
        btnBoost.setBackgroundResource(R.drawable.round_corner_blue_booster);
        iconImage.setImageResource(R.drawable.reactivate_icon);
        textBtn.setText(R.string.reactivate);
        textBtn.setTextColor(Color.parseColor("#ffffff"));
        postedDateTextView.setText(FormatUtils.formatRelativeDate(context, product.getLastModifiedDate()));
        viewsCountTextView.setText(String.valueOf(product.getViews()));
        likesCountTextView.setText(String.valueOf(product.getLikes()));
        // Only the first image URL is loaded, at medium size, so the product is expected to have
        // at least one; the placeholder shows until it arrives.
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium), imgProd, R.drawable.place_holder);
    }
}
