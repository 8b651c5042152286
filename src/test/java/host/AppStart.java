package host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.rest.api.util.RetrofitClient;
import com.obdafen.renrabex.ui.splash.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.functions.Action0;
import rx.plugins.RxJavaHooks;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, in the app's host: the backend stand-in, then the application and ActivitySplash as
 * the launcher intent starts it, then each activity it starts. Prints the activity and fragment
 * on top and the texts they show, and saves a PNG of the window to target/app-start.png.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        TestBackend.backend();
        PlayServicesInstanceId.install(RuntimeEnvironment.getApplication());
        // Screen frames come only as the device's clock moves, as on a device.
        ShadowChoreographer.setPaused(true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), ActivitySplash.class.getName());
        Activity activity = launch(ActivitySplash.class, launcher);
        settle();
        show(activity);
    }

    /** Starts the activity, then follows each activity it starts, as the device would. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Class<? extends Activity> type, Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            Class<? extends Activity> nextType = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(nextType, next).setup().get();
        }
        return activity;
    }

    /**
     * Lets the app's requests answer (real time passes, the device's clock stands), then its
     * animations run for two seconds of the device's time, three times over. The
     * device's clock only moves while no real time passes: RecyclerView's prefetch would
     * otherwise chase the real clock for ever.
     */
    public static void settle() throws InterruptedException {
        for (int round = 0; round < 3; round++) {
            waitForAnswers();
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            }
        }
        waitForAnswers();
    }

    /** The app's work on RxJava's background threads, by when it was handed over (nanoseconds). */
    private static final Map<Action0, Long> BACKGROUND_WORK = new ConcurrentHashMap<>();

    static {
        RxJavaHooks.setOnScheduleAction(action -> {
            if (StackWalker.getInstance().walk(frames -> frames.anyMatch(
                    frame -> frame.getClassName().startsWith("rx.internal.schedulers.SchedulePeriodicHelper")))) {
                return action; // a ticking timer's next tick: the app is not waiting on it
            }
            Action0[] tracked = new Action0[1];
            tracked[0] = () -> {
                try {
                    action.call();
                } finally {
                    BACKGROUND_WORK.remove(tracked[0]);
                }
            };
            BACKGROUND_WORK.put(tracked[0], System.nanoTime());
            return tracked[0];
        });
    }

    /**
     * Up to half a second, or until the app's requests have all answered and its background work
     * of the last second has ended, for a while.
     */
    private static void waitForAnswers() throws InterruptedException {
        Dispatcher network = ((OkHttpClient) RetrofitClient.getInstance().getRetrofit().callFactory()).dispatcher();
        int quiet = 0;
        for (int i = 0; i < 50 && quiet < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            long recent = System.nanoTime() - 1_000_000_000L;
            // Work handed over longer ago (a timer given up, a lasting task) is not waited on.
            BACKGROUND_WORK.values().removeIf(handedOver -> handedOver <= recent);
            quiet = network.runningCallsCount() + network.queuedCallsCount() == 0 && BACKGROUND_WORK.isEmpty() ? quiet + 1 : 0;
        }
    }

    static void show(Activity activity) throws Exception {
        System.out.println("Activity: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : visible(((FragmentActivity) activity).getSupportFragmentManager().getFragments())) {
                System.out.println("Fragment: " + fragment.getClass().getName());
            }
        }
        View window = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(window, texts);
        System.out.println("Texts: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** The shown fragments, and those they host, outermost first. */
    public static List<Fragment> visible(List<Fragment> fragments) {
        List<Fragment> result = new ArrayList<>();
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                result.add(fragment);
                result.addAll(visible(fragment.getChildFragmentManager().getFragments()));
            }
        }
        return result;
    }

    public static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
