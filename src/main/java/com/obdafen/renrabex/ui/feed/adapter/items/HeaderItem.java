/*
 * Header row item that holds a string resource id for its title; ViewHoderHeaderProd passes that
 * id to setText.
 */
package com.obdafen.renrabex.ui.feed.adapter.items;

import android.support.annotation.StringRes;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class HeaderItem extends Item {

    @StringRes
    private int titleResId;

    @StringRes
    public int getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(@StringRes int titleResId) {
        this.titleResId = titleResId;
    }
}
