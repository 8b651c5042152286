/*
 * Backs an email-change screen by building a one-field list from the session user's current email,
 * validating the entered text and sending it to the user service. The view must call initItems()
 * first, because validateEmail() and submitEmail() both read the field it creates. The view shares
 * the same items list through getItems() and is told when items are inserted. A successful
 * response replaces the session user, and the view then receives that user along with the email
 * text.
 */
package com.obdafen.renrabex.ui.profile_settings.change.email;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextChangeItem;
import com.obdafen.renrabex.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ChangeEmailPresenter extends BasePresenter {
    private EditTextChangeItem emailItem;
    private List<Item> items = new ArrayList<>();

   private ChangeEmailView view;

    List<Item> getItems() {
        return items;
    }

    /**
     * Null-safe read used by the response callback; it returns null until initItems() has created
     * the field.
     */
    private String getEmailText() {
        return emailItem != null ? emailItem.getText() : null;
    }

    ChangeEmailPresenter(ChangeEmailView view) {
        super(view);
        this.view = view;
    }

    void initItems() {
        User user = SessionManager.getInstance().getUser();
        emailItem = new EditTextChangeItem();
        emailItem.setHint(view.getViewContext().getString(R.string.hint_email));
        emailItem.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailItem.setImeOptions(EditorInfo.IME_ACTION_DONE);
        emailItem.setIconRes(R.drawable.icon_email);
        emailItem.setFocusRequested(true);

        if (user.getEmail() != null) {
           emailItem.setText(user.getEmail());
        }

        items.add(emailItem);

        // Positions start at 0 and the list size goes in the second argument, which the fragment
        // passes on to the adapter as an item count.
        view.onItemsInserted(0, items.size());
    }

    void submitEmail() {
        // The returned subscription is kept in subscriptions, and the request sends the field text
        // as it is at the moment of the call.
        subscriptions.add(apiClient.execute(apiClient.getUserService().changeEmail(emailItem.getText()),
                this,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        User user = (User) response;
                        SessionManager.getInstance().setUser(user);

                        // The email handed to the view is read from the field when the response
                        // arrives, not taken from the string that was sent.
                        view.onEmailChanged(user, getEmailText());

                    }
                }));
    }

    boolean validateEmail() {
        if (FormatUtils.isValidEmail(emailItem.getText())) {
            return true;
        } else {
            view.showEmailError();
            return false;
        }
    }

    public interface ChangeEmailView extends ViewContract {

        void onEmailChanged(User user, String s);
        void showEmailError();
        void onItemsInserted(int positionStart, int positionEnd);
    }
}
