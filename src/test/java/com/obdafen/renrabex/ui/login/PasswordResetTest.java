/*
 * Checks the local input checks of the forgot-password and reset-password presenters. Each test
 * builds the presenter's items, types into the EditText items it gets back and calls the
 * validation method. The views append labels to told, and the test reads the order in which errors
 * and field redraws were reported.
 */
package com.obdafen.renrabex.ui.login;

import android.content.Context;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The password screens check what is typed before any call: the forgot-password address and the
 * two new passwords (the jobs themselves run from the launcher in jobs.LoginJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    /** What the screens were told, in order. */
    private final List<String> told = new ArrayList<>();

    /**
     * Both views hand the presenters the Robolectric application as their context.
     */
    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void forgotPasswordRefusesAMalformedAddress() {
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
        // loadItems must run before getItems, and position 1 is expected to be the e-mail field.
        forgot.loadItems();
        EditTextItem field = (EditTextItem) forgot.getItems().get(1);

        // "yasmine@" has nothing after the "@", so the check fails and showEmailError is told
        // exactly once, with no reset link sent.
        field.setText("yasmine@");
        assertFalse(forgot.isEmailValid());
        assertEquals("[malformed]", told.toString());
    }

    @Test
    public void resetChecksTheLengthAndThatBothFieldsMatch() {
        // initLoadingView records the index of each field it is asked to redraw, which is how the
        // test sees which fields were marked.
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
        // createFields must run first. Position 0 is the new password and position 1 its repeat.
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
        // The whole list is checked at once: "limit" for the four-character pair, then redraws of
        // fields 0 and 1 and "mismatch" for "newpass1" against "newpass2".
        assertEquals("[limit, redraw 0, redraw 1, mismatch]", told.toString());
        repeat.setText("newpass1");
        // Once both fields hold "newpass1", the same checks pass.
        assertTrue(reset.validateInput());
    }
}
