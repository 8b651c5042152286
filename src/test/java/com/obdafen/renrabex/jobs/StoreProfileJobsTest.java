/*
 * These tests drive the profile and store screens from a fresh launch to the profile tab, then
 * check the result through the REST services, mostly through me(), which fetches the current
 * profile again. Helpers build state before launch: a store trial, credited coins, quick replies
 * or an alert. Others work the UI: tapping inside the latest dialog, collecting its texts, feeding
 * a gallery result to the photo cropper, and dragging list rows with synthetic touch events.
 * Several tests rely on order, for example a reply added later shows first, or a store trial is
 * accepted once only. Each test leaves the app on a known fragment, which it asserts.
 */
package com.obdafen.renrabex.jobs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.UserRole;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.QuickReply;
import com.obdafen.renrabex.models.Store;
import com.obdafen.renrabex.models.StorePlan;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.become_store.steps_create_store.description.FragmentShopDescription;
import com.obdafen.renrabex.ui.become_store.steps_create_store.image.FragmentShopLogo;
import com.obdafen.renrabex.ui.become_store.steps_create_store.name.FragmentShopName;
import com.obdafen.renrabex.ui.become_store.trial.FragmentStoreTrialTabHost;
import com.obdafen.renrabex.ui.complete_account.FragmentCompleteAccount;
import com.obdafen.renrabex.ui.favorites.FragmentFavorites;
import com.obdafen.renrabex.ui.payment.FragmentPaymentOptions;
import com.obdafen.renrabex.ui.profile.details.FragmentProfileDetails;
import com.obdafen.renrabex.ui.profile_settings.FragmentSettings;
import com.obdafen.renrabex.ui.profile_settings.change.password.FragmentChangePassword;
import com.obdafen.renrabex.ui.quick_replies.FragmentStoreQuickReplies;
import com.obdafen.renrabex.ui.selling.FragmentSellingTabHost;
import com.obdafen.renrabex.ui.store.plan.FragmentMyStorePlan;
import com.obdafen.renrabex.ui.user.FragmentUserProfile;
import com.obdafen.renrabex.ui.wallet.FragmentMyWallet;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.TestPayments;
import host.AppDriver;
import host.AppStart;
import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.call;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store and profile jobs, each from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class StoreProfileJobsTest {

    /** The app from its launcher, on the profile tab. */
    private static AppDriver profileTab() {
        // Position 4 is the profile tab of the main screen.
        AppDriver app = AppDriver.launch();
        return app.tap(app.tab(4));
    }

    /** A new user whose store trial runs, then the app on the profile tab. */
    private static AppDriver storeProfileTab(String name) {
        // The new account becomes the caller, so the trial below is started for it.
        TestBackend.signUp(name);
        Store store = new Store();
        store.setName("Boutique " + name);
        store.setLocation(TestBackend.location());
        // The trial's returned user is put in the session before launch, so the app opens as a
        // store owner.
        SessionManager.getInstance().setUser(ok(ApiManager.getInstance().getStoreService().startTrial(store)));
        return profileTab();
    }

    private static User me() {
        // Always reads a fresh profile from the server, so assertions see what the UI actually
        // saved.
        return ok(ApiManager.getInstance().getUserService().getMyProfile());
    }

    private static AppDriver back(AppDriver app) {
        // Goes through the activity's back handling, then settles, so the previous screen is in
        // place for the next tap.
        app.activity().onBackPressed();
        return app.settle();
    }

    private static AppDriver type(AppDriver app, String... texts) {
        // Types into whatever fields the whole window shows, not only one fragment's view.
        return app.type(app.activity().getWindow().getDecorView(), texts);
    }

    /** Taps the view with that id in the dialog on top. */
    private static AppDriver inDialog(AppDriver app, int id) {
        // Looks up the id only in the most recently shown dialog.
        return app.tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    private static String dialogTexts() {
        List<String> texts = new ArrayList<>();
        // Gathers every text in the dialog's view tree into one list. Callers test the joined
        // string with contains, so a phrase may come from any view in it.
        AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts.toString();
    }

    /** From the photo chooser, the device's gallery hands over a picture, then the cropper crops it. */
    private static AppDriver pickAndCrop(AppDriver app) {
        // Writes a real 60x40 JPEG to the cache, so the crop screen has a decodable picture.
        File picture = new File(app.activity().getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(app.activity().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        inDialog(app, R.id.openGalleryButton);
        // Takes the intent the app started for a result, then answers it with RESULT_OK and the
        // file URI, as a gallery would.
        Intent pick = shadowOf(app.activity()).getNextStartedActivityForResult().intent;
        shadowOf(app.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        app.settle();
        // The crop view shows up only after the result is processed, so it is awaited.
        CropImageView cropper = TestBackend.await(() -> (CropImageView) app.activity().findViewById(R.id.cropImageView));
        // The crop is confirmed only once the cropper returns a non-null cropped image, which
        // means the picture has loaded.
        TestBackend.await(cropper::getCroppedImage);
        // The button id here is the crop screen's confirm button. Returning the driver lets
        // callers go on tapping.
        return app.tap(R.id.button);
    }

    /** The row of the list that shows that text. */
    private static View row(RecyclerView list, String text) {
        // Matches the whole text of each visible row's title, in order, and stops at the first
        // match.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (title.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        // Fails at once, without waiting, when no visible row has that title.
        throw new AssertionError("no row " + text);
    }

    /** A long press on the row at from, then a drag down onto the row at to. */
    private static void drag(AppDriver app, RecyclerView list, int from, int to) {
        View row = list.getChildAt(from);
        // The touch goes down at the row's horizontal centre and its vertical middle.
        float x = row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        // Moves by whole rows plus half a row, so the finger ends well inside the target. For rows
        // 100 px tall starting at y=0, dragging 0 to 1 goes from y=50 by 150 to y=200.
        float dy = (to - from) * row.getHeight() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for one second on the main looper turns the press into a long press, which
        // starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int step = 1; step <= 10; step++) {
            // Ten moves of one tenth each give the list intermediate positions to reorder on, with
            // 20 ms idle after each.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        app.settle();
    }

    // 48
    @Test
    public void becomeAStoreByChoosingAPlan() {
        AppDriver app = storeProfileTab("yassine");
        // With no coins yet, choosing a plan leads to the payment options screen.
        app.tap("Gestion de la boutique").tap("Choisir un abonnement boutique").tap(R.id.chooseBtn);
        assertNotNull(app.fragment(FragmentPaymentOptions.class));

        TestPayments.creditCoins(TestBackend.backend(), me().getId(), 3000);
        // Three backs return to the profile tab, so the same path can be retried with coins.
        back(back(back(app)));
        app.tap("Gestion de la boutique").tap("Choisir un abonnement boutique").tap(R.id.chooseBtn);
        // The plan dialog must show the credited 3000 balance before paying.
        assertTrue(dialogTexts().contains("3000   BabaCash"));
        inDialog(app, R.id.btn1);
        assertTrue(dialogTexts().contains("Votre boutique est maintenant en ligne"));
        User me = me();
        assertEquals(UserRole.ROLE_SHOP, me.getRole());
        // The purchase changes the role to ROLE_SHOP and spends the balance to zero.
        assertEquals(0, me.getAmount());
        inDialog(app, R.id.btn_view);
        assertNotNull(app.fragment(FragmentUserProfile.class));
    }

    // 49
    @Test
    public void freeTrialAndStoreSetup() {
        TestBackend.signUp("leila");
        AppDriver app = profileTab().tap("Essai gratuit");
        assertNotNull(app.fragment(FragmentStoreTrialTabHost.class));
        // Starts the setup from the trial screen, which leads to the shop name step.
        app.tap(R.id.button);
        View name = app.fragment(FragmentShopName.class).getView();
        app.type(name, "Boutique Leila");
        // Submitting the name starts the trial, so the role is ROLE_SHOP_TRIAL before the logo
        // step.
        app.tap(name.findViewById(R.id.button));
        assertTrue(dialogTexts().contains("Votre boutique est maintenant en ligne"));
        assertEquals(UserRole.ROLE_SHOP_TRIAL, me().getRole());

        inDialog(app, R.id.btn_continue);
        // The gallery or camera that the logo step opens pauses the screen and resumes it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(app.activity());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(app.activity());
        app.settle();
        View logo = app.fragment(FragmentShopLogo.class).getView();
        app.tap(logo.findViewById(R.id.upload));
        // After cropping, the logo step's own button moves on to the description step.
        pickAndCrop(app).tap(logo.findViewById(R.id.button));
        View description = app.fragment(FragmentShopDescription.class).getView();
        app.type(description, "Vêtements faits main");
        app.tap(description.findViewById(R.id.button));
        assertTrue(dialogTexts().contains("Votre boutique est configurée"));
        inDialog(app, R.id.btn_view);
        assertNotNull(app.fragment(FragmentProfileDetails.class));
        assertTrue(app.shows("Détails de la boutique"));

        Store store = me().getStore();
        assertEquals("Boutique Leila", store.getName());
        assertEquals("Vêtements faits main", store.getAboutStore());
        // The logo is stored as a bare file name ending in .jpg, with no path.
        assertTrue(store.getLogoImage().endsWith(".jpg") && !store.getLogoImage().contains("/"));
        // The trial is granted once.
        assertNotNull(call(ApiManager.getInstance().getStoreService().startTrial(store)).errors);
    }

    // 50
    @Test
    public void editStore() {
        AppDriver app = storeProfileTab("hamza").tap("Gestion de la boutique");
        // Each field opens its own editor. Saving it returns to the store management list before
        // the next tap.
        app.tap("Nom de la boutique");
        type(app, "Chez Hamza").tap(R.id.save);
        app.tap("À propos de la boutique");
        type(app, "Tout pour la maison").tap(R.id.save);
        app.tap("Conditions d'utilisation");
        type(app, "Ni repris ni échangé").tap(R.id.save);
        app.tap("Adresse");
        // The address is set through the map search with this query, and the saved latitude is
        // checked below.
        app.findOnTheMap("Rab");
        app.tap(R.id.editAvatarButton);
        inDialog(app, R.id.newPhoto);
        pickAndCrop(app);
        // The cover image goes through the same new-photo and crop path as the avatar.
        app.tap(R.id.bgImage);
        inDialog(app, R.id.newPhoto);
        pickAndCrop(app);
        Store store = me().getStore();
        assertEquals("Chez Hamza", store.getName());
        assertEquals("Tout pour la maison", store.getAboutStore());
        assertEquals("Ni repris ni échangé", store.getTerms_conditions());
        // The latitude is compared within 1e-4.
        assertEquals(34.0209, store.getLocation().getGeoLocation().getLat(), 1e-4);
        assertNotNull(store.getLogoImage());
        assertNotNull(store.getCoverImage());

        // Deleting the cover leads to the colour, which takes its place.
        app.tap(R.id.bgImage);
        inDialog(app, R.id.delete_button);
        // The theme3 colour is picked and then confirmed with done.
        inDialog(app, R.id.theme3);
        inDialog(app, R.id.done);
        store = me().getStore();
        assertNull(store.getCoverImage());
        assertNotNull(store.getThemeColor());
    }

    // 51
    @Test
    public void storePlanAndAutoRenew() {
        TestBackend.signUp("amine");
        Store store = new Store();
        store.setName("Boutique Amine");
        ok(ApiManager.getInstance().getStoreService().startTrial(store));
        // 300 coins are credited, so one-month plans can be paid from the balance.
        TestPayments.creditCoins(TestBackend.backend(), me().getId(), 300);
        List<StorePlan> plans = ok(ApiManager.getInstance().getPaymentService().getPlans(PurchaseType.STORE_PLAN));
        // Every plan whose period is one month is applied, paid through applyVas with no extra
        // arguments.
        for (StorePlan plan : plans) {
            if (plan.getPeriod().getMonths() == 1) {
                ok(ApiManager.getInstance().getPaymentService().applyVas(plan.getId(), null, null));
            }
        }
        // The plan screen must show the one-month period.
        AppDriver app = profileTab().tap("Gestion de la boutique").tap("Gérer mon abonnement");
        assertNotNull(app.fragment(FragmentMyStorePlan.class));
        assertTrue(app.shows("1 mois"));
        // The toggle must reach the server, as read back through getStoreInfo.
        app.tap("Activer le renouvellement automatique");
        assertTrue(me().getStoreInfo().isStoreAutoRenew());

        View notice = app.fragment(FragmentMyStorePlan.class).getView().findViewById(R.id.recyclerView);
        // The turn-off link is in the title of the last row of the plan screen's list.
        TextView turnOff = (TextView) ((RecyclerView) notice).getChildAt(((RecyclerView) notice).getChildCount() - 1).findViewById(R.id.title);
        ((Spanned) turnOff.getText()).getSpans(0, turnOff.length(), ClickableSpan.class)[0].onClick(turnOff);
        app.settle();
        assertFalse(me().getStoreInfo().isStoreAutoRenew());
        // Once turned off, the screen offers activation again.
        assertTrue(app.shows("Activer le renouvellement automatique"));
    }

    // 52
    @Test
    public void storeQuickReplies() {
        TestBackend.signUp("salma");
        Store store = new Store();
        store.setName("Boutique Salma");
        SessionManager.getInstance().setUser(ok(ApiManager.getInstance().getStoreService().startTrial(store)));
        // A new reply goes first.
        for (String title : new String[]{"Livraison", "Merci", "Bonjour"}) {
            QuickReply reply = new QuickReply();
            reply.setTitle(title);
            ok(ApiManager.getInstance().getStoreService().addQuickReply(reply, me().getId()));
        }
        AppDriver app = profileTab().tap("Gestion de la boutique").tap("Modifier les réponses rapides");
        RecyclerView list = app.fragment(FragmentStoreQuickReplies.class).getView().findViewById(R.id.recyclerView);
        // Deleting Livraison and confirming leaves Bonjour, Merci.
        app.tap(R.id.moreButton).tap(row(list, "Livraison").findViewById(R.id.delete_button));
        inDialog(app, R.id.okButton);
        // Shown: Bonjour, Merci; the first goes one down, then the moved reply is edited.
        drag(app, list, 0, 1);
        app.tap(R.id.moreButton);
        View thanks = row(list, "Merci");
        // The row found by its old title is edited in place and saved as Merci beaucoup.
        app.tap(thanks.findViewById(R.id.buttonEdit));
        app.type(thanks, "Merci beaucoup");
        app.tap(thanks.findViewById(R.id.buttonSave));
        // The added Disponible goes first, giving Disponible, Merci beaucoup, Bonjour.
        app.tap(R.id.addButton);
        type(app, "Disponible").tap(R.id.buttonSave);

        // Leaving and reopening reloads the list, so the asserted order is the saved one and not
        // just the screen's.
        back(app).tap("Modifier les réponses rapides");
        RecyclerView reopened = app.fragment(FragmentStoreQuickReplies.class).getView().findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < reopened.getChildCount(); i++) {
            titles.add(((TextView) reopened.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        // The visible rows are read in order into a list and compared as one string.
        assertEquals("[Disponible, Merci beaucoup, Bonjour]", titles.toString());
    }

    // 53
    @Test
    public void storeAboutPage() {
        TestBackend.signUp("driss");
        Store store = new Store();
        store.setName("Boutique Driss");
        store.setLocation(TestBackend.location());
        store.getLocation().setAddress("Boulevard d'Anfa, Casablanca");
        ok(ApiManager.getInstance().getStoreService().startTrial(store));
        store.setAboutStore("Zellige fait main");
        // The about text is set through updateStore after the trial creates the store.
        ok(ApiManager.getInstance().getStoreService().updateStore(store));
        User phone = new User();
        phone.setPhoneNumber("0522334455");
        // The phone is set on the user profile, not the store, yet the store's details page shows
        // it.
        SessionManager.getInstance().setUser(ok(ApiManager.getInstance().getUserService().updateProfile(phone)));

        AppDriver app = profileTab().tap("Gestion de la boutique").tap("Voir ma boutique").tap(R.id.detailsButton);
        assertTrue(app.shows("Zellige fait main"));
        assertTrue(app.shows("Boulevard d'Anfa, Casablanca"));
        // Tapping the number opens the dialer with a tel: URI for it.
        app.tap("0522334455");
        Intent dial = app.nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0522334455", dial.getData().toString());
    }

    // 63
    @Test
    public void myProfileMenu() {
        TestBackend.signUp("samira");
        TestBackend.postProduct("Tapis berbère " + System.nanoTime());
        AppDriver app = profileTab();
        assertTrue(app.shows(me().getUsername()));
        // The single ad posted before launch gives a count of 1 on the profile.
        assertTrue(app.shows("1 article en vente"));
        Object[][] rows = {{"Mes ventes", FragmentSellingTabHost.class}, {"Favoris", FragmentFavorites.class},
                {"Gestion du profil", FragmentProfileDetails.class}, {"Ouvrir une boutique", FragmentStoreTrialTabHost.class},
                {"Recharger et consulter mon solde", FragmentMyWallet.class}, {"Compléter le profil", FragmentCompleteAccount.class},
                {"Paramètres", FragmentSettings.class}};
        // Each label must open its fragment class. back() returns to the profile tab before the
        // next label.
        for (Object[] row : rows) {
            app.tap((String) row[0]);
            // The raw Class cast lets app.fragment take the element of the Object array.
            assertNotNull((String) row[0], app.fragment((Class) row[1]));
            back(app);
        }
    }

    // 67
    @Test
    public void changeNameAndPhone() {
        TestBackend.signUp("nadia");
        // Letters only, and different on each run: the stand-in keeps usernames unique.
        String name = "Nadia " + Long.toString(System.nanoTime(), 26).replaceAll("[0-9]", "x");
        AppDriver app = profileTab().tap("Gestion du profil").tap("Nom");
        // Saving the name returns to profile management, where the phone line is then tapped.
        type(app, name).tap(R.id.button);
        app.tap("Téléphone");
        type(app, "0612345678").tap(R.id.button);
        assertNotNull(app.fragment(FragmentProfileDetails.class));
        assertTrue(app.shows(name));
        assertTrue(app.shows("0612345678"));
        assertEquals(name, me().getUsername());
        assertEquals("0612345678", me().getPhoneNumber());
    }

    // 68
    @Test
    public void changeEmail() {
        TestBackend.signUp("omar");
        AppDriver app = profileTab().tap("Paramètres").tap("Changer l'e-mail");
        // The address differs on each run through nanoTime.
        String email = "omar" + System.nanoTime() + "@example.com";
        type(app, email).tap(R.id.button);
        // After saving, the app is back on the settings screen, which shows the new address.
        assertNotNull(app.fragment(FragmentSettings.class));
        assertTrue(app.shows(email));
        assertEquals(email, me().getEmail());
    }

    // 69
    @Test
    public void changePassword() {
        TestBackend.signUp("hiba");
        String email = me().getEmail();
        AppDriver app = profileTab().tap("Paramètres").tap("Changer le mot de passe");
        // Types into three fields in the order they appear: current, new, and the new password
        // again.
        type(app, "secret1", "nouveau2", "nouveau2");
        // The title must read Valider before submitting.
        assertEquals("Valider", ((TextView) app.fragment(FragmentChangePassword.class).getView().findViewById(R.id.title)).getText().toString());
        app.tap(R.id.button);
        assertTrue(dialogTexts().contains("Votre mot de passe a été modifié."));
        // The old password must fail with errors, and the new one must sign in.
        assertNotNull(call(ApiManager.getInstance().getUserService().login(email, "secret1", "device")).errors);
        ok(ApiManager.getInstance().getUserService().login(email, "nouveau2", "device"));
    }

    // 70
    @Test
    public void avatarPickedCroppedThenRemoved() {
        TestBackend.signUp("rim");
        AppDriver app = profileTab().tap("Gestion du profil").tap(R.id.editAvatarButton);
        inDialog(app, R.id.newPhoto);
        // The picked and cropped photo is saved as the avatar, and the app returns to profile
        // management.
        pickAndCrop(app);
        assertNotNull(app.fragment(FragmentProfileDetails.class));
        assertNotNull(me().getAvatar());
        app.tap(R.id.editAvatarButton);
        // The delete option in the avatar dialog clears the avatar on the server.
        inDialog(app, R.id.delete_button);
        assertNull(me().getAvatar());
    }

    // 71
    @Test
    public void searchAlertsAndAlertEmails() {
        TestBackend.signUp("imad");
        Filter filter = new Filter();
        filter.setKeyword("velo");
        // The alert is created for the current user before launch, so the alerts screen lists it.
        ok(ApiManager.getInstance().getSearchAlertService().createAlert(me().getId(), filter));
        AppDriver app = profileTab().tap("Paramètres").tap("Alertes de recherche");
        assertTrue(app.shows("velo"));
        // The switch turns off alert emails for the user, not the alert itself.
        app.tap(R.id.switcher);
        assertFalse(me().getSendSearchAlertEmail());
        // The button removes the alert, from the screen and from the server's list.
        app.tap(R.id.button);
        assertFalse(app.shows("velo"));
        List<?> left = ok(ApiManager.getInstance().getSearchAlertService().getUserSearchAlerts());
        assertTrue(left.isEmpty());
    }
}
