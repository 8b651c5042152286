/*
 * Checks that the phone-change presenter refuses an empty field, saves a typed number to the
 * account, and pre-fills the field when a fresh presenter opens. open() builds a presenter on a
 * view that records the phone carried by the callback's user, then loads its items. It is called a
 * second time after saving so the stored number can be read back.
 */
package com.obdafen.renrabex.ui.profile_settings.change.phone;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextChangeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Changing the phone: an empty number is not sent; a number is saved on the account and then
 * fills the field when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhonePresenterTest {

    private final List<String> told = new ArrayList<>();

    /**
     * Each call builds a new presenter with its own items, so the second call shows what is
     * stored, not what the first field held.
     */
    private ChangePhonePresenter open() {
        ChangePhonePresenter presenter = new ChangePhonePresenter(new ChangePhonePresenter.ChangePhoneView() {
            @Override
            public void onPhoneChanged(User user, String phone) {
                // Records the user's phone rather than the phone argument, so the check proves the
                // returned user carries the new number.
                told.add(user.getPhoneNumber());
            }

            @Override
            public void notifyItemsInserted(int from, int count) {
            }

            @Override
            public Context getViewContext() {
                return RuntimeEnvironment.getApplication();
            }
        });
        presenter.loadItems();
        return presenter;
    }

    @Test
    public void anEmptyNumberIsNotValidANumberIsSaved() {
        TestBackend.signUp("salma");
        ChangePhonePresenter presenter = open();
        EditTextChangeItem field = (EditTextChangeItem) presenter.getItems().get(0);
        // A new account's field starts empty, which must not count as valid.
        assertFalse(presenter.isPhoneValid());

        field.setText("0612345678");
        assertTrue(presenter.isPhoneValid());
        presenter.submitPhone();
        // await yields the first recorded phone once the callback has fired.
        assertEquals("0612345678", await(() -> told.isEmpty() ? null : told.get(0)));
        // Read straight from the user service, so this check does not depend on the presenter.
        User server = TestBackend.ok(ApiManager.getInstance().getUserService().getMyProfile());
        assertEquals("0612345678", server.getPhoneNumber());
        assertEquals("0612345678", ((EditTextChangeItem) open().getItems().get(0)).getText());
    }
}
