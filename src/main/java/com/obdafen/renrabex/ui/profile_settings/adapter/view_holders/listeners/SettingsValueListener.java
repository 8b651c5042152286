/*
 * Callback for settings value rows, reporting the changed value as a string.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface SettingsValueListener extends BaseInterfaceListener{
    void onValueChanged(String value);
}
