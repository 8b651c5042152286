package com.obdafen.renrabex.ui.notification;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.BadgeCount;
import com.obdafen.renrabex.rest.api.ApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationsPresenterTest {

    @Test
    public void markAllReadLeavesNothingUnread() {
        ApiManager api = ApiManager.getInstance();
        TestBackend.signUp("karim");
        BadgeCount before = ok(api.getNotificationService().getBadgeCounts());
        assertTrue(before.getNotificationsActivity() > 0 && before.getNotificationsPromotion() > 0);

        boolean[] changed = {false};
        new NotificationsPresenter(new NotificationsPresenter.NotificationsView() {
            @Override
            public Context getViewContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public void onNotificationsChanged() {
                changed[0] = true;
            }
        }).loadNotifications();
        TestBackend.await(() -> changed[0] ? true : null);

        BadgeCount after = ok(api.getNotificationService().getBadgeCounts());
        assertEquals(0, after.getNotificationsActivity());
        assertEquals(0, after.getNotificationsPromotion());
    }
}
