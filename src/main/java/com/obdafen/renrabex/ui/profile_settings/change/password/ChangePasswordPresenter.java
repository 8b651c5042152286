/*
 * Backs the change-password screen: loadItems builds three password fields (old, new, repeat) into
 * the list the fragment's adapter shows. The fragment then calls isFormValid to colour its button,
 * validateNewPassword on click, and sendPasswordChange when that passes. All field state lives in
 * the three EditTextChangeItem objects, so every check reads their current text. errorShown is set
 * when a mismatch is reported again and is cleared by the fragment on the next edit.
 */
package com.obdafen.renrabex.ui.profile_settings.change.password;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextChangeItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ChangePasswordPresenter extends BasePresenter {
    private ChangePasswordView view;

    /**
     * Created by loadItems and null until then, which is why isFormValid checks each one for null
     * before reading text.
     */
    private EditTextChangeItem oldPassItem, newPassItem, repeatPassItem;
    private List<Item> items = new ArrayList<>();

    /**
     * Set only when the mismatch error is reported for fields already marked invalid;
     * FragmentChangePassword clears it on the next edit.
     */
    private boolean errorShown;

    ChangePasswordPresenter(ChangePasswordView view) {
        super(view);
        this.view = view;
    }

    List<Item> getItems() {
        return items;
    }

    void setErrorShown(boolean errorShown) {
        this.errorShown = errorShown;
    }

    boolean isErrorShown() {
        return errorShown;
    }

    /**
     * Must run once: each call creates three new items, appends them to items and reassigns the
     * fields. With three items it reports positions starting at 0 with count 3 as inserted.
     */
    void loadItems() {
        oldPassItem = new EditTextChangeItem();
        oldPassItem.setMaxLength(AppConstants.MAX_PASSWORD_LENGTH);
        // Only the first field requests focus, so the cursor starts on the old password.
        oldPassItem.setFocusRequested(true);
        oldPassItem.setHint(view.getViewContext().getString(R.string.write_old_pass));
        oldPassItem.setPasswordToggle(true);
        items.add(oldPassItem);

        newPassItem = new EditTextChangeItem();
        newPassItem.setMaxLength(AppConstants.MAX_PASSWORD_LENGTH);
        newPassItem.setHint(view.getViewContext().getString(R.string.write_new_pass));
        newPassItem.setPasswordToggle(true);
        items.add(newPassItem);

        repeatPassItem = new EditTextChangeItem();
        repeatPassItem.setMaxLength(AppConstants.MAX_PASSWORD_LENGTH);
        repeatPassItem.setImeOptions(6);
        repeatPassItem.setHint(view.getViewContext().getString(R.string.repeat_pass));
        repeatPassItem.setPasswordToggle(true);
        items.add(repeatPassItem);

        view.notifyItemsInserted(0, items.size());
    }


    /**
     * Sends the old and new text as read at click time. The subscription is added to
     * subscriptions, which the fragment's onDestroyView ends through unsubscribeAll; on success
     * view.onPasswordChanged opens the confirmation.
     */
    void sendPasswordChange() {

        subscriptions.add(apiClient.execute(apiClient.getUserService().changePassword(oldPassItem.getText(), newPassItem.getText()), this, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.onPasswordChanged();
            }
        }));
    }


    /**
     * The flag is read before the flip: if the new-password field was visible,
     * setActionsVisible(true) is passed and all three fields become hidden. Each field's flag is
     * flipped on its own, so the three stay in step because they start equal.
     */
    void togglePasswordVisibility() {

        view.setActionsVisible(newPassItem.isPasswordVisible());

        newPassItem.setPasswordVisible(!newPassItem.isPasswordVisible());
        repeatPassItem.setPasswordVisible(!repeatPassItem.isPasswordVisible());
        oldPassItem.setPasswordVisible(!oldPassItem.isPasswordVisible());
    }

    /**
     * Drives only the button's colour and label, with no length or letter rule. Example: old "a",
     * new "b1", repeat "b2" gives false because new and repeat differ; with repeat "b1" it gives
     * true.
     */
    boolean isFormValid() {
        return repeatPassItem != null && newPassItem != null && oldPassItem != null && newPassItem.getText().length() > 0 &&
                repeatPassItem.getText().length() > 0 && oldPassItem.getText().length() > 0 && newPassItem.getText().equals(repeatPassItem.getText());
    }

    boolean validateNewPassword() {
        String errorMessage;
        // This branch fires when the password is shorter than MIN_PASSWORD_LENGTH or
        // fails HAS_LETTER_PATTERN. A password that passes both goes on to the match
        // check.
        if (newPassItem.getText().length() < AppConstants.MIN_PASSWORD_LENGTH || !newPassItem.getText().matches(AppConstants.HAS_LETTER_PATTERN)) {
            errorMessage = String.format(view.getViewContext().getString(R.string.pass_must_be_limit),
                    AppConstants.MIN_PASSWORD_LENGTH, AppConstants.MAX_PASSWORD_LENGTH);
        } else if (newPassItem.getText().equals(repeatPassItem.getText())) {
            // Passing both the length and letter rule and matching the repeat shows nothing, and
            // the caller goes on to send the request.
            return true;
        } else {
            // The first mismatch marks new and repeat invalid and pushes both through view.addItem
            // so their rows redraw. A later mismatch, with the flags already set, only sets
            // errorShown. Either way the same mismatch message follows.
            if (!newPassItem.isInvalid()) {
                repeatPassItem.setInvalid(true);
                newPassItem.setInvalid(true);
                view.addItem(newPassItem);
                view.addItem(repeatPassItem);
            } else errorShown = true;
            errorMessage = view.getViewContext().getString(R.string.pass_doesnt_match);
        }
        // Both failure branches end here, so the fragment shows the error state before false is
        // returned.
        view.showError(errorMessage);
        return false;
    }

    public interface ChangePasswordView extends ViewContract {
        void setActionsVisible(boolean isShow);

        void onPasswordChanged();

        void notifyItemsInserted(int from, int count);

        void showError(String message);

        void addItem(Item item);
    }
}
