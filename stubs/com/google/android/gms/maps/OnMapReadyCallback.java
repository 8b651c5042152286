package com.google.android.gms.maps;

/**
 * Stand-in for the Maps SDK (com.google.android.gms.maps), whose served release runs on AndroidX
 * fragments while this app uses the support library: told when a map can be used.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
