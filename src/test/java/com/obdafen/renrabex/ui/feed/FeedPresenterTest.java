package com.obdafen.renrabex.ui.feed;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.alerts.SearchAlertManager;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.ScreenRecorder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.feed.adapter.items.ProductItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedPresenterTest {
    private final ScreenRecorder recorder = new ScreenRecorder();
    private final FeedPresenter.FeedView screen = recorder.screen(FeedPresenter.FeedView.class);

    private static Filter keyword(String keyword) {
        Filter filter = new Filter();
        filter.setKeyword(keyword);
        return filter;
    }

    /** The products of the next page shown, with whether it was shown as the first page. */
    private List<String> nextPage(boolean[] initial) {
        Object[] shown = recorder.await("showItems");
        List<String> products = new ArrayList<>();
        for (Object item : (List<?>) shown[0]) {
            if (item instanceof ProductItem) {
                Product product = ((ProductItem) item).getProduct();
                products.add(product.getTitle() + (product.isFeatured() ? " (featured)" : ""));
            }
        }
        assertEquals(products.size(), shown[1]);
        initial[0] = (Boolean) shown[2];
        return products;
    }

    @Test
    public void featuredProductsLeadTheFirstPageAndLaterPagesFollow() {
        AuthResponse seller = TestBackend.signUp("karim");
        String word = "Lampe" + System.nanoTime();
        TestBackend.postProduct(word + " A");
        TestBackend.postProduct(word + " B");
        Product featured = TestBackend.postProduct(word + " C");
        TestBackend.backend().creditCoins(seller.getUserProfile().getId(), 70);
        ok(ApiManager.getInstance().getPaymentService().applyVas("feature_7", featured.getBid(), "now"));

        FeedPresenter presenter = new FeedPresenter(screen, new FeedLoader());
        presenter.setFilter(keyword(word));
        boolean[] initial = {false};
        presenter.load(0, 2, true);
        assertEquals("[" + word + " C (featured), " + word + " C, " + word + " B]", nextPage(initial).toString());
        assertTrue(initial[0]);
        presenter.load(1, 2, false);
        assertEquals("[" + word + " A]", nextPage(initial).toString());
        assertFalse(initial[0]);
    }

    @Test
    public void aChosenLocationIsSavedForUsersAndKeptOnTheDeviceForGuests() {
        SessionManager.getInstance().setUser(new User());
        new FeedPresenter(screen, new FeedLoader()).updateLocation(TestBackend.location());
        recorder.await("refreshUser");
        assertEquals("Casablanca", SessionManager.getInstance().getUser().getLocation().getCity());
        assertEquals("DH", SessionManager.getInstance().getUser().getCountryInfo().getCurrency());

        TestBackend.signUp("hind");
        new FeedPresenter(screen, new FeedLoader()).updateLocation(TestBackend.location());
        recorder.await("refreshUser");
        User saved = ok(ApiManager.getInstance().getUserService().getMyProfile());
        assertEquals("Casablanca", saved.getLocation().getCity());
    }

    @Test
    public void aFilterMarkedAsAlertIsSavedOnceAndOnlyForSignedInUsers() {
        SessionManager.getInstance().setUser(new User());
        FeedPresenter guest = new FeedPresenter(screen, new FeedLoader());
        Filter filter = keyword("Tapis" + System.nanoTime());
        filter.setAddAsSearchAlert(true);
        guest.applyFilter(filter);
        assertTrue(recorder.told("showLocationDialog"));
        assertFalse(SearchAlertManager.getInstance().hasMatchingAlert(filter));

        TestBackend.signUp("leila");
        FeedPresenter presenter = new FeedPresenter(screen, new FeedLoader());
        filter.setAddAsSearchAlert(true);
        presenter.applyFilter(filter);
        recorder.await("onSearchAlertAdded");
        assertFalse(presenter.getFilter().isAddAsSearchAlert());
        assertTrue(SearchAlertManager.getInstance().hasMatchingAlert(filter));
    }
}
