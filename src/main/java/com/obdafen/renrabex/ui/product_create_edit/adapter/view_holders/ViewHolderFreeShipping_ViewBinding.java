/*
 * Assigns the switch of a ViewHolderFreeShipping from its layout, throwing if the view is absent
 * or not a CustomColorSwitchCompat, and nulls it again on unbind.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.CustomColorSwitchCompat;

import ma.renrabex.R;

public class ViewHolderFreeShipping_ViewBinding implements Unbinder {
    private ViewHolderFreeShipping target;

    public ViewHolderFreeShipping_ViewBinding(ViewHolderFreeShipping target, View source) {
        this.target = target;

        target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'switchCompat'", CustomColorSwitchCompat.class);
    }

    @Override
    public void unbind() {
        ViewHolderFreeShipping target = this.target;
        // Repeat calls throw once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchCompat = null;
    }
}
