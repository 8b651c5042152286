/*
 * Shows a dialog that cannot be cancelled, with a product's image, title and formatted price,
 * closed only by its plusTard button. newInstance stores the product as JSON in the fragment
 * arguments. When the framework asks for the dialog, onCreateDialog builds CustomDialog, whose
 * constructor sets up the window, inflates the layout, binds views, decodes the product through
 * loadProduct and fills the views. The product field is therefore set only once the dialog has
 * been built.
 */
package com.obdafen.renrabex.ui.selling.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.google.gson.Gson;

import dialog.base.fragment.common.BaseDialogFragment;
import ma.renrabex.R;

public class DialogProductReview extends BaseDialogFragment {
    private Product product;

    public static DialogProductReview newInstance(Product product) {
        Bundle args = new Bundle();
        // JSON in the arguments bundle keeps the product with the fragment when the framework
        // recreates it.
        args.putString("product", new Gson().toJson(product));
        DialogProductReview fragment = new DialogProductReview();
        fragment.setArguments(args);
        // Back presses cannot close the dialog; together with the dialog's own settings, only the
        // button dismisses it.
        fragment.setCancelable(false);

        return fragment;
    }

    private void loadProduct() {
        // Without arguments product stays null and CustomDialog's reads of it throw, so instances
        // must come from newInstance.
        if (getArguments() != null) {
            product = new Gson().fromJson(getArguments().getString("product"), Product.class);
        }
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isBackgroundDimmed() {
        return true;
    }

    @Override
    protected int getWindowGravity() {
        return 15;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Called by the fragment framework; the dialog is built against the hosting activity.
        return new CustomDialog(getActivity());
    }

    /**
     * Inner, non-static class, so it can call the fragment's loadProduct and read its product
     * field.
     */
    class CustomDialog extends Dialog {
        @BindView(R.id.image)
        ImageView imageView;

        @BindView(R.id.titleProduct)
        TextView titleProductTextView;
        @BindView(R.id.price)
        TextView priceTextView;


        public CustomDialog(Context context) {
            // Window setup below runs in the constructor because each call must precede
            // setContentView.
            super(context, R.style.ActivityDialog);

            if (getWindow() != null) {
                // Android requires requestFeature before any content is added, so this must come
                // before setContentView.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Both the window background and its decor view are made transparent, so only the
                // layout's own background shows.
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

            }
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
            this.setContentView(R.layout.dialog_product_review);
            // Binding needs the inflated views, so it must follow setContentView.
            ButterKnife.bind(this);
            // The product must be decoded here, before the title, price and image lines below read
            // it.
            loadProduct();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = width;
            titleProductTextView.setText(product.getTitle());
            priceTextView.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getPrice(), product.isPlaceCurrencyBefore()));
            // Only the first image URL is used, at medium size, so the product is expected to have
            // at least one.
            ImageLoader.getInstance().loadWithPlaceholderAndSize(getContext(), ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium),
                    imageView, 11,
                    R.drawable.place_holder);

        }


        @OnClick
        void later(View view) {
            // With cancel and outside touch both off, this is the only way the dialog closes.
            this.dismiss();
        }


    }

}
