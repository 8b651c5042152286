/*
 * Drives the email step. buildItems puts a title item and an email input item into the list the
 * view's adapter shows. isEmailValid checks the typed text locally, and submitEmail asks the
 * server through checkEmail whether the address is accepted. Results come back through EmailView:
 * showEmailError for a bad format, and onEmailAccepted with the text or onEmailRejected after the
 * server call.
 */
package com.obdafen.renrabex.ui.login.register.email;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextItem;
import com.obdafen.renrabex.ui.login.adapter.model.WelcomeItem;
import com.obdafen.renrabex.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class EmailPresenter extends BasePresenter {

    private EmailView view;

    private List<Item> items = new ArrayList<>();

    private EditTextItem emailItem;

    public EmailPresenter(EmailView view) {
        super(view);

        this.view = view;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Items are appended without clearing, so each call adds another title and input pair, and
     * emailItem then points at the latest input.
     */
    public void buildItems() {
        WelcomeItem item = new WelcomeItem();
        item.setTitle(view.getViewContext().getString(R.string.whats_email));

        items.add(item);

        // build email item
        emailItem = new EditTextItem();
        emailItem.setHint(view.getViewContext().getString(R.string.hint_email));
        // The email-address variation lets keyboards offer an email layout, and the Done action
        // closes input instead of moving focus.
        emailItem.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailItem.setImeOptions(EditorInfo.IME_ACTION_DONE);
        emailItem.setAutoFocus(true);

        items.add(emailItem);

        view.showItems();
    }

    public void submitEmail() {
        // The response body is ignored; a successful call alone means the address is accepted, and
        // the text is read again from the item inside the callback.
        apiClient.execute(apiClient.getUserService().checkEmail(emailItem.getText()), this, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object responseBody) {
                super.onSuccess(responseBody);
                view.onEmailAccepted(emailItem.getText());
            }

            @Override
            public void onError(List<com.obdafen.renrabex.rest.api.util.model.Error> errorList) {
                super.onError(errorList);

                view.onEmailRejected();
            }
        });
    }

    /**
     * Returns false without showing an error when buildItems has not run (emailItem is null). A
     * badly formatted address also returns false, but shows the error state.
     */
    public boolean isEmailValid() {

        if (emailItem != null) {
            if (FormatUtils.isValidEmail(emailItem.getText())) {
                return true;
            } else {
                view.showEmailError();
                return false;
            }
        }

        return false;
    }

    public interface EmailView extends ViewContract {

        void showItems();

        void onEmailAccepted(String email);

        void onEmailRejected();

        void showEmailError();
    }
}
