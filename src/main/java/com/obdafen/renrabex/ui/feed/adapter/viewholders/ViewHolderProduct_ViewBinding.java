/*
 * Wires ViewHolderProduct. It assigns the holder's seven view fields from the row view by id and
 * routes clicks on the hover view to itemClick, passing the clicked view. unbind nulls those
 * fields and detaches the hover listener, and only one unbind is allowed.
 */
package com.obdafen.renrabex.ui.feed.adapter.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.boost.FlagBoostedFeaturedView;

import ma.renrabex.R;

public class ViewHolderProduct_ViewBinding implements Unbinder {
    private ViewHolderProduct target;

    private View hoverView;

    @UiThread
    public ViewHolderProduct_ViewBinding(final ViewHolderProduct target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if item_product lacks the id or the view has the wrong type, so the
        // layout must contain all seven views plus hover.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imageView'", ImageView.class);
        // imgLayout and featuredViewBorder are plain Views, so findRequiredView is used with no
        // type check.
        target.imgLayout = Utils.findRequiredView(source, R.id.imgLayout, "field 'imgLayout'");
        target.titleProd = Utils.findRequiredViewAsType(source, R.id.titleProd, "field 'titleProd'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTextView'", TextView.class);
        target.oldPriceTextView = Utils.findRequiredViewAsType(source, R.id.oldPrice, "field 'oldPriceTextView'", TextView.class);
        target.flagBoostedFeatured = Utils.findRequiredViewAsType(source, R.id.flagBoostedFeatured, "field 'flagBoostedFeatured'", FlagBoostedFeaturedView.class);
        target.featuredViewBorder = Utils.findRequiredView(source, R.id.featuredViewBorder, "field 'featuredViewBorder'");
        view = Utils.findRequiredView(source, R.id.hover, "method 'itemClick'");
        // Kept in a field so that unbind can detach its listener.
        hoverView = view;
        // Debouncing suppresses repeated quick taps, so one burst of taps gives a single
        // itemClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderProduct target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the holder's references to the bound views, so they read as null after unbind.
        target.imageView = null;
        target.imgLayout = null;
        target.titleProd = null;
        target.priceTextView = null;
        target.oldPriceTextView = null;
        target.flagBoostedFeatured = null;
        target.featuredViewBorder = null;

        hoverView.setOnClickListener(null);
        hoverView = null;
    }
}
