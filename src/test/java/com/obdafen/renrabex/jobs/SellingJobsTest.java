/*
 * These tests drive the app's selling screens from a fresh launch and check the outcome through
 * the same REST services the app uses. Each test first builds its data directly: a signed-in
 * seller, posted, sold, reported or liked ads, and uploaded photos. It then launches an AppDriver
 * and taps through the real fragments. Finally it asserts both what the screen shows and what the
 * server returns. The private helpers depend on one another: row underlies shownRow and gone, and
 * option reads the latest dialog found by dialogView. Rows are matched by title, so every title
 * carries System.nanoTime() to keep it unique across runs.
 */
package com.obdafen.renrabex.jobs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.AutoMessageType;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.FavoriteResponse;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Message;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.SellingResponse;
import com.obdafen.renrabex.models.Store;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.util.ProgressFileRequestBody;
import com.obdafen.renrabex.rest.api.util.model.FileUploadResponse;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.conversation.messages.FragmentConversationMessages;
import com.obdafen.renrabex.ui.favorites.FragmentFavorites;
import com.obdafen.renrabex.ui.photo_chooser.FragmentCamera;
import com.obdafen.renrabex.ui.photo_chooser.FragmentGallery;
import com.obdafen.renrabex.ui.product_create_edit.FragmentAddProduct;
import com.obdafen.renrabex.ui.product_create_edit.FragmentEditProduct;
import com.obdafen.renrabex.ui.selling.FragmentSellingTabHost;
import com.obdafen.renrabex.ui.selling.active.FragmentActive;
import com.obdafen.renrabex.ui.selling.refused.FragmentRefused;
import com.obdafen.renrabex.ui.selling.search.FragmentSearchMySellingProducts;
import com.obdafen.renrabex.ui.selling.sold.FragmentSold;
import com.obdafen.renrabex.ui.user.FragmentUserProfile;
import com.otaliastudios.cameraview.CameraView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import host.AppDriver;
import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static com.obdafen.renrabex.ui.conversation.ChatTestSupport.closeSocket;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The selling jobs (jobs.md §2: 30-32, 34-37, 64, 65), each from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SellingJobsTest {
    /**
     * One ApiManager instance serves every helper and test, both to build data before launch and
     * to read results after the UI acts.
     */
    private final ApiManager api = ApiManager.getInstance();

    /** Each run starts as a new process does: with no chat socket left from an earlier one. */
    @Before
    public void noSocketYet() {
        // Without this, a socket opened by an earlier test would carry over into the next launch.
        closeSocket();
    }

    /** A new seller in Casablanca, signed in: the next launch starts with its session. */
    private AuthResponse seller(String name) {
        // The new account becomes the caller of every later service call until another sign-up or
        // TestBackend.become switches it.
        AuthResponse auth = TestBackend.signUp(name);
        // The profile update sends a User that carries only the location, so just that field is
        // meant to change.
        User located = new User();
        located.setLocation(TestBackend.location());
        // The updated user goes into the session, which is what lets AppDriver.launch() open
        // already signed in as this seller.
        SessionManager.getInstance().setUser(ok(api.getUserService().updateProfile(located)));
        return auth;
    }

    /**
     * Builds a 40x30 bitmap encoded as JPEG at quality 90. The same bytes serve as the camera's
     * picture, the uploaded ad photo and the media-store image.
     */
    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** An ad of the session's user with one uploaded photo, as the app posts one. */
    private Product ad(String title) throws Exception {
        // Every call writes to the same ad.jpg in the cache directory, overwriting the previous
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.jpg");
        Files.write(file.toPath(), jpeg());
        // The progress callbacks are left empty because the upload is waited on synchronously
        // through ok(). Only the stored name of the first returned file is used.
        FileUploadResponse upload = ok(api.getFileService().uploadFiles(Collections.singletonList(
                new ProgressFileRequestBody(file, new ProgressFileRequestBody.ProgressListener() {
                    public void onProgress(String path, int progress) {
                    }

                    public void onUploadFinished(String path) {
                    }
                }))));
        Product product = TestBackend.postProduct(title);
        // Any image list that postProduct returned is replaced by a one-element list with the
        // uploaded name, so the published ad has exactly one photo.
        product.setImageURLs(new ArrayList<>(Collections.singletonList(upload.getFiles().get(0).getName())));
        return ok(api.getProductService().publishProduct(product));
    }

    /** The shown dialog fragment with that tag. */
    private static Dialog dialog(AppDriver app, String tag) {
        // The fragment is looked up in the activity's framework FragmentManager, not the support
        // one, because these dialogs are android.app.DialogFragment.
        DialogFragment fragment = (DialogFragment) app.activity().getFragmentManager().findFragmentByTag(tag);
        // Returns null when no fragment has the tag, when it has no dialog yet, or when the dialog
        // is hidden, so assertNotNull checks that the dialog is actually on screen.
        return fragment == null || fragment.getDialog() == null || !fragment.getDialog().isShowing() ? null : fragment.getDialog();
    }

    /** Taps what says text within root (its nearest clickable parent), then waits. */
    private static void tap(AppDriver app, View root, String text) {
        View view = AppDriver.withText(root, text);
        // The searched text doubles as the failure message, so a missing label is named in the
        // report.
        assertNotNull(text, view);
        // Labels are often plain TextViews inside a clickable container, so the loop climbs
        // parents until one takes clicks.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        app.tap(view);
    }

    /** The list row that shows the title, in the shown fragment of that class (lists may come late). */
    private static View row(AppDriver app, Class<? extends Fragment> screen, String title) {
        // settle() runs first so pending work lands before the search. The search covers only the
        // view of the named fragment class.
        View view = AppDriver.withText(app.settle().fragment(screen).getView(), title);
        // Climbs from the matched text to the direct child of a RecyclerView, which is the whole
        // row. It returns null when the text is not shown.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View shownRow(AppDriver app, Class<? extends Fragment> screen, String title) {
        // The lambda returns null until the row appears, which is how this file makes await wait
        // for a value.
        return await(() -> row(app, screen, title));
    }

    private static void gone(AppDriver app, Class<? extends Fragment> screen, String title) {
        // Returns true only once no row shows the title, and null while one still does, so the
        // wait ends when the row disappears.
        await(() -> row(app, screen, title) == null ? true : null);
    }

    private static View dialogView() {
        // ShadowDialog tracks the most recently shown dialog, so this must be called right after
        // the tap that opened it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps an entry of the option popup just opened (its row's hover view takes the taps). */
    private static void option(AppDriver app, int name) {
        // The entry's label is located by its string resource, and the hover view is found through
        // the label's parent. Tapping the label itself would miss the handler.
        app.tap(((View) AppDriver.withText(dialogView(), app.activity().getString(name)).getParent()).findViewById(R.id.hover));
    }

    /** From the start, the main screen's tab at that position. */
    private static AppDriver launchOnTab(int position) {
        AppDriver app = AppDriver.launch();
        // Position 3 is used for conversations and position 4 for the profile in the tests below.
        return app.tap(app.tab(position));
    }

    /** From the start, the profile tab, then its "Mes ventes" line. */
    private static AppDriver openSelling() {
        AppDriver app = launchOnTab(4);
        // Taps by the localized Selling label, as found on the profile tab.
        return app.tap(app.activity().getString(R.string.Selling));
    }

    private static void openSellingTab(AppDriver app, int title) {
        // The search is limited to the tab host's view, so a same-named text elsewhere on screen
        // is not tapped.
        tap(app, app.fragment(FragmentSellingTabHost.class).getView(), app.activity().getString(title));
    }

    /** A new seller's ad, sold. */
    private Product soldAd(String sellerName, String title) {
        // A separate seller per test keeps the sold list down to this ad plus whatever the test
        // adds.
        seller(sellerName);
        Product sold = TestBackend.postProduct(title);
        // Marks the ad sold on the server before launch, so the sold tab loads it on first
        // display.
        ok(api.getProductService().markAsSold(sold.getBid(), "renrabex", false));
        return sold;
    }

    /** In the selling screen's sold tab, picks that option of the ad's menu. */
    private static void soldAdOption(AppDriver app, Product sold, int name) {
        openSellingTab(app, R.string.sold);
        // Waits for the sold row to load, then opens its own menu through the row's icon_menu.
        app.tap(shownRow(app, FragmentSold.class, sold.getTitle()).findViewById(R.id.icon_menu));
        option(app, name);
    }

    private SellingResponse selling(Boolean active, Boolean sold, Boolean refused) {
        // Always asks for page 0 with 20 items and an empty Filter. The three flags are passed
        // through unchanged, and callers leave null the ones they do not set.
        return ok(api.getSearchService().getSellingProducts(new Filter(), active, sold, refused, 0, 20));
    }

    /** Job 30: post an ad from the camera. */
    @Test
    public void postAnAdFromTheCamera() {
        seller("nadia");
        AppDriver app = AppDriver.launch();
        app.tap(R.id.addPostButton);
        View camera = app.fragment(FragmentCamera.class).getView();
        // The wait layout must be hidden before a picture is set, which means the camera screen is
        // ready to shoot.
        assertFalse(camera.findViewById(R.id.waitLayout).isShown());
        ((CameraView) camera.findViewById(R.id.preview_surface)).setNextPicture(jpeg());
        app.tap(R.id.takePhotoButton);
        View add = app.fragment(FragmentAddProduct.class).getView();
        String title = "Table basse " + System.nanoTime();
        ((EditText) add.findViewById(R.id.productName)).setText(title);
        ((EditText) add.findViewById(R.id.price)).setText("300");
        app.tap(R.id.sellButton);
        // The posted confirmation is the dialog fragment tagged product_posted_dialog, and it must
        // be showing.
        assertNotNull(dialog(app, "product_posted_dialog"));

        // The seller has no other ads, so the first active ad is the one just posted. Its single
        // image URL comes from the camera shot.
        Product posted = selling(true, null, null).getContent().get(0);
        assertEquals(title, posted.getTitle());
        assertEquals(1, posted.getImageURLs().size());
    }

    /** Job 35: sold ads, one reactivated. */
    @Test
    public void soldAdsAreListedAndOneIsReactivated() {
        Product sold = soldAd("hicham", "Poussette " + System.nanoTime());
        AppDriver app = openSelling();
        soldAdOption(app, sold, R.string.reactivate);
        // The success text must be in the dialog that the reactivate option opened.
        assertNotNull(AppDriver.withText(dialogView(), app.activity().getString(R.string.succesful_reactivated_product)));

        gone(app, FragmentSold.class, sold.getTitle());
        // After reactivation the ad must no longer be sold and must be the first active ad,
        // matched by its bid.
        assertTrue(selling(null, true, null).getContent().isEmpty());
        assertEquals(sold.getBid(), selling(true, null, null).getContent().get(0).getBid());
    }

    /** Job 35: sold ads past the first page come as the list is scrolled to its end. */
    @Test
    public void soldAdsPastTheFirstPageComeAtTheEnd() {
        Product oldest = soldAd("hicham", "Poussette " + System.nanoTime());
        // Adds 20 more sold ads after the oldest one, 21 in all, one more than a page of 20. The
        // oldest can only appear once a further page loads.
        for (int i = 0; i < 20; i++) {
            ok(api.getProductService().markAsSold(TestBackend.postProduct("Jouet " + i).getBid(), "renrabex", false));
        }
        AppDriver app = openSelling();
        openSellingTab(app, R.string.sold);
        // Jouet 19 is sold last and waited on as the first row shown. Its parent is the list to
        // scroll.
        RecyclerView list = (RecyclerView) shownRow(app, FragmentSold.class, "Jouet 19").getParent();
        await(() -> {
            // Each poll scrolls far past the end to trigger loading of the next page, then looks
            // for the oldest ad's row.
            list.scrollBy(0, 100000);
            return row(app, FragmentSold.class, oldest.getTitle());
        });
    }

    /** Job 34: delete an ad. */
    @Test
    public void aSoldAdIsDeleted() {
        Product sold = soldAd("samira", "Vélo " + System.nanoTime());
        AppDriver app = openSelling();
        soldAdOption(app, sold, R.string.delete);
        // The delete option asks for confirmation, and okButton in that dialog confirms it.
        app.tap(dialogView().findViewById(R.id.okButton));

        gone(app, FragmentSold.class, sold.getTitle());
        // All three flags are null here, and the seller had only this ad, so an empty result means
        // it was removed on the server.
        assertTrue(selling(null, null, null).getContent().isEmpty());
    }

    /** Job 36: refused ads, with the reason. */
    @Test
    public void anAdThatOtherUsersReportedIsListedAsRefused() {
        AuthResponse owner = seller("omar");
        Product refused = TestBackend.postProduct("Sac de marque " + System.nanoTime());
        // Three different accounts sign up in turn, so each report of the same ad comes from a new
        // reporter, with reason counterfeit.
        for (String reporter : new String[]{"salma", "youssef", "nora"}) {
            TestBackend.signUp(reporter);
            ok(api.getProductService().reportProduct(refused.getBid(), "counterfeit", "copie"));
        }
        // Switches the caller back to the owner, whose session the launch then uses.
        TestBackend.become(owner);
        AppDriver app = openSelling();
        openSellingTab(app, R.string.refused);

        // The refused row must show the report reason next to the title.
        assertNotNull(AppDriver.withText(shownRow(app, FragmentRefused.class, refused.getTitle()), "counterfeit"));
        // No wait is needed because the refused row has already loaded. The ad must be absent from
        // the active tab.
        assertNull(row(app, FragmentActive.class, refused.getTitle()));
    }

    /** Job 32: active ads, filtered then searched. */
    @Test
    public void activeAdsAreFilteredThenSearched() {
        seller("ayoub");
        Store store = new Store();
        store.setName("Bazar Ayoub");
        // The store trial changes the user on the server, so the returned user replaces the
        // session's copy, as the filter screen reads it.
        SessionManager.getInstance().setUser(ok(api.getStoreService().startTrial(store)));
        String lamp = "Lampe " + System.nanoTime();
        TestBackend.postProduct(lamp);
        Product phone = TestBackend.postProduct("Téléphone " + System.nanoTime());
        // Only the phone's category id is changed and republished, so the two ads differ in
        // category.
        phone.getCategory().setId("0101");
        ok(api.getProductService().publishProduct(phone));
        AppDriver app = openSelling();
        // Waits for the unfiltered list first, so the later disappearance is caused by the filter
        // and not by a slow load.
        shownRow(app, FragmentActive.class, lamp);
        // Picks a category through the filter screen, then applies it. Only the phone should
        // match.
        app.tap(R.id.filterButton).tap("Catégories").tap("Électronique").tap("Téléphones").tap(R.id.applyFilter);
        gone(app, FragmentActive.class, lamp);
        assertNotNull(row(app, FragmentActive.class, phone.getTitle()));

        app.tap(R.id.searchBtn);
        EditText search = app.fragment(FragmentSearchMySellingProducts.class).getView().findViewById(R.id.editSearch);
        search.setText(lamp);
        // The search runs on the Enter key, so a key-down event is sent after the text is set.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // After the search for the lamp, the phone row disappears and the lamp row comes back,
        // reversing the filter's result.
        gone(app, FragmentActive.class, phone.getTitle());
        assertNotNull(row(app, FragmentActive.class, lamp));
    }

    /** Job 31: edit an ad, adding a photo from the gallery. */
    @Test
    public void editAnAdWithAPhotoFromTheGallery() throws Exception {
        seller("karima");
        // The ad starts with one uploaded photo, which fills the first image slot of the edit
        // form.
        Product ad = ad("Armoire " + System.nanoTime());
        // A photo on the device: the media store keeps it.
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "armoire.jpg");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting into the external images table gives a content URI, and the JPEG bytes are
        // written through it, so the gallery screen has one picture to list.
        try (OutputStream out = media.openOutputStream(media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image))) {
            out.write(jpeg());
        }
        AppDriver app = openSelling();
        app.tap(shownRow(app, FragmentActive.class, ad.getTitle()).findViewById(R.id.icon_menu));
        option(app, R.string.modify_product);
        View form = app.fragment(FragmentEditProduct.class).getView();
        ((EditText) await(() -> AppDriver.withText(form, ad.getTitle()))).setText("Armoire en chêne");
        // The form's outer list holds the photo section as its first child, and that child has its
        // own list of slots.
        ViewGroup slots = ((ViewGroup) form.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.recyclerView);
        // Slot index 1 is the first empty slot after the existing photo.
        app.tap(slots.getChildAt(1).findViewById(R.id.buttonPhoto1));
        app.tap(R.id.galleryButton);
        // Picks the first, and only, picture that the gallery screen lists.
        app.tap(((ViewGroup) app.fragment(FragmentGallery.class).getView().findViewById(R.id.recyclerView)).getChildAt(0));
        app.tap(R.id.publishButton);
        // The new photo is uploaded once its slot offers to delete it.
        await(() -> app.settle() == app && slots.getChildAt(1).findViewById(R.id.deleteButton1).isShown() ? true : null);
        app.tap(R.id.modify);
        assertNotNull(AppDriver.withText(dialogView(), app.activity().getString(R.string.product_updated)));

        Product saved = ok(api.getProductService().getProductForEdit(ad.getBid()));
        assertEquals("Armoire en chêne", saved.getTitle());
        // Two images means the existing photo was kept and the gallery photo was added.
        assertEquals(2, saved.getImageURLs().size());
    }

    /** Job 37: repost from the assistant's chat. */
    @Test
    public void repostAnAdFromTheAssistantsChat() throws Exception {
        seller("jamal");
        Product old = ad("Commode " + System.nanoTime());
        // A second, newer ad makes the old one no longer first, so the final check shows that
        // reposting moved it to the front.
        TestBackend.postProduct("Buffet " + System.nanoTime());
        // Marks the old ad on the server as live for a month, the state in which the assistant's
        // chat about it is expected.
        TestBackend.backend().itemLiveForAMonth(old.getBid());
        // Opens the conversations tab and taps the chat named after the old ad.
        AppDriver app = launchOnTab(3).tap(old.getTitle());
        FragmentConversationMessages chat = app.fragment(FragmentConversationMessages.class);
        // The assistant's answers are dropped within half a second of the chat's opening.
        Thread.sleep(600);
        // The repost option is searched only inside the assistantOptions view.
        tap(app, chat.getView().findViewById(R.id.assistantOptions), app.activity().getString(R.string.repost_annonce));

        // The answer goes to the assistant, the ad is live again as new, and the chat closes.
        await(() -> app.settle().fragment(FragmentConversationMessages.class) == null ? true : null);
        // The conversation id is read from the fragment instance kept before it closed.
        List<Message> messages = ok(api.getChatService().getConversationMessages(chat.getConversationId(), 0, 20));
        // The first message must have the REPOST type, which shows the choice reached the chat.
        assertEquals(AutoMessageType.REPOST, messages.get(0).getType());
        assertEquals(old.getBid(), selling(true, null, null).getContent().get(0).getBid());
    }

    /** Job 64: a store's profile, its items and its shared link. */
    @Test
    public void aStoresProfileShowsItsItemsAndSharesItsLink() {
        AuthResponse owner = seller("driss");
        Store store = new Store();
        store.setName("Boutique Driss " + System.nanoTime());
        SessionManager.getInstance().setUser(ok(api.getStoreService().startTrial(store)));
        Product vase = TestBackend.postProduct("Vase " + System.nanoTime());
        // Opens the user's own public profile from the profile tab.
        AppDriver app = launchOnTab(4).tap(R.id.myProfileButton);
        shownRow(app, FragmentUserProfile.class, vase.getTitle());
        // The store name must be on the profile page along with the ad row.
        assertTrue(app.shows(store.getName()));
        app.tap(R.id.menu);
        option(app, R.string.share_store);
        assertNotNull(AppDriver.withText(dialogView(), store.getName()));
        // otherButton leads to a share started as an activity. The test reads that activity's
        // intent next.
        app.tap(dialogView().findViewById(R.id.otherButton));

        // The started intent is a chooser, and the actual share intent is its EXTRA_INTENT
        // parcelable.
        Intent shared = app.nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the end of the shared text is checked: the seller path followed by the owner's user
        // id.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("/MA/seller/" + owner.getUserProfile().getId()));
    }

    /** Job 65: favourites, one removed. */
    @Test
    public void favouritesListTheLikedAdsAndOneIsRemoved() {
        seller("leila");
        Product sofa = TestBackend.postProduct("Canapé " + System.nanoTime());
        Product table = TestBackend.postProduct("Table " + System.nanoTime());
        // A second account likes both ads, and the launch opens as that account, so its favourites
        // hold two entries.
        TestBackend.signUp("amine");
        ok(api.getProductService().addFavorite(sofa.getBid()));
        ok(api.getProductService().addFavorite(table.getBid()));
        AppDriver app = launchOnTab(4);
        app.tap(app.activity().getString(R.string.Favorites));
        shownRow(app, FragmentFavorites.class, sofa.getTitle());
        // Tapping the heart on a favourites row removes that ad from the favourites.
        app.tap(shownRow(app, FragmentFavorites.class, table.getTitle()).findViewById(R.id.favoriteButton));

        gone(app, FragmentFavorites.class, table.getTitle());
        assertNotNull(row(app, FragmentFavorites.class, sofa.getTitle()));
        FavoriteResponse left = ok(api.getProductService().getFavorites(0, 20));
        // The server keeps only the ad that was not removed.
        assertEquals(1, left.getContent().size());
    }
}
