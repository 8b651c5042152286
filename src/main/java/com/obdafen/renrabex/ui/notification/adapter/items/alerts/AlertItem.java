/*
 * Notification entry subtype that adds no state; its class alone tells alert rows apart.
 */
package com.obdafen.renrabex.ui.notification.adapter.items.alerts;

import com.obdafen.renrabex.ui.notification.adapter.items.NotificationItem;

public class AlertItem extends NotificationItem {
    public AlertItem() {
        super();
    }

}
