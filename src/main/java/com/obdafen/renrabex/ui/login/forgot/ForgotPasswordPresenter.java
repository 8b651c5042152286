/*
 * Presenter that builds and checks the forgot-password form. loadItems appends a heading item and
 * an email input item to the items list, which the view's adapter reads by reference through
 * getItems, and then asks the view to refresh. isEmailValid checks the email item's text and asks
 * the view to show an error when the check fails. sendResetLink passes that text to the user
 * service's resetPassword call and tells the view on success. loadItems must run before either
 * method, because both read emailItem.
 */
package com.obdafen.renrabex.ui.login.forgot;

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

public class ForgotPasswordPresenter extends BasePresenter {


    public interface ForgotPasswordView extends ViewContract {
        void showResetLinkSent();
        void notifyItemsChanged();
        void showEmailError();
    }

    private ForgotPasswordView view;
    /**
     * Shared with the adapter, so items are appended here rather than replaced, and the view is
     * then notified.
     */
    private List<Item> items = new ArrayList<>();

    /**
     * Assigned only in loadItems, and it stays null until then.
     */
    private EditTextItem emailItem;

    public ForgotPasswordPresenter(ForgotPasswordView view) {
        super(view);
        this.view = view;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Each call appends both items again, so calling it twice leaves four items in the list.
     */
    public void loadItems() {
        WelcomeItem titleItem = new WelcomeItem();
        titleItem.setTitle(view.getViewContext().getString(R.string.password_reset));
        titleItem.setSubtitle(view.getViewContext().getString(R.string.enter_email_below));
        items.add(titleItem);

        emailItem = new EditTextItem();
        emailItem.setTitle(view.getViewContext().getString(R.string.e_mail));
        emailItem.setAutoFocus(true);
        emailItem.setHint(view.getViewContext().getString(R.string.hint_email));
        // The class flag marks plain text input, and the email variation asks the keyboard for an
        // email layout.
        emailItem.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        emailItem.setImeOptions(EditorInfo.IME_ACTION_DONE);
        items.add(emailItem);

        view.notifyItemsChanged();
    }


    /**
     * On an invalid address this has a side effect, since it asks the view to show its error
     * before returning false.
     */
    public boolean isEmailValid() {
        if (FormatUtils.isValidEmail(emailItem.getText())) {
            return true;
        }
        view.showEmailError();
        return false;
    }

    public void sendResetLink() {
        // The presenter is passed to execute as context, and only onSuccess is overridden, so
        // failures get ApiCallback's default handling.
        apiClient.execute(apiClient.getUserService().resetPassword(emailItem.getText()), this, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                view.showResetLinkSent();
            }
        });
    }

}
