/*
 * List item for one payment option, holding its code, icon resource id and title. The fields have
 * plain getters and setters with no checks, so each one stays null or 0 until it is set.
 */
package com.obdafen.renrabex.ui.payment.adapter.option;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class PaymentOptionItem extends Item {
    private String code;
    private int iconRes;
    private String title;


    public String getCode() {
        return code;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
