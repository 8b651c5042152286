/*
 * Title, description and enabled flag for one notification row, which the adapter maps to code 4
 * and a ViewHolderNotificationSettings. The flag starts false and both strings start null.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class NotificationSettingsItem extends Item {
    private String title, description;
    private boolean enabled;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getDescription() {
        return description;
    }
}
