package com.obdafen.renrabex.ui.selling.sold;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.SellingResponse;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.selling.adapter.item.SoldSellingItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SoldPresenterTest {
    private final ApiManager api = ApiManager.getInstance();

    private static class View implements SoldPresenter.SoldView {
        SoldPresenter presenter;
        List<Item> page;
        boolean reactivated;

        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }

        public void showPage(List<Item> items, int itemsCount, boolean paginationEnabled) {
            presenter.getItems().addAll(items);
            page = items;
        }

        public void showReactivatedMessage() {
            reactivated = true;
        }

        public void showProductDetails(Product product) {
        }

        public void showItems(List<Item> items) {
        }

        public void refreshData() {
        }

        public void stopLoading() {
        }

        public void initLoadingView(int position) {
        }

        public void notifyItemRemoved(int position) {
        }
    }

    @Test
    public void listsTheSoldAdsAloneAndReactivateMovesOneBackToActive() {
        TestBackend.signUp("hamza");
        TestBackend.postProduct("Vélo enfant");
        Product sold = TestBackend.postProduct("Poussette");
        ok(api.getProductService().markAsSold(sold.getBid(), "renrabex", false));
        View view = new View();
        view.presenter = new SoldPresenter(view);

        view.presenter.loadProducts(true, true, 0, 20);
        List<Item> page = await(() -> view.page);
        assertEquals(1, page.size());
        assertEquals(sold.getBid(), ((SoldSellingItem) page.get(0)).getProduct().getBid());

        view.presenter.deleteItem(0);
        await(() -> view.reactivated ? true : null);
        assertTrue(view.presenter.getItems().isEmpty());
        SellingResponse soldNow = ok(api.getSearchService().getSellingProducts(new Filter(), null, true, null, 0, 20));
        assertTrue(soldNow.getContent().isEmpty());
        SellingResponse active = ok(api.getSearchService().getSellingProducts(new Filter(), true, null, null, 0, 20));
        assertEquals(sold.getBid(), active.getContent().get(0).getBid());
    }
}
