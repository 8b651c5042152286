package com.obdafen.renrabex.ui.conversation;

import com.obdafen.renrabex.app.ApplicationController;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.websocket.OpenListener;
import com.obdafen.renrabex.websocket.StompClient;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompHeader;
import ua.naiksoftware.stomp.client.StompMessage;

import static com.obdafen.renrabex.TestBackend.await;

/**
 * Test helper for the chat screens: a screen that records what its presenter tells it, the other
 * user's own STOMP session, and the app's socket opened for the session's user.
 */
public final class ChatTestSupport {

    private ChatTestSupport() {
    }

    /** A view of the given interface whose context is the application; each call goes to calls. */
    @SuppressWarnings("unchecked")
    public static <V> V view(Class<V> type, List<String> calls, BiConsumer<String, Object[]> onCall) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("getViewContext")) {
                return RuntimeEnvironment.getApplication();
            }
            calls.add(method.getName());
            if (onCall != null) {
                onCall.accept(method.getName(), args);
            }
            return null;
        });
    }

    /** Waits until the socket just asked to connect has told its listeners that it is open. */
    public static void awaitSocketOpen() {
        boolean[] open = {false};
        OpenListener listener = () -> open[0] = true;
        StompClient.getInstance().addOpenListener(listener);
        await(() -> open[0] ? true : null);
        StompClient.getInstance().removeOpenListener(listener);
        // The subscriptions go out once the socket is open: let the broker take them first.
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Closes the app's socket and drops it, as a new process starts with none, even while screens
     * of an earlier test still listen to it.
     */
    public static void closeSocket() {
        if (StompClient.getInstance().getClient() != null) {
            StompClient.getInstance().getClient().disconnect();
        }
        StompClient.getInstance().disconnect();
    }

    /** The other user's own STOMP session, connected. */
    public static ua.naiksoftware.stomp.client.StompClient connectAs(AuthResponse user) {
        ua.naiksoftware.stomp.client.StompClient client = Stomp.over(Stomp.ConnectionProvider.JWS, ApplicationController.socketUrl, null);
        client.connect(Collections.singletonList(new StompHeader("Authorization", "Bearer " + user.getToken())));
        await(() -> client.isConnected() ? true : null);
        return client;
    }

    public static void send(ua.naiksoftware.stomp.client.StompClient client, String destination, String json) {
        client.send(new StompMessage("SEND", Collections.singletonList(new StompHeader("destination", destination)), json)).blockingAwait();
    }
}
