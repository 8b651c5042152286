/*
 * Mutable state behind one ViewHolderEditTextChange row. The holder reads hint, text, length
 * limit, IME action, icon, focus and password flags when binding. Its text watcher writes each
 * edit back through setText, so the typed value survives view recycling. The invalid flag selects
 * one of two text colors, and key is sent with every change report.
 */
package com.obdafen.renrabex.ui.login.adapter.model;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class EditTextChangeItem extends Item {

    private String hint;
    private String text;
    private boolean focusRequested;
    private String key;
    /**
     * A value of 0 or less means no length limit; the holder then clears the field's input
     * filters.
     */
    private int maxLength;
    private int imeOptions;
    private int inputType;

    private boolean invalid;
    private boolean passwordVisible;
    /**
     * Drawable resource for the leading icon; null hides the icon view, which is why this is a
     * boxed Integer.
     */
    private Integer iconRes;
    /**
     * When true, the holder ignores inputType and switches between masked and visible password
     * input according to passwordVisible.
     */
    private boolean passwordToggle;

    /**
     * Text starts as an empty string, not null; the IME action defaults to moving to the next
     * field and the input type to plain text.
     */
    public EditTextChangeItem() {
        this.text = "";
        this.imeOptions = EditorInfo.IME_ACTION_NEXT;
        this.inputType = InputType.TYPE_CLASS_TEXT;

    }

    public String getHint() {
        return hint;
    }

    public void setImeOptions(int imeOptions) {
        this.imeOptions = imeOptions;
    }

    public void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setFocusRequested(boolean focusRequested) {
        this.focusRequested = focusRequested;
    }

    public String getText() {
        return text;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }


    public void setText(String text) {
        this.text = text;
    }


    public void setPasswordToggle(boolean passwordToggle) {
        this.passwordToggle = passwordToggle;
    }

    public int getImeOptions() {
        return imeOptions;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setPasswordVisible(boolean passwordVisible) {
        this.passwordVisible = passwordVisible;
    }


    public int getInputType() {
        return inputType;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public String getKey() {
        return key;
    }

    public int getMaxLength() {
        return maxLength;
    }


    public boolean isFocusRequested() {
        return focusRequested;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public boolean isPasswordToggle() {
        return passwordToggle;
    }

    public boolean isPasswordVisible() {
        return passwordVisible;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
