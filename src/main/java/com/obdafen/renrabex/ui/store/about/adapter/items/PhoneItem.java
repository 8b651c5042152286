/*
 * Holds a phone string for view type 2, shown and passed on tap by ViewHolderStorePhone.
 */
package com.obdafen.renrabex.ui.store.about.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class PhoneItem extends Item {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
