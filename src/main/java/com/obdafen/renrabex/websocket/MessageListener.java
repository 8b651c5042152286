/*
 * Receives STOMP messages that StompClient forwards from its topic subscriptions.
 */
package com.obdafen.renrabex.websocket;

import ua.naiksoftware.stomp.client.StompMessage;

public interface MessageListener {
    void onMessage(StompMessage message);
}
