/*
 * Walks the registration steps and the final register call. The e-mail, password and username
 * presenters each build their items, type() enters text into the last item, and the validation
 * methods report errors through small local view classes that append labels to told. Results that
 * depend on TestBackend, the e-mail check and the account creation, are read with next(), which
 * waits for the first label. The last test starts from a session holding a user with a location
 * and checks that the new account keeps it.
 */
package com.obdafen.renrabex.ui.login.register;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextItem;
import com.obdafen.renrabex.ui.login.register.email.EmailPresenter;
import com.obdafen.renrabex.ui.login.register.password.PasswordPresenter;
import com.obdafen.renrabex.ui.login.register.username.UserNamePresenter;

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
 * Registration: the e-mail, password and username steps check what is typed before any call, the
 * stand-in checks the e-mail, and the account is created with what the steps collected.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /** What the screens were told, in order. */
    private final List<String> told = new ArrayList<>();

    /**
     * Gives each local view class its context and an empty notifyItemsInserted, so each class only
     * implements the callbacks its test checks.
     */
    private abstract class Screen {
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }

        public void notifyItemsInserted() {
        }
    }

    /**
     * Returns the first label once told has one and clears the list, so the next call waits for a
     * new label.
     */
    private String next() {
        TestBackend.backend();
        String answer = await(() -> told.isEmpty() ? null : told.get(0));
        told.clear();
        return answer;
    }

    /**
     * The field typed into is always the last item the presenter built. If that item is not an
     * EditTextItem, the cast throws ClassCastException.
     */
    private static void type(List<?> items, String text) {
        ((EditTextItem) items.get(items.size() - 1)).setText(text);
    }

    @Test
    public void emailStepRefusesAMalformedOrTakenAddressAndAcceptsAFreeOne() {
        // An address already in use is the signed-up user's username plus "@example.com".
        String taken = TestBackend.signUp("nora").getUserProfile().getUsername() + "@example.com";
        class EmailScreen extends Screen implements EmailPresenter.EmailView {
            public void showItems() {
            }

            public void onEmailAccepted(String email) {
                told.add("accepted " + email);
            }

            public void onEmailRejected() {
                told.add("rejected");
            }

            public void showEmailError() {
                told.add("malformed");
            }
        }
        EmailPresenter email = new EmailPresenter(new EmailScreen());
        // buildItems must run before typing, since type() reads the item list.
        email.buildItems();

        // "nora.example.com" has no "@", so the local check fails and tells showEmailError once.
        // told is cleared so later assertions see only the submit results.
        type(email.getItems(), "nora.example.com");
        assertFalse(email.isEmailValid());
        assertEquals("[malformed]", told.toString());
        told.clear();

        // The address is well formed, so the local check passes, and submitEmail is expected to
        // come back with onEmailRejected because an account holds it.
        type(email.getItems(), taken);
        assertTrue(email.isEmailValid());
        email.submitEmail();
        assertEquals("rejected", next());

        // Putting "free" in front gives an address no account holds, and acceptance echoes it back
        // through onEmailAccepted.
        type(email.getItems(), "free" + taken);
        email.submitEmail();
        assertEquals("accepted free" + taken, next());
    }

    @Test
    public void passwordAndUsernameStepsCheckLengthLettersAndCharacters() {
        class PasswordScreen extends Screen implements PasswordPresenter.PasswordView {
            public void showPasswordError() {
                told.add("password");
            }
        }
        PasswordPresenter password = new PasswordPresenter(new PasswordScreen());
        password.loadItems();
        // "abc1" has four characters and "12345678" has no letter, so each is refused and adds one
        // "password" label. "secret1", with seven characters including letters, passes, so the
        // minimum length lies above four and at most seven.
        for (String refused : new String[]{"abc1", "12345678"}) {
            type(password.getItems(), refused);
            // The refused text is the assertion message, so a failure names the input.
            assertFalse(refused, password.validatePassword());
        }
        type(password.getItems(), "secret1");
        assertTrue(password.validatePassword());
        assertEquals("[password, password]", told.toString());
        told.clear();

        class UserNameScreen extends Screen implements UserNamePresenter.UserNameView {
            public void showLengthError() {
                told.add("length");
            }

            public void showEmojiError() {
                told.add("characters");
            }
        }
        UserNamePresenter username = new UserNamePresenter(new UserNameScreen());
        username.loadItems();
        // "a" is expected to fail on length. The escaped pair is one surrogate pair, a character
        // outside the Basic Multilingual Plane, and is expected to fail with showEmojiError. "Ali
        // Benali", letters and a space, passes.
        type(username.getItems(), "a");
        assertFalse(username.validateUsername());
        type(username.getItems(), "Ali \uD83D\uDE00");
        assertFalse(username.validateUsername());
        type(username.getItems(), "Ali Benali");
        assertTrue(username.validateUsername());
        assertEquals("[length, characters]", told.toString());
    }

    @Test
    public void registerCreatesTheAccountKeepingTheGuestsLocation() {
        User guest = new User();
        guest.setLocation(TestBackend.location());
        // The session holds a user with no tokens but with the location from
        // TestBackend.location(), which the new account is expected to keep.
        SessionManager.getInstance().saveSession(null, null, guest);
        class RegisterScreen extends Screen implements RegistrationPresenter.RegistrationView {
            public void onRegistrationSuccess() {
                told.add("registered");
            }
        }
        RegistrationPresenter registration = new RegistrationPresenter(new RegisterScreen());
        // The remainder modulo one billion keeps at most nine digits, so a nanoTime of
        // 12345678901234 gives "reg678901234", a name that differs between runs.
        String name = "reg" + System.nanoTime() % 1_000_000_000;
        registration.getUser().setEmail(name + "@example.com");
        registration.getUser().setPassword("secret1");
        registration.getUser().setUsername(name);

        // register is expected to tell onRegistrationSuccess. The session then holds the new user
        // with the chosen username, the guest's city and the just-registered flag set.
        registration.register();
        assertEquals("registered", next());
        User user = SessionManager.getInstance().getUser();
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals(name, user.getUsername());
        assertEquals("Casablanca", user.getLocation().getCity());
        assertTrue(user.isJustRegistered());
    }
}
