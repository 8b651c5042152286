package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK (com.google.android.gms.maps), whose served release runs on AndroidX
 * fragments while this app uses the support library: the failure of a call into the Maps
 * service. The stand-in has no service, so nothing here throws it.
 */
public class RuntimeRemoteException extends RuntimeException {
}
