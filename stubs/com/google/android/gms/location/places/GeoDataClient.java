/*
 * Serves place autocomplete and lookup from a fixed in-memory list of cities.
 * getAutocompletePredictions matches typed text against the start of each word of a name after
 * plain() folds case and accents. getPlaceById maps ids built the same way back to the cities.
 */
package com.google.android.gms.location.places;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Replacement for the legacy Places API (com.google.android.gms.location.places), which no
 * registry here serves: a place server over the Moroccan cities it holds. Autocomplete matches
 * typed text against the start of any word of a city's name, ignoring case and accents, and
 * looking a place up by id gives its coordinates.
 */
public class GeoDataClient {

    private static final City[] CITIES = {
            new City("Casablanca", 33.5731, -7.5898),
            new City("Rabat", 34.0209, -6.8416),
            new City("Marrakech", 31.6295, -7.9811),
            new City("Fès", 34.0181, -5.0078),
            new City("Tanger", 35.7595, -5.8340),
            new City("Agadir", 30.4278, -9.5981),
            new City("Meknès", 33.8935, -5.5473),
            new City("Oujda", 34.6814, -1.9086),
            new City("Kénitra", 34.2610, -6.5802),
            new City("Tétouan", 35.5785, -5.3684),
            new City("Safi", 32.2994, -9.2372),
            new City("El Jadida", 33.2316, -8.5007),
            new City("Nador", 35.1681, -2.9335),
            new City("Essaouira", 31.5085, -9.7595),
            new City("Béni Mellal", 32.3373, -6.3498),
    };

    private static final String COUNTRY = "Morocco";

    GeoDataClient() {
    }

    /** bounds would only bias the order; every city is in Morocco, so it is not used. */
    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(
            String query, LatLngBounds bounds, AutocompleteFilter filter) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        String typed = plain(query).trim();
        boolean citiesWanted = filter == null || filter.typeFilter == AutocompleteFilter.TYPE_FILTER_NONE
                || filter.typeFilter == AutocompleteFilter.TYPE_FILTER_CITIES;
        for (City city : CITIES) {
            int match = city.match(typed);
            if (citiesWanted && !typed.isEmpty() && match >= 0) {
                predictions.add(new Prediction(city, match, typed.length()));
            }
        }
        // Unlike the network-backed Places service, the Task already holds its result when it is
        // returned.
        return Tasks.forResult(new AutocompletePredictionBufferResponse(predictions));
    }

    /**
     * Ids are the folded name with spaces turned into hyphens (Béni Mellal gives beni-mellal), not
     * the service's opaque place ids. Unknown ids are skipped.
     */
    public Task<PlaceBufferResponse> getPlaceById(String... placeIds) {
        List<Place> places = new ArrayList<>();
        for (String id : placeIds) {
            for (City city : CITIES) {
                if (city.getId().equals(id)) {
                    places.add(city);
                }
            }
        }
        return Tasks.forResult(new PlaceBufferResponse(places));
    }

    /** Lower case without accents, one char per char of the text, so offsets carry over. */
    private static String plain(String text) {
        StringBuilder plain = new StringBuilder();
        for (char c : text.toCharArray()) {
            String decomposed = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD);
            plain.append(decomposed.charAt(0));
        }
        return plain.toString().toLowerCase(Locale.ROOT);
    }

    private static final class City implements Place {
        private final String name;
        private final LatLng latLng;

        City(String name, double latitude, double longitude) {
            this.name = name;
            this.latLng = new LatLng(latitude, longitude);
        }

        /** Where the typed text starts a word of the name, or -1. */
        int match(String typed) {
            String plainName = plain(name);
            int start = 0;
            while (!plainName.startsWith(typed, start)) {
                int space = plainName.indexOf(' ', start);
                if (space < 0) {
                    return -1;
                }
                start = space + 1;
            }
            return start;
        }

        String getId() {
            return plain(name).replace(' ', '-');
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }
    }

    private static final class Prediction implements AutocompletePrediction {
        private final City city;
        private final int matchStart;
        private final int matchLength;

        Prediction(City city, int matchStart, int matchLength) {
            this.city = city;
            this.matchStart = matchStart;
            this.matchLength = matchLength;
        }

        @Override
        public String getPlaceId() {
            return city.getId();
        }

        @Override
        public CharSequence getFullText(CharacterStyle matchStyle) {
            return styled(city.name + ", " + COUNTRY, matchStyle);
        }

        @Override
        public CharSequence getPrimaryText(CharacterStyle matchStyle) {
            return styled(city.name, matchStyle);
        }

        @Override
        public CharSequence getSecondaryText(CharacterStyle matchStyle) {
            return COUNTRY;
        }

        private CharSequence styled(String text, CharacterStyle matchStyle) {
            if (matchStyle == null) {
                return text;
            }
            SpannableString styled = new SpannableString(text);
            styled.setSpan(CharacterStyle.wrap(matchStyle), matchStart, matchStart + matchLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return styled;
        }

        @Override
        public AutocompletePrediction freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }
    }
}
