/*
 * Posts a product, finds it by a keyword search on its title and opens its profile. A second user
 * then adds it to favorites and removes it again. Searching, viewing and liking all go through
 * ApiManager's services against the test backend.
 */
package com.obdafen.renrabex.rest;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.FavoriteResponse;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.HomeFeedResponse;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.ApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductServiceTest {
    private final ApiManager api = ApiManager.getInstance();

    @Test
    public void postedProductIsFoundViewedAndLiked() {
        TestBackend.signUp("yassine");
        // The nanoTime suffix makes the title unique, so the keyword search can expect this
        // product first.
        String title = "Vélo de course " + System.nanoTime();
        Product posted = TestBackend.postProduct(title);

        Filter filter = new Filter();
        filter.setKeyword(title);
        HomeFeedResponse feed = ok(api.getSearchService().getFeedProducts(filter, 0, 20));
        assertEquals(posted.getBid(), feed.getSearchResult().getContent().get(0).getBid());
        Product viewed = ok(api.getProductService().getProductProfile(posted.getBid()));
        assertEquals(title, viewed.getTitle());

        // The new user starts with no favorites, so the list holds exactly the one added and is
        // empty after removal.
        TestBackend.signUp("nadia");
        ok(api.getProductService().addFavorite(posted.getBid()));
        FavoriteResponse favorites = ok(api.getProductService().getFavorites(0, 20));
        assertEquals(posted.getBid(), favorites.getContent().get(0).getBid());
        ok(api.getProductService().removeFavorite(posted.getBid()));
        FavoriteResponse none = ok(api.getProductService().getFavorites(0, 20));
        assertTrue(none.getContent().isEmpty());
    }
}
