/*
 * StompClient calls onOpen on every registered listener when the connection opens.
 */
package com.obdafen.renrabex.websocket;

public interface OpenListener {
    void onOpen();
}
