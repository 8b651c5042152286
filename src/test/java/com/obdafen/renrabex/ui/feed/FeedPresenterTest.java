/*
 * Checks two feed presenter paths through a recording screen. A guest's chosen location is stored
 * on the session user together with its country's currency, and a filter flagged as a search alert
 * is saved only for a signed-in user, with the flag cleared once saved.
 */
package com.obdafen.renrabex.ui.feed;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.alerts.SearchAlertManager;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.ScreenRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedPresenterTest {
    private final ScreenRecorder recorder = new ScreenRecorder();
    private final FeedPresenter.FeedView screen = recorder.screen(FeedPresenter.FeedView.class);

    private static Filter keyword(String keyword) {
        Filter filter = new Filter();
        filter.setKeyword(keyword);
        return filter;
    }

    @Test
    public void aGuestsChosenLocationIsKeptOnTheDeviceWithItsCountrysCurrency() {
        // A bare User stands for a guest session.
        SessionManager.getInstance().setUser(new User());
        new FeedPresenter(screen, new FeedLoader()).updateLocation(TestBackend.location());
        recorder.await("refreshUser");
        assertEquals("Casablanca", SessionManager.getInstance().getUser().getLocation().getCity());
        assertEquals("DH", SessionManager.getInstance().getUser().getCountryInfo().getCurrency());
    }

    @Test
    public void aFilterMarkedAsAlertIsSavedOnceAndOnlyForSignedInUsers() {
        SessionManager.getInstance().setUser(new User());
        FeedPresenter guest = new FeedPresenter(screen, new FeedLoader());
        // The keyword carries a nanosecond time, so no alert saved earlier can match it.
        Filter filter = keyword("Tapis" + System.nanoTime());
        filter.setAddAsSearchAlert(true);
        guest.applyFilter(filter);
        // The guest is asked for a location instead, and no alert is stored.
        assertTrue(recorder.told("showLocationDialog"));
        assertFalse(SearchAlertManager.getInstance().hasMatchingAlert(filter));

        TestBackend.signUp("leila");
        FeedPresenter presenter = new FeedPresenter(screen, new FeedLoader());
        // Set again so the signed-in call starts with the flag on, whatever the guest call did to
        // it.
        filter.setAddAsSearchAlert(true);
        presenter.applyFilter(filter);
        recorder.await("onSearchAlertAdded");
        // The presenter's filter comes back with the flag off, so it does not ask for the alert
        // again.
        assertFalse(presenter.getFilter().isAddAsSearchAlert());
        assertTrue(SearchAlertManager.getInstance().hasMatchingAlert(filter));
    }
}
