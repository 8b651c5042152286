package com.obdafen.renrabex.ui.selling.refused;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.selling.adapter.item.RefusedSellingItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RefusedPresenterTest {

    private static class View implements RefusedPresenter.RefusedView {
        List<Item> page;

        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }

        public void showPagedItems(List<Item> items, int itemsSize, boolean clearItems) {
            page = items;
        }

        public void showItems(List<Item> items) {
        }

        public void reloadAds() {
        }

        public void clearItems() {
        }

        public void initLoadingView(int position) {
        }
    }

    @Test
    public void listsTheAdsThatModerationRefusedAlone() {
        AuthResponse seller = TestBackend.signUp("omar");
        TestBackend.postProduct("Montre connectée");
        Product refused = TestBackend.postProduct("Sac de marque");
        for (String reporter : new String[]{"salma", "youssef", "nora"}) {
            TestBackend.signUp(reporter);
            ok(ApiManager.getInstance().getProductService().reportProduct(refused.getBid(), "counterfeit", "copie"));
        }
        SessionManager.getInstance().saveSession(seller.getToken(), seller.getRefresh_token(), seller.getUserProfile());
        View view = new View();

        new RefusedPresenter(view).loadProducts(true, true, 0, 20);
        List<Item> page = await(() -> view.page);
        assertEquals(1, page.size());
        RefusedSellingItem item = (RefusedSellingItem) page.get(0);
        assertEquals(refused.getBid(), item.getProduct().getBid());
        assertEquals("counterfeit", item.getProduct().getRefuseReason());
    }
}
