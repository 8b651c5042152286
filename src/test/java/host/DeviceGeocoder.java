/*
 * Robolectric shadow of Geocoder that reports itself present and reverse-geocodes a point to a
 * single French-locale address for the closest city in a fixed table, keeping the queried
 * coordinates.
 */
package host;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoding service, for the host: a point is named after the nearest of a few
 * Moroccan cities. (Registered for every test in robolectric.properties.)
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    /**
     * Each row is name, region, latitude, longitude in degrees; getFromLocation and distance read
     * them by these positions.
     */
    private static final Object[][] CITIES = {
            {"Casablanca", "Casablanca-Settat", 33.5731, -7.5898},
            {"Rabat", "Rabat-Salé-Kénitra", 34.0209, -6.8416},
            {"Marrakech", "Marrakech-Safi", 31.6295, -7.9811},
            {"Fès", "Fès-Meknès", 34.0181, -5.0078},
            {"Tanger", "Tanger-Tétouan-Al Hoceïma", 35.7595, -5.8340},
            {"Agadir", "Souss-Massa", 30.4278, -9.5981},
    };

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Object[] nearest = CITIES[0];
        for (Object[] city : CITIES) {
            // Strict less-than keeps the earlier city on a tie, and the first row is the starting
            // guess.
            if (distance(city, latitude, longitude) < distance(nearest, latitude, longitude)) {
                nearest = city;
            }
        }
        Address address = new Address(Locale.FRANCE);
        address.setAddressLine(0, nearest[0] + ", Maroc");
        address.setLocality((String) nearest[0]);
        address.setAdminArea((String) nearest[1]);
        address.setCountryName("Maroc");
        address.setCountryCode("MA");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return Collections.singletonList(address);
    }

    /**
     * Squared difference of degrees, enough to rank cities since a square root would not change
     * their order; for (34.0, -6.9), Rabat scores about 0.0038 and Casablanca about 0.66, so Rabat
     * is named.
     */
    private static double distance(Object[] city, double latitude, double longitude) {
        double dLat = (Double) city[2] - latitude;
        double dLon = (Double) city[3] - longitude;
        return dLat * dLat + dLon * dLon;
    }
}
