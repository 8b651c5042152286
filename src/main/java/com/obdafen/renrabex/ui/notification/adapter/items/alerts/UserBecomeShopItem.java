/*
 * Subclasses NotificationItem with no fields or overrides, so only its type differs.
 */
package com.obdafen.renrabex.ui.notification.adapter.items.alerts;

import com.obdafen.renrabex.ui.notification.adapter.items.NotificationItem;

public class UserBecomeShopItem extends NotificationItem {
    public UserBecomeShopItem() {
        super();
    }

}
