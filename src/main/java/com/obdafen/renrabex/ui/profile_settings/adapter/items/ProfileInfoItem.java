/*
 * Data for a profile info row, shown by the adapter under code 3: title, value, hint, icons, a
 * count and display flags. Unlike the other rows, several fields start with non-default values, so
 * a freshly built item shows an arrow, uses the right-arrow end icon and is clickable unless told
 * otherwise.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

import ma.renrabex.R;

public class ProfileInfoItem extends Item {
    private String title, value, hint;
    /**
     * Boxed Integer, so getIconRes returns null until set; unboxing that into an int without a
     * check throws NullPointerException.
     */
    private Integer iconRes;
    /**
     * showArrow starts true and bold starts false.
     */
    private boolean showArrow = true,bold;
    /**
     * Starts as the right-arrow drawable; setEndIconRes replaces it with any int, unchecked.
     */
    private int endIconRes = R.drawable.arrow_right;
    private int count;
    /**
     * Starts true, unlike divider below, which starts false.
     */
    private boolean clickable = true;
    private boolean divider;

    public Integer getIconRes() {
        return iconRes;
    }

    public void setEndIconRes(int endIconRes) {
        this.endIconRes = endIconRes;
    }

    public void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public String getValue() {
        return value;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public String getHint() {
        return hint;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    public int getEndIconRes() {
        return endIconRes;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public int getCount() {
        return count;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isDivider() {
        return divider;
    }
}
