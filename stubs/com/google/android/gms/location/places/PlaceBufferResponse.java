package com.google.android.gms.location.places;

import java.util.List;

/**
 * Replacement for the legacy Places API (com.google.android.gms.location.places), which no
 * registry here serves: the places found for the ids asked for, in that order.
 */
public class PlaceBufferResponse extends ListBuffer<Place> {

    PlaceBufferResponse(List<Place> places) {
        super(places);
    }
}
