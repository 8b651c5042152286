/*
 * Wraps a single STOMP-over-websocket connection for the signed-in user and fans its traffic out
 * to registered listeners. connect() builds the client with the session's bearer token, watches
 * its lifecycle and subscribes to two per-user topics. Plain messages go to message listeners,
 * conversation-read events go to conversation listeners, and an OPENED event goes to open
 * listeners. sendMessage sends on an open connection and otherwise starts connecting; disconnect
 * closes the socket only when no open listeners remain. Listener callbacks and send results are
 * delivered on the Android main thread.
 */
package com.obdafen.renrabex.websocket;

import android.annotation.SuppressLint;
import android.util.Log;

import com.obdafen.renrabex.app.ApplicationController;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.utils.DebugLog;

import ua.naiksoftware.stomp.LifecycleEvent;
import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompHeader;
import ua.naiksoftware.stomp.client.StompMessage;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StompClient {

    private String tag = "WebSocketClient";

    private static final StompClient instance = new StompClient();
    private ua.naiksoftware.stomp.client.StompClient client;
    /**
     * Each map serves as a set: the key is the listener and the value is always an empty string,
     * so adding the same listener twice keeps one entry. HashMap iteration has no fixed order, so
     * listeners are called in no particular sequence.
     */
    private HashMap<OpenListener, String> openListeners = new HashMap<>();
    private HashMap<MessageListener, String> messageListeners = new HashMap<>();
    private HashMap<MessageListener, String> conversationListeners = new HashMap<>();

    public static StompClient getInstance() {
        return instance;
    }

    private StompClient() {
    }

    /**
     * Runs the send on the io scheduler, delivers completion or error on the main thread and
     * disposes on a new thread, so send callbacks can touch the UI.
     */
    private static CompletableSource applySchedulers(Completable upstream) {
        return upstream.unsubscribeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs on the main thread after the frame is sent; a null callback is allowed and only skips
     * the notification.
     */
    private void onSendSuccess(final SendCallback callback) throws Exception {
        if (callback != null) {
            callback.onSuccess();
        }
        DebugLog.log(tag, "STOMP echo send successfully");
    }

    private void onSendError(final SendCallback callback, Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onError();
        }
        Log.e(tag, "Error send STOMP echo", throwable);
    }

    /**
     * Forwards each message from the conversationRead topic to every registered conversation
     * listener.
     */
    private void onConversationRead(StompMessage messageEvent) throws Exception {
        for (Map.Entry<MessageListener, String> entry : conversationListeners.entrySet()) {
            entry.getKey().onMessage(messageEvent);
        }
        DebugLog.log("mess", "stomp message");
    }

    /**
     * Only OPENED notifies listeners; CLOSED and ERROR are just logged. Nothing here reconnects,
     * so after a close a later connect() or sendMessage() must build a new client.
     */
    private void onStompEvent(LifecycleEvent event) throws Exception {
        switch (event.getType()) {
            case OPENED:
                DebugLog.log(tag, "Stomp OPENED " + event.getMessage());
                for (Map.Entry<OpenListener, String> entry : openListeners.entrySet()) {
                    entry.getKey().onOpen();
                }
                break;
            case CLOSED:
                DebugLog.log(tag, "Stomp CLOSED " + event.getMessage());
                break;
            case ERROR:
                DebugLog.log(tag, "Stomp connection error" + event.getException());
                break;
        }
    }

    /**
     * Subscribes to the topic with the current token in an Authorization header and routes its
     * messages to onNewMessage; if no client exists yet, nothing is subscribed.
     */
    @SuppressLint("CheckResult")
    private void subscribeTopic(String url) {
        List<StompHeader> headers = new ArrayList<>();
        headers.add(new StompHeader("Authorization", "Bearer " + SessionManager.getInstance().getToken()));
        if (client != null) {
            client.topic(url, headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onNewMessage);
        }
    }

    private void onNewMessage(StompMessage messageEvent) throws Exception {
        DebugLog.log(tag, "on new Message Stomp");
        for (Map.Entry<MessageListener, String> entry : messageListeners.entrySet()) {
            entry.getKey().onMessage(messageEvent);
        }
    }

    @SuppressLint("CheckResult")
    private void subscribeConversationRead(String url) {
        List<StompHeader> headers = new ArrayList<>();
        headers.add(new StompHeader("Authorization", "Bearer " + SessionManager.getInstance().getToken()));
        if (client != null) {
            client.topic(url, headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onConversationRead);
        }
    }

    public void addMessageListener(MessageListener listener) {
        messageListeners.put(listener, "");
    }

    public void addOpenListener(OpenListener listener) {
        openListeners.put(listener, "");
    }

    /**
     * Sends only when a client exists and is connected, with the token in an Authorization header
     * and the action as the destination header. Otherwise it calls connect() and returns: the text
     * is neither sent nor kept and the callback is not called. Callers must send again once the
     * connection opens, for example from an OpenListener.
     */
    @SuppressLint("CheckResult")
    public void sendMessage(String text, String action, SendCallback callback) {
        if (client != null && client.isConnected()) {
            List<StompHeader> headers = new ArrayList<>();
            headers.add(new StompHeader("Authorization", "Bearer " + SessionManager.getInstance().getToken()));
            headers.add(new StompHeader("destination", action));
            StompMessage data = new StompMessage("SEND", headers, text);
            client.send(data).compose(StompClient::applySchedulers).subscribe(() -> onSendSuccess(callback), (e) -> onSendError(callback, e));
        } else {
            this.connect();
        }
    }

    public ua.naiksoftware.stomp.client.StompClient getClient() {
        return client;
    }

    public void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    public void removeOpenListener(OpenListener listener) {
        openListeners.remove(listener);
    }

    /**
     * Builds a new client only when none exists or the current one is neither connected nor
     * connecting, so repeated calls during a handshake create nothing new. The token and user id
     * are read from SessionManager at this moment. A connection that is already open keeps its
     * topics until a new client is built.
     */
    @SuppressLint("CheckResult")
    public void connect() {
        DebugLog.log(tag, "--------------------CONNECT INVOKED");
        if (client == null || (!client.isConnected() && !client.isConnecting())) {
            DebugLog.log(tag, "NEED TO CONNECT " + ApplicationController.socketUrl);
            List<StompHeader> headers = new ArrayList<StompHeader>();
            headers.add(new StompHeader("Authorization", "Bearer " + SessionManager.getInstance().getToken()));
            client = Stomp.over(Stomp.ConnectionProvider.JWS, ApplicationController.socketUrl, null);
            // Subscribed before client.connect is called, so onStompEvent is already listening
            // when the connection starts.
            client.lifecycle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onStompEvent);
            client.connect(headers);
            // Both topics are built from the user id; for a user with id 42 they are "/topic/42"
            // and "/topic/42/conversationRead". They are subscribed right after connect is called,
            // without waiting for OPENED.
            subscribeTopic("/topic/" + SessionManager.getInstance().getUser().getId());
            subscribeConversationRead("/topic/" + SessionManager.getInstance().getUser().getId()+"/conversationRead");
        }
    }

    public void addConversationListener(MessageListener conversationListener) {
        conversationListeners.put(conversationListener,"");
    }

    /**
     * When open listeners are registered, the socket and its reference are kept, so a later
     * connect() reuses it. Otherwise the socket closes and a later connect() builds a new client.
     */
    public void disconnect() {
        if (openListeners.size() == 0) {
            // Any exception while closing is printed and the reference is still cleared. This also
            // covers a call made before any client exists, since the null client throws inside the
            // try.
            try {
                if (client.isConnected()) {
                    client.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            client = null;
        }
    }

    public void removeConversationListener(MessageListener conversationListener) {
        conversationListeners.remove(conversationListener);
    }
}
