package com.obdafen.renrabex.ui.product_profile;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.FavoriteResponse;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.ProductAttribute;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.items.AdItem;
import com.obdafen.renrabex.ui.product_profile.adapter.ProductProfileAdapter;
import com.obdafen.renrabex.ui.product_profile.adapter.items.AttributeInfoItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ButtonItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.DescriptionItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.MapItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductDetailsItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductTitleItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.UserItem;
import com.obdafen.renrabex.ui.simillar_products.adapter.items.SimilarProductItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The product page against the backend stand-in: the rows built from what the product has, like
 * and unlike, marking it sold, and what its main button leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductProfilePresenterTest {

    /** The page as its presenter sees it: what it was told, in order. */
    static class Screen implements ProductProfilePresenter.ProductProfileScreen {
        final List<String> told = new ArrayList<>();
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
        @Override public void notifyItemsRange(int start, int count) { assertEquals(rowsShown, start); rowsShown += count; notified++; }
        @Override public void showSimilarTitle(String reason) { told.add("sold: " + reason); }
        @Override public void initLoadingView(int index) { }
        @Override public void setActionsVisible(boolean visible) { }
    }

    private final ApiManager api = ApiManager.getInstance();

    /** Opens the page as the app does: the product id, and public unless it is the owner's. */
    private static ProductProfilePresenter open(Screen screen, String bid, boolean isPublic) {
        ProductProfilePresenter presenter = new ProductProfilePresenter(screen, new ProductProfileDataSource());
        presenter.setEmail(bid);
        presenter.setLiked(isPublic);
        presenter.loadSimilarProducts();
        await(presenter::getProduct);
        return presenter;
    }

    /** Opens the page and waits for its rows: the product's, its seller's others and the similar. */
    private static List<Item> rowsOf(String bid) {
        Screen screen = new Screen();
        ProductProfilePresenter presenter = open(screen, bid, true);
        await(() -> screen.notified == 3 ? true : null);
        assertEquals(presenter.getItems().size(), screen.rowsShown);
        return presenter.getItems();
    }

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
                return ((SimilarProductItem) items.get(i + 1)).getProducts();
            }
        }
        return null;
    }

    /** Lays the rows out as the page does, on their layouts, and checks what they show. */
    private static void assertRowsShow(List<Item> items, String... texts) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rows = new RecyclerView(activity);
        activity.setContentView(rows);
        GridLayoutManager grid = new GridLayoutManager(activity, 2);
        ProductProfileAdapter adapter = new ProductProfileAdapter(items);
        adapter.setSpanSizeLookup(grid);
        rows.setLayoutManager(grid);
        rows.setAdapter(adapter);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        assertEquals(items.size(), rows.getChildCount());
        for (String text : texts) {
            ArrayList<View> found = new ArrayList<>();
            rows.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(text, 1, found.size());
        }
    }

    private Product post(String title, boolean withDetails) {
        Product product = new Product();
        product.setTitle(title + " " + System.nanoTime());
        product.setPrice(1000);
        Category category = new Category();
        category.setId("0301");
        product.setCategory(category);
        if (withDetails) {
            product.setBrand("Peugeot");
            product.setModel("208");
            product.setYear("2018");
            product.setDescription("Première main");
            product.setLocation(TestBackend.location());
        }
        return ok(api.getProductService().publishProduct(product));
    }

    @Test
    public void rowsFollowWhatTheProductHas() {
        AuthResponse seller = TestBackend.signUp("karim");
        String carId = post("Peugeot 208", true).getBid();
        String otherId = post("Jantes", false).getBid();
        TestBackend.signUp("omar");
        String chairId = post("Chaise", false).getBid();

        TestBackend.signUp("lina");
        List<Item> car = rowsOf(carId);
        assertTrue(car.get(0) instanceof ProductTitleItem);
        ProductDetailsItem details = first(car, ProductDetailsItem.class);
        assertEquals(Arrays.asList("Peugeot", "208", "2018"), Arrays.asList(details.getName(), details.getDescription(), details.getPrice()));
        assertEquals("Première main", first(car, DescriptionItem.class).getDescription());
        assertEquals(seller.getUserProfile().getId(), first(car, UserItem.class).getUser().getId());
        // The category chips end with the product's own category, after its parent.
        List<ProductAttribute> chips = first(car, AttributeInfoItem.class).getAttributes();
        assertEquals("0301", chips.get(chips.size() - 1).getCategory().getId());
        assertEquals("Casablanca", first(car, MapItem.class).getAddress());
        assertEquals(otherId, listedUnder(car, "all_seller").get(0).getBid());
        assertTrue(first(car, ButtonItem.class) != null && first(car, AdItem.class) != null);
        assertRowsShow(car, "Première main", "Casablanca");

        List<Item> chair = rowsOf(chairId);
        assertNull(first(chair, ProductDetailsItem.class));
        assertNull(first(chair, DescriptionItem.class));
        assertNull(first(chair, MapItem.class).getLocation());
        assertNull(listedUnder(chair, "all_seller"));
        assertTrue(listedUnder(chair, "similar_offers").size() > 0);
    }

    @Test
    public void likeThenUnlikeChangesTheFavourite() {
        TestBackend.signUp("nour");
        String bid = post("Lampe", false).getBid();
        TestBackend.signUp("yasmine");
        Screen screen = new Screen();
        ProductProfilePresenter presenter = open(screen, bid, true);

        presenter.loadFavorite();
        await(() -> presenter.getProduct().isFavorite() ? true : null);
        FavoriteResponse liked = ok(api.getProductService().getFavorites(0, 20));
        assertEquals(bid, liked.getContent().get(0).getBid());
        presenter.loadFavorite();
        await(() -> presenter.getProduct().isFavorite() ? null : true);
        FavoriteResponse none = ok(api.getProductService().getFavorites(0, 20));
        assertTrue(none.getContent().isEmpty());
        assertEquals(Arrays.asList("like changed", "like changed"), screen.told);
    }

    @Test
    public void markSoldWithEachReasonThenVisitorsSeeItSoldAndTheOwnerReactivatesIt() {
        Context context = RuntimeEnvironment.getApplication();
        AuthResponse seller = TestBackend.signUp("driss");
        Screen screen = new Screen();
        List<String> reasons = new ArrayList<>();
        String bid = null;
        for (int reason : new int[] {R.string.sell_on_renrabex, R.string.sell_already, R.string.dont_want_to_sell, R.string.another}) {
            bid = post("Vélo", false).getBid();
            ProductProfilePresenter presenter = open(screen, bid, false);
            // The owner's main button on an unboosted product offers a boost.
            presenter.onActionClicked();
            reasons.add(context.getString(reason));
            presenter.loadSellerProducts(context.getString(reason));
            await(() -> presenter.getProduct().getProductStatus() == AdStatus.SOLD ? true : null);
            assertEquals(AdStatus.SOLD, ((Product) ok(api.getProductService().getProductForEdit(bid))).getProductStatus());
        }
        List<String> told = new ArrayList<>();
        for (String reason : reasons) {
            told.addAll(Arrays.asList("boost", "sold: " + reason));
        }
        assertEquals(told, screen.told);

        // A visitor opening a sold product gets the similar products, and no page.
        TestBackend.signUp("hind");
        Screen visitor = new Screen();
        ProductProfilePresenter sold = open(visitor, bid, true);
        assertEquals(Arrays.asList("similar popup"), visitor.told);
        assertTrue(sold.getItems().isEmpty());

        // The owner's main button on a sold product puts it back on sale.
        SessionManager.getInstance().saveSession(seller.getToken(), seller.getRefresh_token(), seller.getUserProfile());
        Screen owner = new Screen();
        ProductProfilePresenter mine = open(owner, bid, false);
        mine.onActionClicked();
        await(() -> owner.told.contains("reactivated") ? true : null);
        assertEquals(AdStatus.PUBLISHED, mine.getProduct().getProductStatus());
    }
}
