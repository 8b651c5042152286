package com.obdafen.renrabex.ui.profile_settings.adapter;

import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.SettingsItemListener;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.SettingsToggleListener;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.SettingsValueListener;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.UserDetailsListener;

/**
 * Every callback has an empty body, so events routed here have no effect unless a subclass
 * overrides them. Each holder receives the same instance through the adapter.
 */
public class ProfileSettingsListener implements SettingsItemListener ,SettingsValueListener,
        SettingsToggleListener,UserDetailsListener{
    @Override
    public void onTopBarClick() {

    }

    @Override
    public void onNameEdit(String name) {

    }

    @Override
    public void onPhotoEdit(String photoUrl) {

    }

    @Override
    public void onInviteSent(String photoUrl) {

    }

    @Override
    public void onLogout(String photoUrl) {

    }

    @Override
    public void onSectionChange(String photoUrl) {

    }
}
