/*
 * Callbacks from the user details top bar for editing the background or avatar, where the top bar
 * passes "user", and for verify taps.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface UserDetailsListener extends BaseInterfaceListener {
    void onEditBackgroundClick(String caseEdit);
    void onEditAvatarClick(String caseEdit);
    void onVerifyClick();
}
