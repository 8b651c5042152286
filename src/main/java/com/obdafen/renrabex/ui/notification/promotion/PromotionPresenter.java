/*
 * Fetches notification pages from the API, turns the supported notification types into list items,
 * and inserts a date header item whenever the day changes. It keeps the accumulated item list that
 * the fragment's adapter displays, and tells the view through PromotionView. The header state in
 * lastDate and headerId carries over between pages and pushed items, and only a reset load clears
 * it. unsubscribeAll drops the view reference.
 */
package com.obdafen.renrabex.ui.notification.promotion;

import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.notification.adapter.items.DateItem;
import com.obdafen.renrabex.ui.notification.adapter.items.NotificationItem;
import com.obdafen.renrabex.ui.notification.adapter.items.groups.StoreExpiredItem;
import com.obdafen.renrabex.ui.notification.adapter.items.groups.AccountNotVerifiedItem;
import com.obdafen.renrabex.ui.notification.adapter.items.groups.AccountVerifiedItem;
import com.obdafen.renrabex.ui.notification.adapter.items.groups.InviteFriendsCoinsItem;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.utils.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PromotionPresenter extends BasePresenter {
    /**
     * Incremented each time a new day header is added, and copied onto each notification item as
     * it is built.
     */
    private int headerId;
    private SimpleDateFormat dateFormat;
    /**
     * Creation date of the notification that produced the most recent header; null means the next
     * built item starts with a header.
     */
    private Date lastDate;
    private PromotionView view;
    /**
     * Raw size of the last fetched page, counted before unsupported types are filtered out.
     */
    private int totalCount;
    private List<Item> items = new ArrayList<>();

    public interface PromotionView extends ViewContract {

        void showItems(List<Item> items, int totalCount, boolean reset, boolean showProgress);

        void onItemsAdded();

        void onItemsLoaded();

    }

    PromotionPresenter(PromotionView view) {
        super(view);
        // Creation dates are parsed as ISO timestamps in UTC.
        dateFormat = new SimpleDateFormat(AppConstants.DATE_FORMAT_ISO, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.view = view;
    }

    /**
     * Formats both dates to dd-MM-yyyy and parses them back, which truncates them to midnight in
     * the default time zone, then rounds the difference in days. For d1 = 4 March 01:00 and d2 = 5
     * March 23:00 the result is 1. Rounding absorbs 23- or 25-hour days. A parse failure leaves
     * that side at 0.
     */
    private int daysBetween(Date d1, Date d2){
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        long startTime = 0;
        long endTime = 0;
        try {
            startTime = format.parse(format.format(d1)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            endTime = format.parse(format.format(d2)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (int) Math.round((endTime - startTime) / (1000.0 * 60 * 60 * 24));
    }

    private ArrayList<Item> buildItems(List<Notification> data) {
        ArrayList<Item> items = new ArrayList<>();
        NotificationItem notificationItem;

        // Notifications whose type has no case hit continue, so they get neither a header nor an
        // item.
        for (int i = 0; i < data.size(); i++) {
            Notification notification = data.get(i);

            switch (notification.getType()) {
                case USER_BECAME_100_VERIFIED_AND_RECIEVED_200_TOKENS:
                    notificationItem = new AccountVerifiedItem();
                    break;

                case YOUR_STORE_SUBSCRIPTION_HAS_ENDED:
                    notificationItem = new StoreExpiredItem();
                    break;

                case USER_DID_NOT_VERIFY_HIS_ACOUNT:
                    notificationItem = new AccountNotVerifiedItem();
                    break;

                case INVITE_A_FRIENDS_AND_FREE_COINS:
                    notificationItem = new InviteFriendsCoinsItem();
                    break;

                default:
                    continue;
            }

            notificationItem.setNotification(notification);
            notificationItem.setHeaderId(headerId);
            // The header, when one is added, goes into the list before its notification item.
            appendWithDayHeader(items, notification);
            items.add(notificationItem);
        }

        return items;
    }

    /**
     * The first call after a reset always adds a header. After that, a header is added only when
     * the previous header's date is at least one calendar day later than this notification, so
     * pages are expected newest first. For example, lastDate 10 March and a notification from 9
     * March give a difference of 1, which adds a header, raises headerId and moves lastDate to 9
     * March. A second 9 March notification gives 0 and adds nothing. If parsing fails, the stack
     * trace is printed and no header is added.
     */
    private void appendWithDayHeader(ArrayList<Item> items, Notification notification)
    {
        Date d2 = lastDate;

        try {
            if (lastDate == null){
                lastDate = dateFormat.parse(notification.getCreatedDate());
                DateItem headerItem = new DateItem();
                headerItem.setNotification(notification);
                items.add(headerItem);
                return;
            }

            Date d1 = dateFormat.parse(notification.getCreatedDate());
            // The argument order yields lastDate minus this date, which is positive when this
            // notification is older.
            long diffDays = daysBetween(d1, d2);

            DebugLog.log("getDifferenceDays ", d1 + " d2 " + d2 + " days " + diffDays);

            if (diffDays >= 1)
            {
                lastDate = dateFormat.parse(notification.getCreatedDate());

                headerId += 1;
                DateItem headerItem = new DateItem();
                headerItem.setNotification(notification);
                items.add(headerItem);
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns the live list that the adapter also holds, not a copy.
     */
    List<Item> getItems() {
        return items;
    }

    void loadPage(final int page, final int limit, final boolean reset, final boolean showProgress) {
        if (reset) {
            lastDate = null;
            headerId = 0;
        }

        // Cleared before each request and set to the unfiltered page size inside flatMap, before
        // onSuccess reads it.
        totalCount = 0;

        subscriptions.add(apiClient.execute(apiClient.getNotificationService().getNotifications(page, limit, true).flatMap(new Func1() {
            @Override
            public Object call(Object items) {
                totalCount = ((List) items).size();
                // Items are built inside flatMap and the result is observed on the Android main
                // thread, where onSuccess updates the view.
                return Observable.just(buildItems((List<Notification>) items)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }), PromotionPresenter.this, new ApiCallback () {

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // The presenter's own list is not changed here; the fragment passes both lists to
                // the controller, which merges them according to reset.
                view.showItems((List<Item>) result, totalCount, reset, showProgress);
            }
        }));
    }

    /**
     * A notification whose id is already in the list is ignored, and nothing is inserted unless
     * initialized is true. The built items, possibly with a header, are prepended. Header state is
     * shared with paging, so a push dated 12 March against lastDate 9 March gives a difference of
     * -3 and gets no header.
     */
    void addNotification(Notification notification, boolean initialized) {
        boolean found = false;

        for (int i = 0; i < items.size(); i++) {
            Notification item = ((NotificationItem) items.get(i)).getNotification();

            // Each stored notification must have a non-null id, since equals is called on it.
            if (item.getId().equals(notification.getId())) {
                found = true;
                break;
            }
        }

        if (!found && initialized) {
            List<Notification> data = new ArrayList();
            data.add(0, notification);
            ArrayList<Item> items = buildItems(data);
            this.items.addAll(0, items);
            view.onItemsAdded();
        }
    }

    void markAllRead() {
        // Sets the read flag in place on every stored item's notification, then triggers a full
        // redraw through onItemsLoaded.
        for (int i = 0; i < items.size(); i++) {
            ((NotificationItem) items.get(i)).getNotification().setRead(true);
        }

        view.onItemsLoaded();
    }

    @Override
    public void unsubscribeAll() {
        // The base class cancels the subscriptions first; after that the view reference is set to
        // null.
        super.unsubscribeAll();
        view = null;
    }
}
