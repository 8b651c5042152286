package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * Replacement for the legacy Places API (com.google.android.gms.location.places), which no
 * registry here serves: a place that GeoDataClient knows.
 */
public interface Place {

    LatLng getLatLng();
}
