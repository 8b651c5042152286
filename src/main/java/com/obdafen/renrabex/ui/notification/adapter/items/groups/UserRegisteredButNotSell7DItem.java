/*
 * Subclasses NotificationItem with no fields or overrides, so only its type sets it apart.
 */
package com.obdafen.renrabex.ui.notification.adapter.items.groups;

import com.obdafen.renrabex.ui.notification.adapter.items.NotificationItem;

public class UserRegisteredButNotSell7DItem extends NotificationItem {

    public UserRegisteredButNotSell7DItem() {
        super();
    }

}
