package com.obdafen.renrabex;

import android.os.Looper;
import android.provider.Settings;

import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.GeoLocation;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.rest.api.util.model.Error;
import com.obdafen.renrabex.session.SessionManager;

import java.net.BindException;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import backend.Backend;
import rx.Observable;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the backend stand-in runs once per test JVM on the ports the build reserved (the
 * app's addresses point there, see pom.xml), and the helpers wait for answers on the main thread.
 */
public final class TestBackend {
    private static Backend backend;

    private TestBackend() {
    }

    /**
     * The stand-in, started on first use; null when another test sandbox of this JVM runs it.
     * The device gets an ANDROID_ID, as a real one has (the feed sends it as clientId).
     */
    public static synchronized Backend backend() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "test-device");
        if (backend == null) {
            try {
                backend = Backend.start(Integer.getInteger("backend.port"), Integer.getInteger("backend.wsPort"));
            } catch (BindException alreadyRunning) {
                return null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    /**
     * Runs the main looper until value gives non-null, for at most ten seconds. The device's
     * frames go on meanwhile: a layout pass that the app has asked for holds back the main
     * thread's other work, answers among it, until the next frame.
     */
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10_000;
        T result;
        while ((result = value.get()) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("nothing came in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    /** What a request answered: its body, or the server's errors. */
    public static final class Answer {
        public Object body;
        public List<Error> errors;
        boolean done;
    }

    /** Sends the request through the app's ApiManager and waits for the answer. */
    public static Answer call(Observable observable) {
        backend();
        final Answer answer = new Answer();
        ApiManager.getInstance().execute(observable, null, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                answer.body = data;
                answer.done = true;
            }

            @Override
            public void onError(List<Error> errors) {
                answer.errors = errors;
                answer.done = true;
            }
        });
        return await(() -> answer.done ? answer : null);
    }

    /** The body of a request that must succeed. */
    @SuppressWarnings("unchecked")
    public static <T> T ok(Observable observable) {
        Answer answer = call(observable);
        if (answer.errors != null) {
            throw new AssertionError("errors: " + answer.errors.get(0).getField() + " " + answer.errors.get(0).getMessage());
        }
        return (T) answer.body;
    }

    /** Registers a new user (a unique name each run) and keeps its session, as the app does. */
    public static AuthResponse signUp(String name) {
        String unique = name + System.nanoTime() % 1_000_000_000;
        AuthResponse auth = ok(ApiManager.getInstance().getUserService()
                .register(unique + "@example.com", "secret1", unique, "device-" + unique));
        become(auth);
        return auth;
    }

    /** Makes user the session's user (again). */
    public static void become(AuthResponse user) {
        SessionManager.getInstance().saveSession(user.getToken(), user.getRefresh_token(), user.getUserProfile());
    }

    /** A place in Casablanca. */
    public static Location location() {
        GeoLocation point = new GeoLocation();
        point.setLat(33.5731);
        point.setLon(-7.5898);
        Location location = new Location();
        location.setCity("Casablanca");
        location.setCountryCode("MA");
        location.setGeoLocation(point);
        return location;
    }

    /** A product for sale in the home category, at 900 DH in Casablanca, not yet posted. */
    public static Product product(String title) {
        Product product = new Product();
        product.setTitle(title);
        product.setPrice(900);
        Category category = new Category();
        category.setId("0301");
        product.setCategory(category);
        product.setLocation(location());
        return product;
    }

    /** Posts a product (home category) as the session's user. */
    public static Product postProduct(String title) {
        return ok(ApiManager.getInstance().getProductService().publishProduct(product(title)));
    }
}
