/*
 * Lets the user pick a place on a map and returns it to the caller as a JSON location result.
 * Startup requests location permission and inflates the map whatever the answer. It then waits for
 * onMapReady and wires place autocomplete; a passed-in location or a chosen prediction moves the
 * camera. Each camera move clears currentLocation, and each camera stop reverse-geocodes the
 * centre into a new one, so after any move the confirm button returns nothing until the new centre
 * is resolved. hasSelectedLocation decides whether a resolved city is written into the search box.
 */
package com.obdafen.renrabex.ui.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.BaseFragment;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.map.autocomplete.PlaceAutocompleteAdapter;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.location.AddressResolver;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBufferResponse;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import ma.renrabex.R;

public class FragmentMapLocation extends BaseFragment implements OnMapReadyCallback {


    @BindView(R.id.editSearch)
    AutoCompleteTextView mAutocompleteView;
    @BindView(R.id.mapLayout)
    RelativeLayout mapLayout;
    @BindView(R.id.locationButton)
    Button locationButton;
    @BindView(R.id.topTitle)
    TextView topTitleTextView;

    private String topTitle;
    private GoogleMap googleMap;
    /**
     * The location the confirm button returns; it starts as the passed-in location, becomes null
     * on any camera move or my-location click, and is refilled only when reverse geocoding of the
     * new centre succeeds.
     */
    private Location currentLocation;
    /**
     * False right after the camera is sent somewhere in code, so the first address resolved there
     * leaves the search text alone; set true after each resolve, so later drags write the resolved
     * city into the search box.
     */
    private boolean hasSelectedLocation;
    private SupportMapFragment mapFragment;

    private PlaceAutocompleteAdapter placesAdapter;
    private GeoDataClient geoDataClient;

    public FragmentMapLocation() {
    }

    /**
     * topTitle is stored only alongside a non-null location; with a null location the bundle stays
     * empty and both fields restore to null.
     */
    public static FragmentMapLocation newInstance(Location location, String topTitle) {
        Bundle args = new Bundle();
        if (location != null) {
            args.putString("location", new Gson().toJson(location));
            args.putString("topTitle", topTitle);
        }
        FragmentMapLocation fragment = new FragmentMapLocation();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map_location;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The map is set up only once the permission step finishes, whether the permission is
        // granted or denied.
        requestLocationPermission();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restoreArguments();
        topTitleTextView.setText(topTitle);
        // A passed location without a city leaves the search box as laid out.
        if (currentLocation != null && currentLocation.getCity() != null) {
            mAutocompleteView.setText(currentLocation.getCity());
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        // The map callback can arrive after the fragment is detached; it is then ignored and no
        // listeners are attached.
        if (isAdded()) {
            this.googleMap = googleMap;
            if (AndPermission.hasPermissions(context, Permission.Group.LOCATION)) {
                googleMap.setMyLocationEnabled(true);
            }
            if (currentLocation != null && currentLocation.getGeoLocation() != null) {
                LatLng latLng = new LatLng(currentLocation.getGeoLocation().getLat(), currentLocation.getGeoLocation().getLon());
                // Cleared so the first address resolved for this starting point keeps the city set
                // in onActivityCreated.
                hasSelectedLocation = false;
                animateCameraTo(latLng);
            }
            googleMap.setOnMyLocationButtonClickListener(() -> FragmentMapLocation.this.onMyLocationButtonClick());
            // Camera stops reverse-geocode the new centre and move starts clear the location;
            // together they switch the confirm button between blue and grey.
            googleMap.setOnCameraIdleListener(() -> FragmentMapLocation.this.onCameraIdle(googleMap));
            googleMap.setOnCameraMoveListener(() -> FragmentMapLocation.this.resetLocation());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (getFragmentManager() != null) {
                // The map fragment lives in the activity's fragment manager (see initMap), so it
                // is removed there; commitAllowingStateLoss lets the removal run even after the
                // activity has saved its state.
                SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
                if (fragment != null) {
                    activity.getSupportFragmentManager().beginTransaction()
                            .remove(fragment)
                            .commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    void backClick() {
        goBack();
    }

    @OnClick
    void setLocationClick() {
        // Nothing happens while the location is null, that is, after a camera move and before the
        // new centre has been resolved.
        if (currentLocation != null) {
            Bundle args = new Bundle();
            // The result carries the location as JSON under the same "location" key that
            // newInstance uses.
            args.putString("location", new Gson().toJson(currentLocation));
            setResult(Activity.RESULT_OK, args);
            goBack();
        }
    }

    @OnClick
    void clearClick(){
        mAutocompleteView.setText("");
        showKeyboard(mAutocompleteView);
        mAutocompleteView.requestFocus();
    }

    /**
     * Both permission outcomes reach initMap; only setMyLocationEnabled in onMapReady depends on
     * the grant.
     */
    private void onPermissionGranted(List<String> permissions) {
        initMap();
    }

    private void onPermissionDenied(List<String> permissions) {
        initMap();
    }

    private void restoreArguments() {
        if (getArguments() != null) {
            currentLocation =
                    new Gson().fromJson(getArguments().getString("location"), Location.class);
            topTitle = getArguments().getString("topTitle");
        }
    }

    /**
     * The activity's inflater registers the map with the activity's fragment manager, wherever
     * this screen was started from. Any exception is printed and swallowed; the map and
     * autocomplete then stay uninitialised.
     */
    private void initMap() {
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                inflater.inflate(R.layout.map_layout, mapLayout, true);

                if (getFragmentManager() != null) {
                    // Looked up in the activity's manager, where inflating map_layout placed it;
                    // autocomplete is wired only after getMapAsync has been called.
                    mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
                    mapFragment.getMapAsync(this);
                    setupAutocomplete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void requestLocationPermission() {
        // With permission already held the map is built at once; otherwise it is built after the
        // user answers.
        if (!AndPermission.hasPermissions(context, Permission.Group.LOCATION)) {
            AndPermission.with(context)
                    .runtime()
                    .permission(Permission.Group.LOCATION)
                    .onGranted(this::onPermissionGranted)
                    .onDenied(this::onPermissionDenied)
                    .start();
        } else {
            initMap();
        }
    }

    private void setupAutocomplete() {
        AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(5)
                .build();
        geoDataClient = Places.getGeoDataClient(context);
        // The adapter fetches predictions through geoDataClient with the type filter; a picked row
        // is handled by itemClickListener.
        placesAdapter = new PlaceAutocompleteAdapter(getContext(), geoDataClient, null, typeFilter);
        mAutocompleteView.setAdapter(placesAdapter);
        mAutocompleteView.setOnItemClickListener(itemClickListener);
    }

    private void onPlaceDetailsResult(Task<PlaceBufferResponse> task) {
        try {
            PlaceBufferResponse places = task.getResult();
            // Only the first place in the buffer is used, and the buffer is released after the
            // camera move has started.
            Place place = places.get(0);
            hasSelectedLocation = false;
            animateCameraTo(place.getLatLng());
            places.release();
        } catch (RuntimeRemoteException e) {
            e.printStackTrace();
        }
    }

    private void onCameraIdle(GoogleMap googleMap) {
        DebugLog.log("tag", "onCameraIdle");
        // Runs on every camera stop, including those that end animateCameraTo.
        reverseGeocode(new LatLng(googleMap.getCameraPosition().target.latitude, googleMap.getCameraPosition().target.longitude));
    }

    private void resetLocation() {
        currentLocation = null;
        // Grey marks that there is no resolved location to confirm.
        locationButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
    }

    private boolean onMyLocationButtonClick() {
        DebugLog.log("tag", "location my");
        currentLocation = null;
        locationButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
        // Returning false keeps the map's default my-location handling after the selection is
        // cleared.
        return false;
    }

    private void reverseGeocode(LatLng latLng) {
        DebugLog.log("getFullAddress", latLng);
        // Cleared before the lookup, so confirm does nothing until the callback delivers a
        // location.
        currentLocation = null;
        // A centre with either coordinate exactly 0 is not looked up and currentLocation stays
        // null; for example latitude 0.0 with longitude 10.0 skips the call.
        if (latLng.latitude != 0 && latLng.longitude != 0) {
            AddressResolver.resolveAddress(getContext(),
                    latLng.latitude, latLng.longitude, new AddressResolver.AddressCallback() {
                        @Override
                        public void onAddressResolved(Location location) {
                            // The result is dropped unless isAdded() holds.
                            if (isAdded()) {
                                currentLocation = location;
                                // Skipped for the first resolve after a move made in code, keeping
                                // the text already in the box; passing false to setText keeps the
                                // suggestion filter from running.
                                if (hasSelectedLocation) {
                                    mAutocompleteView.setText(currentLocation.getCity(), false);
                                }
                                // Blue marks the location as ready to confirm.
                                locationButton.setBackgroundColor(Color.parseColor("#18B8EF"));
                                hasSelectedLocation = true;
                            }
                        }

                        @Override
                        public void onAddressError(String error) {
                            // On error a dialog shows the message and currentLocation stays null.
                            new DialogInfo(context, error, false, null);
                        }
                    });
        }
    }

    private OnCompleteListener<PlaceBufferResponse> placeDetailsListener =
            (task) -> onPlaceDetailsResult(task);

    private void animateCameraTo(LatLng latLng) {
        if (googleMap != null) {
            // Zoom level 15; if the map is not ready yet the request is dropped.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    private AdapterView.OnItemClickListener itemClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clearing the flag stops the first address resolved at the chosen place from
            // replacing the picked prediction's text.
            hasSelectedLocation = false;
            locationButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
            AutocompletePrediction item = placesAdapter.getPrediction(position);
            // With no prediction at that position or no client, nothing is fetched and the
            // keyboard stays open.
            if (item != null && geoDataClient != null) {
                String placeID = item.getPlaceId();
                geoDataClient
                        .getPlaceById(placeID)
                        .addOnCompleteListener(placeDetailsListener);
                hideKeyboard();
            }
        }
    };
}
