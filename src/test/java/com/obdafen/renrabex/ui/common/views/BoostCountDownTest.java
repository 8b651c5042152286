/*
 * Gives BoostCountDown start dates in the past and reads its time text. It checks that the text
 * counts down to twelve hours after the date and that the listener is called once that point has
 * passed.
 */
package com.obdafen.renrabex.ui.common.views;

import android.app.Activity;
import android.widget.TextView;

import com.obdafen.renrabex.constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BoostCountDownTest {
    private int ends;

    private static String hoursAgo(long millis) {
        // Formats the moment millis ago in the app's ISO date format, the form setDates is given.
        return new SimpleDateFormat(AppConstants.DATE_FORMAT_ISO, Locale.ENGLISH).format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void countsDownToTheNextLiftAndReportsTheEndOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BoostCountDown countDown = new BoostCountDown(activity, null);
        countDown.setListener(() -> ends++);
        TextView time = (TextView) countDown.getChildAt(1);

        // 9h30m30s ago leaves 12h − 9h30m30s = 2h29m30s, so the text starts with "02:29:". Only
        // six characters are compared because the seconds move while the test runs.
        countDown.setDates(hoursAgo(TimeUnit.HOURS.toMillis(9) + TimeUnit.MINUTES.toMillis(30) + 30000));
        assertEquals(0, ends);
        assertEquals("02:29:", time.getText().toString().substring(0, 6));

        // 12 hours and one second ago is already past the end: the text shows zero, and across
        // setDates and refresh the listener fires once.
        countDown.setDates(hoursAgo(TimeUnit.HOURS.toMillis(12) + 1000));
        countDown.refresh();
        assertEquals("00:00:00", time.getText().toString());
        assertEquals(1, ends);
    }
}
