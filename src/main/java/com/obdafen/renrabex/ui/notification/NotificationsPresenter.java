/*
 * Sends the read-all-notifications request and tells its view when that request succeeds.
 */
package com.obdafen.renrabex.ui.notification;

import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;

public class NotificationsPresenter extends BasePresenter {
    private NotificationsView view;

    NotificationsPresenter(NotificationsView view) {
        super(view);
        this.view = view;
    }

    void loadNotifications() {
        // The subscription joins subscriptions so it can be cancelled together with the
        // presenter's others; onSuccess runs the base callback first, then notifies the view.
        subscriptions.add(apiClient.execute(apiClient.getNotificationService().readAllNotifications(), this, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.onNotificationsChanged();
            }
        }));
    }


    public interface NotificationsView extends ViewContract {
        void onNotificationsChanged();
    }
}
