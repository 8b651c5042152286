/*
 * Binds the five view fields of `SimillarsView` by id from a source view and clears them again in
 * `unbind`. A missing id makes the `findRequired` calls throw, and the description string names
 * the field in that error.
 */
package com.obdafen.renrabex.ui.conversation.messages.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class SimillarsView_ViewBinding implements Unbinder {
    private SimillarsView target;

    public SimillarsView_ViewBinding(SimillarsView target, View source) {
        this.target = target;

        // Also checks the view's type, so a view with this id but a different class fails here.
        target.recyclerSimilarOffers = Utils.findRequiredViewAsType(source, R.id.recyclerSimilarOffers, "field 'recyclerSimilarOffers'", RecyclerView.class);
        target.titleStatusTextView = Utils.findRequiredViewAsType(source, R.id.titleStatus, "field 'titleStatusTextView'", TextView.class);
        target.reactivate = Utils.findRequiredView(source, R.id.reactivate, "field 'reactivate'");
        target.similarOffersView = Utils.findRequiredView(source, R.id.similarOffersView, "field 'similarOffersView'");
        target.productStatusView = Utils.findRequiredView(source, R.id.productStatusView, "field 'productStatusView'");
    }

    @Override
    public void unbind() {
        SimillarsView target = this.target;
        // The target is nulled on the first call, so a second `unbind` throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerSimilarOffers = null;
        target.titleStatusTextView = null;
        target.reactivate = null;
        target.similarOffersView = null;
        target.productStatusView = null;
    }
}
