/*
 * Mutable state for one titled text-field row rendered by ViewHolderEditText. The holder copies
 * every value onto its views at bind time, writes each edit back through setText, and flips
 * passwordVisible when the show/hide button is tapped. This object, not the view, therefore holds
 * the row's state when a view is recycled. key is sent with each change and focus event so the
 * listener can tell fields apart.
 */
package com.obdafen.renrabex.ui.login.adapter.model;

import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.obdafen.renrabex.app.ApplicationController;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

import ma.renrabex.R;

public class EditTextItem extends Item {
    private String title;
    private String key;
    private String hint;
    private String text;
    private boolean autoFocus;
    /**
     * Positive values cap the input length; 0, the default, or a negative value leaves the field
     * unlimited.
     */
    private int maxLength;
    private int imeOptions;
    private int inputType;
    /**
     * When true, the holder shows the toggle button and sets the input type from passwordVisible,
     * overriding inputType.
     */
    private boolean showHideEnabled;
    private boolean passwordVisible;
    private int textColor;
    private int hintTextColor;
    private int viewLineColor;
    /**
     * Shown under the field only when non-null; null hides the info view.
     */
    private String infoText;

    /**
     * Colors are resolved from the application context at construction, so that context must be
     * available before any item is created. Text starts empty, the IME action moves to the next
     * field and input is plain text.
     */
    public EditTextItem() {
        this.text = "";
        this.imeOptions = EditorInfo.IME_ACTION_NEXT;
        this.inputType = InputType.TYPE_CLASS_TEXT;
        this.textColor = ContextCompat.getColor(ApplicationController.getAppContext(), R.color.white);
        this.hintTextColor = ContextCompat.getColor(ApplicationController.getAppContext(), R.color.colorGray);
        this.viewLineColor = ContextCompat.getColor(ApplicationController.getAppContext(), R.color.whiteAlpha80);
        this.infoText = null;
    }

    public String getTitle() {
        return title;
    }

    public void setImeOptions(int imeOptions) {
        this.imeOptions = imeOptions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowHideEnabled(boolean showHideEnabled) {
        this.showHideEnabled = showHideEnabled;
    }

    public String getHint() {
        return hint;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setPasswordVisible(boolean passwordVisible) {
        this.passwordVisible = passwordVisible;
    }


    public String getText() {
        return text;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public int getImeOptions() {
        return imeOptions;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }


    public void setKey(String key) {
        this.key = key;
    }

    public int getInputType() {
        return inputType;
    }

    public void setHintTextColor(int hintTextColor) {
        this.hintTextColor = hintTextColor;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public boolean isShowHideEnabled() {
        return showHideEnabled;
    }

    public void setViewLineColor(int viewLineColor) {
        this.viewLineColor = viewLineColor;
    }

    public boolean isPasswordVisible() {
        return passwordVisible;
    }

    public String getKey() {
        return key;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public boolean isAutoFocus() {
        return autoFocus;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getHintTextColor() {
        return hintTextColor;
    }

    public int getViewLineColor() {
        return viewLineColor;
    }

    public String getInfoText() {
        return infoText;
    }
}
