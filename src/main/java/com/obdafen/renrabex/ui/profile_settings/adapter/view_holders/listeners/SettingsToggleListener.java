/*
 * Callback for settings toggle rows, reporting the new toggle state as a string.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface SettingsToggleListener extends BaseInterfaceListener{
    void onToggleChanged(String value);

}
