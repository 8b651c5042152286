package com.obdafen.renrabex.ui.product_insights;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.product_insights.adapter.items.DetailsItem;
import com.obdafen.renrabex.ui.product_insights.adapter.items.GraphItem;
import com.obdafen.renrabex.ui.product_insights.adapter.items.SellFastItem;
import com.obdafen.renrabex.ui.product_insights.adapter.items.ViewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductInsightsPresenterTest {

    private boolean itemsShown;

    private final ProductInsightsPresenter presenter = new ProductInsightsPresenter(new ProductInsightsPresenter.ProductInsightsView() {
        @Override
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void refreshPlans() {
        }

        @Override
        public void onItemsLoaded() {
            itemsShown = true;
        }

        @Override
        public void initLoadingView(int position) {
        }
    });

    @Test
    public void insightsShowTheViewsLikesAndChatsTheServerCounted() {
        AuthResponse owner = TestBackend.signUp("hamza");
        Product product = TestBackend.postProduct("Canapé d'angle " + System.nanoTime());
        TestBackend.signUp("rim");
        ApiManager api = ApiManager.getInstance();
        ok(api.getProductService().getProductProfile(product.getBid()));
        ok(api.getProductService().addFavorite(product.getBid()));

        SessionManager.getInstance().saveSession(owner.getToken(), owner.getRefresh_token(), owner.getUserProfile());
        presenter.setBid(product.getBid());
        presenter.loadProduct();
        await(() -> itemsShown ? true : null);

        List<Item> items = presenter.getItems();
        ViewsItem views = (ViewsItem) items.get(0);
        assertEquals("1", views.getTitle());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.one_view_today), views.getValue());
        DetailsItem details = (DetailsItem) items.get(1);
        assertEquals("1", details.getLikes());
        assertEquals("0", details.getChats());
        assertEquals(30, ((GraphItem) items.get(2)).getStatistics().getStatistics().size());
        assertTrue(items.get(3) instanceof SellFastItem);
    }
}
