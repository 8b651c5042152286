/*
 * Callback for settings rows; the trial countdown row calls onItemClick with its item tag.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface SettingsItemListener extends BaseInterfaceListener{
    void onItemClick(String item);

    void onItemSelected(String item);
}
