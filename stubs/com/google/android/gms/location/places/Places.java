package com.google.android.gms.location.places;

import android.content.Context;

/**
 * Replacement for the legacy Places API (com.google.android.gms.location.places), which no
 * registry here serves: hands out the GeoDataClient.
 */
public final class Places {

    private Places() {
    }

    public static GeoDataClient getGeoDataClient(Context context) {
        return new GeoDataClient();
    }
}
