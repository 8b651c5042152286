/*
 * Gives an empty body to every callback of the four settings listener interfaces, so a caller can
 * subclass it and override only the events it cares about. An instance goes to the adapter through
 * setListener and from there to each holder bound afterwards; any callback left un-overridden does
 * nothing.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter;

import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.SettingsItemListener;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.SettingsToggleListener;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.SettingsValueListener;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.UserDetailsListener;

public class ProfileSettingsListener implements SettingsItemListener ,SettingsValueListener,
        SettingsToggleListener,UserDetailsListener{
    @Override
    public void onVerifyClick() {

    }

    @Override
    public void onItemClick(String item) {

    }

    @Override
    public void onEditAvatarClick(String caseEdit) {

    }

    @Override
    public void onItemSelected(String item) {

    }

    @Override
    public void onToggleChanged(String value) {

    }

    @Override
    public void onEditBackgroundClick(String caseEdit) {

    }

    @Override
    public void onValueChanged(String value) {

    }
}
