/*
 * Shows a bottom sheet with a Google map in one of two modes, chosen by whether a GeoLocation is
 * passed in. Without one, it centers the map on the session user's stored location, shows the pin
 * view, and on tap passes the map's center point to ShareLocationListener. With one, it places an
 * avatar marker at that point, and the button opens the location in the Google Maps app. The map
 * lives in a SupportMapFragment in the activity's fragment manager; it is delivered to onMapReady
 * through getMapAsync and removed when the sheet is dismissed.
 */
package com.obdafen.renrabex.ui.conversation.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdafen.renrabex.models.GeoLocation;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import ma.renrabex.R;

public class DialogShareLocation extends Dialog implements OnMapReadyCallback {

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.titleButton)
    TextView titleButtonTextView;

    @BindView(R.id.pin)
    View pin;

    /**
     * Null selects picking mode and non-null selects viewing mode; the constructor, onMapReady and
     * shareClick each branch on this.
     */
    private GeoLocation location;
    private FragmentActivity activity;
    /**
     * Set by initMap and read by the dismiss handler, which removes the fragment from the
     * activity.
     */
    private SupportMapFragment mapFragment;
    /**
     * Stays null until onMapReady runs, which is why shareClick checks it before reading the
     * camera position.
     */
    private GoogleMap map;
    /**
     * The URL of the avatar image that is drawn into the marker in viewing mode.
     */
    private String imageUrl;
    private ShareLocationListener listener;

    public DialogShareLocation(FragmentActivity activity, GeoLocation location, String imageUrl, ShareLocationListener listener) {
        super(activity, R.style.ActivityDialogFromBottom);
        this.activity = activity;
        this.listener = listener;
        this.location = location;
        this.imageUrl = imageUrl;
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.dialog_share_location);
        ButterKnife.bind(this);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        final WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = width;
        // The map is requested here, but it arrives later through onMapReady, so the title setup
        // below does not depend on it.
        initMap();
        if (location == null) pin.setVisibility(View.VISIBLE);
        // The dismiss handler takes the map fragment out of the activity, so it does not remain
        // attached after the sheet closes.
        setOnDismissListener(di -> onDismiss(di));
        if(location==null) {
            titleTextView.setText(R.string.share_location);
            titleButtonTextView.setText(R.string.share);
        } else {
            titleTextView.setText(R.string.shared_with_you);
            titleButtonTextView.setText(R.string.open_in_maps);
        }
    }

    private void initMap() {
        // An existing fragment at R.id.map is reused. Otherwise a new one is added, and
        // executePendingTransactions runs the commit at once so the fragment is attached before
        // getMapAsync.
        mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.add(R.id.map, mapFragment, "mapFragment");
            ft.commit();
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        if (map == null) {
            // onCreate is called directly with no saved state before the map is requested, and
            // getMapAsync then delivers the map to onMapReady on this object.
            mapFragment.onCreate((Bundle) null);
            mapFragment.getMapAsync(this);
        }
    }

    private void onDismiss(DialogInterface di) {
        if (mapFragment != null) {
            // commit only schedules the removal; the fragment is removed later, not during this
            // call.
            activity.getSupportFragmentManager().beginTransaction().remove(mapFragment).commit();
        }
    }

    @OnClick
    void cancelClick() {
        dismiss();
    }

    /**
     * Callback target for the avatar load. Given a bitmap, it renders the inflated marker layout
     * into a new bitmap and uses that as the marker icon. Given null, it falls back to a default
     * marker at the same point.
     */
    private void addAvatarMarker(ImageView imageView, View markerView, Bitmap bmp) {
        LatLng latLng = new LatLng(location.getLat(), location.getLon());
        if (bmp != null) {
            imageView.setImageBitmap(bmp);

            int iconWidth = 0;
            int iconHeight = 0;
            // measure(0, 0) passes unspecified size constraints, so the marker view reports its
            // natural size, and layout applies that size before the view is drawn.
            markerView.measure(iconWidth, iconHeight);
            markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
            markerView.buildDrawingCache();

            Bitmap returnedBitmap = Bitmap.createBitmap(markerView.getMeasuredWidth(), markerView.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(returnedBitmap);
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
            Drawable drawable = markerView.getBackground();
            if (drawable != null)
                drawable.draw(canvas);
            // The marker view draws itself onto the bitmap-backed canvas, and the result becomes
            // the icon below.
            markerView.draw(canvas);
            map.addMarker(new MarkerOptions().position(latLng)).setIcon(BitmapDescriptorFactory.fromBitmap(returnedBitmap));
        } else {
            DebugLog.log("image url bitmap is null", " yes");
            map.addMarker(new MarkerOptions().position(latLng));
        }
    }

    private void moveCamera(LatLng latLng) {
        // Uses the same zoom level 15 as showAvatarMarker.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    private void showAvatarMarker() {
        if (map != null) {
            // clear removes markers already on the map before the avatar marker is added.
            map.clear();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated without a parent, so addAvatarMarker measures and lays it out
            // by hand.
            View marker = inflater.inflate(R.layout.google_map_custom_marker, null);
            ImageView imageView = marker.findViewById(R.id.avatarImage);
            // The bitmap arrives asynchronously, and the camera move below does not wait for it,
            // so the camera can settle before the marker appears.
            ImageLoader.getInstance().loadBitmap(getContext(), imageUrl, R.drawable.no_user_place_holder, bmp -> addAvatarMarker(imageView, marker, bmp));
            LatLng latLng = new LatLng(location.getLat(), location.getLon());
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    private void openInMaps() {
        // For example, latitude 10.5 and longitude 20.25 give geo:10.5,20.25?q=10.5,20.25(label),
        // with the app name as the label, which asks Maps to center there and show a labelled pin.
        String uri = "geo:" + location.getLat() + "," + location.getLon() + "?q="
                + location.getLat() + "," + location.getLon() + "(" + getContext().getString(R.string.app_name) + ")";
        try {
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // The explicit component limits the intent to the Google Maps app. If that app is
            // absent, startActivity throws ActivityNotFoundException, which is only printed.
            in.setComponent(new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"));
            getContext().startActivity(in);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * setMyLocationEnabled is called only after AndPermission reports the location permission
     * group as granted.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        if (AndPermission.hasPermissions(getContext(), Permission.Group.LOCATION))
            map.setMyLocationEnabled(true);
        // In picking mode the camera moves to the session user's stored location when one exists
        // and otherwise keeps the map's default view; in viewing mode the avatar marker is added.
        if (location == null) {
            if (SessionManager.getInstance().getUser().getLocation() != null)
            moveCamera(new LatLng(SessionManager.getInstance().getUser().getLocation().getGeoLocation().getLat(), SessionManager.getInstance().getUser().getLocation().getGeoLocation().getLon()));
        }
        else showAvatarMarker();
    }

    public interface ShareLocationListener {
        void shareLocation(GeoLocation location);
    }

    @OnClick
    void shareClick() {
        // The local location shadows the field, which stays null, so the dialog remains in picking
        // mode. The shared point is the camera target, which is the center of the visible map.
        if (location == null) {
            if (map == null) return;
            GeoLocation location = new GeoLocation();
            location.setLat(map.getCameraPosition().target.latitude);
            location.setLon(map.getCameraPosition().target.longitude);
            // When no listener is set, the point is simply not delivered.
            if (listener != null) listener.shareLocation(location);
        }
        else openInMaps();
        // The dialog closes in both modes, even when Maps could not be launched, except for a
        // share tap before the map is ready. Closing also removes the map fragment.
        dismiss();
    }
}
