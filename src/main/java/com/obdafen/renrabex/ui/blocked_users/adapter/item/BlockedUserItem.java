/*
 * Wraps one User as an item for the blocked-users adapter; the user field starts as a new User,
 * not null.
 */
package com.obdafen.renrabex.ui.blocked_users.adapter.item;

import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class BlockedUserItem extends Item {

    private User user=new User();

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
