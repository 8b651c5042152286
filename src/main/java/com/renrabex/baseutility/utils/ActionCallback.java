package com.renrabex.baseutility.utils;

import android.content.Context;

/**
 * Receives a message broadcast between screens: its action, the sender's name and the JSON data.
 */
public interface ActionCallback {
    void Receive(Context context, String action, String sender, String data);
}
