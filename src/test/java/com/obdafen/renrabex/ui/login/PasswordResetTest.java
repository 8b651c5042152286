package com.obdafen.renrabex.ui.login;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextChangeItem;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextItem;
import com.obdafen.renrabex.ui.login.forgot.ForgotPasswordPresenter;
import com.obdafen.renrabex.ui.login.reset.ResetPasswordPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Forgot password (a link is mailed) and reset from that link (the new password works).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    /** What the screens were told, in order. */
    private final List<String> told = new ArrayList<>();

    private String next() {
        TestBackend.backend();
        String answer = await(() -> told.isEmpty() ? null : told.get(0));
        told.clear();
        return answer;
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void forgotPasswordRefusesAMalformedAddressAndMailsAResetLink() {
        String email = TestBackend.signUp("yasmine").getUserProfile().getUsername() + "@example.com";
        ForgotPasswordPresenter forgot = new ForgotPasswordPresenter(new ForgotPasswordPresenter.ForgotPasswordView() {
            public void showResetLinkSent() {
                told.add("sent");
            }

            public void notifyItemsChanged() {
            }

            public void showEmailError() {
                told.add("malformed");
            }

            public Context getViewContext() {
                return context();
            }
        });
        forgot.loadItems();
        EditTextItem field = (EditTextItem) forgot.getItems().get(1);

        field.setText("yasmine@");
        assertFalse(forgot.isEmailValid());
        assertEquals("[malformed]", told.toString());
        told.clear();

        field.setText(email);
        forgot.sendResetLink();
        assertEquals("sent", next());
        assertEquals(1, TestBackend.backend().mailsTo(email).size());
    }

    @Test
    public void resetChecksBothFieldsThenTheLinksTokenSetsTheNewPassword() {
        String name = TestBackend.signUp("adam").getUserProfile().getUsername();
        String email = name + "@example.com";
        TestBackend.ok(ApiManager.getInstance().getUserService().resetPassword(email));
        List<String> mails = TestBackend.backend().mailsTo(email);
        String link = mails.get(mails.size() - 1);
        String token = link.substring(link.lastIndexOf("/reset/") + "/reset/".length());

        ResetPasswordPresenter reset = new ResetPasswordPresenter(new ResetPasswordPresenter.ResetPasswordView() {
            public void refreshPlans() {
                told.add("changed");
            }

            public void onItemsInserted() {
            }

            public void showPasswordLimitError() {
                told.add("limit");
            }

            public void showPasswordMismatchError() {
                told.add("mismatch");
            }

            public void initLoadingView(int index) {
                told.add("redraw " + index);
            }

            public Context getViewContext() {
                return context();
            }
        });
        reset.setToken(token);
        reset.createFields();
        EditTextChangeItem password = (EditTextChangeItem) reset.getItems().get(0);
        EditTextChangeItem repeat = (EditTextChangeItem) reset.getItems().get(1);

        // Too short, even with a letter; then two passwords that differ mark both fields.
        password.setText("new1");
        repeat.setText("new1");
        assertFalse(reset.validateInput());
        password.setText("newpass1");
        repeat.setText("newpass2");
        assertFalse(reset.validateInput());
        assertEquals("[limit, redraw 0, redraw 1, mismatch]", told.toString());
        told.clear();

        repeat.setText("newpass1");
        assertTrue(reset.validateInput());
        // The link opens the screen only when no one is signed in.
        SessionManager.getInstance().saveSession(null, null, new User());
        reset.submitNewPassword();
        assertEquals("changed", next());
        assertNotNull(TestBackend.<AuthResponse>ok(
                ApiManager.getInstance().getUserService().login(email, "newpass1", "device-reset")).getToken());
    }
}
