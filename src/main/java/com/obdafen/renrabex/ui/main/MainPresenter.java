/*
 * Presenter for the main tab host that calls the REST API and the STOMP socket and writes results
 * into SessionManager before calling back the view. Socket messages from other users become
 * NEW_MESSAGE notifications and raise the cached unread message count. Badge loads overwrite all
 * four cached counts at once. API calls run through apiClient with hidden state and are held in
 * subscriptions, which unsubscribeAll clears along with the socket listener. startRealtime must
 * run before handleNotification, which uses the client it stores.
 */
package com.obdafen.renrabex.ui.main;

import com.obdafen.renrabex.models.BadgeCount;
import com.obdafen.renrabex.models.Message;
import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.model.NotificationType;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.websocket.MessageListener;
import com.obdafen.renrabex.websocket.StompClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class MainPresenter extends BasePresenter {

    public interface MainView extends ViewContract {
        void showNotification(Notification notification);
        void onUserFetched(User user);
        void onBadgesLoaded();
        void onProfileLoaded();
    }

    private MainView view;
    private StompClient realtimeManager;

    /**
     * Kept in a field so that unsubscribeAll can remove this same instance.
     */
    private MessageListener messageListener = this::onMessageReceived;
    /**
     * Holds the last badge request, so a new loadBadges can drop it from subscriptions before
     * replacing it.
     */
    private Subscription badgeSubscription;

    MainPresenter(MainView view) {
        super(view);
        this.view = view;
    }

    /**
     * The payload is Message JSON, and messages with no user id or from the current user are
     * ignored. The conversation's id is copied into its conversation id before it becomes the
     * payload. The unread message count, stored as page index, goes up by one before the view is
     * told, so a badge repaint includes it.
     */
    private void onMessageReceived(ua.naiksoftware.stomp.client.StompMessage event) {
        DebugLog.log("EVENT INSIDE MAIN ", "HELLO");
        Message m = new Gson().fromJson(event.getPayload(), Message.class);
        if (m != null && m.getUserId() != null) {
            if (!m.getUserId().equals(SessionManager.getInstance().getUser().getId())) {
                Notification n = new Notification();
                n.setType(NotificationType.NEW_MESSAGE);
                m.getConversation().setConversationId(m.getConversation().getId());
                n.setPayload(m.getConversation());

                SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.setPageIndex(sessionManager.getPageIndex() + 1);

                view.showNotification(n);
            }

        }
    }

    /**
     * Connects the shared client and adds the listener; unsubscribeAll undoes both.
     */
    void startRealtime() {
        realtimeManager = StompClient.getInstance();
        realtimeManager.connect();
        realtimeManager.addMessageListener(messageListener);
    }

    /**
     * A NEW_MESSAGE push is shown only when the socket is not connected. connect is called in
     * every case.
     */
    void handleNotification(Notification notification) {

        // Requires startRealtime to have run, since realtimeManager is assigned only there.
        if (realtimeManager.getClient() == null || !realtimeManager.getClient().isConnected()) {
            if (notification.getType() == NotificationType.NEW_MESSAGE) {
                view.showNotification(notification);
            }
        }
        realtimeManager.connect();
    }

    void updateFirebaseToken(String newToken) {
        // Sends a user that carries only the token to the profile update call, and a plain
        // ApiCallback takes the result.
        User u = new User();
        u.setFirebaseToken(newToken);
        subscriptions.add(apiClient.execute(apiClient.getUserService().updateProfile(u), null, new ApiCallback(), RequestFlags.hiddenState()));
    }

    void loadBadges() {
        // The zipped result is an array in list order: index 0 holds the notification badges and
        // index 1 the transaction badges, and onSuccess relies on that order.
        List<Observable<Object>> badgeCounters = new ArrayList<>();
        badgeCounters.add(apiClient.getNotificationService().getBadgeCounts());
        badgeCounters.add(apiClient.getPaymentService().getTransactionBadges());
        if (badgeSubscription != null) {
            subscriptions.remove(badgeSubscription);
        }
        badgeSubscription = apiClient.execute(apiClient.zip(badgeCounters), null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                Object[] objects = (Object[]) data;
                BadgeCount badges = (BadgeCount) objects[0];
                BadgeCount transactions = (BadgeCount) objects[1];
                SessionManager sessionManager = SessionManager.getInstance();
                // Messages go to page index, activity and promotion notifications to page size and
                // total pages, and pending transactions to total count. The host's
                // updateBadgeCounts reads them with the same mapping.
                sessionManager.setPageIndex(badges.getMessages());
                sessionManager.setPageSize(badges.getNotificationsActivity());
                sessionManager.setTotalPages(badges.getNotificationsPromotion());
                sessionManager.setTotalCount(transactions.getPendingTransactions());
                view.onBadgesLoaded();
            }
        }, RequestFlags.hiddenState());
        subscriptions.add(badgeSubscription);
    }

    /**
     * Stores the fetched profile as the session user before the view receives it.
     */
    void fetchUser(String id) {
        subscriptions.add(apiClient.execute(apiClient.getUserService().getUserProfile(id), null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                User user = (User) data;
                SessionManager.getInstance().setUser(user);
                view.onUserFetched(user);
            }
        }, RequestFlags.hiddenState()));
    }

    /**
     * Reloads the signed-in user's own profile into the session and then calls onProfileLoaded.
     */
    void refreshProfile() {
        DebugLog.log("onUserRegisteredEvent", "getProfile");
        subscriptions.add(apiClient.execute(apiClient.getUserService().getMyProfile(), null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                User user = (User) data;
                SessionManager.getInstance().setUser(user);
                view.onProfileLoaded();
            }
        }, RequestFlags.hiddenState()));
    }

    @Override
    public void unsubscribeAll() {
        super.unsubscribeAll();
        // realtimeManager stays null unless startRealtime ran.
        if (realtimeManager != null) {
            realtimeManager.removeMessageListener(messageListener);
            realtimeManager.disconnect();
        }
    }
}
