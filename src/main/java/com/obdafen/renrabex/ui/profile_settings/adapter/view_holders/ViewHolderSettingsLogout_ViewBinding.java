/*
 * Binds ViewHolderSettingsLogout to its layout. It assigns the version text view and attaches a
 * debounced listener on logOutButton that calls click(). The button is kept in logOutButtonView so
 * that unbind can detach its listener after nulling the holder field; a second unbind throws.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSettingsLogout_ViewBinding implements Unbinder {
    private ViewHolderSettingsLogout target;

    private View logOutButtonView;

    public ViewHolderSettingsLogout_ViewBinding(final ViewHolderSettingsLogout target, View source) {
        this.target = target;

        View view;
        target.versionTitle = Utils.findRequiredViewAsType(source, R.id.versionTitle, "field 'versionTitle'", TextView.class);
        // The logout button is only a click target with no holder field; a missing id makes this
        // lookup throw.
        view = Utils.findRequiredView(source, R.id.logOutButton, "method 'click'");
        logOutButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderSettingsLogout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionTitle = null;

        logOutButtonView.setOnClickListener(null);
        logOutButtonView = null;
    }
}
