/*
 * Opens the share dialog on a Robolectric activity, taps WhatsApp and then the other-apps button,
 * and reads each intent the activity was asked to start. WhatsApp gets an intent bound to its
 * package that carries the full message. The other button starts a chooser whose wrapped intent
 * carries only the link. Each tap also reaches the matching ShareListener callback.
 */
package com.obdafen.renrabex.ui.common.dialogs.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogCustomShareTest {

    @Test
    public void sharesTheMessageOnWhatsappAndTheTextWithOtherApps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        DialogCustomShare dialog = new DialogCustomShare(activity);
        dialog.setShareContent(activity, "Regardez ce vélo http://x/p/1", "Regardez ce vélo http://x/p/1", "http://x/p/1",
                "http://x/p/1", "120 DH", "Vélo", "p1.jpg", false, "Partager l'annonce");
        dialog.setShareListener(new DialogCustomShare.ShareListener() {
            @Override
            public void onFacebookShared() {
                heard.add("facebook");
            }

            @Override
            public void onWhatsappShared() {
                heard.add("whatsapp");
            }

            @Override
            public void onOtherShared() {
                heard.add("other");
            }
        });

        dialog.show();
        dialog.findViewById(R.id.whatsappButton).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the later read gets
        // the second intent started.
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("Regardez ce vélo http://x/p/1", whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        // Tapping WhatsApp closes the dialog, which is why it is shown again before the second
        // tap.
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(R.id.otherButton).performClick();
        // Lets any work the click posted run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the actual send intent in EXTRA_INTENT, and the shared text is on
        // that inner intent.
        Intent other = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://x/p/1", other.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("[whatsapp, other]", heard.toString());
    }
}
