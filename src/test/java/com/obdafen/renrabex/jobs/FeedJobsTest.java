/*
 * Robolectric tests that drive the app's feed, location, category, search, filter, search alert
 * and similar-product screens through AppDriver, with TestBackend seeding users and products
 * beforehand. Each test puts data in place through TestBackend and ApiManager, launches the app,
 * taps through the screens, then reads the lists back from the adapters behind their
 * RecyclerViews. The helpers chain together: tapInFeed waits through inFeed and until, then
 * scrolls and taps through tapRow, while titles and products read items, which unwraps a paging
 * adapter. Backend data persists from test to test, so every seeded title carries a
 * System.nanoTime suffix, and assertions look only for these titles or skip featured products from
 * other tests.
 */
package com.obdafen.renrabex.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Conversation;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.SearchAlert;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.items.AdItem;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.views.range_seekbar.RangeSeekBar;
import com.obdafen.renrabex.ui.feed.FragmentFeed;
import com.obdafen.renrabex.ui.feed.adapter.items.ProductItem;
import com.obdafen.renrabex.ui.filter.FragmentFilter;
import com.obdafen.renrabex.ui.product_profile.FragmentProductProfile;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductStateItem;
import com.obdafen.renrabex.ui.simillar_products.FragmentFilteredProducts;
import com.obdafen.renrabex.ui.simillar_products.FragmentSimillarProducts;
import com.obdafen.renrabex.ui.simillar_products.popup.FragmentPopupSimillars;
import com.renrabex.baseutility.recyclerview_utils.adapter.BasePagingAdapter;
import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import backend.TestPayments;
import host.AppDriver;
import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15-23: the feed, location, categories, search, filters, search alerts and similar products. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    /**
     * Calls through this singleton run as whichever user TestBackend last signed up or became, so
     * tests switch users with signUp or become before calls that need a given account.
     */
    private final ApiManager api = ApiManager.getInstance();

    /** A product for sale in that category, at 900 DH in Casablanca, not yet posted. */
    private static Product product(String title, String categoryId) {
        // The category id is set after TestBackend builds the product, so the caller's id replaces
        // the one it came with.
        Product product = TestBackend.product(title);
        product.getCategory().setId(categoryId);
        return product;
    }

    /** The product, placed in Rabat. */
    private static Product inRabat(Product product) {
        // Mutates the given product in place and returns the same object, so it can wrap a
        // product() call inline.
        product.getLocation().setCity("Rabat");
        product.getLocation().getGeoLocation().setLat(34.0209);
        product.getLocation().getGeoLocation().setLon(-6.8416);
        return product;
    }

    /**
     * The values line up with the filter test: category 0501 is the one the category test expects
     * under Voitures, 48000 falls inside its 40000–60000 price range, and USED matches its
     * Occasion tap. The year comes from the caller, so 2016 and 1995 fall on either side of the
     * dragged year bound.
     */
    private static Product car(String title, String year) {
        Product car = product(title, "0501");
        car.setPrice(48000);
        car.setBrand("Dacia");
        car.setModel("Sandero");
        car.setCondition("USED");
        car.setYear(year);
        return car;
    }

    /** Lets the app settle until the condition holds (the feed shows its pages after a short delay). */
    private static AppDriver until(AppDriver app, BooleanSupplier condition, Supplier<String> failure) {
        // Settles at most 10 times and stops as soon as the condition holds; the check is re-run
        // once more in the assertion, so a condition still false after 10 rounds fails with the
        // message built at that moment.
        for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) {
            app.settle();
        }
        assertTrue(failure.get(), condition.getAsBoolean());
        return app;
    }

    /** Waits until the feed holds the product. */
    private static AppDriver inFeed(AppDriver app, String title) {
        // feed(app) is looked up again on every poll, so rows that arrive in later pages count as
        // they load.
        return until(app, () -> titles(feed(app)).contains(title), () -> title + " not in the feed: " + titles(feed(app)));
    }

    /** Scrolls the feed to the product and taps it. */
    private static void tapInFeed(AppDriver app, String title) {
        inFeed(app, title);
        List<Item> items = items(feed(app));
        // Scrolls to every matching row, so with duplicate titles the last one ends up in view;
        // scrolling is what binds the row, because tapRow searches the live view tree and finds
        // only rows that are laid out.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ProductItem && ((ProductItem) items.get(i)).getProduct().getTitle().equals(title)) {
                feed(app).scrollToPosition(i);
            }
        }
        // Settling first lets the scroll lay out the row before its text is searched for.
        tapRow(app.settle(), title, R.id.hover);
    }

    /** Scrolls the list until a row with that view shows, and gives the view. */
    private static <T extends View> T reveal(AppDriver app, RecyclerView list, int id) {
        // Steps one adapter position at a time until a bound row holds the id; if no row ever
        // shows it, the loop ends at the adapter's item count and findViewById returns null.
        for (int position = 0; list.findViewById(id) == null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            app.settle();
        }
        return list.findViewById(id);
    }

    /** Taps the row that shows text where a finger does: on the row's view with that id (an overlay). */
    private static void tapRow(AppDriver app, String text, int id) {
        // Searches the whole window for the text, then climbs the parents to the first ancestor
        // whose subtree holds the id, which is the row, and taps that view rather than the text
        // itself.
        View view = AppDriver.withText(app.activity().getWindow().getDecorView(), text);
        assertNotNull(text + " not shown: " + app.texts(), view);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        app.tap(view.findViewById(id));
    }

    private static <T extends View> T view(AppDriver app, Class<? extends Fragment> screen, int id) {
        return app.fragment(screen).getView().findViewById(id);
    }

    /** The products a screen's list holds, in order. */
    private static List<Product> products(RecyclerView list) {
        // Only ProductItem and ProductStateItem rows are kept, so ad rows and other items are
        // dropped and positions here can differ from adapter positions.
        List<Product> products = new ArrayList<>();
        for (Item item : items(list)) {
            if (item instanceof ProductItem) {
                products.add(((ProductItem) item).getProduct());
            } else if (item instanceof ProductStateItem) {
                products.add(((ProductStateItem) item).getProduct());
            }
        }
        return products;
    }

    private static List<Item> items(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A BasePagingAdapter wraps the adapter that holds the items, so it is unwrapped before
        // getItems is called.
        if (adapter instanceof BasePagingAdapter) {
            adapter = ((BasePagingAdapter) adapter).getWrappedAdapter();
        }
        return ((BaseRecyclerAdapter) adapter).getItems();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Product product : products(list)) {
            titles.add(product.getTitle());
        }
        return titles;
    }

    private static RecyclerView feed(AppDriver app) {
        return view(app, FragmentFeed.class, R.id.recyclerViewProduct);
    }

    /** Types a keyword in the search screen and presses the keyboard's Enter. */
    private static void search(AppDriver app, String keyword) {
        EditText field = app.activity().findViewById(R.id.editSearch);
        field.setText(keyword);
        // Only ACTION_DOWN of Enter is sent, and the settle afterwards lets the search run.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.settle();
    }

    @Test
    public void guestBrowsesTheFeedFeaturedFirstThenPageAfterPageWithAdSlotsLeftEmpty() {
        AuthResponse seller = null;
        // The nanoTime suffix gives this run's products titles that no other test or run shares.
        String word = "Commode " + System.nanoTime();
        // i % 11 == 0 is true at 0 and 11, so two sellers sign up and each posts 11 products
        // (n0–n10 and n11–n21), which keeps both under the limit noted below.
        for (int i = 0; i < 22; i++) {
            // a user keeps at most 15 items live
            seller = i % 11 == 0 ? TestBackend.signUp("karim") : seller;
            TestBackend.postProduct(word + " n" + i);
        }
        // The featured product is posted by the second seller, the one still held in seller, so
        // the coins and the later deletion go to that account.
        Product featured = TestBackend.postProduct(word + " vedette");
        // The coins go to that seller so that applying the paid feature_7 option to the product
        // succeeds.
        TestPayments.creditCoins(TestBackend.backend(), seller.getUserProfile().getId(), 70);
        ok(api.getPaymentService().applyVas("feature_7", featured.getBid(), "now"));
        // A blank User with null tokens leaves the app signed out; tapping cancelButton at launch
        // then enters guest mode.
        SessionManager.getInstance().saveSession(null, null, new User());

        AppDriver app = AppDriver.launch().tap(R.id.cancelButton);
        inFeed(app, featured.getTitle());
        List<Product> shown = products(feed(app));
        assertEquals(featured.getTitle(), shown.get(0).getTitle());
        assertTrue(shown.get(0).isFeatured());
        // The newest product, n21, is on the first page while the oldest, n0, is not, so the feed
        // is ordered newest first and needs a later page for n0.
        assertTrue(titles(feed(app)).contains(word + " n21"));
        assertFalse(titles(feed(app)).contains(word + " n0"));
        // The ad service answers "no fill": the banner stays folded, the feed's ad rows stay empty.
        assertFalse(((ExpandableLayout) app.activity().findViewById(R.id.expandable_layout)).isExpanded());
        int ads = 0;
        for (Item item : items(feed(app))) {
            if (item instanceof AdItem) {
                ads++;
                assertFalse(((AdItem) item).isLoaded());
            }
        }
        // At least one ad row has to exist even though none loaded, which shows the slots are
        // placed without a fill.
        assertTrue(ads > 0);

        // Scrolling to the last item triggers the next page, and inFeed then waits until n0
        // arrives.
        feed(app).scrollToPosition(items(feed(app)).size() - 1);
        inFeed(app.settle(), word + " n0");
        // The stand-in keeps its data for the whole test run: the featured item leaves the other tests' feeds.
        TestBackend.become(seller);
        ok(api.getProductService().deleteProduct(featured.getBid()));
    }

    @Test
    public void aUserWhoseDeviceFindsNoPlacePicksOneOnTheMapItIsSavedAndTheFeedReloads() {
        // Category 0301 is simply a non-car category; the product is built in Rabat before it is
        // published.
        Product inRabat = inRabat(product("Tapis de Rabat " + System.nanoTime(), "0301"));
        TestBackend.signUp("nabil");
        ok(api.getProductService().publishProduct(inRabat));
        // A second user signs up after publishing, so the app runs as someone other than the
        // product's owner.
        TestBackend.signUp("hamza");
        // The device knows no place: its location is off once the app has started.
        Application application = RuntimeEnvironment.getApplication();
        // Registered before launch, so the provider locations are cleared as the activity is
        // created; only onActivityCreated does anything, and the other callbacks are empty because
        // the interface requires them.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                LocationManager locations = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
                for (String provider : locations.getAllProviders()) {
                    shadowOf(locations).setLastKnownLocation(provider, null);
                }
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });

        // Two settles let the start-up location lookup finish and its dialog appear before the
        // latest dialog is read.
        AppDriver app = AppDriver.launch().settle().settle();
        Dialog noPlace = ShadowDialog.getLatestDialog();
        assertTrue(noPlace instanceof DialogInfo && noPlace.isShowing());
        noPlace.findViewById(R.id.okButton).performClick();
        app.settle();
        // Types a partial name on the map and picks the place; the server profile is then checked
        // for the full city name.
        app.findOnTheMap("Rab");

        assertEquals("Rabat", ((User) ok(api.getUserService().getMyProfile())).getLocation().getCity());
        inFeed(app, inRabat.getTitle());
        // nearest first, after the featured products
        for (Product shown : products(feed(app))) {
            if (!shown.isFeatured()) {
                assertEquals(inRabat.getTitle(), shown.getTitle());
                break;
            }
        }
    }

    @Test
    public void aTopCategoryOpensOnItsSubcategoriesAndOneOfThemFiltersTheFeed() {
        TestBackend.signUp("rachid");
        Product car = ok(api.getProductService().publishProduct(car("Sandero " + System.nanoTime(), "2016")));
        // A product in another category is posted so that the category check has something it must
        // leave out.
        TestBackend.postProduct("Buffet " + System.nanoTime());
        AppDriver app = AppDriver.launch();
        app.tap("Véhicules");
        // Tapping the top category shows its subcategories (Motos among them) instead of filtering
        // straight away.
        assertTrue(app.shows("Motos"));
        app.tap("Voitures");
        inFeed(app, car.getTitle());
        // Every product shown must belong to category 0501, so the Buffet posted above must not
        // appear.
        for (Product shown : products(feed(app))) {
            assertEquals("0501", shown.getCategory().getId());
        }
    }

    @Test
    public void aKeywordSearchShowsItsResultsThenStandsFirstInTheRecentSearchesBesideTheSavedAlerts() {
        AuthResponse user = TestBackend.signUp("salim");
        String word = "Guitare" + System.nanoTime();
        TestBackend.postProduct(word + " folk");
        Filter saved = new Filter();
        saved.setKeyword("Violon" + System.nanoTime());
        // The alert is saved through the API before launch, so the search screen lists it from the
        // start.
        ok(api.getSearchAlertService().createAlert(user.getUserProfile().getId(), saved));
        AppDriver app = AppDriver.launch().tap(R.id.searchBtn);
        assertTrue(app.shows("Alertes"));
        assertTrue(app.shows(saved.getKeyword()));

        search(app, word);
        inFeed(app, word + " folk");
        // Comparing the whole list works because the nanoTime keyword matches only the one product
        // posted here.
        assertEquals("[" + word + " folk]", titles(feed(app)).toString());

        app.tap(R.id.searchBtn).tap(R.id.clearButton);
        List<String> texts = app.texts();
        // The text right after the Recent searches heading is the first entry, which must be the
        // keyword just searched.
        assertEquals(word, texts.get(texts.indexOf("Recherches récentes") + 1));
    }

    @Test
    public void aFilterOfCategoryBrandModelPriceYearAndConditionNarrowsTheFeed() {
        TestBackend.signUp("yassine");
        // Both cars are priced at 48000 and USED; only the years differ (2016 and 1995), so the
        // old one can be dropped only by the year range.
        Product recent = ok(api.getProductService().publishProduct(car("Sandero récente " + System.nanoTime(), "2016")));
        Product old = ok(api.getProductService().publishProduct(car("Sandero ancienne " + System.nanoTime(), "1995")));
        Product inRabat = inRabat(car("Sandero de Rabat " + System.nanoTime(), "2016"));
        ok(api.getProductService().publishProduct(inRabat));
        AppDriver app = AppDriver.launch().tap(R.id.filter);
        // Tapping the current city opens the place picker, where Rabat replaces it.
        app.tap("Casablanca");
        app.findOnTheMap("Rab");
        assertTrue(app.shows("Rabat"));
        app.tap("Catégories").tap("Véhicules").tap("Voitures").tap("Marque").tap("Dacia").tap("Modèle").tap("Sandero");
        RecyclerView filter = view(app, FragmentFilter.class, R.id.recyclerView);
        // The lower year is dragged from the bar's start to its middle (about 2005).
        RangeSeekBar years = reveal(app, filter, R.id.rangeSeek);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; pressing at
        // x 0 catches the lower thumb at the start of the bar.
        years.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 1, 0));
        years.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, years.getWidth() / 2f, 1, 0));
        years.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, years.getWidth() / 2f, 1, 0));
        ((EditText) reveal(app, filter, R.id.priceMinEdit)).setText("40000");
        ((EditText) reveal(app, filter, R.id.priceMaxEdit)).setText("60000");
        // Scrolls to the end so the condition row and the apply button are laid out before being
        // tapped.
        filter.scrollToPosition(filter.getAdapter().getItemCount() - 1);
        app.settle();
        app.tap("Occasion").tap(R.id.applyFilter);

        inFeed(app, recent.getTitle());
        List<String> shown = titles(feed(app));
        // The 1995 car is below the dragged lower year and must be gone.
        assertFalse(shown.contains(old.getTitle()));
        // nearest to the filter's place first
        assertEquals(inRabat.getTitle(), shown.get(0));
        // Every car shown must be a used Sandero, the model and condition chosen in the filter.
        for (Product car : products(feed(app))) {
            assertEquals("Sandero", car.getModel());
            assertEquals("USED", car.getCondition());
        }
    }

    @Test
    public void aSearchWithFewResultsOffersAnAlertThatIsSavedOnTheServer() {
        TestBackend.signUp("imane");
        String word = "Harpe" + System.nanoTime();
        TestBackend.postProduct(word + " celtique");
        AppDriver app = AppDriver.launch().tap(R.id.searchBtn);
        search(app, word);
        inFeed(app, word + " celtique");
        ExpandableLayout prompt = app.activity().findViewById(R.id.searchAlertExpandable);
        // The prompt expands some time after the results load, so it is polled with until instead
        // of checked once.
        until(app, prompt::isExpanded, () -> "no alert prompt");

        app.tap(R.id.createSearchAlert);
        // The dialog is looked up by tag in the platform fragment manager, not the support one.
        assertNotNull(app.activity().getFragmentManager().findFragmentByTag("search_alert_dialog"));
        List<SearchAlert> alerts = ok(api.getSearchAlertService().getUserSearchAlerts());
        // The user signed up just now, so the first of their alerts is the one the prompt created.
        assertEquals(word, alerts.get(0).getKeyword());
    }

    @Test
    public void newResultsOfAnAlertOpenFromTheActivityTabOnTheirOwnList() {
        AuthResponse user = TestBackend.signUp("ghita");
        String word = "Piano" + System.nanoTime();
        Filter alert = new Filter();
        alert.setKeyword(word);
        ok(api.getSearchAlertService().createAlert(user.getUserProfile().getId(), alert));
        // A different user posts the matching product, so the alert's owner receives it as a new
        // result.
        TestBackend.signUp("mehdi");
        Product piano = TestBackend.postProduct(word + " droit");
        // Switches back to the alert's owner so the app launches as them.
        TestBackend.become(user);

        AppDriver app = AppDriver.launch();
        app.tap(app.tab(1));
        app.tap("Nouveaux résultats pour votre alerte");
        assertNotNull(app.fragment(FragmentFilteredProducts.class));
        assertTrue(app.shows("Nouveaux résultats : " + word));
        // Only the one product posted after the alert matches its unique keyword, so the list is
        // compared whole.
        assertEquals("[" + piano.getTitle() + "]", titles(view(app, FragmentFilteredProducts.class, R.id.recyclerView)).toString());
    }

    @Test
    public void aProductPageLeadsToAllItsSimilarProducts() {
        TestBackend.signUp("sofia");
        Product stool = TestBackend.postProduct("Tabouret " + System.nanoTime());
        TestBackend.signUp("adil");
        Product other = TestBackend.postProduct("Tabouret haut " + System.nanoTime());
        // A third user with no products of their own opens the first one, so neither stool belongs
        // to the viewer.
        TestBackend.signUp("kenza");
        AppDriver app = AppDriver.launch();
        tapInFeed(app, stool.getTitle());
        RecyclerView page = view(app, FragmentProductProfile.class, R.id.recyclerView);
        // The similar-products row sits at the end of the product page, so scrolling there binds
        // it before tapRow looks for its text.
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        app.settle();
        tapRow(app, "Offres similaires", R.id.allview);

        assertTrue(app.shows("Articles similaires"));
        List<String> similar = titles(view(app, FragmentSimillarProducts.class, R.id.recyclerView));
        assertEquals(other.getTitle(), similar.get(0));
        // The product being viewed must not be listed among its own similar products.
        assertFalse(similar.contains(stool.getTitle()));
    }

    @Test
    public void aProductSoldMeanwhileOffersSimilarOnesWhoseTickedSellersGetTheBuyersMessage() {
        AuthResponse seller = TestBackend.signUp("walid");
        Product sold = TestBackend.postProduct("Chaise " + System.nanoTime());
        AuthResponse other = TestBackend.signUp("zineb");
        Product similar = TestBackend.postProduct("Chaise pliante " + System.nanoTime());
        AuthResponse unticked = TestBackend.signUp("omar");
        Product highChair = TestBackend.postProduct("Chaise haute " + System.nanoTime());
        AuthResponse buyer = TestBackend.signUp("ayoub");
        // Waiting until the product is in the feed before it is marked sold means the feed still
        // lists it when it is tapped.
        AppDriver app = inFeed(AppDriver.launch(), sold.getTitle());
        TestBackend.become(seller);
        ok(api.getProductService().markAsSold(sold.getBid(), "renrabex", false));
        // Switches the acting user back to the buyer before the app taps the sold product.
        TestBackend.become(buyer);

        tapInFeed(app, sold.getTitle());
        assertTrue(app.shows("Cet article est déjà vendu"));
        RecyclerView cells = view(app, FragmentPopupSimillars.class, R.id.recyclerView);
        assertTrue(titles(cells).contains(similar.getTitle()));
        // Every cell starts ticked; a tap unticks one.
        app.tap(cells.findViewHolderForAdapterPosition(titles(cells).indexOf(highChair.getTitle())).itemView.findViewById(R.id.hover));
        app.tap(R.id.button);
        assertNotNull(app.fragment(FragmentFeed.class));

        TestBackend.become(other);
        // The first page of up to 20 conversations is read as the seller whose cell stayed ticked.
        List<Conversation> conversations = ok(api.getChatService().getConversations(null, 0, 20));
        assertEquals(similar.getBid(), conversations.get(0).getProduct().getBid());
        // The message expected is the app's own im_interested_in_product string, read from the
        // activity's resources.
        assertEquals(app.activity().getString(R.string.im_interested_in_product), conversations.get(0).getLastMessage().getContent());
        TestBackend.become(unticked);
        // The seller whose cell was unticked must have no conversation at all.
        assertTrue(((List<Conversation>) ok(api.getChatService().getConversations(null, 0, 20))).isEmpty());
    }
}
