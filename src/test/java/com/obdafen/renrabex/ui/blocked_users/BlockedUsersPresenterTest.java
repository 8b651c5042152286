/*
 * Blocks one user as another and checks the blocked-users presenter: the first page lists exactly
 * that user, and after unblocking, a reload gives an empty page. The fake view appends shown items
 * to the presenter's own list and keeps the latest page. This lets await poll for the page and
 * lets unblockUser address the row by position.
 */
package com.obdafen.renrabex.ui.blocked_users;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.blocked_users.adapter.item.BlockedUserItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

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
public class BlockedUsersPresenterTest {

    /**
     * The fields stay null until the presenter calls back, which is what the awaits wait for.
     */
    private static class View implements BlockedUsersPresenter.BlockedUsersView {
        BlockedUsersPresenter presenter;
        List<Item> page;
        Integer removed;

        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }

        public void showUsers(List<Item> items, int totalCount, boolean refreshAll) {
            presenter.getItems().addAll(items);
            page = items;
        }

        public void initLoadingView(int position) {
            removed = position;
        }
    }

    @Test
    public void listsTheBlockedUserAndUnblockingEmptiesTheList() {
        AuthResponse pest = TestBackend.signUp("spammeur");
        // The second sign-up makes this new user the session user, so the block is made by it.
        TestBackend.signUp("ghita");
        ok(ApiManager.getInstance().getChatService().blockUser(pest.getUserProfile().getId()));
        View view = new View();
        view.presenter = new BlockedUsersPresenter(view);

        view.presenter.loadUsersPage(0, 20, true);
        List<Item> page = await(() -> view.page);
        assertEquals(1, page.size());
        User blocked = ((BlockedUserItem) page.get(0)).getUser();
        assertEquals(pest.getUserProfile().getId(), blocked.getId());

        view.presenter.unblockUser(0, blocked);
        assertEquals(Integer.valueOf(0), await(() -> view.removed));
        // Without clearing, the await below would return the old page at once instead of the
        // reloaded one.
        view.page = null;
        view.presenter.loadUsersPage(0, 20, true);
        assertTrue(await(() -> view.page).isEmpty());
    }
}
