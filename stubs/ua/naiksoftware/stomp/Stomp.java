package ua.naiksoftware.stomp;

import java.net.URI;
import java.util.Map;

import ua.naiksoftware.stomp.client.StompClient;

/**
 * STOMP client replacement (StompProtocolAndroid is not served): the entry point the app calls,
 * under the library's names. Only the Java-WebSocket transport (JWS) is offered.
 */
public class Stomp {

    public enum ConnectionProvider {
        JWS
    }

    /**
     * connectHttpHeaders go into the websocket handshake and may be null.
     */
    public static StompClient over(ConnectionProvider connectionProvider, String uri, Map<String, String> connectHttpHeaders) {
        return new StompClient(URI.create(uri), connectHttpHeaders);
    }
}
