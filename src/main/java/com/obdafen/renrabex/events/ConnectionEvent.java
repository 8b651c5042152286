package com.obdafen.renrabex.events;

/**
 * Posted on the activity's event bus when the network comes or goes.
 */
public class ConnectionEvent {
    private final boolean connected;

    public ConnectionEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
