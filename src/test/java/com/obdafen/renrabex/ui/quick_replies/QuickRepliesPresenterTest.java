/*
 * Walks the quick-reply presenter through create, rename and delete for a freshly signed-up
 * account. Each step is checked through the view callbacks and by re-reading the replies from the
 * store service. The view double keeps only the last changed and removed positions. titles()
 * renders the server's titles for the session user as a string such as "[Oui, disponible]", so
 * whole lists compare in one assert.
 */
package com.obdafen.renrabex.ui.quick_replies;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.QuickReply;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.store_service.StoreService;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.quick_replies.adapter.items.QuickReplyItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class QuickRepliesPresenterTest {
    private final StoreService store = ApiManager.getInstance().getStoreService();

    /**
     * changed and removed stay null until their callback fires; the awaits below rely on that.
     */
    private static class View implements QuickRepliesPresenter.QuickRepliesView {
        boolean shown;
        Integer changed;
        Integer removed;

        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }

        public void showItems(List<Item> items) {
            shown = true;
        }

        public void onItemChanged(int position) {
            changed = position;
        }

        public void onItemRemoved(int position) {
            removed = position;
        }

        public void setActionsVisible(boolean isActionVisible) {
        }

        public void initLoadingView(int position) {
        }
    }

    private String titles() {
        // Reads the session user, so this only works after a sign-up.
        List<QuickReply> replies = ok(store.getQuickReplies(SessionManager.getInstance().getUser().getId()));
        List<String> titles = new ArrayList<>();
        for (QuickReply reply : replies) {
            titles.add(reply.getTitle());
        }
        return titles.toString();
    }

    @Test
    public void aNewReplyIsCreatedThenRenamedThenDeleted() {
        TestBackend.signUp("boutique");
        View view = new View();
        QuickRepliesPresenter presenter = new QuickRepliesPresenter(view);

        presenter.addNewItem();
        presenter.addNewItem();
        // Two adds still give one row, so a second add while an unsaved reply is pending adds
        // nothing.
        assertEquals(1, presenter.getItems().size());
        QuickReply reply = ((QuickReplyItem) presenter.getItems().get(0)).getQuickReply();
        reply.setTitle("Bonjour, toujours disponible");
        // Submitting the new reply saves it. Position 0 comes back through onItemChanged, and the
        // same reply object gains an id.
        presenter.submitReply(0, reply);
        assertEquals(Integer.valueOf(0), await(() -> view.changed));
        assertNotNull(reply.getId());
        assertEquals("[Bonjour, toujours disponible]", titles());

        reply.setTitle("Oui, disponible");
        // The reply now has an id, so this submit renames it; the server list must hold one title,
        // not two. No callback is checked here, so the test polls the server instead.
        presenter.submitReply(0, reply);
        await(() -> titles().equals("[Oui, disponible]") ? true : null);

        presenter.deleteReply(0, reply);
        // Deleting reports position 0 and leaves the server list empty.
        assertEquals(Integer.valueOf(0), await(() -> view.removed));
        assertEquals("[]", titles());
    }
}
