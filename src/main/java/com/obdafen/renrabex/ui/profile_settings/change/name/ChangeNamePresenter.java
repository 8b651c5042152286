/*
 * Backs a name-change screen by building one text field prefilled with the session user's full
 * name, checking the entry against length and character rules and sending it as the username in a
 * profile update. initItems() must run first, because validateName() and submitName() both read
 * the field it creates. The view shares the items list through getItems() and is notified of the
 * insert. On success the returned user replaces the session user and is passed to the view.
 */
package com.obdafen.renrabex.ui.profile_settings.change.name;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextChangeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ma.renrabex.R;

public class ChangeNamePresenter extends BasePresenter {

    private ChangeNameView view;
    private EditTextChangeItem nameItem;
    private List<Item> items = new ArrayList<>();

    List<Item> getItems() {
        return items;
    }

    ChangeNamePresenter(ChangeNameView view) {
        super(view);
        this.view = view;
    }

    void initItems() {
        User user = SessionManager.getInstance().getUser();
        nameItem = new EditTextChangeItem();
        nameItem.setHint(view.getViewContext().getString(R.string.name));
        nameItem.setImeOptions(EditorInfo.IME_ACTION_DONE);
        nameItem.setFocusRequested(true);
        nameItem.setIconRes(R.drawable.people_icon);
        nameItem.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        // The maximum length is enforced while typing, so validateName() checks only the minimum.
        nameItem.setMaxLength(AppConstants.MAX_NAME_LENGTH);

        if (user.getFullName() != null) {
            nameItem.setText(user.getFullName());
        }
        items.add(nameItem);

        view.onItemsInserted(0, items.size());
    }

    boolean validateName() {

        // Example: text shorter than MIN_NAME_LENGTH shows the limit message, filled in with the
        // minimum and the maximum, and the method returns false without testing the pattern.
        if (nameItem.getText().length() < AppConstants.MIN_NAME_LENGTH) {
            String errMessage = String.format(view.getViewContext().getString(R.string.username_limit), AppConstants.MIN_NAME_LENGTH,
                    AppConstants.MAX_NAME_LENGTH);

            view.showNameError(errMessage);


        } else {

            Pattern USER_NAME_PATTERN = Pattern.compile(
                    AppConstants.ALLOWED_NAME_PATTERN);

            // matches() requires the whole text to fit ALLOWED_NAME_PATTERN; matching only part of
            // it is not enough.
            Matcher matcher = USER_NAME_PATTERN.matcher(nameItem.getText());

            if (matcher.matches()) {
                return true;
            } else {
                // Both failure branches show a message and then fall through to the final return
                // false.
                view.showNameError(view.getViewContext().getString(R.string.arabic_emoji_not_allowed_username));
            }

        }

        return false;
    }

    void submitName() {

        // A new User carries only the username, so the request sends just that value, even though
        // the field was prefilled from the full name.
        User user = new User();
        user.setUsername(nameItem.getText());
        subscriptions.add(apiClient.execute(apiClient.getUserService().updateProfile(user),
                this,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        User user = (User) response;
                        // The session is updated before the view reacts, so anything the view
                        // triggers already sees the new user.
                        SessionManager.getInstance().setUser(user);
                        view.onNameChanged(user);


                    }
                }));
    }

    public interface ChangeNameView extends ViewContract {

        void onNameChanged(User user);

        void onItemsInserted(int positionStart, int positionEnd);

        void showNameError(String s);
    }
}
