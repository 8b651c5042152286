/*
 * Drives the search screen's presenter through a screen built by ScreenRecorder and checks the
 * list it builds, flattened by rows() into readable strings. open() resets the shared alert
 * manager, refreshes and waits for the screen's "endUpdate" call, so every assertion on rows()
 * follows an open() or an await. Alerts are created through the API's search alert service for a
 * user signed up on TestBackend, and recent searches go into LocalDataStore, so a later open()
 * sees both. The second test also changes alerts from the list and checks the server side through
 * the same service.
 */
package com.obdafen.renrabex.ui.filter;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.alerts.SearchAlertManager;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.SearchAlert;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.ui.ScreenRecorder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.filter.adapter.items.SearchAlertItem;
import com.obdafen.renrabex.ui.filter.adapter.items.SearchItem;
import com.obdafen.renrabex.ui.filter.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.filter.adapter.items.WhiteSectionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchPresenterTest {
    /**
     * The presenter talks only to the SearchView the recorder builds, so the tests can react to,
     * wait for and check the calls the presenter makes on it.
     */
    private final ScreenRecorder recorder = new ScreenRecorder();
    private final SearchPresenter presenter = new SearchPresenter(recorder.screen(SearchPresenter.SearchView.class));

    /** The rows as the search screen lists them. */
    private String rows() {
        // Each item kind gets its own form: "# " plus the title for a SectionItem, the bare title
        // for a WhiteSectionItem, the keyword for a SearchItem and "alert " plus the keyword for a
        // SearchAlertItem; any other kind adds nothing. For example a section "Alertes" followed
        // by an alert on "vélo" gives "[# Alertes, alert vélo]".
        List<String> rows = new ArrayList<>();
        for (Item item : presenter.getItems()) {
            if (item instanceof SectionItem) {
                rows.add("# " + ((SectionItem) item).getTitle());
            } else if (item instanceof WhiteSectionItem) {
                rows.add(((WhiteSectionItem) item).getTitle());
            } else if (item instanceof SearchItem) {
                rows.add(((SearchItem) item).getFilter().getKeyword());
            } else if (item instanceof SearchAlertItem) {
                rows.add("alert " + ((SearchAlertItem) item).getSearchAlert().getKeyword());
            }
        }
        // List.toString joins the rows with ", " inside brackets, which is the form every expected
        // string uses.
        return rows.toString();
    }

    private void open() {
        // SearchAlertManager is reached through getInstance, so its alerts are set to null before
        // every open and each refresh starts without those held from an earlier one.
        SearchAlertManager.getInstance().setAlerts(null);
        // Clearing the items when the screen is told refreshPlans keeps a second open() from
        // appending the new rows to the old ones.
        recorder.on("refreshPlans", () -> presenter.getItems().clear());
        presenter.setFilter(new Filter());
        presenter.setSearchAlertsEnabled(true);
        presenter.refresh();
        // Reading rows() before endUpdate could see a half-built list.
        recorder.await("endUpdate");
    }

    @Test
    public void recentSearchesThenSavedAlertsAreListed() {
        open();
        // With no history and no alerts, only the recent-searches section and its empty-history
        // row appear, with no alerts section.
        assertEquals("[# Recherches récentes, L'historique est vide]", rows());

        AuthResponse user = TestBackend.signUp("sara");
        Filter alert = new Filter();
        alert.setKeyword("vélo");
        ok(ApiManager.getInstance().getSearchAlertService().createAlert(user.getUserProfile().getId(), alert));
        // "table" is added twice. The expected rows show the distinct queries in order of first
        // entry (table, vélo, lampe, tapis, four, frigo), newest first and cut to five: frigo,
        // four, tapis, lampe, vélo, so "table" drops out.
        for (String query : new String[]{"table", "vélo", "lampe", "table", "tapis", "four", "frigo"}) {
            LocalDataStore.getInstance().addRecentSearch(query);
        }
        open();
        assertEquals("[# Recherches récentes, frigo, four, tapis, lampe, vélo, # Alertes, alert vélo]", rows());

        presenter.setKeyword("vélo");
        // With a keyword set, rebuildItems replaces the recent searches with an "all categories"
        // section holding the keyword, while the alerts section stays.
        presenter.rebuildItems();
        assertEquals("[# Dans toutes les catégories, vélo, # Alertes, alert vélo]", rows());
    }

    @Test
    public void anAlertIsNotAddedTwiceAndCanBeDeleted() {
        AuthResponse user = TestBackend.signUp("yasmine");
        Filter saved = new Filter();
        saved.setKeyword("piano");
        ok(ApiManager.getInstance().getSearchAlertService().createAlert(user.getUserProfile().getId(), saved));
        LocalDataStore.getInstance().addRecentSearch("piano");
        LocalDataStore.getInstance().addRecentSearch("guitare");
        open();
        // Positions here are 0 section, 1 guitare, 2 piano, 3 alerts section, 4 the piano alert;
        // the indexes used below rely on this order.
        assertEquals("[# Recherches récentes, guitare, piano, # Alertes, alert piano]", rows());

        // "piano" already has an alert, so the request is expected to end in showAlertExists and
        // not in a second alert.
        presenter.requestAddAlert(2, ((SearchItem) presenter.getItems().get(2)).getFilter());
        assertTrue(recorder.told("showAlertExists"));

        // Position 4 is the alert row; once the update ends, the alerts section disappears with
        // its only alert.
        presenter.deleteAlert(4);
        recorder.await("endUpdate");
        assertEquals("[# Recherches récentes, guitare, piano]", rows());
        // Asking the service as well shows the delete reached the server and not only the list.
        List<SearchAlert> left = ok(ApiManager.getInstance().getSearchAlertService().getUserSearchAlerts());
        assertTrue(left.isEmpty());

        // After the delete, "guitare" sits at position 1 and has no alert, so adding one is
        // expected to reach onAlertAdded and flag the presenter's filter as a search alert.
        presenter.requestAddAlert(1, ((SearchItem) presenter.getItems().get(1)).getFilter());
        recorder.await("onAlertAdded");
        assertTrue(presenter.getFilter().isAddAsSearchAlert());
    }
}
