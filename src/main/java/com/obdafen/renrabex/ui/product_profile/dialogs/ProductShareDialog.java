/*
 * Sets up the custom share dialog for a product. It chooses a share message depending on whether
 * the current user owns the product, formats the price, and passes these together with the sharing
 * URL, title and first image. It then registers a listener that records the product's bid in
 * LocalDataStore when the owner shares to Facebook or WhatsApp. Other share targets record
 * nothing.
 */
package com.obdafen.renrabex.ui.product_profile.dialogs;

import android.support.v4.app.FragmentActivity;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.ui.common.dialogs.share.DialogCustomShare;
import com.obdafen.renrabex.utils.FormatUtils;

import ma.renrabex.R;

public class ProductShareDialog extends DialogCustomShare {

    public ProductShareDialog(FragmentActivity context, Product product) {
        super(context);

        String message = "", link = "";
        // The owner-id null check comes first, so equals is never called on a null id. The owner's
        // template is filled with title, city and sharing URL, while other users get a template
        // with only the URL. The message and link receive identical text.
        if (product.getOwner().getId() != null && product.getOwner().getId().equals(SessionManager.getInstance().getUser().getId())) {
            message = String.format(context.getString(R.string.salut_je_vien_ajouter), product.getTitle(), product.getLocation().getCity(), product.getSharingUrl());
            link = String.format(context.getString(R.string.salut_je_vien_ajouter), product.getTitle(), product.getLocation().getCity(), product.getSharingUrl());
        } else {
            message = String.format(context.getString(R.string.salut_trouve_article), product.getSharingUrl());
            link = String.format(context.getString(R.string.salut_trouve_article), product.getSharingUrl());
        }

        // The price label is built from the currency, the current price, and whether the currency
        // symbol goes before the amount.
        String price = FormatUtils.formatPriceLabel(product.getCurrency(), product.getCurrentPrice(), product.isPlaceCurrencyBefore());

        // get(0) requires at least one image URL, because an empty list makes List.get throw
        // IndexOutOfBoundsException.
        setShareContent(context, message, link, product.getSharingUrl(), product.getSharingUrl(), price, product.getTitle(), product.getImageURLs().get(0), false, context.getString(R.string.share_product));

        setShareListener(new DialogCustomShare.ShareListener() {
            @Override
            public void onFacebookShared() {
                // Ownership is checked again when the share completes, so only the owner's
                // Facebook shares are recorded.
                if (product.getOwner().getId() != null && product.getOwner().getId().equals(SessionManager.getInstance().getUser().getId())) {
                    LocalDataStore.getInstance().addFacebookSharedProduct(product.getBid());
                }
            }

            @Override
            public void onOtherShared() {

            }

            @Override
            public void onWhatsappShared() {
                // Same owner check as the Facebook case, but the bid goes into the WhatsApp-shared
                // record instead.
                if (product.getOwner().getId() != null && product.getOwner().getId().equals(SessionManager.getInstance().getUser().getId())) {
                    LocalDataStore.getInstance().addWhatsappSharedProduct(product.getBid());
                }
            }
        });
    }
}
