/*
 * Holds the username step's item list and input field and validates the name, reporting failures
 * to a UserNameView. loadItems appends a welcome item with a title and subtitle, then the username
 * field, and notifies the view. getUsername and validateUsername read that field, giving null and
 * false before it exists. Length is checked before the pattern, so a failing name triggers exactly
 * one of the two error callbacks.
 */
package com.obdafen.renrabex.ui.login.register.username;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextItem;
import com.obdafen.renrabex.ui.login.adapter.model.WelcomeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import ma.renrabex.R;

public class UserNamePresenter extends BasePresenter {

    private UserNameView view;
    /**
     * The adapter holds this same instance, so items are only ever appended to it.
     */
    private List<Item> items = new ArrayList<>();

    private EditTextItem usernameField;

    public UserNamePresenter(UserNameView view) {
        super(view);
        this.view = view;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * loads the items (Edittext) of username using {@link AppConstants#MAX_NAME_LENGTH}
     */
    public void loadItems() {
        WelcomeItem welcome = new WelcomeItem();
        welcome.setTitle(view.getViewContext().getString(R.string.create_username));
        welcome.setSubtitle(view.getViewContext().getString(R.string.can_change_username));
        items.add(welcome);

        usernameField = new EditTextItem();
        // The field caps input at MAX_NAME_LENGTH, and the hint is formatted with that same value.
        usernameField.setMaxLength(AppConstants.MAX_NAME_LENGTH);
        usernameField.setHint(String.format(view.getViewContext().getString(R.string.username_hint), AppConstants.MAX_NAME_LENGTH));
        usernameField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        usernameField.setAutoFocus(true);
        // Plain text input with the keyboard capitalising each word.
        usernameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        items.add(usernameField);

        view.notifyItemsInserted();
    }

    public String getUsername() {
        return usernameField != null ? usernameField.getText() : null;
    }

    public boolean validateUsername() {
        if (usernameField != null) {
            // A name shorter than MIN_NAME_LENGTH skips the pattern and goes straight to
            // showLengthError.
            if (usernameField.getText().length() >= AppConstants.MIN_NAME_LENGTH) {
                // matches() requires the whole name to fit ALLOWED_NAME_PATTERN; a name that is
                // long enough but fails it gets showEmojiError.
                Pattern nameMatcherPattern = Pattern.compile(AppConstants.ALLOWED_NAME_PATTERN);
                if (nameMatcherPattern.matcher(usernameField.getText()).matches()) {
                    return true;
                }

                view.showEmojiError();
                return false;
            }

            view.showLengthError();
            return false;
        }

        return false;
    }

    public interface UserNameView extends ViewContract {
        void notifyItemsInserted();
        void showLengthError();
        void showEmojiError();
    }
}
