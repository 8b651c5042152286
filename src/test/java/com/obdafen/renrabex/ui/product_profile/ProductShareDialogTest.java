/*
 * Opens the share dialog for one product from two accounts, taps its WhatsApp button and reads the
 * text put in the intent that it starts. A visitor gets the short message with the sharing URL,
 * and the owner gets the long one with the title, city and URL. LocalDataStore records a WhatsApp
 * share for the product's id only after the owner's share. The visitor shares first, so the false
 * check cannot be hidden by an earlier owner share.
 */
package com.obdafen.renrabex.ui.product_profile;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.ui.product_profile.dialogs.ProductShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing a product on WhatsApp: a visitor sends the short message, the owner the full one, and
 * only the owner's share counts towards selling faster.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductShareDialogTest {

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue of started activities, so
     * each call reads the intent its own click produced.
     */
    private static String shareOnWhatsapp(FragmentActivity activity, Product product) {
        ProductShareDialog dialog = new ProductShareDialog(activity, product);
        dialog.show();
        dialog.findViewById(R.id.whatsappButton).performClick();
        return shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void ownerAndVisitorShareDifferentMessagesAndOnlyTheOwnersShareCounts() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AuthResponse owner = TestBackend.signUp("ilyas");
        Product product = TestBackend.postProduct("Guitare " + System.nanoTime());
        // Sets the image list only on this local copy, which is the product the dialog is given.
        product.setImageURLs(Collections.singletonList("guitare.jpg"));

        TestBackend.signUp("sara");
        assertEquals(activity.getString(R.string.salut_trouve_article, product.getSharingUrl()), shareOnWhatsapp(activity, product));
        // After the visitor's share, nothing is recorded for this product id.
        assertFalse(LocalDataStore.getInstance().hasSharedToWhatsapp(product.getBid()));

        TestBackend.become(owner);
        // "Casablanca" is the city of the location that the test backend gives this account's
        // products.
        assertEquals(activity.getString(R.string.salut_je_vien_ajouter, product.getTitle(), "Casablanca", product.getSharingUrl()),
                shareOnWhatsapp(activity, product));
        assertTrue(LocalDataStore.getInstance().hasSharedToWhatsapp(product.getBid()));
    }
}
