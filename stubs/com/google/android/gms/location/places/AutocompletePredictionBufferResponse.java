package com.google.android.gms.location.places;

import java.util.List;

/**
 * Replacement for the legacy Places API (com.google.android.gms.location.places), which no
 * registry here serves: the predictions for typed text, best first.
 */
public class AutocompletePredictionBufferResponse extends ListBuffer<AutocompletePrediction> {

    AutocompletePredictionBufferResponse(List<AutocompletePrediction> predictions) {
        super(predictions);
    }
}
