/*
 * Shows one stored geo location on a map as a green 300-metre circle, with the camera zoomed in on
 * it. onLazyInitView inflates the map layout into mapLayout and asks for the map, and
 * onActivityCreated reads geoLocation from the "location" argument. onMapReady then turns on the
 * my-location layer when location permission is held and draws the circle. Unlike the location
 * picker, the map fragment is found and later removed through this fragment's own
 * getFragmentManager().
 */
package com.obdafen.renrabex.ui.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.BaseFragment;
import com.obdafen.renrabex.models.GeoLocation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import ma.renrabex.R;

public class FragmentProductMap extends BaseFragment implements OnMapReadyCallback {


    @BindView(R.id.mapLayout)
    RelativeLayout mapLayout;

    private GoogleMap googleMap;
    private GeoLocation geoLocation;

    private SupportMapFragment mapFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.map_layout, mapLayout, true);

        }
        if (getFragmentManager() != null) {
            // The map fragment comes from this fragment's own manager, the same one onDestroyView
            // removes it from.
            mapFragment = (SupportMapFragment) getFragmentManager().findFragmentById(R.id.map);
        }
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restoreArguments();
    }


    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (AndPermission.hasPermissions(context, Permission.Group.LOCATION)) {
            googleMap.setMyLocationEnabled(true);
        }
        // The circle is drawn only if restoreArguments has set geoLocation by the time the map is
        // ready.
        if (geoLocation != null) {
            showLocation(new LatLng(geoLocation.getLat(), geoLocation.getLon()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal is skipped when no map fragment was found or there is no manager;
        // commitAllowingStateLoss lets it run after state has been saved.
        if (mapFragment != null && getFragmentManager() != null) {
            getFragmentManager().beginTransaction()
                    .remove(mapFragment)
                    .commitAllowingStateLoss();
        }
    }

    @OnClick
    void backClick() {
        goBack();
    }


    private void restoreArguments() {
        if (getArguments() != null) {
            geoLocation =
                    new Gson().fromJson(getArguments().getString("location"), GeoLocation.class);
        }
    }


    private void showLocation(LatLng latLng) {
        if (googleMap != null) {
            // clear() removes earlier shapes, so repeated calls leave a single circle.
            googleMap.clear();
            // The radius is in metres; the fill string has eight digits, which Color.parseColor
            // reads as alpha followed by RGB.
            googleMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(300.0)
                    .strokeColor(Color.parseColor("#49DD76"))
                    .strokeWidth(4.0f)
                    .fillColor(Color.parseColor("#3d49dd76")));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }
}
