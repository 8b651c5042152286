package com.obdafen.renrabex.ui.profile_settings.search_alerts;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.filter.adapter.items.SearchAlertItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.NotificationSettingsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The search alerts screen: it lists the user's alerts above the alert e-mails switch, the switch
 * is saved on the account, and a deleted alert leaves the list and the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAlertsPresenterTest {

    private final List<String> told = new ArrayList<>();

    private final SearchAlertsPresenter presenter = new SearchAlertsPresenter(new SearchAlertsPresenter.SearchAlertsView() {
        @Override
        public void refreshItems() {
            told.add("shown");
        }

        @Override
        public void initLoadingView(int position) {
            told.add("removed " + position);
        }

        @Override
        public void onEmailSaved() {
            told.add("saved");
        }

        @Override
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }
    });

    private String next() {
        String answer = await(() -> told.isEmpty() ? null : told.get(0));
        told.clear();
        return answer;
    }

    @Test
    public void alertEmailsSwitchIsSavedAndADeletedAlertLeaves() {
        User user = TestBackend.signUp("imane").getUserProfile();
        Filter filter = new Filter();
        filter.setKeyword("velo");
        TestBackend.ok(ApiManager.getInstance().getSearchAlertService().createAlert(user.getId(), filter));

        presenter.loadAlerts();
        assertEquals("shown", next());
        assertEquals(4, presenter.getItems().size());
        assertEquals("velo", ((SearchAlertItem) presenter.getItems().get(1)).getSearchAlert().getKeyword());
        NotificationSettingsItem emails = (NotificationSettingsItem) presenter.getItems().get(3);
        assertTrue(emails.isEnabled());

        // What the switch's row does when it is turned off, before telling the screen.
        emails.setEnabled(false);
        presenter.saveEmailSetting();
        assertEquals("saved", next());
        User me = TestBackend.ok(ApiManager.getInstance().getUserService().getMyProfile());
        assertFalse(me.getSendSearchAlertEmail());

        presenter.deleteAlert(1);
        assertEquals("removed 1", next());
        assertEquals(3, presenter.getItems().size());
        List<?> left = TestBackend.ok(ApiManager.getInstance().getSearchAlertService().getUserSearchAlerts());
        assertTrue(left.isEmpty());
    }
}
