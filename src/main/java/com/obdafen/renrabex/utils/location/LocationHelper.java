package com.obdafen.renrabex.utils.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.obdafen.renrabex.utils.DebugLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

/**
 * Finds the device location, resolves it to an address and reports the steps through
 * LocationCallback.
 */
public class LocationHelper {
    private LocationCallback listener;
    /**
     * Set once an address has been delivered, so that stopUpdates does not report a timeout.
     */
    private boolean locationSent;

    /**
     * The listener may be null, in which case nothing is reported.
     */
    private void handlePermissionResult(Context context, List permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
            if (listener != null) listener.onPermissionGranted();
        } else {
            if (listener != null) listener.onPermissionRefused();
        }
    }

    // Gives up waiting for a location update if none has been delivered yet.
    private void stopUpdates(LocationManager locationManager, LocationListener locationListener) {
        if (!locationSent) {
            locationManager.removeUpdates(locationListener);
            listener.onTimeout();
        }
    }

    /**
     * Despite its name, this tells the listener a request is underway and starts fetching the
     * location.
     */
    private void onPermissionDenied(Context context, List permissions) {
        if (listener != null) listener.onRequesting();
        fetchLocation(context);
    }

    /**
     * Pick provider that best matches the criteria.
     *
     * @param context context
     * @return best matching provider
     */
    private String chooseProvider(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW); // Chose your desired power consumption level.
        criteria.setAccuracy(Criteria.ACCURACY_FINE); // Choose your accuracy requirement.
        criteria.setSpeedRequired(true); // Chose if speed for first location fix is required.
        criteria.setAltitudeRequired(false); // Choose if you use altitude.
        criteria.setBearingRequired(false); // Choose if you use bearing.
        criteria.setCostAllowed(false); // Choose if this provider can waste money :-).

        // Provide your criteria; enabledOnly is false, so disabled
        // providers may be returned as well.
        return locationManager != null
                ? locationManager.getBestProvider(criteria, false)
                : null;
    }

    /**
     * Request location permission.
     *
     * @param context current context
     */
    public void requestPermission(Context context) {
        // The callback passed to onGranted goes to onPermissionDenied and the one passed to
        // onDenied goes to handlePermissionResult.
        AndPermission.with(context).runtime().permission(Permission.Group.LOCATION).onGranted(permissions -> onPermissionDenied(context, permissions))
                .onDenied(permissions -> handlePermissionResult(context, permissions)).start();
    }

    public void setListener(LocationCallback listener) {
        this.listener = listener;
    }

    /**
     * Listen for location.
     *
     * @param context current context
     */
    @SuppressLint("MissingPermission")
    public void fetchLocation(Context context) {
        final Context context_ = context;
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // A last known fix is used at once. In that path no updates are requested and no
            // timeout is scheduled, so onTimeout is called only if geocoding fails.
            Location lastLocation = locationManager.getLastKnownLocation(chooseProvider(context));
            if (lastLocation != null) {
                DebugLog.log("PERMISSION LOCATION last known", "not null");
                // If geocoding fails, onTimeout is reported and locationSent stays false.
                AddressResolver.resolveAddress(context, lastLocation.getLatitude(), lastLocation.getLongitude(), new AddressResolver.AddressCallback() {
                    @Override
                    public void onAddressResolved(com.obdafen.renrabex.models.Location location) {
                        listener.onLocation(location);
                        locationSent = true;
                    }

                    @Override
                    public void onAddressError(String error) {
                        listener.onTimeout();
                    }
                });
            } else {
                DebugLog.log("PERMISSION LOCATION last known", "is null waiting...");
                LocationListener locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        DebugLog.log("PERMISSION LOCATION", "is  null and from listener onLocationChanged");
                        // Removing the listener on the first fix limits this to at most one
                        // address resolution.
                        locationManager.removeUpdates(this);

                        AddressResolver.resolveAddress(context_, location.getLatitude(), location.getLongitude(), new AddressResolver.AddressCallback() {
                            @Override
                            public void onAddressResolved(com.obdafen.renrabex.models.Location location) {
                                listener.onLocation(location);
                                locationSent = true;
                            }

                            @Override
                            public void onAddressError(String error) {

                            }
                        });
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                        DebugLog.log("PERMISSION LOCATION", "onProviderDisabled " + provider);
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                        DebugLog.log("PERMISSION LOCATION", "onProviderEnabled " + provider);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                        DebugLog.log("PERMISSION LOCATION", "onStatusChanged");
                    }
                };

                try {
                    // Updates always come from the network provider, not from chooseProvider, at
                    // most every 5000 ms or 1 m of movement. A failure here is ignored, and the
                    // timeout below still fires.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            5000,
                            1, locationListener);
                } catch (Exception ex) {

                }

                // After 7000 ms without a delivered address, updates stop and onTimeout is called.
                // A fix whose geocoding is still running at that point can still lead to
                // onLocation afterwards. Handler() needs the calling thread to have a Looper.
                new Handler().postDelayed(() -> stopUpdates(locationManager, locationListener), 7000);
            }
        }
    }

    public interface LocationCallback {
        void onTimeout();

        void onLocation(com.obdafen.renrabex.models.Location location);

        void onRequesting();

        void onPermissionRefused();

        void onPermissionGranted();
    }
}
