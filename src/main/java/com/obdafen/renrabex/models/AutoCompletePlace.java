/*
 * Pairs a place identifier with the text shown for it; both are plain strings that start null and
 * change only through the accessors.
 */
package com.obdafen.renrabex.models;

public class AutoCompletePlace {
    private String place_id;
    private String description;

    public String getDescription() {
        return description;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }
}
