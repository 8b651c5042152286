/*
 * Connects a ViewHolderFavorites to its cell view. It looks up the image, price and title views
 * and assigns them to the holder's fields, and it attaches click listeners to the row and the
 * favorite button that call the holder's productClick and favoriteButtonClick. unbind reverses
 * this once by clearing the fields and listeners, and a second call throws IllegalStateException.
 */
package com.obdafen.renrabex.ui.favorites.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderFavorites_ViewBinding implements Unbinder {
    private ViewHolderFavorites target;

    private View linView;
    private View favoriteButtonView;

    public ViewHolderFavorites_ViewBinding(final ViewHolderFavorites target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if a view is missing from the layout or has another type,
        // so the layout ids must match these.
        target.imgProd = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProd'", ImageView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTextView'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.titleProd, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin, "method 'productClick'");
        linView = view;
        // The debouncing wrapper ignores rapid repeat clicks, so a quick double tap does not open
        // the product twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.favoriteButton, "method 'favoriteButtonClick'");
        favoriteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.favoriteButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderFavorites target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgProd = null;
        target.priceTextView = null;
        target.title = null;

        linView.setOnClickListener(null);
        linView = null;
        favoriteButtonView.setOnClickListener(null);
        favoriteButtonView = null;
    }

}
