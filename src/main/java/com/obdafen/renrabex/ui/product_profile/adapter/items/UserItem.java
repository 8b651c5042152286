/*
 * Wraps one User for the seller row, which ProductProfileAdapter maps to its USER type. It is null
 * until setUser is called.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.items;

import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

/**
 * The seller card: the product's owner.
 */
public class UserItem extends Item {
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
