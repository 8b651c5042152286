/*
 * Checks the product screens by driving the app from launch, with TestBackend signing users up and
 * publishing products through the API first. Most tests post a product with a unique title, find
 * it by scrolling the feed, open its page and then act through taps on views, menu entries and
 * dialogs found by text. Afterwards the server's state is read back through the API to confirm the
 * effect, such as a status, a refusal reason, favourites or a coin balance. The helpers share the
 * flow: shown waits for text, tapOn climbs to something tappable, and row and openFirstUnder walk
 * the page's RecyclerView. The lamp field is set by openALamp and read by the tests that use it.
 */
package com.obdafen.renrabex.jobs;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.model.BoostLevel;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.FavoriteResponse;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.boost_ad.dialogs.DialogBoostAdSuccess;
import com.obdafen.renrabex.ui.feed.FragmentFeed;
import com.obdafen.renrabex.ui.gallery_images.FragmentGalleryFullScreenImages;
import com.obdafen.renrabex.ui.product_insights.FragmentProductInsights;
import com.obdafen.renrabex.ui.product_profile.FragmentProductProfile;
import com.obdafen.renrabex.ui.product_profile.dialogs.DialogMarkSoldSuccess;
import com.obdafen.renrabex.ui.report_product.FragmentReportProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.TestPayments;
import host.AppDriver;
import host.AppStart;
import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product jobs, each from the launcher, through the app's screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    /**
     * Shared access to the service calls used both to set up data and to check the server
     * afterwards.
     */
    private final ApiManager api = ApiManager.getInstance();
    /**
     * Set by openALamp; tests that use openALamp read it back to check the server or the shared
     * text.
     */
    private Product lamp;

    /** Posts a product with three photos as the session's user, with a car's details when detailed. */
    private Product post(String title, boolean detailed) {
        // The nanoTime suffix keeps each title unique, so a search of the feed by title finds only
        // this product.
        Product product = TestBackend.product(title + " " + System.nanoTime());
        // Three photos, so the gallery test can open the second one and expect three pages.
        product.setImageURLs(Arrays.asList("a.jpg", "b.jpg", "c.jpg"));
        if (detailed) {
            product.setBrand("Peugeot");
            product.setModel("208");
            product.setYear("2018");
            product.setDescription("Première main");
        }
        // Published as whoever the session holds, which is the most recent user signed up or
        // become.
        return ok(api.getProductService().publishProduct(product));
    }

    /** The first view under root that shows text, once the app has shown it. */
    private static View shown(AppDriver app, View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // At most five rounds of settle and search, stopping as soon as something matches; after
        // five misses the assertion lists the texts under root.
        for (int i = 0; i < 5 && found.isEmpty(); i++) {
            app.settle();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        assertTrue(text + " not in " + texts(root), found.size() > 0);
        return found.get(0);
    }

    /** Taps the view, or its nearest clickable parent, or the hover laid over the row it is in. */
    private static void tapOn(AppDriver app, View view) {
        // Climbs parents until a view is clickable itself or holds a hover view laid over it.
        while (!view.isClickable() && view.findViewById(R.id.hover) == null) {
            view = (View) view.getParent();
        }
        app.tap(view.isClickable() ? view : view.findViewById(R.id.hover));
    }

    /** From the launcher, scrolls the feed down to the product's card and taps it. */
    private static AppDriver openFromFeed(Product product) {
        AppDriver app = AppDriver.launch();
        View feed = app.fragment(FragmentFeed.class).getView();
        RecyclerView cards = feed.findViewById(R.id.recyclerViewProduct);
        ArrayList<View> found = new ArrayList<>();
        // Scrolls four positions at a time and searches after each settle; positions 0, 4 and so
        // on to 36 are tried, and reaching 40 fails the test.
        for (int i = 0; found.isEmpty(); i += 4) {
            assertTrue(product.getTitle() + " not in the feed", i < 40);
            cards.scrollToPosition(i);
            app.settle();
            feed.findViewsWithText(found, product.getTitle(), View.FIND_VIEWS_WITH_TEXT);
        }
        tapOn(app, found.get(0));
        assertNotNull(app.fragment(FragmentProductProfile.class));
        return app;
    }

    /** A new seller, credited with coins, posts a lamp; then a new visitor, if one comes, opens it from the feed. */
    private AppDriver openALamp(int coins, boolean byAVisitor) {
        // The seller posts and is credited; if a visitor then signs up, the visitor opens the
        // lamp, otherwise the seller opens their own lamp, which the owner-only tests need.
        AuthResponse seller = TestBackend.signUp("seller");
        lamp = post("Lampe", false);
        TestPayments.creditCoins(TestBackend.backend(), seller.getUserProfile().getId(), coins);
        if (byAVisitor) {
            TestBackend.signUp("visitor");
        }
        return openFromFeed(lamp);
    }

    private static View dialog() {
        // The decor view of the latest dialog Robolectric has shown, so text searches reach
        // everything in its window.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps what the latest dialog shows with that text. */
    private static void tapInDialog(AppDriver app, int text) {
        // The string resource is resolved against the activity, then waited for in the latest
        // dialog and tapped.
        tapOn(app, shown(app, dialog(), app.activity().getString(text)));
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        AppStart.texts(root, texts);
        return texts;
    }

    /** Scrolls the page's rows down to the row that shows text, and gives that row. */
    private static View row(AppDriver app, String text) {
        RecyclerView rows = app.fragment(FragmentProductProfile.class).getView().findViewById(R.id.recyclerView);
        // Steps two positions at a time and checks each attached row after settling; if no row
        // ever shows the text, an AssertionError names it.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i += 2) {
            rows.scrollToPosition(i);
            app.settle();
            for (int child = 0; child < rows.getChildCount(); child++) {
                if (texts(rows.getChildAt(child)).contains(text)) {
                    return rows.getChildAt(child);
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Opens the first product of the list that follows the section with that title. */
    private static void openFirstUnder(AppDriver app, int section) {
        View header = row(app, app.activity().getString(section));
        RecyclerView rows = (RecyclerView) header.getParent();
        // The list of a section is expected to be the row right after its header, with its
        // products in a nested recyclerSimilarOffers list.
        ViewGroup list = rows.getChildAt(rows.indexOfChild(header) + 1).findViewById(R.id.recyclerSimilarOffers);
        tapOn(app, list.getChildAt(0));
    }

    @Test
    public void viewAProductWithItsDetailsMapSellerAndSimilarProducts() {
        AuthResponse seller = TestBackend.signUp("seller");
        Product car = post("Peugeot 208", true);
        Product other = post("Jantes", false);
        TestBackend.signUp("neighbour");
        // The chair belongs to another seller, so it shows under similar offers and not among the
        // first seller's articles.
        Product similar = post("Chaise", false);
        TestBackend.signUp("buyer");
        AppDriver app = openFromFeed(car);
        // row fails the test unless some row of the page shows each of these texts.
        for (String text : new String[] {"900 DH", "Peugeot", "208", "2018", "Première main", seller.getUserProfile().getUsername(), "Meubles", "Casablanca"}) {
            row(app, text);
        }
        // The seller's other product must be the first under their articles; back returns to the
        // car's page before the similar offers are opened.
        openFirstUnder(app, R.string.user_articles);
        assertTrue(app.shows(other.getTitle()));
        app.activity().onBackPressed();
        app.settle();
        openFirstUnder(app, R.string.similar_offers);
        assertTrue(app.shows(similar.getTitle()));
    }

    @Test
    public void photosOpenFullScreenAtTheOneTapped() {
        AppDriver app = openALamp(0, true);
        ViewPager photos = app.fragment(FragmentProductProfile.class).getView().findViewById(R.id.viewpager);
        // The pager is moved to the second photo before it is tapped, so the full-screen gallery
        // must open at index 1 of the three.
        photos.setCurrentItem(1);
        app.settle();
        app.tap(photos.getChildAt(1).findViewById(R.id.image));
        ViewPager fullScreen = app.fragment(FragmentGalleryFullScreenImages.class).getView().findViewById(R.id.viewPager);
        assertEquals(3, fullScreen.getAdapter().getCount());
        assertEquals(1, fullScreen.getCurrentItem());
    }

    @Test
    public void likeThenUnlikeChangesTheFavourites() {
        AppDriver app = openALamp(0, true);
        ImageView heart = app.activity().findViewById(R.id.likeIcon);
        // Each tap toggles the like: the heart's drawable resource changes and the first page of
        // favourites, 20 items at most, gains or loses the lamp.
        app.tap(R.id.likeButton);
        assertEquals(R.drawable.icon_heart_favorites, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals(lamp.getBid(), ((FavoriteResponse) ok(api.getProductService().getFavorites(0, 20))).getContent().get(0).getBid());
        app.tap(R.id.likeButton);
        assertEquals(R.drawable.heart_icon_prod_profile_inactive, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertTrue(((FavoriteResponse) ok(api.getProductService().getFavorites(0, 20))).getContent().isEmpty());
    }

    @Test
    public void shareHandsTheProductsLinkToAnotherApp() {
        AppDriver app = openALamp(0, true);
        // The menu dialog's share entry opens a share dialog showing the title; its other button
        // starts a chooser wrapping an intent whose text is the product's sharing URL.
        app.tap(R.id.menu);
        tapInDialog(app, R.string.share_product);
        assertTrue(texts(dialog()).contains(lamp.getTitle()));
        app.tap(dialog().findViewById(R.id.otherButton));
        Intent chooser = app.nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(lamp.getSharingUrl(), shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reportTakesTheProductDownOnceEnoughUsersReportIt() {
        AuthResponse owner = TestBackend.signUp("seller");
        Product product = post("Lampe", false);
        // Two other users report it through the API first, so the buyer's report made on the
        // screen is the third.
        for (int i = 0; i < 2; i++) {
            TestBackend.signUp("witness");
            ok(api.getProductService().reportProduct(product.getBid(), "Spam", null));
        }
        TestBackend.signUp("buyer");
        AppDriver app = openFromFeed(product);
        app.tap(R.id.menu);
        tapInDialog(app, R.string.report_product);
        tapOn(app, shown(app, app.fragment(FragmentReportProduct.class).getView(), "Fraude"));
        // Sends the report with the reason "Fraude" picked above; the latest dialog must then show
        // the reported message.
        app.tap(R.id.view);
        assertTrue(texts(dialog()).contains(app.activity().getString(R.string.product_reported)));

        // As the owner, the product is refused and the refusal reason is the one the buyer chose
        // on the screen, not the earlier "Spam".
        TestBackend.become(owner);
        Product mine = ok(api.getProductService().getProductForEdit(product.getBid()));
        assertEquals(AdStatus.REFUSED, mine.getProductStatus());
        assertEquals("Fraude", mine.getRefuseReason());
    }

    @Test
    public void insightsShowTheStandInsCounts() {
        AuthResponse owner = TestBackend.signUp("seller");
        Product product = post("Lampe", false);
        TestBackend.signUp("visitor");
        // The visitor views the product and adds it as a favourite before the owner opens the
        // insights.
        ok(api.getProductService().getProductProfile(product.getBid()));
        ok(api.getProductService().addFavorite(product.getBid()));
        TestBackend.become(owner);
        AppDriver app = AppDriver.launch();
        // Tab 4 and then the selling entry lead to the owner's list; the title is waited for
        // before the statistics button is tapped.
        app.tap(app.tab(4));
        app.tap(app.activity().getString(R.string.Selling));
        shown(app, app.activity().getWindow().getDecorView(), product.getTitle());
        app.tap(R.id.statisticBtn);
        assertNotNull(app.fragment(FragmentProductInsights.class));
        // Views are for stores; every seller sees the likes and chats.
        assertEquals("1", ((TextView) shown(app, app.activity().findViewById(R.id.countLikes), "1")).getText().toString());
        assertEquals("0", ((TextView) app.activity().findViewById(R.id.countChats)).getText().toString());
    }

    @Test
    public void markSoldFromTheProductPage() {
        // Opened by its own seller; the menu leads to mark as sold, then the sold-here choice,
        // then the button that confirms it.
        AppDriver app = openALamp(0, false);
        app.tap(R.id.menu);
        tapInDialog(app, R.string.mark_as_sold_option);
        tapInDialog(app, R.string.sell_on_renrabex);
        app.tap(dialog().findViewById(R.id.markSoldButton));
        assertTrue(app.activity().getFragmentManager().findFragmentByTag("mark_sold_success") instanceof DialogMarkSoldSuccess);
        assertEquals(AdStatus.SOLD, ((Product) ok(api.getProductService().getProductForEdit(lamp.getBid()))).getProductStatus());
    }

    @Test
    public void boostWithCoinsSpendsThemOnTheAd() {
        // The seller is credited 50 coins; the confirmation shows that balance, and once the 10 DH
        // boost is bought the ad has the boost level and the balance reads 40, that is 50 minus
        // 10.
        AppDriver app = openALamp(50, false);
        app.tap(R.id.button);
        app.tap("Booster pour 10 DH");
        assertTrue(texts(dialog()).contains("50"));
        app.tap(dialog().findViewById(R.id.btn1));
        assertTrue(app.activity().getFragmentManager().findFragmentByTag("boost_ad_success") instanceof DialogBoostAdSuccess);
        assertEquals(BoostLevel.boost, ((Product) ok(api.getProductService().getProductForEdit(lamp.getBid()))).getBoostType());
        assertEquals(40, ((User) ok(api.getUserService().getMyProfile())).getAmount());
    }
}
