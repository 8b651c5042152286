/*
 * An empty NotificationItem subtype whose constructor only runs the superclass constructor,
 * nothing more.
 */
package com.obdafen.renrabex.ui.notification.adapter.items.alerts;

import com.obdafen.renrabex.ui.notification.adapter.items.NotificationItem;

public class LimitActive15AdsItem extends NotificationItem {
    public LimitActive15AdsItem() {
        super();
    }

}
