/*
 * Plain model for a button row. ViewHolderButtons copies the label, label color, icon and
 * background resources onto the row's views, and hides both divider views when hideDividers is
 * set. The action value is the string a tap on the button sends to the login listener.
 */
package com.obdafen.renrabex.ui.login.adapter.model;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class ButtonsItem extends Item {

    private String text;
    private int textColor;
    private String actionValue;
    private int imageResId;
    /**
     * Defaults to false, so dividers show unless a caller sets this.
     */
    private boolean hideDividers;
    private int backgroundResId;

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setHideDividers(boolean hideDividers) {
        this.hideDividers = hideDividers;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public String getActionValue() {
        return actionValue;
    }

    public boolean isHideDividers() {
        return hideDividers;
    }
}
