package ua.naiksoftware.stomp.client;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.processors.BehaviorProcessor;
import ua.naiksoftware.stomp.LifecycleEvent;
import ua.naiksoftware.stomp.StompHeader;

/**
 * STOMP client replacement (StompProtocolAndroid is not served): the members the app calls, under
 * the library's names, speaking STOMP 1.2 over Java-WebSocket's client with RxJava 2 streams.
 * Topics asked for before the session is up are subscribed once the server answers CONNECTED.
 */
public class StompClient {
    private final URI uri;
    private final Map<String, String> handshakeHeaders;
    // Keeps the last event, so a subscriber that arrives after the session opened still hears it.
    private final BehaviorProcessor<LifecycleEvent> lifecycle = BehaviorProcessor.create();
    private final Map<String, Topic> topics = new LinkedHashMap<>();
    private WebSocketClient socket;
    private boolean connected;
    private boolean connecting;
    private int lastSubscriptionId;

    public StompClient(URI uri, Map<String, String> handshakeHeaders) {
        this.uri = uri;
        this.handshakeHeaders = handshakeHeaders;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized boolean isConnecting() {
        return connecting;
    }

    /**
     * Opens the websocket and sends CONNECT with these headers (for example the bearer token). Does
     * nothing while a session is open or opening.
     */
    public synchronized void connect(List<StompHeader> headers) {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        final List<StompHeader> connectHeaders = new ArrayList<>();
        connectHeaders.add(new StompHeader("accept-version", "1.2"));
        connectHeaders.add(new StompHeader("host", uri.getHost()));
        connectHeaders.add(new StompHeader("heart-beat", "0,0"));
        if (headers != null) {
            connectHeaders.addAll(headers);
        }
        socket = new WebSocketClient(uri, handshakeHeaders) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                send(new StompMessage("CONNECT", connectHeaders, null).compile());
            }

            @Override
            public void onMessage(String text) {
                onFrame(StompMessage.from(text));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                onClosed(reason);
            }

            @Override
            public void onError(Exception ex) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, ex, ex.getMessage()));
            }
        };
        socket.connect();
    }

    /**
     * Each subscriber gets its own STOMP subscription; cancelling it sends UNSUBSCRIBE.
     */
    public Flowable<StompMessage> topic(final String destinationPath, final List<StompHeader> headerList) {
        return Flowable.create(emitter -> {
            final String id;
            synchronized (this) {
                id = String.valueOf(++lastSubscriptionId);
                topics.put(id, new Topic(destinationPath, headerList, emitter.serialize()));
                if (connected) {
                    subscribe(id);
                }
            }
            emitter.setCancellable(() -> unsubscribe(id));
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Sends a frame as given (the app builds SEND frames with their destination header). Fails when
     * no session is open.
     */
    public Completable send(final StompMessage stompMessage) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                if (!connected) {
                    throw new IllegalStateException("STOMP session is not connected");
                }
                socket.send(stompMessage.compile());
            }
        });
    }

    public void disconnect() {
        WebSocketClient closing;
        synchronized (this) {
            if (socket == null) {
                return;
            }
            if (connected) {
                socket.send(new StompMessage("DISCONNECT", null, null).compile());
            }
            connected = false;
            connecting = false;
            closing = socket;
        }
        // Closed without the lock: the socket's reader holds its own lock while it reports the
        // close, and that report takes this one.
        closing.close();
    }

    private void onFrame(StompMessage frame) {
        if (frame == null) {
            return;
        }
        switch (frame.getStompCommand()) {
            case "CONNECTED":
                synchronized (this) {
                    connected = true;
                    connecting = false;
                    for (String id : topics.keySet()) {
                        subscribe(id);
                    }
                }
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED, null, frame.findHeader("version")));
                break;
            case "MESSAGE":
                Topic topic;
                synchronized (this) {
                    topic = topics.get(frame.findHeader("subscription"));
                }
                if (topic != null) {
                    topic.emitter.onNext(frame);
                }
                break;
            case "ERROR":
                String message = frame.findHeader("message");
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, new Exception(message), message));
                break;
            default:
                break;
        }
    }

    private void onClosed(String reason) {
        synchronized (this) {
            connected = false;
            connecting = false;
        }
        lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED, null, reason));
    }

    // Called with the lock held and a session open.
    private void subscribe(String id) {
        Topic topic = topics.get(id);
        List<StompHeader> headers = new ArrayList<>();
        headers.add(new StompHeader("id", id));
        headers.add(new StompHeader("destination", topic.destination));
        headers.add(new StompHeader("ack", "auto"));
        if (topic.headers != null) {
            headers.addAll(topic.headers);
        }
        socket.send(new StompMessage("SUBSCRIBE", headers, null).compile());
    }

    private synchronized void unsubscribe(String id) {
        if (topics.remove(id) != null && connected) {
            List<StompHeader> headers = new ArrayList<>();
            headers.add(new StompHeader("id", id));
            socket.send(new StompMessage("UNSUBSCRIBE", headers, null).compile());
        }
    }

    private static class Topic {
        final String destination;
        final List<StompHeader> headers;
        final FlowableEmitter<StompMessage> emitter;

        Topic(String destination, List<StompHeader> headers, FlowableEmitter<StompMessage> emitter) {
            this.destination = destination;
            this.headers = headers;
            this.emitter = emitter;
        }
    }
}
