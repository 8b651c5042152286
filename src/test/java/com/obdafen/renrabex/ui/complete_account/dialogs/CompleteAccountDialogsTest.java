package com.obdafen.renrabex.ui.complete_account.dialogs;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dialogs of account completion: the e-mail one confirms the address it shows or takes a
 * typed one, and the birthday one hands back the date it was opened on.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteAccountDialogsTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<String> told = new ArrayList<>();

    private final DialogConfirmEmail.OnEmailConfirmListener emailListener = new DialogConfirmEmail.OnEmailConfirmListener() {
        public void onEmailConfirmed() {
            told.add("resend");
        }

        public void onEmailEntered(String email) {
            told.add("entered " + email);
        }
    };

    /** Taps done on the dialog shown; the looper runs before and after, as on a device (the taps are debounced). */
    private static void done(Dialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emailDialogConfirmsAKnownAddressOrTakesATypedOne() {
        DialogConfirmEmail known = new DialogConfirmEmail(activity, "amal@example.com", emailListener);
        known.show();
        done(known);

        DialogConfirmEmail unknown = new DialogConfirmEmail(activity, null, emailListener);
        unknown.show();
        done(unknown);
        assertTrue(unknown.isShowing());
        ((EditText) unknown.findViewById(R.id.editText)).setText("new@example.com");
        done(unknown);

        assertEquals("[resend, entered new@example.com]", told.toString());
    }

    @Test
    public void birthdayDialogHandsBackTheDateItWasOpenedOn() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        List<Date> picked = new ArrayList<>();
        DialogBirthday dialog = new DialogBirthday(activity, day.parse("1990-03-15"), picked::add);
        dialog.show();
        done(dialog);

        assertEquals("1990-03-15", day.format(picked.get(0)));
    }
}
