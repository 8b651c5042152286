/*
 * Turns each broadcast it receives into exactly one call on the callback given at construction.
 * The branch is chosen by NetworkUtils.isConnected on the context, not by anything the intent
 * carries.
 */
package com.obdafen.renrabex.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obdafen.renrabex.rest.api.util.network.NetworkUtils;

/**
 * Registered for CONNECTIVITY_ACTION: tells the callback whether the device is online after each
 * change.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    private final ConnectionCallback callback;

    public ConnectivityReceiver(ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state is read fresh on each broadcast, so repeated broadcasts can repeat the same
        // call.
        if (NetworkUtils.isConnected(context)) {
            callback.onConnected();
        } else {
            callback.onDisconnected();
        }
    }
}
