/*
 * Holds the password step's item list and input field, and checks the entered password, reporting
 * back to a PasswordView. loadItems appends a welcome item and a password field to the list and
 * then notifies the view. validatePassword and getPassword read that field, so before loadItems
 * they return false and null without touching the view.
 */
package com.obdafen.renrabex.ui.login.register.password;

import android.view.inputmethod.EditorInfo;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextItem;
import com.obdafen.renrabex.ui.login.adapter.model.WelcomeItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class PasswordPresenter extends BasePresenter {
    private PasswordView view;
    /**
     * This same instance is handed to the adapter, so it must be changed in place and never
     * replaced.
     */
    private List<Item> items = new ArrayList<>();

    private EditTextItem passwordField;

    public PasswordPresenter(PasswordView view) {
        super(view);
        this.view = view;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * loads the items (Edittext) of password using {@link AppConstants#MIN_PASSWORD_LENGTH} and {@link AppConstants#MAX_PASSWORD_LENGTH}
     */
    public void loadItems() {
        WelcomeItem welcome = new WelcomeItem();
        welcome.setTitle(view.getViewContext().getString(R.string.create_password));
        items.add(welcome);

        passwordField = new EditTextItem();
        passwordField.setShowHideEnabled(true);
        passwordField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The field caps input at the maximum length, while the hint shows only the minimum.
        passwordField.setMaxLength(AppConstants.MAX_PASSWORD_LENGTH);
        passwordField.setHint(String.format(view.getViewContext().getString(R.string.hint_pass), AppConstants.MIN_PASSWORD_LENGTH));
        passwordField.setAutoFocus(true);
        items.add(passwordField);

        view.notifyItemsInserted();
    }

    public boolean validatePassword() {
        if (passwordField != null) {
            // Both tests must pass: text shorter than MIN_PASSWORD_LENGTH fails before the pattern
            // is tried, and matches() requires the entire text to fit HAS_LETTER_PATTERN.
            if (passwordField.getText().length() >= AppConstants.MIN_PASSWORD_LENGTH && (passwordField.getText().matches(AppConstants.HAS_LETTER_PATTERN))) {
                return true;
            } else {
                view.showPasswordError();
            }
        }

        // Reached after an error was shown, or when loadItems has not created the field.
        return false;
    }

    public String getPassword() {
        return passwordField != null ? passwordField.getText() : null;
    }



    public interface PasswordView extends ViewContract {
        void notifyItemsInserted();
        void showPasswordError();
    }
}
