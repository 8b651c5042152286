/*
 * Marks a notification entry whose class alone makes the list render it as a date heading.
 */
package com.obdafen.renrabex.ui.notification.adapter.items;

public class DateItem  extends NotificationItem {
    public DateItem() {
        super();
    }
}
