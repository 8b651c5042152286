package host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.TextView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.ui.main.tab.BottomBar;
import com.obdafen.renrabex.ui.main.tab.TabItemView;
import com.obdafen.renrabex.ui.map.FragmentMapLocation;
import com.obdafen.renrabex.ui.splash.ActivitySplash;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: drives the app as a user on the host's device does, from its launcher: taps what
 * the screen shows and waits for the app's answers.
 */
public final class AppDriver {
    private Activity activity;

    private AppDriver() {
    }

    /**
     * The device: the user has granted the app's permissions, and the device knows where it is
     * (Casablanca); its geocoder (DeviceGeocoder) names places.
     */
    public static void device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            Location here = new Location(provider);
            here.setLatitude(33.5731);
            here.setLongitude(-7.5898);
            here.setTime(System.currentTimeMillis());
            shadowOf(locations).setLastKnownLocation(provider, here);
        }
    }

    /** The backend stand-in, the device's Play services, then the app from its launcher. */
    public static AppDriver launch() {
        return launch(new Intent());
    }

    /** As launch(), with extras or data on the launcher intent (a push, a link). */
    public static AppDriver launch(Intent extras) {
        TestBackend.backend();
        PlayServicesInstanceId.install(RuntimeEnvironment.getApplication());
        device();
        ShadowChoreographer.setPaused(true);
        Intent launcher = new Intent(extras).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), ActivitySplash.class.getName());
        AppDriver driver = new AppDriver();
        try {
            driver.activity = AppStart.launch(ActivitySplash.class, launcher);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return driver.settle();
    }

    public Activity activity() {
        return activity;
    }

    /** Requests answer and animations run, as in the start runner. */
    public AppDriver settle() {
        try {
            AppStart.settle();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** The shown fragments, outermost first. */
    public List<Fragment> fragments() {
        return AppStart.visible(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
    }

    /** The shown fragment of that class, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : fragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** The texts the window shows, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        AppStart.texts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    public boolean shows(String text) {
        for (String shown : texts()) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The main screen's tab at that position, from 0 (the feed) to 4 (the profile). */
    public TabItemView tab(int position) {
        return ((BottomBar) activity.findViewById(R.id.bottomBar)).getItem(position);
    }

    /** Taps the shown view with that id, then waits. */
    public AppDriver tap(int id) {
        View view = find(activity.getWindow().getDecorView(), id);
        if (view == null) {
            throw new AssertionError("nothing shown with id " + activity.getResources().getResourceEntryName(id));
        }
        return tap(view);
    }

    /** Taps the shown view whose text contains text (or its nearest clickable parent), then waits. */
    public AppDriver tap(String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing shown says " + text + "; shown: " + texts());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return tap(view);
    }

    public AppDriver tap(View view) {
        view.performClick();
        // The click's debounce resets on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return settle();
    }

    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the texts into the text fields that root shows, in layout order, then waits. */
    public AppDriver type(View root, String... texts) {
        List<EditText> fields = new ArrayList<>();
        fields(root, fields);
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
        return settle();
    }

    private static void fields(View view, List<EditText> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            found.add((EditText) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            fields(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The first text view within view, shown, whose text contains text; or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** On the map screen, a place found by name, then confirmed (the map stand-in can't be dragged). */
    public AppDriver findOnTheMap(String name) {
        View map = fragment(FragmentMapLocation.class).getView();
        AutoCompleteTextView search = map.findViewById(R.id.editSearch);
        // as the text field does, off the main thread, where the places lookup may wait
        android.widget.Filter places = ((Filterable) search.getAdapter()).getFilter();
        new Thread(() -> places.filter(name)).start();
        TestBackend.await(() -> search.getAdapter().getCount() > 0 ? true : null);
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        View confirm = map.findViewById(R.id.locationButton);
        TestBackend.await(() -> ((ColorDrawable) confirm.getBackground()).getColor() == Color.parseColor("#18B8EF") ? true : null);
        return tap(confirm);
    }

    /** Follows an activity that the current one started (a share sheet is not one of ours). */
    public Intent nextStartedActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }

}
