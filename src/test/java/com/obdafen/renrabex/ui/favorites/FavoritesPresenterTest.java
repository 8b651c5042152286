package com.obdafen.renrabex.ui.favorites;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.FavoriteResponse;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.favorites.adapter.items.FavoriteItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FavoritesPresenterTest {
    private final ApiManager api = ApiManager.getInstance();

    @Test
    public void listsTheLikedAdsAndRemovesOne() {
        TestBackend.signUp("leila");
        Product older = TestBackend.postProduct("Canapé d'angle");
        Product newer = TestBackend.postProduct("Table en bois");
        TestBackend.signUp("amine");
        ok(api.getProductService().addFavorite(older.getBid()));
        ok(api.getProductService().addFavorite(newer.getBid()));
        Integer[] removed = {null};
        FavoritesPresenter[] presenter = {null};
        presenter[0] = new FavoritesPresenter(new FavoritesPresenter.FavoritesView() {
            public Context getViewContext() {
                return RuntimeEnvironment.getApplication();
            }

            public void showFavorites(boolean isLoadMoreEvent, List<Item> items, int totalMessages) {
                presenter[0].getItems().addAll(items);
            }

            public void initLoadingView(int position) {
                removed[0] = position;
            }
        });

        presenter[0].loadFavorites(0, 20, true);
        List<Item> items = await(() -> presenter[0].getItems().isEmpty() ? null : presenter[0].getItems());
        assertEquals(newer.getBid(), ((FavoriteItem) items.get(0)).getProduct().getBid());
        assertEquals(2, items.size());

        presenter[0].removeFavorite(0);
        assertEquals(Integer.valueOf(0), await(() -> removed[0]));
        assertEquals(older.getBid(), ((FavoriteItem) items.get(0)).getProduct().getBid());
        FavoriteResponse left = ok(api.getProductService().getFavorites(0, 20));
        assertEquals(1, left.getContent().size());
        assertEquals(older.getBid(), left.getContent().get(0).getBid());
    }
}
