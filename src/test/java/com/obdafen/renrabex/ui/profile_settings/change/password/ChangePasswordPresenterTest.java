/*
 * Drives the password-change presenter through a screen double that records, in order, what the
 * presenter reports. It then confirms the outcome by trying real logins. The single test runs
 * three phases in order. First it sends a wrong old password and waits for the reply, which brings
 * no change. Next it shows that a mismatched repeat or a three-character new password fails
 * validation locally. Last it sends the right old password and proves that only the new one logs
 * in. The shared record is cleared between phases so that index checks count from this phase's
 * first event.
 */
package com.obdafen.renrabex.ui.profile_settings.change.password;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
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
 * Changing the password against the backend stand-in: a wrong old password changes nothing, new
 * passwords that differ are refused before sending, and the right old one changes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordPresenterTest {

    /** What the screen was told, in order. */
    private final List<String> told = new ArrayList<>();

    /**
     * Serves as both the presenter's view and the request host, so request callbacks land in the
     * same record as view callbacks. Only four callbacks record anything; the rest do nothing.
     */
    private class Screen implements ChangePasswordPresenter.ChangePasswordView, ApiManager.Host {
        @Override
        public void setActionsVisible(boolean isShow) {
        }

        @Override
        public void onPasswordChanged() {
            told.add("changed");
        }

        @Override
        public void notifyItemsInserted(int from, int count) {
        }

        @Override
        public void showError(String message) {
            told.add("error " + message);
        }

        @Override
        public void addItem(Item item) {
            // Every item the presenter adds counts as a redraw. The mismatch phase expects one as
            // its first entry.
            told.add("redraw");
        }

        @Override
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void onRequestStarted(RequestFlags flags) {
        }

        @Override
        public void onRequestFinished(RequestFlags flags) {
            // Lets the wrong-password phase tell that the server has replied even though "changed"
            // never arrives.
            told.add("answered");
        }
    }

    private final ChangePasswordPresenter presenter = new ChangePasswordPresenter(new Screen());

    /**
     * Fills the first three rows in order: old password, new password, repeat. It relies on
     * loadItems having put edit rows at positions 0 to 2; any other item there fails the cast.
     */
    private void type(String old, String password, String repeat) {
        String[] texts = {old, password, repeat};
        for (int i = 0; i < 3; i++) {
            ((EditTextChangeItem) presenter.getItems().get(i)).setText(texts[i]);
        }
    }

    /**
     * Logs in afresh with the given password. A null errors field on the answer counts as success,
     * so this checks what the server now holds.
     */
    private boolean canLogIn(User user, String password) {
        TestBackend.Answer answer = TestBackend.call(ApiManager.getInstance().getUserService()
                .login(user.getEmail(), password, "device-password"));
        return answer.errors == null;
    }

    @Test
    public void wrongOldPasswordOrDifferingNewOnesChangeNothingTheRightOneChangesIt() {
        User user = TestBackend.signUp("nadia").getUserProfile();
        // Must run before type(), which reads the rows this creates.
        presenter.loadItems();

        type("wrong12", "newpass1", "newpass1");
        assertTrue(presenter.validateNewPassword());
        presenter.sendPasswordChange();
        // Once "answered" is recorded, the absence of "changed" shows the wrong old password
        // changed nothing.
        await(() -> told.contains("answered") ? told : null);
        assertFalse(told.contains("changed"));

        told.clear();
        type("secret1", "newpass1", "newpass2");
        assertFalse(presenter.isFormValid());
        assertFalse(presenter.validateNewPassword());
        assertEquals("redraw", told.get(0));
        // The error is expected third, after the redraw at index 0 and one other entry produced by
        // the two checks above.
        assertEquals("error " + RuntimeEnvironment.getApplication().getString(ma.renrabex.R.string.pass_doesnt_match), told.get(2));

        type("secret1", "ab1", "ab1");
        // A new password of only three characters fails validation even though its repeat matches.
        assertFalse(presenter.validateNewPassword());

        told.clear();
        type("secret1", "newpass1", "newpass1");
        assertTrue(presenter.isFormValid());
        assertTrue(presenter.validateNewPassword());
        presenter.sendPasswordChange();
        await(() -> told.contains("changed") ? told : null);
        // Both logins are needed: the new password must work and the old one must no longer work.
        assertTrue(canLogIn(user, "newpass1"));
        assertFalse(canLogIn(user, "secret1"));
    }
}
