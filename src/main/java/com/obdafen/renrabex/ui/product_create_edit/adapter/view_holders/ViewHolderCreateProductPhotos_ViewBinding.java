/*
 * Binds the nested RecyclerView of a ViewHolderCreateProductPhotos from its layout on construction
 * and clears that field on unbind. The lookup throws if the view is missing or is not a
 * RecyclerView.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderCreateProductPhotos_ViewBinding implements Unbinder {
    private ViewHolderCreateProductPhotos target;

    public ViewHolderCreateProductPhotos_ViewBinding(ViewHolderCreateProductPhotos target,
                                                     View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ViewHolderCreateProductPhotos target = this.target;
        // Unbinding twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
