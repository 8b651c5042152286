/*
 * Base list item carrying one notification, shared by every notification row type, including date
 * headings and alerts, so view holders can read it through a single getter.
 */
package com.obdafen.renrabex.ui.notification.adapter.items;

import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class NotificationItem extends Item {

    /**
     * Starts as an empty notification rather than null, so a view holder reading it before any set
     * call still gets an object.
     */
    private Notification notification = new Notification();

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
