/*
 * StompClient reports through this whether a STOMP send succeeded or failed.
 */
package com.obdafen.renrabex.websocket;

public interface SendCallback {
    void onSuccess();

    void onError();
}
