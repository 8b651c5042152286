/*
 * Turns pages of notifications from the notification service into a flat list of adapter items for
 * a notification screen, with day headers and ad slots mixed in, and hands that list to the view.
 * A request made in loadNotifications is mapped on an io thread by mapToItems and buildItems, then
 * delivered on the main thread to showItems together with the raw notification count. Ad views
 * arrive asynchronously from AdLoader into a queue that buildItems and onAdLoaded share under a
 * lock, and empty ad slots are filled as ads come in. lastDate and adsAdded carry over between
 * pages until a reload resets them, and unsubscribeAll clears the view and destroys the ads still
 * held.
 */
package com.obdafen.renrabex.ui.notification.activity;

import com.obdafen.renrabex.ads.AdLoader;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.adapter.items.AdItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.notification.adapter.items.DateItem;
import com.obdafen.renrabex.ui.notification.adapter.items.NotificationItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserLikedPostItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserReactivatedPostItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.AlertItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.PostActive30DaysItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserBecomeShopItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.CongratulationPostFirstTimeItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.CongratulationSoldItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.InvitedFriendsReceivedTokensItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.FacebookUserJoinedItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.FacebookUserPostedAdItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.PostActive7DaysItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserMarkedSoldItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.PostModeratedBadItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.LimitActiveFirstAdItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.PostModeratedGoodItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.LimitActive15AdsItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserPostedButNotByVas12DItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserPostedButNotByVas3DItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserPostedButNotByVas7DItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserRegisteredButNotSell10MinItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserRegisteredButNotSell1DItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserRegisteredButNotSell2HItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserRegisteredButNotSell3DItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserLoweredPostPriceItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.SearchAlertItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserBoughtVasItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserVasExpiredItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.WalletToppedUpCoinsItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.WalletToppedUpItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserRegisteredItem;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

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

public class NotificationPresenter extends BasePresenter {
    private NotificationView view;
    /**
     * Only reset to 0 on a reload; nothing in this class reads it.
     */
    private int currentPage;
    /**
     * Items known to the presenter; onAdLoaded, pauseAds, resumeAds, destroyAds and markAllRead
     * scan it, and addNotification prepends to it.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * Parses each notification's created date; the constructor fixes it to UTC.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(AppConstants.DATE_FORMAT_ISO, Locale.getDefault());
    /**
     * Count of raw notifications in the last loaded page, not of built items; it is set on the io
     * thread in mapToItems and read on the main thread in onSuccess.
     */
    private int loadedCount;
    private AdLoader adLoader;
    /**
     * Date of the notification that last produced a day header; null means the next notification
     * always gets a header.
     */
    private Date lastDate;
    /**
     * Becomes true only once an ad slot is placed at index 15 of a page, so a page of fewer than
     * 16 notifications leaves it false and the next page gets ad slots again.
     */
    private boolean adsAdded;
    /**
     * Loaded ads not yet attached to a slot; always locked on itself because ads arrive on
     * callbacks while buildItems may run on an io thread.
     */
    private List<PublisherAdView> pendingAds = new ArrayList<>();

    NotificationPresenter(NotificationView view) {
        super(view);
        this.view = view;
        // Without UTC the created dates would be read in the device zone and shift the day
        // headers.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        adLoader = new AdLoader();
    }

    // Whole calendar days from d1 to d2, ignoring the time of day
    private int daysBetween(Date d1, Date d2) {
        // No time zone is set, so the format and parse round trip cuts each date to midnight in
        // the device's default zone; if a parse fails its value stays 0.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        long date1 = 0;
        long date2 = 0;
        try {
            date1 = formatter.parse(formatter.format(d1)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            date2 = formatter.parse(formatter.format(d2)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Rounded division of milliseconds: midnight 10 March minus midnight 9 March is 86,400,000
        // ms, which gives 1.
        return (int) Math.round((date2 - date1) / (1000.0 * 60 * 60 * 24));
    }

    private Object mapToItems(Object object) {
        // The response must be a list of notifications; any other type fails this cast inside the
        // flatMap.
        List<Notification> notifications = (List<Notification>) object;
        loadedCount = notifications.size();
        // Wrapping the result in an Observable lets it be used as the flatMap result in
        // loadNotifications.
        return Observable.just(buildItems(notifications));
    }

    private ArrayList<Item> buildItems(List<Notification> notifications) {
        ArrayList<Item> items = new ArrayList<>();
        for (int i = 0; i < notifications.size(); i++) {
            Notification notification = notifications.get(i);
            // The header goes in before any ad slot, so an ad never separates a header from the
            // notification that created it.
            addDateHeader(items, notification);
            DebugLog.log("itmes size", i + " adsAdded " + adsAdded);
            // Ad slots go after every fourth notification, at most four per load
            if (!adsAdded && notifications.size() > 4 &&
                    (i == 3 || i == 7 || i == 11 || i == 15)) {
                // If no ad is queued the slot stays empty, with no view, until onAdLoaded fills
                // it.
                AdItem adItem = new AdItem();
                synchronized (pendingAds) {
                    if (pendingAds.size() > 0) {
                        adItem.setAdView(pendingAds.get(0));
                        adItem.setLoaded(true);
                        pendingAds.remove(0);
                    }
                }
                items.add(adItem);
                if (i == 15) {
                    adsAdded = true;
                }
            }
            // A notification with a null type still leaves its day header and any ad slot in the
            // list.
            if (notification.getType() != null) {
                NotificationItem item;
                switch (notification.getType()) {
                    case FRIEND_HAS_JOINED:
                        item = new FacebookUserJoinedItem();
                        break;
                    case FRIEND_IS_SELLING:
                        item = new FacebookUserPostedAdItem();
                        break;
                    case USER_HAS_LIKED_YOUR_AD:
                        item = new UserLikedPostItem();
                        break;
                    case USER_HAS_REACTIVATED_AD:
                        item = new UserReactivatedPostItem();
                        break;
                    case ITEM_YOU_LIKE_HAS_LOWERED_PRICE:
                        item = new UserLoweredPostPriceItem();
                        break;
                    // Both lowered-price types share one item class.
                    case ITEM_YOU_VE_SHOWN_INTEREST_IN_HAS_LOWERED_PRICE:
                        item = new UserLoweredPostPriceItem();
                        break;
                    case ITEM_YOU_VE_SHOWN_INTEREST_IN_HAS_BEEN_SOLD:
                        item = new UserMarkedSoldItem();
                        break;
                    case WELCOME_TO_RENRABEX:
                        item = new UserRegisteredItem();
                        break;
                    case YOUR_ITEM_IS_LIVE:
                        item = new PostModeratedGoodItem();
                        break;
                    case YOUR_ITEM_HAS_BEEN_DECLINED:
                        item = new PostModeratedBadItem();
                        break;
                    case CONGRATULATIONS_ON_SELLING_YOUR_FIRST_ITEM:
                        item = new CongratulationSoldItem();
                        break;
                    case CONGRATULATIONS_ON_POSTING_FIRST_ITEM:
                        item = new CongratulationPostFirstTimeItem();
                        break;
                    case HAVE_YOU_ALREADY_SOLD:
                        item = new PostActive30DaysItem();
                        break;
                    case INCREASE_CHANCES:
                        item = new PostActive7DaysItem();
                        break;
                    case NEW_RESULTS_FOR_YOUR_ALERTS:
                        // One SearchAlertItem per alert result, each holding the same
                        // notification, so a notification with three results adds three items and
                        // one with none adds nothing.
                        for (int j = 0; j < notification.getSearchAlertResult().size(); j++) {
                            item = new SearchAlertItem();
                            item.setNotification(notification);
                            ((SearchAlertItem) item).setSearchAlert(notification.getSearchAlertResult().get(j).getSearchAlert());
                            ((SearchAlertItem) item).setProducts(notification.getSearchAlertResult().get(j).getResults());
                            items.add(item);
                        }
                        // The continue skips the shared setNotification and add below, since each
                        // result item was already added.
                        continue;
                    case ADD_MORE_DETAILS_TO_LISTING_TO_SELL_FASTER:
                        item = new AlertItem();
                        break;
                    case USER_BECAME_A_STORE:
                        item = new UserBecomeShopItem();
                        break;
                    case USER_REGISTRED_BUT_DID_NOT_SELL_IN_10MIN:
                        item = new UserRegisteredButNotSell10MinItem();
                        break;
                    case USER_REGISTRED_BUT_DID_NOT_SELL_IN_2H:
                        item = new UserRegisteredButNotSell2HItem();
                        break;
                    case USER_REGISTRED_BUT_DID_NOT_SELL_IN_1D:
                        item = new UserRegisteredButNotSell1DItem();
                        break;
                    case USER_REGISTRED_BUT_DID_NOT_SELL_IN_3D:
                        item = new UserRegisteredButNotSell3DItem();
                        break;
                    case USER_POSTED_AN_ADD_BUT_NOT_BUY_A_VAS_IN_3D:
                        item = new UserPostedButNotByVas3DItem();
                        break;
                    case USER_POSTED_AN_ADD_BUT_NOT_BUY_A_VAS_IN_7D:
                        item = new UserPostedButNotByVas7DItem();
                        break;
                    case USER_POSTED_AN_ADD_BUT_NOT_BUY_A_VAS_IN_12D:
                        item = new UserPostedButNotByVas12DItem();
                        break;
                    case USER_BOUGHT_VAS:
                        item = new UserBoughtVasItem();
                        break;
                    case USER_VAS_HAS_EXPIRED:
                        item = new UserVasExpiredItem();
                        break;
                    case USER_TOPPED_UP_WALLET:
                        item = new WalletToppedUpItem();
                        break;
                    case USER_INVITED_FRIEND_AND_RECEIVED_TOKENS:
                        item = new InvitedFriendsReceivedTokensItem();
                        break;
                    case USER_TOPPED_UP_WALLET_WITH_COINS:
                        item = new WalletToppedUpCoinsItem();
                        break;
                    case YOUR_ITEM_HAS_BEEN_LIMITED:
                        item = new LimitActiveFirstAdItem();
                        break;
                    case YOUR_ITEMS_HAVE_BEEN_LIMITED:
                        item = new LimitActive15AdsItem();
                        break;
                    default:
                        // Unknown types are dropped, but the day header and ad slot added above
                        // for them stay.
                        continue;
                }
                item.setNotification(notification);
                items.add(item);
            }
        }
        return items;
    }

    private void onAdLoaded(PublisherAdView adView) {
        // A null view means unsubscribeAll has run, so nothing would attach or later destroy this
        // ad.
        if (view == null) {
            adView.destroy();
            return;
        }
        synchronized (pendingAds) {
            pendingAds.add(adView);
            // Fills every empty slot in items in order from the queue; with one new ad and two
            // empty slots only the first is filled, and the ad stays queued if no slot is empty.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof AdItem) {
                    AdItem item = (AdItem) items.get(i);
                    if (item.getAdView() == null && pendingAds.size() > 0) {
                        item.setAdView(pendingAds.get(0));
                        item.setLoaded(true);
                        pendingAds.remove(0);
                        // Tells the view the adapter position whose ad has just been attached.
                        view.initLoadingView(i);

                    }
                }
            }
        }
    }

    private void addDateHeader(ArrayList<Item> notifications, Notification notification) {
        Date d1 = lastDate;
        Date d2;
        try {
            // The first notification after a reload, or after a fresh presenter, always opens a
            // header.
            if (d1 == null) {
                lastDate = dateFormat.parse(notification.getCreatedDate());
                DateItem dateItem = new DateItem();
                dateItem.setNotification(notification);
                notifications.add(dateItem);
            } else {
                d2 = dateFormat.parse(notification.getCreatedDate());
                // Argument order gives lastDate minus the new date, so with newest-first data an
                // older notification gives a positive count and a newer one gives zero or less.
                long diff = daysBetween(d2, d1);
                DebugLog.log("getDifferenceDays ", String.valueOf(d2) + " d2 " + String.valueOf(d1) + " days " + String.valueOf(diff));
                // Example: lastDate is 10 March 15:00, so a notification on 10 March 08:00 gives 0
                // and no header, and one on 9 March 22:00 gives 1, adds a header and moves
                // lastDate back.
                if (diff >= 1) {
                    lastDate = dateFormat.parse(notification.getCreatedDate());
                    DateItem dateItem = new DateItem();
                    dateItem.setNotification(notification);
                    notifications.add(dateItem);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void prepareAds() {
        DebugLog.log("prepareAds", pendingAds.size());
        // Asks for three more ads when fewer than three are queued, so the queue can go above
        // three.
        if (pendingAds.size() < 3) {
            for (int i = 0; i < 3; i++) {
                // Each loaded ad reaches onAdLoaded, which queues it or places it in an empty
                // slot.
                adLoader.loadAd(view.getViewContext(), this::onAdLoaded);
            }
        }
    }

    private void destroyAds() {
        synchronized (pendingAds) {
            // Queued ads belong to no slot, so they are destroyed and dropped here.
            for (PublisherAdView adView : pendingAds) {
                adView.destroy();
            }
            pendingAds.clear();
        }
        // Attached ads are destroyed but stay referenced by their slots in items.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AdItem) {
                if (((AdItem) items.get(i)).getAdView() != null)
                    ((AdItem) items.get(i)).getAdView().destroy();
            }
        }
    }

    List<Item> getItems() {
        return items;
    }

    void loadNotifications(int page, int elements, boolean reload, boolean refresh) {
        // Ads are requested before the page so they may already be queued when buildItems reaches
        // a slot.
        prepareAds();
        if (reload) {
            // Resetting these makes a reloaded list start with a day header and place ad slots
            // again.
            lastDate = null;
            adsAdded = false;
        }
        // Cleared so that loadedCount only reflects the page this request maps.
        loadedCount = 0;
        // Mapping runs on an io thread because of subscribeOn, and the result comes back on the
        // main thread.
        final Observable call = apiClient.getNotificationService().getNotifications(page, elements, false)
                .flatMap((Func1) response -> mapToItems(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        subscriptions.add(apiClient.execute(call, this, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                if (reload) {
                    currentPage = 0;
                }
                // The response here is the item list that mapToItems built, not the raw
                // notifications.
                view.showItems((List) response, loadedCount, reload, refresh);
            }
        }));
    }

    void addNotification(Notification model, boolean wasLastItem) {
        boolean exists = false;
        for (int i = 0; i < items.size(); i++) {
            // Duplicates are matched by notification id, but only against NotificationItem
            // entries.
            if (items.get(i) instanceof NotificationItem && ((NotificationItem) items.get(i)).getNotification().getId().equals(model.getId())) {
                exists = true;
                break;
            }
        }
        // The new notification is only inserted when the caller says wasLastItem, and only if its
        // id is not already shown.
        if (!exists && wasLastItem) {
            List<Notification> notifications = new ArrayList<>();
            notifications.add(model);
            // A one-element list never gets an ad slot because of the size check in buildItems,
            // but it may get a day header compared with lastDate.
            ArrayList<Item> newItems = buildItems(notifications);
            // Prepended, so the new items show at the top of the list.
            items.addAll(0, newItems);
            view.onItemsInserted();
        }
    }

    void sendRequest(String message, String subject) {
        // A plain ApiCallback is used, so this method does nothing further with the result.
        subscriptions.add(apiClient.execute(apiClient.getProductService().markAsSold(message, subject, false), this, new ApiCallback()));
    }

    void markAllRead() {
        // Only the local read flags change here; this method sends no request.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof NotificationItem) {
                ((NotificationItem) items.get(i)).getNotification().setRead(true);
            }
        }
        view.onAllMarkedRead();
    }

    void pauseAds() {
        // Empty slots are skipped, and queued ads are not paused.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AdItem) {
                if (((AdItem) items.get(i)).getAdView() != null)
                    ((AdItem) items.get(i)).getAdView().pause();
            }
        }
    }

    /**
     * Mirrors pauseAds for the same attached ads.
     */
    void resumeAds() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AdItem) {
                if (((AdItem) items.get(i)).getAdView() != null)
                    ((AdItem) items.get(i)).getAdView().resume();
            }
        }
    }

    @Override
    public void unsubscribeAll() {
        // The view is released before ads are destroyed. Destroying ads reads only items and queued ads.
        super.unsubscribeAll();
        view = null;
        destroyAds();
    }

    /**
     * Callbacks the presenter drives: showItems receives each mapped page, onItemsInserted follows
     * a prepend, onAllMarkedRead follows markAllRead, and initLoadingView gives the position of a
     * slot that just got its ad.
     */
    public interface NotificationView extends ViewContract {
        void showItems(List<Item> items, int loadedCount, boolean reload, boolean refresh);

        void onItemsInserted();

        void onAllMarkedRead();

        void initLoadingView(int position);
    }
}
