/*
 * Told by ConnectivityReceiver after each network change: online or offline.
 */
package com.obdafen.renrabex.utils.network;

public interface ConnectionCallback {
    void onConnected();

    void onDisconnected();
}
