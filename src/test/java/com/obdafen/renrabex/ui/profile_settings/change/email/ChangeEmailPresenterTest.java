/*
 * Drives the change-email presenter with a view that records the addresses and errors it is given.
 * Its first item is a text field prefilled with the account's e-mail; validateEmail checks the
 * field's text, and submitEmail sends it and reports back through onEmailChanged. The test then
 * checks the new address in the session user and in the profile read back from the server,
 * unverified.
 */
package com.obdafen.renrabex.ui.profile_settings.change.email;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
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
 * Changing the e-mail: the field starts with the current one, an invalid address is refused on
 * the screen, and a valid one becomes the account's, unverified, in the session too.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailPresenterTest {

    /**
     * The error label and the changed address, in the order the presenter reports them.
     */
    private final List<String> told = new ArrayList<>();

    private final ChangeEmailPresenter presenter = new ChangeEmailPresenter(new ChangeEmailPresenter.ChangeEmailView() {
        @Override
        public void onEmailChanged(User user, String email) {
            told.add(email);
        }

        @Override
        public void showEmailError() {
            told.add("invalid");
        }

        @Override
        public void onItemsInserted(int positionStart, int positionEnd) {
        }

        @Override
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }
    });

    @Test
    public void aValidAddressBecomesTheAccountsAnInvalidOneIsRefused() {
        User user = TestBackend.signUp("omar").getUserProfile();
        presenter.initItems();
        // initItems has to run first, since getItems() is read right after it.
        EditTextChangeItem field = (EditTextChangeItem) presenter.getItems().get(0);
        assertEquals(user.getEmail(), field.getText());

        field.setText("omar-at-example");
        // An address without an at sign is refused at once, through showEmailError, before any
        // request is made.
        assertFalse(presenter.validateEmail());
        // Removing the error leaves told empty, so the wait below can only be met by the change
        // report.
        assertEquals("invalid", told.remove(0));

        // Prefixing the current address keeps it valid and makes it differ from the one the
        // account already has.
        String address = "new." + user.getEmail();
        field.setText(address);
        assertTrue(presenter.validateEmail());
        presenter.submitEmail();
        // submitEmail completes asynchronously; await waits until onEmailChanged has added the
        // address.
        assertEquals(address, await(() -> told.isEmpty() ? null : told.get(0)));
        assertEquals(address, SessionManager.getInstance().getUser().getEmail());
        User server = TestBackend.ok(com.obdafen.renrabex.rest.api.ApiManager.getInstance().getUserService().getMyProfile());
        assertEquals(address, server.getEmail());
        // A changed address comes back from the server marked as not verified.
        assertFalse(server.isEmailIsVerified());
    }
}
