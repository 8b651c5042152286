/*
 * Connects ViewHolderSellingSoldGrid to its inflated layout. The constructor looks up each
 * required view by id, stores it in the holder's fields and attaches debounced click listeners
 * that call the holder's buttonClick, menuClick and itemClick. unbind reverses this by nulling the
 * holder's fields and detaching the listeners, and it may run only once.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class ViewHolderSellingSoldGrid_ViewBinding implements Unbinder {
    private ViewHolderSellingSoldGrid target;

    /**
     * Kept only so unbind can reach these views again to remove their listeners.
     */
    private View buttonView;
    private View menuView;
    private View itemView;

    public ViewHolderSellingSoldGrid_ViewBinding(final ViewHolderSellingSoldGrid target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.imgProd = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProd'", ImageView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.titleProd = Utils.findRequiredViewAsType(source, R.id.titleProd, "field 'titleProd'", TextView.class);
        // R.id.button is both the btnBoost field and the click target, so it is found once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.button, "field 'btnBoost' and method 'buttonClick'");
        target.btnBoost = Utils.castView(view, R.id.button, "field 'btnBoost'", Button.class);
        buttonView = view;
        // DebouncingOnClickListener drops clicks arriving in quick succession, so a fast double
        // tap reaches buttonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClick(p0);
            }
        });
        target.iconImage = Utils.findRequiredViewAsType(source, R.id.IconImage, "field 'iconImage'", ImageView.class);
        target.textBtn = Utils.findRequiredViewAsType(source, R.id.TextBtn, "field 'textBtn'", TextView.class);

        menuView = Utils.findRequiredView(source, R.id.icon_menu, "method 'menuClick'");
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.menuClick(p0);
            }
        });

        // The whole row container is the item click target.
        itemView = Utils.findRequiredView(source, R.id.lin, "method 'itemClick'");
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderSellingSoldGrid target = this.target;
        // A null target marks the bindings as cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgProd = null;
        target.price = null;
        target.titleProd = null;
        target.btnBoost = null;
        target.iconImage = null;
        target.textBtn = null;
        this.target = null;

        // Removing the listeners drops the anonymous classes' references to the holder.
        buttonView.setOnClickListener(null);
        buttonView = null;

        menuView.setOnClickListener(null);
        menuView = null;

        itemView.setOnClickListener(null);
        itemView = null;
    }
}
