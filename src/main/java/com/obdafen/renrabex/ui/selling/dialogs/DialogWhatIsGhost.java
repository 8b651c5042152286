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
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.google.gson.Gson;

import dialog.base.fragment.common.BaseDialogFragment;
import ma.renrabex.R;

/**
 * Shows a dialog that cannot be cancelled, with a product's image, title and price, a message
 * whose number depends on the product's category, and a main button whose label depends on the
 * user's store-trial availability. The product travels as JSON in the fragment arguments and is
 * decoded inside CustomDialog's constructor, which runs from onCreateDialog. Both buttons dismiss
 * the dialog; only the main one also calls OkClickListener.okClick.
 */
public class DialogWhatIsGhost extends BaseDialogFragment {
    private Product product;

    /**
     * A plain field, not saved in the arguments, so after fragment recreation it is null until
     * setOkListener is called again; while null, the main button only dismisses.
     */
    private OkClickListener okListener;

    public static DialogWhatIsGhost newInstance(Product product) {
        Bundle args = new Bundle();
        args.putString("product", new Gson().toJson(product));
        DialogWhatIsGhost fragment = new DialogWhatIsGhost();
        fragment.setArguments(args);
        // Back presses cannot close the dialog, so one of the two buttons must be used.
        fragment.setCancelable(false);

        return fragment;
    }

    private void loadProduct() {
        if (getArguments() != null) {
            // Without arguments product stays null and the constructor's reads of it throw, so
            // create instances through newInstance.
            product = new Gson().fromJson(getArguments().getString("product"), Product.class);
        }
    }


    public void setOkListener(OkClickListener okListener) {
        this.okListener = okListener;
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
        return new CustomDialog(getActivity());
    }

    /**
     * Inner class, so it reaches the fragment's product, loadProduct and okListener directly.
     */
    class CustomDialog extends Dialog {
        @BindView(R.id.finalText)
        TextView finalText;
        @BindView(R.id.titleBtn)
        TextView titleBtn;
        @BindView(R.id.image)
        ImageView imageView;
        @BindView(R.id.titleProduct)
        TextView titleProductTextView;
        @BindView(R.id.price)
        TextView priceTextView;


        public CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);

            if (getWindow() != null) {
                // requestFeature has to happen before setContentView, because Android rejects it
                // once content has been added.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

            }
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
            this.setContentView(R.layout.dialog_what_is_ghost);
            // Binding must follow setContentView, since the views it looks up come from that
            // layout.
            ButterKnife.bind(this);
            // Must run before the category, title, price and image lines below, all of which read
            // product.
            loadProduct();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = width;
            // The label is chosen from the signed-in user's store-trial flag, so a user must be in
            // the session.
            if (SessionManager.getInstance().getUser().isStoreTrialAvailable()) {
                titleBtn.setText(R.string.try_trial);
            } else titleBtn.setText(R.string.ouvrir_boutique);
            // category "05" (or a sub-category of it) has its own, lower limit
            if (product.getCategory().getId().equals("05") || (product.getCategory().getParentCategory() != null && product.getCategory().getParentCategory().getId()
                    .equals("05"))) {
                // The number is a format argument to the message: 5 for that category family and
                // 15 otherwise. The parent is null-checked first, so a top-level product in
                // category "12" skips the parent test and gets 15, while a product whose parent id
                // is "05" gets 5.
                finalText.setText(String.format(getContext().getString(R.string.vous_avez_atteint_la_limite_de_1_d_voitures_en_ligne_ouvrez_votre_boutique_pour_poster_plus_d_annonces),
                        5));
            } else
                finalText.setText(String.format(getContext().getString(R.string.vous_avez_atteint_la_limite_de_1_d_articles_en_ligne_ouvrez_votre_boutique_pour_poster_plus_d_annonces),
                        15));
            titleProductTextView.setText(product.getTitle());
            priceTextView.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getPrice(), product.isPlaceCurrencyBefore()));
            // Uses loadTransformed on the first image URL at medium size, so at least one URL is
            // expected.
            ImageLoader.getInstance().loadTransformed(getContext(), ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium), imageView,
                    11,
                    R.drawable.place_holder);

        }


        @OnClick
        void later(View view) {
            this.dismiss();
        }

        @OnClick
        void click(View view) {
            // The dialog is dismissed before okClick runs, so the callback sees it already
            // closing.
            this.dismiss();
            if (okListener != null) {
                okListener.okClick();
            }
        }
    }

    /**
     * Implemented by the code that opens the dialog, to react to the main button.
     */
    public interface OkClickListener {
        void okClick();
    }
}
