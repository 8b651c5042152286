/*
 * Wires ViewHolderBar's view fields to their views by id and later clears them. The constructor
 * looks up each id in the source view and assigns the result to the holder. unbind nulls every
 * field so the holder no longer references those views.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderBar_ViewBinding implements Unbinder {
    private ViewHolderBar target;

    public ViewHolderBar_ViewBinding(ViewHolderBar target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if an id is missing from the
        // layout or has another class. item_bar must therefore contain all seven ids with these
        // types.
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        target.iconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'iconImage'", ImageView.class);
        target.round_image = Utils.findRequiredViewAsType(source, R.id.round_image, "field 'round_image'", ImageView.class);
        target.date1TextView = Utils.findRequiredViewAsType(source, R.id.date1, "field 'date1TextView'", TextView.class);
        target.month1TextView = Utils.findRequiredViewAsType(source, R.id.month1, "field 'month1TextView'", TextView.class);
        target.countViewsTextView = Utils.findRequiredViewAsType(source, R.id.countViews, "field 'countViewsTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolderBar target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bar = null;
        target.root = null;
        target.iconImage = null;
        target.round_image = null;
        target.date1TextView = null;
        target.month1TextView = null;
        target.countViewsTextView = null;
    }
}
