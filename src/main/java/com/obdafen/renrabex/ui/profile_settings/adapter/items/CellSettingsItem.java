/*
 * Plain data for one settings cell row, which the adapter shows under code 1 with a
 * ViewHolderCellSettings. It has only getters and setters with no checks, so every field keeps its
 * Java default (null strings, zero ints, false flags) until set.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class CellSettingsItem extends Item {
    private String title, value, subtitle, hint;
    /**
     * iconRes and textRes hold Android resource ids and stay 0 unless set; 0 is never a valid
     * resource id.
     */
    private int iconRes, count, textRes;
    /**
     * Both flags start false and are independent, so a cell can be checked while disabled.
     */
    private boolean enabled,checked;
    /**
     * Stored and returned unchanged; nothing shown gives it a range.
     */
    private int type;

    public int getIconRes() {
        return iconRes;
    }

    public int getType() {
        return type;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getHint() {
        return hint;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getCount() {
        return count;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
