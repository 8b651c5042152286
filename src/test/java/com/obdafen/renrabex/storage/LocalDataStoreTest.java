/*
 * Tests the LocalDataStore singleton's preference-backed lists and throttles: recent searches,
 * temporary chat messages, visited conversations and two date-based prompts. The date tests write
 * timestamps straight into preferences, under the keys and in the formats the store reads, to move
 * its clock back without waiting.
 */
package com.obdafen.renrabex.storage;

import com.obdafen.renrabex.app.ApplicationController;
import com.obdafen.renrabex.models.Message;
import com.renrabex.baseutility.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocalDataStoreTest {
    private final LocalDataStore store = LocalDataStore.getInstance();

    /**
     * Stores the date the given number of days before now, formatted with the pattern; Locale.US
     * keeps month abbreviations, as in "dd-MMM-yyyy", in English.
     */
    private void putDaysAgo(String key, String pattern, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), key,
                new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime()));
    }

    @Test
    public void recentSearchesKeepFiveNewestFirstWithoutRepeats() {
        // Trace: a; b,a; c,b,a; the repeated b changes nothing; d,c,b,a; e,d,c,b,a; then f pushes
        // out a, giving f,e,d,c,b.
        for (String query : Arrays.asList("a", "b", "c", "b", "d", "e", "f")) {
            store.addRecentSearch(query);
        }
        assertEquals(Arrays.asList("f", "e", "d", "c", "b"), store.getRecentSearches());
    }

    @Test
    public void temporaryMessagesAreQueuedPerConversationAndRemovedByTag() {
        Message first = new Message();
        first.setConversationId("c1");
        first.setTag("t1");
        Message second = new Message();
        second.setConversationId("c2");
        second.setTag("t2");
        store.addTempMessage(first);
        store.addTempMessage(second);

        assertEquals(1, store.getTempMessagesForConversation("c1").size());
        // Removing the first message leaves the other conversation's queue as it was.
        store.removeTempMessage(first);
        assertEquals(0, store.getTempMessagesForConversation("c1").size());
        assertEquals("t2", store.getTempMessagesForConversation("c2").get(0).getTag());
    }

    @Test
    public void visitedConversationsAreRemembered() {
        assertFalse(store.hasVisitedConversation("c9"));
        store.markConversationVisited("c9");
        assertTrue(store.hasVisitedConversation("c9"));
    }

    @Test
    public void interstitialTurnsAfterADay() {
        // Nothing stored: the default date is long past, so the gap is over and the day restarts.
        assertFalse(store.shouldShowInterstitialAd());
        // Straight after that restart the answer is true, and a timestamp exactly one day old
        // turns it off again.
        assertTrue(store.shouldShowInterstitialAd());
        putDaysAgo("saw_interstitial_adv", "yyyy-MM-dd HH:mm", 1);
        assertFalse(store.shouldShowInterstitialAd());
    }

    @Test
    public void ratingPromptWaitsThreeDays() {
        assertTrue(store.shouldShowRatingPrompt());
        // The first true answer starts the wait, so asking again at once is refused; two days back
        // is still too soon, and three days back is enough.
        assertFalse(store.shouldShowRatingPrompt());
        putDaysAgo("rating_app", "dd-MMM-yyyy", 2);
        assertFalse(store.shouldShowRatingPrompt());
        putDaysAgo("rating_app", "dd-MMM-yyyy", 3);
        assertTrue(store.shouldShowRatingPrompt());
    }
}
