package com.obdafen.renrabex.websocket;

import i.a.a.a.b_2;

/**
 * Receives STOMP frames from StompClient. The same interface serves the user topic and the
 * conversationRead topic.
 */
public interface MessageListener {
    void onMessage(b_2 message);
}
