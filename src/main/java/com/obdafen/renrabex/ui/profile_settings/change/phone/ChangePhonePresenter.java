/*
 * Backs the change-phone screen with a single phone field. loadItems fills it from the session's
 * user, isPhoneValid gates the click, and submitPhone sends a profile update holding only the
 * number. On success the returned user replaces the session user before the view is told, so later
 * session reads see the new number.
 */
package com.obdafen.renrabex.ui.profile_settings.change.phone;

import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextChangeItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ChangePhonePresenter extends BasePresenter {
    private ChangePhoneView view;

    private EditTextChangeItem phoneItem;
    private List<Item> items = new ArrayList<>();

    ChangePhonePresenter(ChangePhoneView view) {
        super(view);
        this.view = view;
    }

    List<Item> getItems() {
        return items;
    }

    /**
     * Expects the session to hold a user; a null stored phone leaves the field unfilled. Each call
     * appends another row, so it runs once.
     */
    void loadItems() {
        User user = SessionManager.getInstance().getUser();
        phoneItem = new EditTextChangeItem();
        phoneItem.setHint(view.getViewContext().getString(R.string.phone_number));
        if (user.getPhoneNumber() != null) phoneItem.setText(user.getPhoneNumber());
        phoneItem.setFocusRequested(true);
        phoneItem.setIconRes(R.drawable.icon_telephone);
        phoneItem.setImeOptions(6);
        phoneItem.setInputType(2);
        items.add(phoneItem);
        view.notifyItemsInserted(0, items.size());
    }

    void submitPhone() {
        // A fresh User with only the phone set, so the request carries no other profile fields
        // from the session.
        User user = new User();
        user.setPhoneNumber(phoneItem.getText());
        subscriptions.add(apiClient.execute(apiClient.getUserService().updateProfile(user), this, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                User user = (User) data;
                SessionManager.getInstance().setUser(user);
                // phoneItem.getText() is read when the reply arrives, not when the request was
                // sent.
                view.onPhoneChanged(user, phoneItem.getText());
            }
        }));
    }

    /**
     * Non-empty is the only rule: "0" passes, and no format is checked.
     */
    boolean isPhoneValid() {
        return phoneItem.getText().length() > 0;
    }

    public interface ChangePhoneView extends ViewContract {
        void onPhoneChanged(User user, String phone);

        void notifyItemsInserted(int from, int count);
    }
}
