/*
 * Checks the French relative-date labels and the price labels that FormatUtils produces. iso()
 * builds a UTC timestamp a given number of milliseconds before now, in the pattern the tests feed
 * to formatRelativeDate.
 */
package com.obdafen.renrabex.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    private static String iso(long millisAgo) {
        // Z writes the zone offset, which is +0000 under the UTC zone set next.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() - millisAgo));
    }

    @Test
    public void relativeDatesCountMinutesHoursDaysAndMonths() {
        long minute = 60_000L;
        long day = 24 * 60 * minute;
        // Each offset has an extra second, so the elapsed time lies just past the whole unit
        // rather than on its edge.
        assertEquals("Il y a 5 min", FormatUtils.formatRelativeDate(RuntimeEnvironment.getApplication(), iso(5 * minute + 1000)));
        assertEquals("Il y a 3 h", FormatUtils.formatRelativeDate(RuntimeEnvironment.getApplication(), iso(3 * 60 * minute + 1000)));
        assertEquals("Hier", FormatUtils.formatRelativeDate(RuntimeEnvironment.getApplication(), iso(day + 1000)));
        assertEquals("Il y a 4 jours", FormatUtils.formatRelativeDate(RuntimeEnvironment.getApplication(), iso(4 * day + 1000)));
        // Sixty days reads as two months.
        assertEquals("Il y a 2 mois", FormatUtils.formatRelativeDate(RuntimeEnvironment.getApplication(), iso(60 * day)));
        // A null date gives an empty string.
        assertEquals("", FormatUtils.formatRelativeDate(RuntimeEnvironment.getApplication(), null));
    }

    @Test
    public void pricesAreGroupedAndPlacedAroundTheCurrency() {
        // A zero price with true as the third argument reads as Négociable.
        assertEquals("Négociable", FormatUtils.formatPriceLabel("MAD", 0, true));
        // A null currency gives a DH suffix, and thousands are grouped with a space: 2500 becomes
        // "2 500 DH".
        assertEquals("2 500 DH", FormatUtils.formatPriceLabel(null, 2500, null));
        // EUR goes in front: 1250000 becomes "EUR 1 250 000".
        assertEquals("EUR 1 250 000", FormatUtils.formatPriceLabel("EUR", 1250000, true));
        // A float with a fraction keeps its decimal: 12.5 stays "12.5".
        assertEquals("12.5", FormatUtils.formatPrice(12.5f));
    }
}
