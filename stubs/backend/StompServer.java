package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import ua.naiksoftware.stomp.StompHeader;
import ua.naiksoftware.stomp.client.StompMessage;

/**
 * Backend stand-in: the STOMP 1.2 broker of the chat, on its own websocket port (any path). CONNECT
 * carries "Authorization: Bearer <token>"; a session may SUBSCRIBE to /topic/{itsUserId} and
 * /topic/{itsUserId}/conversationRead, and SEND to /app/chat.sendMessage (a Message JSON) and
 * /app/chat.readConversation ({conversationId, id}).
 */
class StompServer extends WebSocketServer {
    private final Data data;
    private final CountDownLatch started = new CountDownLatch(1);
    private Exception startError;
    private long lastMessageId;

    private static class Session {
        String userId;
        // subscription id → destination
        final Map<String, String> subscriptions = new ConcurrentHashMap<>();
    }

    StompServer(InetSocketAddress address, Data data) {
        super(address);
        this.data = data;
        setReuseAddr(true);
    }

    void startAndWait() throws Exception {
        start();
        started.await();
        if (startError != null) {
            throw startError;
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(new Session());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        StompMessage frame = StompMessage.from(text);
        Session session = conn.getAttachment();
        if (frame == null || session == null) {
            return;
        }
        synchronized (data) {
            try {
                handle(conn, session, frame);
            } catch (RuntimeException e) {
                error(conn, "Bad frame: " + e.getMessage(), false);
            }
        }
    }

    private void handle(WebSocket conn, Session session, StompMessage frame) {
        String command = frame.getStompCommand();
        if (session.userId == null && !"CONNECT".equals(command) && !"STOMP".equals(command)) {
            error(conn, "Not connected", true);
            return;
        }
        String destination = frame.findHeader("destination");
        switch (command) {
            case "CONNECT":
            case "STOMP":
                String authorization = frame.findHeader("Authorization");
                session.userId = data.check(authorization != null && authorization.startsWith("Bearer ")
                        ? authorization.substring(7) : null, "access");
                if (session.userId == null) {
                    error(conn, "Invalid or expired token", true);
                    return;
                }
                send(conn, "CONNECTED", null, "version", "1.2", "heart-beat", "0,0");
                break;
            case "SUBSCRIBE":
                String own = "/topic/" + session.userId;
                if (!own.equals(destination) && !(own + "/conversationRead").equals(destination)) {
                    error(conn, "No access to " + destination, false);
                    return;
                }
                session.subscriptions.put(String.valueOf(frame.findHeader("id")), destination);
                break;
            case "UNSUBSCRIBE":
                session.subscriptions.remove(String.valueOf(frame.findHeader("id")));
                break;
            case "SEND":
                if (!onSend(session.userId, destination, Data.parse(frame.getPayload()))) {
                    error(conn, "Refused: " + destination, false);
                    return;
                }
                break;
            case "DISCONNECT":
                receipt(conn, frame);
                conn.close();
                return;
            // ACK, NACK, BEGIN, COMMIT and ABORT, which STOMP 1.2 defines as client frames, also
            // end up here: each gets an ERROR and the session stays open.
            default:
                error(conn, "Unknown command " + command, false);
                return;
        }
        receipt(conn, frame);
    }

    private boolean onSend(String userId, String destination, JsonObject body) {
        if ("/app/chat.sendMessage".equals(destination)) {
            return data.sendMessage(userId, body) != null;
        }
        if ("/app/chat.readConversation".equals(destination)) {
            JsonObject conversation = data.conversations.get(Data.s(body, "id"));
            if (conversation == null) {
                conversation = data.conversations.get(Data.s(body, "conversationId"));
            }
            if (!data.inConversation(conversation, userId)) {
                return false;
            }
            data.readConversation(userId, conversation);
            return true;
        }
        return false;
    }

    /** Sends a payload to every subscription of that user to that destination. */
    void deliver(String userId, String destination, JsonElement payload) {
        for (WebSocket conn : new ArrayList<>(getConnections())) {
            Session session = conn.getAttachment();
            if (session != null && userId.equals(session.userId)) {
                for (Map.Entry<String, String> subscription : session.subscriptions.entrySet()) {
                    if (subscription.getValue().equals(destination)) {
                        send(conn, "MESSAGE", payload.toString(), "subscription", subscription.getKey(),
                                "message-id", String.valueOf(++lastMessageId), "destination", destination,
                                "content-type", "application/json");
                    }
                }
            }
        }
    }

    private void receipt(WebSocket conn, StompMessage frame) {
        if (frame.findHeader("receipt") != null) {
            send(conn, "RECEIPT", null, "receipt-id", frame.findHeader("receipt"));
        }
    }

    /** STOMP closes a session after an ERROR; a refused SEND or SUBSCRIBE here keeps it open. */
    private void error(WebSocket conn, String message, boolean close) {
        send(conn, "ERROR", message, "message", message);
        if (close) {
            conn.close();
        }
    }

    private static void send(WebSocket conn, String command, String body, String... headers) {
        List<StompHeader> list = new ArrayList<>();
        for (int i = 0; i < headers.length; i += 2) {
            list.add(new StompHeader(headers[i], headers[i + 1]));
        }
        if (conn.isOpen()) {
            conn.send(new StompMessage(command, list, body).compile());
        }
    }
}
