/*
 * Drives the change-name presenter with a view that records the error messages and saved
 * usernames. The name is set on the first item, a text field; validateName reports a length error
 * or a character error through showNameError, and submitName saves the name asynchronously and
 * reports the updated user through onNameChanged. The checks cover one name that is too short, one
 * with digits, and one made of letters, which ends up as the session user's username.
 */
package com.obdafen.renrabex.ui.profile_settings.change.name;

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
 * Changing the name: too short or with characters outside the allowed letters is refused on the
 * screen, with the message for each; an allowed name is saved as the account's username.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeNamePresenterTest {

    /**
     * Error messages and saved usernames, in the order they were reported.
     */
    private final List<String> told = new ArrayList<>();

    private final ChangeNamePresenter presenter = new ChangeNamePresenter(new ChangeNamePresenter.ChangeNameView() {
        @Override
        public void onNameChanged(User user) {
            told.add(user.getUsername());
        }

        @Override
        public void onItemsInserted(int positionStart, int positionEnd) {
        }

        @Override
        public void showNameError(String message) {
            told.add(message);
        }

        @Override
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }
    });

    @Test
    public void shortOrDisallowedNamesAreRefusedAnAllowedOneIsSaved() {
        TestBackend.signUp("karim");
        presenter.initItems();
        EditTextChangeItem field = (EditTextChangeItem) presenter.getItems().get(0);
        Context context = RuntimeEnvironment.getApplication();

        field.setText("K");
        assertFalse(presenter.validateName());
        // One character is under the minimum; the message is the username_limit string filled with
        // the bounds 2 and 25.
        assertEquals(String.format(context.getString(ma.renrabex.R.string.username_limit), 2, 25), told.remove(0));
        field.setText("Karim 2024");
        // Digits are outside the allowed letters, and the message is then the character error, not
        // the length one.
        assertFalse(presenter.validateName());
        assertEquals(context.getString(ma.renrabex.R.string.arabic_emoji_not_allowed_username), told.remove(0));

        // Letters only, and different on each run: the stand-in keeps usernames unique.
        String name = "Karim " + Long.toString(System.nanoTime(), 26).replaceAll("[0-9]", "x");
        field.setText(name);
        assertTrue(presenter.validateName());
        presenter.submitName();
        // submitName completes asynchronously; await waits for onNameChanged to add the saved
        // username.
        assertEquals(name, await(() -> told.isEmpty() ? null : told.get(0)));
        // The session user takes the new name as well.
        assertEquals(name, SessionManager.getInstance().getUser().getUsername());
    }
}
