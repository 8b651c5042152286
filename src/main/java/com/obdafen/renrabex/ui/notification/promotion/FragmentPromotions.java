/*
 * Shows a paged, swipe-refreshable list of notification items and forwards every load, push and
 * read-all event to a PromotionPresenter. onViewCreated creates the presenter before
 * setupRecyclerView because the adapter is built on the presenter's own item list and the refresh
 * listeners call into it. Each load asks the presenter for the controller's current page and page
 * size. Results come back through the PromotionView callbacks, which hand new pages to the
 * RecyclerViewController or refresh the adapter in place. A receiver registered on every data
 * reload turns pushed notifications and read-all broadcasts into presenter calls.
 */
package com.obdafen.renrabex.ui.notification.promotion;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.BindView;

import com.renrabex.baseutility.recyclerview_utils.RecyclerViewController;
import com.renrabex.baseutility.recyclerview_utils.listener.RefreshListener;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.ActionCallback;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.ui.become_store.plans.FragmentSelectStorePlan;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.navigation_bar.RenrabexNavigationBar;
import com.obdafen.renrabex.ui.complete_account.FragmentCompleteAccount;
import com.obdafen.renrabex.ui.main.ActivityMain;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.NotificationAdapter;
import com.obdafen.renrabex.ui.notification.adapter.NotificationSpacingDecoration;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.gson.Gson;

import java.util.List;

import ma.renrabex.R;

public class FragmentPromotions extends BaseFragment implements PromotionPresenter.PromotionView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.emptyView)
    View emptyView;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.nav)
    RenrabexNavigationBar navigation;

    private RecyclerViewController recyclerHelper;
    private NotificationAdapter adapter;
    private PromotionPresenter presenter;

    /**
     * Builds a new instance with an empty argument Bundle; no argument is read back anywhere in
     * this class.
     */
    public static FragmentPromotions refreshPlans() {
        Bundle args = new Bundle();
        FragmentPromotions fragment = new FragmentPromotions();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notifications;
    }

    @Override
    public int getPlaceholderId() {
        return R.layout.loading_view;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        navigation.removeNoConnectionView();
        // Must run before setupRecyclerView, which reads presenter.getItems() for the adapter and
        // calls presenter.loadPage from the refresh listener.
        presenter = new PromotionPresenter(this);
        setupRecyclerView();
    }

    @Override
    public void onDataReload() {
        super.onDataReload();
        // Registers dataReceiver on every reload so pushed notifications and read-all events reach
        // the presenter while the screen is shown.
        registerReceiver(dataReceiver);
        setLoadingView(loadingView);
        // A reload keeps the existing header state (reset false) and asks for the badge event
        // (showProgress true) once the page arrives.
        presenter.loadPage(recyclerHelper.getPage(), recyclerHelper.getPageSize(), false, true);
    }

    //method to get the dp and convert it to pixels
    private int spacingInPixels(int spacing) {
        DisplayMetrics r = Resources.getSystem().getDisplayMetrics();
        return (int) (spacing * r.density);
    }

    private void setupRecyclerView() {
        int spacingEdge = spacingInPixels(12);

        recyclerHelper = new RecyclerViewController();
        // The adapter gets the same List object the presenter mutates, so presenter inserts and
        // read flags appear once the adapter is refreshed.
        adapter = new NotificationAdapter(getContext(), presenter.getItems());

        recyclerView.addItemDecoration(new NotificationSpacingDecoration(spacingEdge));
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        // The item decoration, animator and layout manager are set on the RecyclerView before the
        // controller takes it over.
        recyclerHelper.init(activity, recyclerView, adapter);
        recyclerHelper.setSwipeRefreshLayout(swipeContainer);
        recyclerHelper.setLoadingLayout(R.layout.layout_loading, R.id.root, R.id.loading_view);
        recyclerHelper.setEmptyView(emptyView);

        adapter.setListener(new DefaultNotificationListener() {
            @Override
            public void onRetry() {
                super.onRetry();
                // The photo chooser is opened only from the callback given to
                // requireLocationPermission, not directly from onRetry.
                AppNavigator.getInstance().requireLocationPermission(activity, () -> {
                    openPhotoChooser();
                });
            }

            private void openPhotoChooser() {
                AppNavigator.getInstance().openPhotoChooser(activity, AppConstants.PHOTO_LIMIT, false, null);
            }

            @Override
            public void onClose() {
                super.onClose();
                AppNavigator.getInstance().openMyWallet(activity);
            }

            @Override
            public void onReset() {
                super.onReset();
                ((ActivityMain) activity).start(FragmentSelectStorePlan.newInstance());
            }

            @Override
            public void onSelectAll() {
                super.onSelectAll();
                AppNavigator.getInstance().showHowGetCoins(activity);
            }

            @Override
            public void onBackPressed() {
                super.onBackPressed();
                ((ActivityMain) activity).start(FragmentCompleteAccount.newInstance());
            }
        });

        recyclerHelper.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Paging further passes no loading view and showProgress false, so no badge event
                // is posted for extra pages.
                setLoadingView(null);
                presenter.loadPage(recyclerHelper.getPage(), recyclerHelper.getPageSize(), false, false);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // A pull-to-refresh uses the swipe container as its loading indicator, and reset
                // true makes the presenter clear lastDate and headerId so the first item gets a
                // day header again.
                setLoadingView(swipeContainer);
                presenter.loadPage(recyclerHelper.getPage(), recyclerHelper.getPageSize(), true, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's override also drops its reference to this fragment.
        presenter.unsubscribeAll();
    }

    /**
     * Handles two actions. A push action's JSON payload is parsed with Gson into a Notification
     * and given to the presenter together with the inherited initialized flag. A read-all action
     * marks every item read. Any other action is ignored.
     */
    private ActionCallback dataReceiver = new ActionCallback() {
        @Override
        public void Receive(Context context, String action, String data, String json) {
            // action must be non-null, since equals is called on it.
            if (action.equals(AppConstants.NOTIFICATION_PUSH)) {
                Notification notification = new Gson().fromJson(json, Notification.class);
                DebugLog.log("notification", json);
                presenter.addNotification(notification, initialized);
            }
            else if (action.equals(AppConstants.NOTIFICATIONS_READ)) {
                presenter.markAllRead();
            }
        }
    };

    @Override
    public void showItems(List<Item> items, int totalCount, boolean reset, boolean showProgress) {
        // Returns early when the fragment is not added; every view callback below opens with the
        // same guard.
        if (!isAdded()) {
            return;
        }

        // Only loads that asked for progress, the initial reload and pull-to-refresh, post the
        // badge event.
        if (showProgress) {
            AppNavigator.getInstance().postBadgesEvent(activity, true);
        }

        // Hands the controller the presenter's list, the new page, and the raw page size the
        // presenter counted before filtering, so paging decisions follow the server's count and
        // not the number of items shown.
        recyclerHelper.addItems(presenter.getItems(), items, totalCount, reset);
    }

    @Override
    public void onItemsAdded() {
        if (!isAdded()) {
            return;
        }

        // A pushed item is inserted at index 0, so the whole adapter is refreshed rather than a
        // single range.
        adapter.refreshItems();
    }

    @Override
    public void onItemsLoaded() {
        if (!isAdded()) {
            return;
        }

        // markAllRead changes every item in place, so the full range from 0 to the list size is
        // redrawn.
        adapter.refreshRange(0, presenter.getItems().size());
        AppNavigator.getInstance().postBadgesEvent(activity, true);
    }

    public void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }
}
