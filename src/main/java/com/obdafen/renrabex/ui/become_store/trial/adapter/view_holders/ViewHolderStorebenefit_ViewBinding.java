/*
 * Fills the holder's title, description and image fields from the row view, and clears them again
 * on unbind.
 */
package com.obdafen.renrabex.ui.become_store.trial.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderStorebenefit_ViewBinding implements Unbinder {
    private ViewHolderStorebenefit target;

    public ViewHolderStorebenefit_ViewBinding(ViewHolderStorebenefit target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source with the given type, else it throws; the
        // quoted text names the field in that error.
        target.titleTextView =  Utils.findRequiredViewAsType(source,R.id.title,"field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source,R.id.description,"field 'descriptionTextView'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source,R.id.img,"field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.img = null;
        target = null;
    }
}
