/*
 * Loads the user's search alerts from the server, turns them into the flat list of rows the
 * search-alerts screen shows, and sends alert deletions and the email-notification setting back to
 * the server. loadAlerts fills the shared items list through buildItems, and the view's adapter
 * reads that list directly. deleteAlert and saveEmailSetting act on rows from that list. Each
 * request is added to subscriptions, and results come back through the SearchAlertsView callbacks.
 */
package com.obdafen.renrabex.ui.profile_settings.search_alerts;

import com.obdafen.renrabex.models.SearchAlert;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.filter.adapter.items.SearchAlertItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.NotificationSettingsItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.SectionItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class SearchAlertsPresenter extends BasePresenter {

    private SearchAlertsView view;
    /**
     * Set only by buildItems, so it stays null until the first load succeeds, and until then
     * saveEmailSetting does nothing.
     */
    private NotificationSettingsItem emailItem;
    private List<Item> items = new ArrayList<>();

    SearchAlertsPresenter(SearchAlertsView view) {
        super(view);
        this.view = view;
    }

    private void buildItems(List<SearchAlert> alerts) {
        // The list is rebuilt in place rather than replaced, because the adapter holds this same
        // instance.
        items.clear();

        // Rows come in this order: an alerts header and one row per alert (only when there are
        // alerts), then the email header and the email toggle. With 2 alerts that gives 5 rows:
        // header 0, alerts 1 and 2, email header 3, toggle 4. With no alerts there are only 2
        // rows.
        if (alerts.size() > 0) {
            SectionItem alertsSection = new SectionItem();
            alertsSection.setTitle(view.getViewContext().getString(R.string.alerts));
            items.add(alertsSection);

            for (int i = 0; i < alerts.size(); i++) {
                SearchAlertItem searchAlertItem = new SearchAlertItem();
                searchAlertItem.setSearchAlert(alerts.get(i));
                items.add(searchAlertItem);
            }
        }

        SectionItem emailSection = new SectionItem();
        emailSection.setTitle(view.getViewContext().getString(R.string.notification_by_email));
        items.add(emailSection);

        emailItem = new NotificationSettingsItem();
        emailItem.setTitle(view.getViewContext().getString(R.string.receive_resultats_alrts_par_email));
        emailItem.setDescription("email");
        emailItem.setEnabled(SessionManager.getInstance().getUser().getSendSearchAlertEmail());
        items.add(emailItem);

        view.refreshItems();
    }

    List<Item> getItems() {
        return items;
    }

    void deleteAlert(final int position) {
        // Only alert rows can be deleted; a header or the toggle at a valid position is ignored.
        if (position < items.size() && items.get(position) instanceof SearchAlertItem) {
            final Item item = items.get(position);
            SearchAlert searchAlert = ((SearchAlertItem) item).getSearchAlert();
            subscriptions.add(apiClient.execute(apiClient.getSearchAlertService().removeAlert(searchAlert.getId()), this, new ApiCallback() {
                @Override
                public void onSuccess(Object model) {
                    super.onSuccess(model);
                    // The row is removed locally, at its current position, only after the server
                    // call succeeds.
                    int currentPosition = items.indexOf(item);
                    if (currentPosition >= 0) {
                        items.remove(currentPosition);
                        view.initLoadingView(currentPosition);
                    }
                }
            }));
        }
    }

    void loadAlerts() {
        subscriptions.add(apiClient.execute(apiClient.getSearchAlertService().getUserSearchAlerts(), this, new ApiCallback() {
            @Override
            public void onSuccess(Object model) {
                super.onSuccess(model);
                buildItems((List) model);
            }
        }));
    }

    void saveEmailSetting() {
        if (emailItem != null) {
            // Only the email flag is set on a fresh User, and the user the server returns then
            // replaces the session user.
            User user = new User();
            user.setSendSearchAlertEmail(emailItem.isEnabled());
            subscriptions.add(apiClient.execute(apiClient.getUserService().updateProfile(user), this, new ApiCallback() {
                @Override
                public void onSuccess(Object model) {
                    super.onSuccess(model);
                    SessionManager.getInstance().setUser((User) model);
                    view.onEmailSaved();
                }
            }));
        }
    }

    public interface SearchAlertsView extends ViewContract {
        void refreshItems();
        void initLoadingView(int position);
        void onEmailSaved();
    }
}
