/*
 * Drives the chat service against the test backend together with the STOMP socket singleton. The
 * first test opens the socket as a seller, switches to a buyer who messages the seller of a
 * product, waits until the seller's socket has carried that text, then finds the conversation and
 * the message over REST. The second test shows that disconnect leaves the socket up while an open
 * listener is still registered, and that reconnecting reuses the same library client.
 */
package com.obdafen.renrabex.rest;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Conversation;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.HomeFeedResponse;
import com.obdafen.renrabex.models.Message;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.websocket.OpenListener;
import com.obdafen.renrabex.websocket.StompClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatServiceTest {
    private final ApiManager api = ApiManager.getInstance();

    @Test
    public void messageToASellerReachesTheConversationAndTheSellersSocket() {
        AuthResponse seller = TestBackend.signUp("karim");
        Product product = TestBackend.postProduct("Table basse");
        StringBuilder received = new StringBuilder();
        // A one-element array, because the lambda can only capture an effectively final local but
        // must still flip the flag.
        boolean[] open = {false};
        StompClient socket = StompClient.getInstance();
        OpenListener opened = () -> open[0] = true;
        socket.addOpenListener(opened);
        socket.addMessageListener(message -> received.append(message.getPayload()));
        socket.connect();
        // The socket is opened and waited for while the session is still the seller's, before the
        // buyer signs up.
        await(() -> open[0] ? true : null);

        TestBackend.signUp("sara");
        // The nanoTime suffix makes the text unique, so neither the socket wait nor the message
        // lookup can match text from another run.
        String text = "Toujours disponible ? " + System.nanoTime();
        List<Message> sent = ok(api.getChatService().sendMessageToSellers(text, Collections.singletonList(product.getBid())));
        await(() -> received.indexOf(text) >= 0 ? true : null);

        List<Conversation> buying = ok(api.getChatService().getConversations("BUYING", 0, 20));
        assertEquals(product.getBid(), buying.get(0).getProduct().getBid());
        List<Message> messages = ok(api.getChatService().getConversationMessages(sent.get(0).getConversationId(), 0, 20));
        assertTrue(messages.stream().anyMatch(m -> text.equals(m.getContent())));
        // The open listener is removed before disconnecting because, as the second test shows, a
        // registered listener keeps the socket alive.
        socket.removeOpenListener(opened);
        socket.disconnect();
    }

    @Test
    public void disconnectKeepsTheSocketThatAnOpenScreenStillListensTo() {
        TestBackend.signUp("karim");
        StompClient socket = StompClient.getInstance();
        OpenListener screen = () -> { };
        socket.addOpenListener(screen);
        socket.connect();
        ua.naiksoftware.stomp.client.StompClient first = socket.getClient();
        await(() -> first.isConnected() ? true : null);
        socket.disconnect();
        socket.connect();
        assertSame(first, socket.getClient());
        assertTrue(first.isConnected());
        socket.removeOpenListener(screen);
        socket.disconnect();
    }
}
