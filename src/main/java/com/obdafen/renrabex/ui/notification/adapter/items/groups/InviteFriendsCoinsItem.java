/*
 * Adds no state or behavior to NotificationItem; only its class differs from it.
 */
package com.obdafen.renrabex.ui.notification.adapter.items.groups;

import com.obdafen.renrabex.ui.notification.adapter.items.NotificationItem;

public class InviteFriendsCoinsItem extends NotificationItem {


    public InviteFriendsCoinsItem() {
        super();
    }

}
