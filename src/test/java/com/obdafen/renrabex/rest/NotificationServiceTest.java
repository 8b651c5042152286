/*
 * Shows that a freshly signed-up user starts with unread activity, both as at least one
 * notification on the first page and as a positive activity badge count, and that reading
 * everything brings that count to zero.
 */
package com.obdafen.renrabex.rest;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.BadgeCount;
import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.rest.api.ApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private final ApiManager api = ApiManager.getInstance();

    @Test
    public void newUserHasUnreadActivityUntilAllIsRead() {
        TestBackend.signUp("hind");
        List<Notification> activity = ok(api.getNotificationService().getNotifications(0, 20, false));
        assertFalse(activity.isEmpty());
        BadgeCount badges = ok(api.getNotificationService().getBadgeCounts());
        assertTrue(badges.getNotificationsActivity() > 0);

        // Only success matters here, so the body is discarded.
        ok(api.getNotificationService().readAllNotifications());
        // Badges are fetched again after the read call, so the zero reflects the server's state
        // after it.
        BadgeCount read = ok(api.getNotificationService().getBadgeCounts());
        assertEquals(0, read.getNotificationsActivity());
    }
}
