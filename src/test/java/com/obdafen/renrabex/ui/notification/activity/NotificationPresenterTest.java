package com.obdafen.renrabex.ui.notification.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.NotificationType;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Coin;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.Store;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.notification.adapter.NotificationAdapter;
import com.obdafen.renrabex.ui.notification.adapter.items.DateItem;
import com.obdafen.renrabex.ui.notification.adapter.items.NotificationItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserRegisteredItem;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderLimitActive1Ad;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderPostModeratedBad;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderPostModeratedGood;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderSearchResultsFound;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserBecomeShop;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserBoughtVas;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserLikedPost;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserLoweredPostPrice;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserMarkedSold;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserRegistered;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderWalletTopedUpCoins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import static com.obdafen.renrabex.TestBackend.ok;
import static com.obdafen.renrabex.model.NotificationType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationPresenterTest {
    private final ApiManager api = ApiManager.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();

    /** The view that takes what the presenter shows. */
    private class Screen implements NotificationPresenter.NotificationView {
        List<Item> items;
        int loadedCount;

        @Override
        public Context getViewContext() {
            return context;
        }

        @Override
        public void showItems(List<Item> items, int loadedCount, boolean reload, boolean refresh) {
            this.items = items;
            this.loadedCount = loadedCount;
        }

        @Override
        public void onItemsInserted() {
        }

        @Override
        public void onAllMarkedRead() {
        }

        @Override
        public void initLoadingView(int position) {
        }
    }

    private Screen load() {
        Screen screen = new Screen();
        new NotificationPresenter(screen).loadNotifications(0, 50, true, true);
        TestBackend.await(() -> screen.items);
        return screen;
    }

    private static void as(AuthResponse user) {
        SessionManager.getInstance().saveSession(user.getToken(), user.getRefresh_token(), user.getUserProfile());
    }

    /** Binds each notification row the session's user has with the row the adapter picks for it. */
    private void showRows(Map<NotificationType, Class<?>> shown) {
        List<Item> items = load().items;
        NotificationAdapter adapter = new NotificationAdapter(context, items);
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof NotificationItem && !(items.get(i) instanceof DateItem)) {
                RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
                adapter.onBindViewHolder(row, i);
                shown.put(((NotificationItem) items.get(i)).getNotification().getType(), row.getClass());
            }
        }
    }

    @Test
    public void eachActivityTypeTheBackendSendsIsShownWithItsOwnRow() {
        Map<NotificationType, Class<?>> rows = new EnumMap<>(NotificationType.class);
        rows.put(WELCOME_TO_RENRABEX, ViewHolderUserRegistered.class);
        rows.put(YOUR_ITEM_IS_LIVE, ViewHolderPostModeratedGood.class);
        rows.put(NEW_RESULTS_FOR_YOUR_ALERTS, ViewHolderSearchResultsFound.class);
        rows.put(USER_HAS_LIKED_YOUR_AD, ViewHolderUserLikedPost.class);
        rows.put(ITEM_YOU_LIKE_HAS_LOWERED_PRICE, ViewHolderUserLoweredPostPrice.class);
        rows.put(ITEM_YOU_VE_SHOWN_INTEREST_IN_HAS_BEEN_SOLD, ViewHolderUserMarkedSold.class);
        rows.put(YOUR_ITEM_HAS_BEEN_DECLINED, ViewHolderPostModeratedBad.class);
        rows.put(YOUR_ITEM_HAS_BEEN_LIMITED, ViewHolderLimitActive1Ad.class);
        rows.put(USER_BOUGHT_VAS, ViewHolderUserBoughtVas.class);
        rows.put(USER_TOPPED_UP_WALLET_WITH_COINS, ViewHolderWalletTopedUpCoins.class);
        rows.put(USER_BECAME_A_STORE, ViewHolderUserBecomeShop.class);

        AuthResponse buyer = TestBackend.signUp("buyer");
        Filter alert = new Filter();
        alert.setKeyword("velo");
        ok(api.getSearchAlertService().createAlert(buyer.getUserProfile().getId(), alert));
        AuthResponse seller = TestBackend.signUp("seller");
        Product bike = TestBackend.postProduct("Vélo de course");
        as(buyer);
        ok(api.getProductService().addFavorite(bike.getBid()));
        as(seller);
        bike.setPrice(500);
        ok(api.getProductService().publishProduct(bike));
        ok(api.getProductService().markAsSold(bike.getBid(), null, false));
        Product lamp = TestBackend.postProduct("Lampe");
        for (int i = 0; i < 3; i++) {
            TestBackend.signUp("reporter");
            ok(api.getProductService().reportProduct(lamp.getBid(), "spam", null));
        }
        as(seller);
        Product chair = TestBackend.postProduct("Chaise");
        for (int i = 0; i < 15; i++) {
            TestBackend.postProduct("Tabouret " + i);
        }
        TestBackend.backend().creditCoins(seller.getUserProfile().getId(), 1000);
        List<Vas> boosts = ok(api.getPaymentService().getPlans(PurchaseType.VAS));
        ok(api.getPaymentService().applyVas(boosts.get(0).getId(), chair.getBid(), null));
        List<Coin> coins = ok(api.getPaymentService().getPlans(PurchaseType.COIN));
        Transaction payment = ok(api.getPaymentService().generateWafaCashCode(coins.get(0).getId(), null, null));
        TestBackend.backend().settleTransaction(payment.getId());
        Store store = new Store();
        store.setName("Chez Sami");
        ok(api.getStoreService().startTrial(store));

        Map<NotificationType, Class<?>> shown = new EnumMap<>(NotificationType.class);
        showRows(shown);
        as(buyer);
        showRows(shown);
        assertEquals(rows, shown);
    }

    @Test
    public void activityLeavesPromotionsOut() {
        TestBackend.signUp("nadia");
        Screen screen = load();
        // A new user has a welcome (activity) and a reminder to verify the account (promotion).
        assertEquals(1, screen.loadedCount);
        assertTrue(screen.items.get(1) instanceof UserRegisteredItem);
    }
}
