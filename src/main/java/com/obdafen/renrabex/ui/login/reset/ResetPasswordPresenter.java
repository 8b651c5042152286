/*
 * Holds the state of the password reset form: the new-password and repeat fields, the token, and a
 * flag telling the view to refresh its button. createFields must run before any method that reads
 * the fields, since they are null until then. validateInput checks length, letter pattern and
 * equality in that order and reports the first failure to the view. submitNewPassword sends the
 * password with the token through the inherited API client and tells the view on success.
 */
package com.obdafen.renrabex.ui.login.reset;

import android.view.inputmethod.EditorInfo;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextChangeItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ResetPasswordPresenter extends BasePresenter {

    private EditTextChangeItem repeatField;
    private EditTextChangeItem passwordField;

    private String token;
    /**
     * Set by validateInput after a repeated mismatch and cleared by the view once it has redrawn
     * the button.
     */
    private boolean passwordChanged;
    private ResetPasswordView view;
    /**
     * Rows shown by the fragment's list, in display order: new password, then repeat.
     */
    private List<Item> items = new ArrayList<>();

    public ResetPasswordPresenter (ResetPasswordView view) {
        super(view);
        this.view = view;
    }

    /**
     * Linear search by equals; an item not in the list gives 0, the first row.
     */
    private int indexOf (Item item) {
        for(int i = 0 ; i < items.size(); i ++) {
            if(items.get(i).equals(item))
                return i;
        }
        return 0;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPasswordChanged(boolean passwordChanged) {
        this.passwordChanged = passwordChanged;
    }

    public boolean getPasswordChanged() {
        return passwordChanged;
    }

    public boolean isPasswordVisible() {
        return passwordField.isPasswordVisible();
    }

    /**
     * Each field flips its own flag, so the two stay in step only while they start in the same
     * state.
     */
    public void togglePasswordVisibility() {
        passwordField.setPasswordVisible(!passwordField.isPasswordVisible());
        repeatField.setPasswordVisible(!repeatField.isPasswordVisible());
    }

    /**
     * Both texts must be non-empty and equal: "abc" and "abc" give true, while two empty fields
     * give false.
     */
    public boolean doPasswordsMatch() {

        return passwordField.getText().length() > 0 && repeatField.getText().length() > 0
                && passwordField.getText().equals(repeatField.getText());
    }

    /**
     * Appends to items without clearing it, so one call per presenter gives exactly two rows.
     */
    public void createFields() {

        passwordField = new EditTextChangeItem();
        passwordField.setMaxLength(AppConstants.MAX_PASSWORD_LENGTH);
        passwordField.setHint(view.getViewContext().getString(R.string.write_new_pass));
        passwordField.setPasswordToggle(true);
        items.add(passwordField);

        repeatField = new EditTextChangeItem();
        repeatField.setMaxLength(AppConstants.MAX_PASSWORD_LENGTH);
        // Only the repeat field gets the done action on the keyboard.
        repeatField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        repeatField.setHint(view.getViewContext().getString(R.string.repeat_pass));
        repeatField.setPasswordToggle(true);
        items.add(repeatField);

        view.onItemsInserted();
    }

    public boolean validateInput () {

        // String.matches needs the whole text to fit the pattern. A text shorter than the minimum
        // fails here whatever it contains.
        if(passwordField.getText().length() < AppConstants.MIN_PASSWORD_LENGTH
                || !passwordField.getText().matches(AppConstants.HAS_LETTER_PATTERN)) {
            view.showPasswordLimitError();
            return false;
        }

        // On a mismatch while the password field is not yet invalid, both fields are marked
        // invalid and their rows redrawn. When it is already invalid, only the flag is set, so the
        // view refreshes its button on the next edit. Either way the mismatch error is shown.
        if(!passwordField.getText().equals(repeatField.getText())) {
            if(!passwordField.isInvalid()) {
                repeatField.setInvalid(true);
                passwordField.setInvalid(true);
                view.initLoadingView(indexOf(passwordField));
                view.initLoadingView(indexOf(repeatField));
            } else {
                passwordChanged = true;
            }

            view.showPasswordMismatchError();

            return false;
        }

        return true;
    }

    public void submitNewPassword() {

        // The second argument is this presenter. Only success is overridden, so a failure gets the
        // default ApiCallback behaviour.
        apiClient.execute(apiClient.getUserService()
                .resetPassword(passwordField.getText(), token), this,
                new ApiCallback() {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        view.refreshPlans();
                    }
                });
    }


    /**
     * Callbacks the fragment implements: initLoadingView redraws one row by index and refreshPlans
     * signals a successful reset.
     */
    public interface ResetPasswordView extends ViewContract {

        void refreshPlans();
        void onItemsInserted();
        void showPasswordLimitError();
        void showPasswordMismatchError();
        void initLoadingView(int index);
    }

}
