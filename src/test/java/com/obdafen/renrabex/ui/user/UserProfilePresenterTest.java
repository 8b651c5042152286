/*
 * Views a seller's profile as another user: it loads the seller, lists their ads, then blocks and
 * unblocks them. The view double keeps a loaded flag, the last page shown and the last block
 * message, and each is polled with await. The seller signs up and posts first; a second sign-up
 * then makes the viewer the current account, so the block actions and the blocked list belong to
 * the viewer.
 */
package com.obdafen.renrabex.ui.user;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.user.adapter.items.ProductItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserProfilePresenterTest {

    /**
     * Fields keep their defaults until the matching callback fires, which is what the awaits test
     * for.
     */
    private static class View implements UserProfilePresenter.UserProfileView {
        boolean loaded;
        List<Item> page;
        String message;

        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }

        public void refreshPlans() {
            loaded = true;
        }

        public void showItems(List<Item> items, int total, boolean isRefresh) {
            page = items;
        }

        public void showBlockedMessage() {
            message = "blocked";
        }

        public void showUnblockedMessage() {
            message = "unblocked";
        }

        public void clearProducts() {
        }
    }

    @Test
    public void showsTheSellerAndTheirAdsAndBlocksThenUnblocksThem() {
        AuthResponse seller = TestBackend.signUp("mehdi");
        Product product = TestBackend.postProduct("Guitare acoustique");
        TestBackend.signUp("zineb");
        View view = new View();
        UserProfilePresenter presenter = new UserProfilePresenter(view);
        // The seller's id must be set before loadUser.
        presenter.setUserId(seller.getUserProfile().getId());

        presenter.loadUser();
        await(() -> view.loaded ? true : null);
        assertEquals(seller.getUserProfile().getUsername(), presenter.getUser().getUsername());
        // Page 0 of size 20; its first item must be the seller's one posted ad.
        presenter.loadProducts(true, 0, 20);
        List<Item> page = await(() -> view.page);
        assertEquals(product.getBid(), ((ProductItem) page.get(0)).getProduct().getBid());

        presenter.blockUser();
        await(() -> "blocked".equals(view.message) ? true : null);
        // The presenter's own user object must now be marked blocked.
        assertTrue(presenter.getUser().isBlocked());
        // Confirms on the server: the viewer's blocked list from the chat service starts with the
        // seller.
        List<User> blocked = ok(ApiManager.getInstance().getChatService().getBlockedUsers(0, 20));
        assertEquals(seller.getUserProfile().getId(), blocked.get(0).getId());

        presenter.unblockUser();
        await(() -> "unblocked".equals(view.message) ? true : null);
        assertFalse(presenter.getUser().isBlocked());
    }
}
