/*
 * Drives the product page presenter against the test backend through a recording Screen and checks
 * two rules. A product without details, description, location or other products from its seller
 * gets only the rows it can fill. A sold product gives a visitor no rows and one call to
 * hideActions, while its owner's action button puts it back on sale. Every page is opened through
 * open(), which waits until the presenter holds a product; rowsOf() then also waits for the three
 * row insertions.
 */
package com.obdafen.renrabex.ui.product_profile;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.product_profile.adapter.items.DescriptionItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.MapItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductDetailsItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductTitleItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.simillar_products.adapter.items.SimilarProductItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The product page's rules against the backend stand-in: the rows a bare product leaves out, and
 * what a sold product gives its visitors and its owner.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductProfilePresenterTest {

    /** The page as its presenter sees it: what it was told, in order. */
    static class Screen implements ProductProfilePresenter.ProductProfileScreen {
        /**
         * Labels of the calls the presenter made, in order; the tests compare against these
         * labels, not the method names.
         */
        final List<String> told = new ArrayList<>();
        /**
         * The number of rows announced so far, which is also where the next announced range has to
         * start.
         */
        int rowsShown;
        int notified;

        @Override public Context getViewContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void showNotOwnerMenu() { told.add("chat"); }
        @Override public void showLoginRequired() { told.add("login"); }
        @Override public void refreshPlans() { told.add("sold dialog"); }
        @Override public void hideActions() { told.add("similar popup"); }
        @Override public void showAdView() { }
        @Override public void showProgress() { }
        @Override public void showFavoriteError() { told.add("like changed"); }
        @Override public void showFavoriteSuccess() { told.add("reactivated"); }
        @Override public void showDeleteError() { told.add("deleted"); }
        @Override public void showRefusedMenu() { told.add("post an ad"); }
        @Override public void showBoostMenu() { told.add("edit"); }
        @Override public void showEditMenu() { told.add("boost"); }
        /**
         * Requires each announced range to start where the last one ended: ranges (0,3), (3,2) and
         * (5,4) pass and leave rowsShown at 9 and notified at 3, while a second (0,3) would fail
         * the assertion.
         */
        @Override public void notifyItemsRange(int start, int count) { assertEquals(rowsShown, start); rowsShown += count; notified++; }
        @Override public void showSimilarTitle(String reason) { told.add("sold: " + reason); }
        @Override public void initLoadingView(int index) { }
        @Override public void setActionsVisible(boolean visible) { }
    }

    private final ApiManager api = ApiManager.getInstance();

    /** Opens the page as the app does: the product id, and public unless it is the owner's. */
    private static ProductProfilePresenter open(Screen screen, String bid, boolean isPublic) {
        ProductProfilePresenter presenter = new ProductProfilePresenter(screen, new ProductProfileDataSource());
        // setEmail takes the product id and setLiked the public flag; loadSimilarProducts then
        // starts the load that fills getProduct().
        presenter.setEmail(bid);
        presenter.setLiked(isPublic);
        presenter.loadSimilarProducts();
        // await blocks until the product is loaded and non-null, so every caller can read
        // getProduct() at once.
        await(presenter::getProduct);
        return presenter;
    }

    /** Opens the page and waits for its rows: the product's, its seller's others and the similar. */
    private static List<Item> rowsOf(String bid) {
        Screen screen = new Screen();
        ProductProfilePresenter presenter = open(screen, bid, true);
        // Three ranges are announced once all rows are in; a product page that announced fewer
        // would make this wait time out.
        await(() -> screen.notified == 3 ? true : null);
        // The ranges must add up to exactly the presenter's row count, so no row was left out of
        // the announcements.
        assertEquals(presenter.getItems().size(), screen.rowsShown);
        return presenter.getItems();
    }

    /**
     * Returns the first row of the given type, or null when the page has none.
     */
    private static <T extends Item> T first(List<Item> items, Class<T> type) {
        for (Item item : items) {
            if (type.isInstance(item)) return type.cast(item);
        }
        return null;
    }

    /** The products listed under the section with that key, or null without that section. */
    private static List<Product> listedUnder(List<Item> items, String key) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof SectionItem && key.equals(((SectionItem) items.get(i)).getSubtitle())) {
                // Assumes the products row comes right after its section header; a matching header
                // as the last row would throw IndexOutOfBoundsException.
                return ((SimilarProductItem) items.get(i + 1)).getProducts();
            }
        }
        return null;
    }

    private Product post(String title) {
        Product product = new Product();
        // The nanoTime suffix keeps titles distinct between runs and tests that share the backend.
        product.setTitle(title + " " + System.nanoTime());
        product.setPrice(1000);
        Category category = new Category();
        // Both products in the first test get this same category id, so the earlier one can appear
        // among the chair's similar offers.
        category.setId("0301");
        product.setCategory(category);
        return ok(api.getProductService().publishProduct(product));
    }

    @Test
    public void aBareProductLeavesOutTheRowsItLacks() {
        TestBackend.signUp("karim");
        // A product from another seller, in the same category, gives the chair's similar section
        // something to list.
        post("Peugeot 208");
        TestBackend.signUp("omar");
        String chairId = post("Chaise").getBid();

        // A third account views the chair, so the page is a visitor's and not its owner's.
        TestBackend.signUp("lina");
        List<Item> chair = rowsOf(chairId);
        assertTrue(chair.get(0) instanceof ProductTitleItem);
        assertNull(first(chair, ProductDetailsItem.class));
        assertNull(first(chair, DescriptionItem.class));
        // The map row is still added, only without a location.
        assertNull(first(chair, MapItem.class).getLocation());
        // The chair's seller has no other products, so the seller section is missing altogether
        // and the lookup returns null.
        assertNull(listedUnder(chair, "all_seller"));
        assertTrue(listedUnder(chair, "similar_offers").size() > 0);
    }

    @Test
    public void aSoldProductSendsVisitorsToSimilarOnesAndTheOwnerReactivatesIt() {
        AuthResponse seller = TestBackend.signUp("driss");
        String bid = post("Vélo").getBid();
        // Marks the product sold on the server before either account opens it.
        ok(api.getProductService().markAsSold(bid, "sold", false));

        // A visitor opening a sold product gets the similar products, and no page.
        TestBackend.signUp("hind");
        Screen visitor = new Screen();
        ProductProfilePresenter sold = open(visitor, bid, true);
        // The visitor's screen is told exactly one thing, the hideActions call, and no rows are
        // announced.
        assertEquals(Arrays.asList("similar popup"), visitor.told);
        assertTrue(sold.getItems().isEmpty());

        // The owner's main button on a sold product puts it back on sale.
        TestBackend.become(seller);
        Screen owner = new Screen();
        // Opened with the public flag false, as the owner's own page.
        ProductProfilePresenter mine = open(owner, bid, false);
        mine.onActionClicked();
        // The owner's reactivation is reported through showFavoriteSuccess, recorded as
        // "reactivated".
        await(() -> owner.told.contains("reactivated") ? true : null);
        assertEquals(AdStatus.PUBLISHED, mine.getProduct().getProductStatus());
    }
}
