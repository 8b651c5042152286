/*
 * Logging entry point whose log method does nothing with its arguments.
 */
package com.obdafen.renrabex.utils;

public class DebugLog {
    
    public static void log(String TAG, Object toLog) {
    }
}
