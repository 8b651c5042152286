/*
 * Tests paging and deletion in the active-ads presenter for a signed-up seller. The view double
 * appends each delivered page to the presenter's own item list and keeps that page, so load() can
 * wait for it. load() clears the kept page first, so an earlier page is never taken for the new
 * one. The first test checks four things: a banner leads the first page, sold ads are left out,
 * ads arrive newest first one per page, and a banner removed by tag stays away on reload. The
 * second test checks that deleting an ad updates both the list and the server.
 */
package com.obdafen.renrabex.ui.selling.active;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.SellingResponse;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.selling.adapter.item.ActiveSellingItem;
import com.obdafen.renrabex.ui.selling.adapter.item.SellingBannerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActiveAdsPresenterTest {
    private final ApiManager api = ApiManager.getInstance();

    /** Keeps each page as the paging controller would, in the presenter's own list. */
    private static class View implements ActiveAdsPresenter.ActiveAdsView {
        /**
         * Must be set before any load, since appendItems writes into its item list.
         */
        ActiveAdsPresenter presenter;
        List<Item> page;
        Integer removed;

        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }

        /**
         * Appending to the presenter's own list keeps row positions in step with what the
         * presenter indexes, as deleteAd needs.
         */
        public void appendItems(List<Item> items, int totalElements, boolean isClean) {
            presenter.getItems().addAll(items);
            page = items;
        }

        public void onItemRemoved(int i) {
            removed = i;
        }

        public void onProductSold(Product product, String soldVia) {
        }

        public void showItems(List<Item> items) {
        }

        public void reloadList() {
        }

        public void showEmpty() {
        }

        public void onItemUpdated(int i) {
        }
    }

    private List<Item> load(View view, boolean clean, int page, int size) {
        view.page = null;
        view.presenter.loadPage(true, clean, page, size);
        // Returns the page delivered for this call, waiting until appendItems has stored it.
        return await(() -> view.page);
    }

    /**
     * Keeps only ad rows, in order, so banners and any other rows are ignored.
     */
    private static List<String> bids(List<Item> items) {
        List<String> bids = new ArrayList<>();
        for (Item item : items) {
            if (item instanceof ActiveSellingItem) {
                bids.add(((ActiveSellingItem) item).getProduct().getBid());
            }
        }
        return bids;
    }

    @Test
    public void listsTheActiveAdsAloneAPageAtATimeAfterTheBanner() {
        TestBackend.signUp("ilyas");
        Product first = TestBackend.postProduct("Lampe de bureau");
        Product sold = TestBackend.postProduct("Chaise pliante");
        Product last = TestBackend.postProduct("Miroir rond");
        // The middle ad is marked sold, so it must not show up in the active list.
        ok(api.getProductService().markAsSold(sold.getBid(), "renrabex", false));
        View view = new View();
        view.presenter = new ActiveAdsPresenter(view);

        // With page size 1, page 0 holds the banner plus the newest ad ("last"), page 1 holds
        // "first", and page 2 is empty. The sold ad is skipped in between.
        List<Item> page0 = load(view, true, 0, 1);
        assertTrue(page0.get(0) instanceof SellingBannerItem);
        assertEquals(Collections.singletonList(last.getBid()), bids(page0));
        assertEquals(Collections.singletonList(first.getBid()), bids(load(view, false, 1, 1)));
        assertTrue(load(view, false, 2, 1).isEmpty());

        // The banner heads the list, so removing it by tag reports position 0.
        view.presenter.removeByTag("banner");
        assertEquals(Integer.valueOf(0), view.removed);
        // Once removed, the banner stays out even on a clean reload of 20.
        assertTrue(load(view, true, 0, 20).stream().noneMatch(item -> item instanceof SellingBannerItem));
    }

    @Test
    public void deleteRemovesTheAdFromTheListAndTheServer() {
        TestBackend.signUp("rania");
        Product kept = TestBackend.postProduct("Tapis berbère");
        Product deleted = TestBackend.postProduct("Théière");
        View view = new View();
        view.presenter = new ActiveAdsPresenter(view);
        load(view, false, 0, 20);
        // The deleted ad's index among the ad rows, handed to deleteAd as its row position.
        int position = bids(view.presenter.getItems()).indexOf(deleted.getBid());

        view.presenter.deleteAd(position, deleted.getBid());
        assertEquals(Integer.valueOf(position), await(() -> view.removed));
        assertEquals(Collections.singletonList(kept.getBid()), bids(view.presenter.getItems()));
        // Read from the search service; only the kept ad should still be active.
        SellingResponse active = ok(api.getSearchService().getSellingProducts(new Filter(), true, null, null, 0, 20));
        assertEquals(1, active.getContent().size());
    }
}
