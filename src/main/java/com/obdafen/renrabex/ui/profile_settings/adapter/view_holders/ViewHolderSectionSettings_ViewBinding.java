/*
 * Assigns the title and centered subtitle text views of ViewHolderSectionSettings by id from
 * source; there are no click bindings. unbind clears both fields and throws if it has already run.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSectionSettings_ViewBinding implements Unbinder {
    private ViewHolderSectionSettings target;

    public ViewHolderSectionSettings_ViewBinding(ViewHolderSectionSettings target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
        target.textCenterTextView = Utils.findRequiredViewAsType(source, R.id.textCenter, "field 'textCenterTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolderSectionSettings target = this.target;
        // Nulling target on the first call is what makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.textCenterTextView = null;
    }
}
