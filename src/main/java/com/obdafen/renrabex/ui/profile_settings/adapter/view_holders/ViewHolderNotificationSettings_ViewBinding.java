/*
 * Looks up the name text view and the custom switch by id in source and assigns them to the
 * notification holder's fields; unbind clears both fields. A missing or wrongly typed view makes
 * the constructor throw, with the field name in the message.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.CustomColorSwitchCompat;

import ma.renrabex.R;

public class ViewHolderNotificationSettings_ViewBinding implements Unbinder {
    private ViewHolderNotificationSettings target;

    public ViewHolderNotificationSettings_ViewBinding(ViewHolderNotificationSettings target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", CustomColorSwitchCompat.class);
    }

    @Override
    public void unbind() {
        ViewHolderNotificationSettings target = this.target;
        // target is nulled on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.switcher = null;
    }
}
