/*
 * Shows notifications as a paged list with pull-to-refresh and routes adapter callbacks to other
 * screens. onViewCreated must create the presenter before setupRecyclerView, because the adapter
 * is built on the presenter's item list. That list is shared by the presenter, the adapter and the
 * recycler helper. onDataReload registers a receiver for push and read-all broadcasts and loads
 * the first page. The presenter answers through showItems, onItemsInserted and onAllMarkedRead,
 * and each of these acts only while the fragment is attached.
 */
package com.obdafen.renrabex.ui.notification.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrabex.baseutility.recyclerview_utils.RecyclerViewController;
import com.renrabex.baseutility.recyclerview_utils.listener.RefreshListener;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.ActionCallback;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.navigation_bar.RenrabexNavigationBar;
import com.obdafen.renrabex.ui.main.ActivityMain;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.NotificationAdapter;
import com.obdafen.renrabex.ui.notification.adapter.NotificationSpacingDecoration;
import com.obdafen.renrabex.ui.payment.free_coins.FragmentGetFreeCoins;
import com.obdafen.renrabex.ui.become_store.plans.FragmentSelectStorePlan;
import com.obdafen.renrabex.ui.product_insights.FragmentProductInsights;
import com.obdafen.renrabex.ui.product_profile.dialogs.DialogMarkAsSold;
import com.obdafen.renrabex.ui.product_profile.dialogs.ProductShareDialog;
import com.obdafen.renrabex.ui.selling.FragmentSellingTabHost;
import com.obdafen.renrabex.ui.simillar_products.FragmentFilteredProducts;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.gson.Gson;

import java.util.List;

import ma.renrabex.R;

public class FragmentActivity extends BaseFragment implements NotificationPresenter.NotificationView {

    @BindView(R.id.nav)
    RenrabexNavigationBar navigation;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    private NotificationAdapter adapter;
    private NotificationPresenter presenter;
    private RecyclerViewController recyclerViewHelper;

    /**
     * Handles broadcasts delivered through registerReceiver; any action other than the two below
     * is ignored.
     */
    private ActionCallback receiver = new ActionCallback() {
        @Override
        public void Receive(Context context, String action, String OriginActivityName, String valuesMap) {
            if (action.equals(AppConstants.NOTIFICATION_PUSH)) {
                // The broadcast carries the notification as JSON, which Gson decodes into a
                // Notification; the inherited initialized flag is passed to the presenter with it.
                Notification notification = new Gson().fromJson(valuesMap, Notification.class);
                DebugLog.log("notification", valuesMap);
                presenter.addNotification(notification, initialized);
            }
            else if (action.equals(AppConstants.NOTIFICATIONS_READ)) {
                presenter.markAllRead();
            }
        }
    };

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static FragmentActivity refreshPlans() {
        Bundle bundle = new Bundle();
        FragmentActivity fragment = new FragmentActivity();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupRecyclerView() {
        // Converts 12 dp to pixels using the system display density, with truncation: at density
        // 2.0 this gives 24 px, and at 1.5 it gives 18 px.
        int mSpacingPx = (int) (12 * Resources.getSystem().getDisplayMetrics().density);

        recyclerViewHelper = new RecyclerViewController();
        // presenter.getItems() is the list the adapter draws from, so the presenter must already
        // exist at this point.
        adapter = new NotificationAdapter(getContext(), presenter.getItems());
        recyclerView.addItemDecoration(new NotificationSpacingDecoration(mSpacingPx));
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        // From here on, the helper drives paging, the loading row, the swipe container and the
        // empty view for this adapter.
        recyclerViewHelper.init(_mActivity, recyclerView, adapter);
        recyclerViewHelper.setSwipeRefreshLayout(swipeContainer);
        recyclerViewHelper.setLoadingLayout(R.layout.layout_loading, R.id.root, R.id.loading_view);
        recyclerViewHelper.setEmptyView(emptyView);

        // Each callback below maps one adapter event to a screen or action; callbacks that call
        // super run the default listener behaviour first. Those that call start need the host
        // activity to be ActivityMain.
        adapter.setListener(new DefaultNotificationListener() {

            @Override
            public void onProductSelected(Product product) {
                super.onProductSelected(product);
                new ProductShareDialog(FragmentActivity.this._mActivity, product).show();
            }

            // Forwards the action and the title chosen in the sold dialog to the presenter.
            private void sendRequest(String action, String title) {
                presenter.sendRequest(action, title);
            }

            // Opens the selling tab host with a null argument, cast to Integer so the intended
            // newInstance overload is chosen.
            @Override
            public void onRefresh() {
                ((ActivityMain) _mActivity).start(FragmentSellingTabHost.newInstance((Integer) null));
            }

            @Override
            public void onDismiss() {
                // Opens the profile of the signed-in user, taken from the session.
                AppNavigator.getInstance().showUserProfileById(_mActivity, SessionManager.getInstance().getUser().getId());
            }

            @Override
            public void onReset() {
                super.onReset();
                ((ActivityMain) _mActivity).start(FragmentSelectStorePlan.newInstance());
            }

            @Override
            public void onScrollTop() {
                super.onScrollTop();
                ((ActivityMain) _mActivity).start(FragmentGetFreeCoins.refreshPlans());
            }

            @Override
            public void onTitleChanged(String action) {
                DialogMarkAsSold markAsSold = DialogMarkAsSold.newInstance();
                // The lambda captures action, so the title entered in the dialog reaches
                // sendRequest together with the action that opened the dialog.
                markAsSold.setListener(title -> sendRequest(action, title));
                markAsSold.show(_mActivity.getFragmentManager(), "mark_sold");
            }

            @Override
            public void onSortChanged(String sortKey) {
                ((ActivityMain) _mActivity).start(FragmentProductInsights.newInstance(sortKey));
            }

            @Override
            public void onErrorShown(String error) {
                // The string received here is passed on as a user id.
                AppNavigator.getInstance().showUserProfileById(_mActivity, error);
            }

            @Override
            public void onClose() {
                AppNavigator.getInstance().openMyWallet(_mActivity);
            }

            @Override
            public void onSearchSubmitted(String query) {
                // query is passed as the product reference to open.
                AppNavigator.getInstance().openProductProfile(_mActivity, query, null, true);
            }

            @Override
            public void onMessageShown(String error) {
                AppNavigator.getInstance().showSimilarProducts(_mActivity, null, error, null);
            }

            @Override
            public void onTagSelected(String tag) {
                AppNavigator.getInstance().openEditProduct(_mActivity, tag);
            }

            @Override
            public void onSelectAll() {
                super.onSelectAll();
                AppNavigator.getInstance().showHowGetCoins(_mActivity);
            }

            @Override
            public void onCategorySelected(String category) {
                super.onCategorySelected(category);
                AppNavigator.getInstance().openBoostAdOptionsFor(_mActivity, category);
            }

            @Override
            public void onFilterChanged(Filter filter) {
                // The filter's keyword label fills the placeholder in new_results_from.
                String title = String.format(getString(R.string.new_results_from), filter.getCustomKeywordString());
                ((ActivityMain) _mActivity).start(FragmentFilteredProducts.newInstance(title, filter, null));
            }

            private void openLimit() {
                AppNavigator.getInstance().openPhotoChooser(_mActivity, AppConstants.PHOTO_LIMIT, false, null);
            }

            @Override
            public void onRetry() {
                // openLimit runs only through the permission callback.
                AppNavigator.getInstance().requireLocationPermission(_mActivity, () -> openLimit());
            }

            @Override
            public void onPageLoaded() {
                super.onPageLoaded();
                AppNavigator.getInstance().openStoreTrial(_mActivity);
            }
        });

        // Load-more and pull-to-refresh both reload through the presenter with the helper's
        // current page and page size.
        recyclerViewHelper.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Load-more shows no swipe indicator, so no loading view is passed.
                setLoadingView(null);
                presenter.loadNotifications(recyclerViewHelper.getPage(), recyclerViewHelper.getPageSize(), false, false);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                setLoadingView(swipeContainer);
                // Refresh shows the swipe spinner and passes true for both flags, while load-more
                // passes false for both.
                presenter.loadNotifications(recyclerViewHelper.getPage(), recyclerViewHelper.getPageSize(), true, true);
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending requests so none of them report back after the fragment
        // is destroyed.
        presenter.unsubscribeAll();
    }

    @Override
    public void showItems(List<Item> notifications, int page, boolean more, boolean reset) {
        // Presenter callbacks can arrive after the fragment is detached, when _mActivity and the
        // views must not be used.
        if (isAdded()) {
            if (reset) {
                // A reset page also posts a badge update event.
                AppNavigator.getInstance().postBadgesEvent(_mActivity, true);
            }
            // Passes the shared list together with the new page; the helper applies page and more
            // to it.
            recyclerViewHelper.addItems(presenter.getItems(), notifications, page, more);
        }
    }

    public void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onItemsInserted() {
        if (isAdded()) {
            adapter.refreshItems();
        }
    }

    @Override
    public void onAllMarkedRead() {
        if (isAdded()) {
            // Redraws every row, from position 0 up to the list's size, then refreshes the badges.
            adapter.refreshRange(0, presenter.getItems().size());
            AppNavigator.getInstance().postBadgesEvent(_mActivity, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Ads resume and pause with the fragment's visible lifecycle.
        presenter.resumeAds();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with resumeAds in onStart.
        presenter.pauseAds();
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
    public void initLoadingView(int height) {
        if (isAdded()) {
            // The value received is used as the adapter position of the row to redraw.
            adapter.notifyItemChanged(height);
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        navigation.removeNoConnectionView();
        // Must be created before setupRecyclerView, which reads the presenter's items.
        presenter = new NotificationPresenter(this);
        setupRecyclerView();
    }

    @Override
    public void onDataReload() {
        super.onDataReload();

        // The receiver is registered on every reload, before the first page request is made.
        registerReceiver(receiver);
        setLoadingView(this.loadingView);
        // Reload shows the full loading view and passes false then true, while pull-to-refresh
        // passes true twice.
        presenter.loadNotifications(recyclerViewHelper.getPage(), recyclerViewHelper.getPageSize(), false, true);
    }
}
