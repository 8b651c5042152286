/*
 * Turns a latitude and longitude into a Location model by running the platform Geocoder on a
 * background AsyncTask, then reports to an AddressCallback from onPostExecute. The coordinates are
 * stored on the result first, so they are present whatever the geocoder returns. The background
 * step fills the result and records any IOException message, and the post-execute step reads them
 * to choose which callback method to call.
 */
package com.obdafen.renrabex.utils.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.obdafen.renrabex.models.GeoLocation;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AddressResolver {
    public static void resolveAddress(Context context, final double latitude, final double longitude, AddressCallback callback) {

        final Location result = new Location();
        GeoLocation geoLocation = new GeoLocation();
        geoLocation.setLat(latitude);
        geoLocation.setLon(longitude);

        result.setGeoLocation(geoLocation);

        // One-element array so the anonymous task can write an error from doInBackground and read
        // it in onPostExecute; null means success.
        final String[] errors = {null};

        // With a null context no task is started and neither callback method is ever called.
        if (context != null) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {

                    try {
                        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                        // Asks for at most one match, so only the first address is used.
                        List<Address> locationList = geocoder.getFromLocation(latitude, longitude, 1);
                        if (locationList != null && locationList.size() > 0) {
                            Address address = locationList.get(0);
                            result.setAddress(address.getAddressLine(0));
                            // Uses the country name as the city when the locality is null or
                            // empty.
                            result.setCity(address.getLocality() != null && address.getLocality().length() > 0
                                    ? address.getLocality()
                                    : address.getCountryName());
                            result.setRegion(address.getAdminArea());
                            result.setCountry(address.getCountryName());
                            result.setCountryCode(address.getCountryCode());
                            DebugLog.log("address is ", new Gson().toJson(address));
                        } else {
                            // No match is still reported through onAddressResolved, with
                            // coordinates and an empty city only.
                            result.setCity(""); // no address found for these coordinates
                        }
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                        errors[0] = ioException.getMessage();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(Void data) {
                    super.onPostExecute(data);

                    // This runs after doInBackground returns, so the result fields and errors[0]
                    // are already final here.
                    if (errors[0] == null) {
                        callback.onAddressResolved(result);
                    } else {
                        callback.onAddressError(errors[0]);
                    }
                }
            }.execute();
        }
    }

    public interface AddressCallback {
        void onAddressResolved(Location location);

        void onAddressError(String error);
    }
}
