/*
 * Receives Firebase Cloud Messaging pushes and relays each one inside the app as a local
 * broadcast. Receivers registered through LocalBroadcastManager for the "filter" action can then
 * react without talking to Firebase themselves.
 */
package com.obdafen.renrabex.firebase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

@SuppressLint("Registered")
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Puts each push into a "filter" intent tagged NOTIFICATION_PUSH, with this class as sender,
     * and hands it to LocalBroadcastManager.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        DebugLog.log("onMessageReceived", remoteMessage.getData());
        Intent intent = new Intent("filter");
        intent.putExtra("action", AppConstants.NOTIFICATION_PUSH);
        // Only the "notificationEvent" entry of the data payload is forwarded; when a push lacks
        // that key, Map.get gives null and the extra is null.
        intent.putExtra("data", remoteMessage.getData().get("notificationEvent"));
        intent.putExtra("sender", MyFirebaseMessagingService.class.getName());
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
