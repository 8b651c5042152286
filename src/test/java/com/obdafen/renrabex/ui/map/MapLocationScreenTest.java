package com.obdafen.renrabex.ui.map;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.gson.Gson;
import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.ui.common.mvp.fragment.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapLocationScreenTest {

    /** Waits for the confirm button to turn blue: the place under the camera is resolved. */
    private static void resolved(View confirm) {
        TestBackend.await(() -> ((ColorDrawable) confirm.getBackground()).getColor() == Color.parseColor("#18B8EF") ? true : null);
    }

    @Test
    public void aPlaceFoundByNameIsGivenBackWithItsCoordinates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Screens screens = new Screens();
        screens.opener.startForResult(FragmentMapLocation.newInstance(TestBackend.location(), "Lieu"), 1);
        Screens.idle();

        AutoCompleteTextView search = screens.top().findViewById(R.id.editSearch);
        View confirm = screens.top().findViewById(R.id.locationButton);
        assertEquals("Casablanca", search.getText().toString());
        resolved(confirm);
        // as the text field does, but off the main thread, where the places lookup may wait
        Filter places = ((Filterable) search.getAdapter()).getFilter();
        new Thread(() -> places.filter("Rab")).start();
        TestBackend.await(() -> search.getAdapter().getCount() > 0 ? true : null);
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        resolved(confirm);
        confirm.performClick();
        Screens.idle();

        assertEquals(Activity.RESULT_OK, screens.resultCode());
        Location chosen = new Gson().fromJson(screens.result().getString("location"), Location.class);
        assertEquals(34.0209, chosen.getGeoLocation().getLat(), 1e-4);
        assertEquals(-6.8416, chosen.getGeoLocation().getLon(), 1e-4);
    }
}
