package com.obdafen.renrabex.ui.conversation.chats;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.TradeType;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Conversation;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static com.obdafen.renrabex.TestBackend.become;
import static com.obdafen.renrabex.ui.conversation.ChatTestSupport.closeSocket;
import static com.obdafen.renrabex.ui.conversation.ChatTestSupport.view;
import static org.junit.Assert.assertEquals;

/**
 * The seller's conversation list against the backend stand-in: a buyer wrote about two of its
 * products, the table first.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationsPresenterTest {
    private final ApiManager api = ApiManager.getInstance();
    private final List<String> calls = new ArrayList<>();
    private ConversationsPresenter presenter;
    private Product table;
    private Product chair;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        TestBackend.backend();
        AuthResponse seller = TestBackend.signUp("karim");
        table = TestBackend.postProduct("Table basse");
        chair = TestBackend.postProduct("Chaise");
        TestBackend.signUp("sara");
        ok(api.getChatService().sendMessageToSellers("La table ?", Collections.singletonList(table.getBid())));
        // The pause gives the chair conversation a later time, so it comes first in both the list
        // and the server's answer: row 0 is the chair, server index 1 the table.
        Thread.sleep(5);
        ok(api.getChatService().sendMessageToSellers("La chaise ?", Collections.singletonList(chair.getBid())));
        // Back to the seller, so the presenter lists the buyer's two conversations under SELLING.
        become(seller);

        presenter = new ConversationsPresenter(view(ConversationsPresenter.ConversationsView.class, calls, (name, args) -> {
            if (name.equals("showItems")) {
                presenter.getItems().addAll((List<Item>) args[0]);
            }
        }));
        presenter.setFilter(TradeType.SELLING);
        presenter.loadPage(0, 20, true, false);
        await(() -> presenter.hasItems() ? true : null);
    }

    @After
    public void tearDown() {
        presenter.unsubscribeAll();
        closeSocket();
    }

    private List<Conversation> onServer() {
        return ok(api.getChatService().getConversations(null, 0, 20));
    }

    @Test
    public void markAllReadClearsTheUnreadCountsAndDeletedConversationsLeaveTheList() {
        // Each conversation holds the one message the buyer sent.
        assertEquals(1, presenter.getConversation(0).getUnreadMessages());
        presenter.markAllRead();
        await(() -> calls.contains("onUnreadCleared") ? true : null);
        assertEquals(0, presenter.getConversation(0).getUnreadMessages());
        // Index 1 on the server is the table conversation, so this shows the reset reached the
        // server and not only row 0.
        assertEquals(0, onServer().get(1).getUnreadMessages());

        presenter.getItems().get(0).setSelected(true);
        presenter.deleteSelected();
        await(() -> calls.contains("removeConversations") ? true : null);
        assertEquals(table.getBid(), onServer().get(0).getProduct().getBid());
        assertEquals(1, onServer().size());

        presenter.deleteConversation(1);
        // Checked before any wait, so the row must leave the list synchronously; only the server
        // deletion is awaited.
        assertEquals(1, presenter.getItems().size());
        await(() -> onServer().isEmpty() ? true : null);
    }
}
