/*
 * Immutable event that carries one flag saying whether badge state should be checked with the
 * server.
 */
package com.obdafen.renrabex.events;

public class BadgesEvent {
    private boolean checkFromServer;

    public BadgesEvent(boolean checkFromServer) {
        this.checkFromServer = checkFromServer;
    }

    public boolean isCheckFromServer() {
        return checkFromServer;
    }
}
