/*
 * Shows the home product feed as a paged grid loaded by FeedPresenter, together with a category
 * strip, filter keyword chips, a banner ad and a search-alert prompt. onActivityCreated builds the
 * presenter and the list, and onDataReload wires the views and asks the presenter to check
 * location. The presenter then calls back through the FeedView methods to show location states,
 * items or one of the empty views. refreshFeed is the one path that loads data, either a full
 * reload from the first page or the next page. The fields hasLocation and scrollOffset carry state
 * between these callbacks.
 */
package com.obdafen.renrabex.ui.feed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.RecyclerViewController;
import com.renrabex.baseutility.recyclerview_utils.listener.RefreshListener;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.ActionCallback;
import com.obdafen.renrabex.ads.AdLoader;
import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.ValueHolder;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.events.EventFeedFilter;
import com.obdafen.renrabex.events.UserRegisteredEvent;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.dialogs.DialogFullscreenAd;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.dialogs.callback.DialogCallback;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.FilterKeywordsView;
import com.obdafen.renrabex.ui.feed.adapter.DefaultFeedListener;
import com.obdafen.renrabex.ui.feed.adapter.FeedAdapter;
import com.obdafen.renrabex.ui.feed.adapter.ItemSpacingDecoration;
import com.obdafen.renrabex.ui.feed.dialogs.DialogSearchAlertCreated;
import com.obdafen.renrabex.ui.feed.views.TopCategoriesView;
import com.obdafen.renrabex.ui.filter.FragmentFilter;
import com.obdafen.renrabex.ui.filter.FragmentSearch;
import com.obdafen.renrabex.ui.main.FragmentMainTabHost;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.gson.Gson;

import java.util.List;

import ma.renrabex.R;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.ExtraTransaction;
import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.Subscribe;

/**
 * Feed screen that implements FeedPresenter.FeedView. Presenter callbacks change views only inside
 * a isAdded() check.
 */
public class FragmentFeed extends BaseFragment implements FeedPresenter.FeedView {

    /**
     * Banner ad; a load is started in setupAdListener, and it is resumed, paused and destroyed
     * from the fragment lifecycle methods at the end of the class.
     */
    @BindView(R.id.publisherAdView)
    PublisherAdView adView;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;

    /**
     * Search-alert prompt panel: collapsed without animation on every full refresh and opened or
     * closed by showSearchPrompt.
     */
    @BindView(R.id.searchAlertExpandable)
    ExpandableLayout searchAlertExpandable;

    /**
     * Container for the banner; it is only expanded from onAdLoaded, so a failed load leaves it
     * closed.
     */
    @BindView(R.id.expandable_layout)
    ExpandableLayout expandable_layout;

    /**
     * With noResultsSearchAlertView and noResultsSearchView, at most one of these three is
     * visible: showSearchEmpty, showSimpleEmpty and showEmpty each show one, and showList hides
     * all three.
     */
    @BindView(R.id.noResultsLocationView)
    View noResultsLocationView;

    @BindView(R.id.noResultsSearchAlertView)
    View noResultsSearchAlertView;

    /**
     * Registered as the list helper's empty view in setupRecyclerView and hidden again at the
     * start of each refreshFeed.
     */
    @BindView(R.id.noResultsView)
    View noResultsView;

    @BindView(R.id.noResultsSearchView)
    View noResultsSearchView;

    @BindView(R.id.recyclerViewProduct)
    RecyclerView recyclerViewProduct;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.topCategoriesView)
    TopCategoriesView topCategoriesView;

    @BindView(R.id.filterKeywordsView)
    FilterKeywordsView filterKeywordsView;

    /**
     * Shown in the no-location state, where the list and categories are cleared and
     * swipe-to-refresh is disabled.
     */
    @BindView(R.id.noLocationView)
    View noLocationView;

    @BindView(R.id.inviteButton)
    View inviteButton;

    /**
     * Fades in over 500 ms while location is being obtained; whenever it is hidden, its alpha is
     * also reset to 0 so the next fade starts from transparent.
     */
    @BindView(R.id.gettingLocationView)
    View gettingLocationView;

    /**
     * Created in onActivityCreated and null before it, so lifecycle methods that can run earlier
     * test it for null.
     */
    private FeedPresenter presenter;

    private AdLoader adRequestBuilder;
    /**
     * Holds the paging position: refreshFeed passes its page and page size to presenter.load, and
     * a full refresh calls reset() first.
     */
    private RecyclerViewController recyclerViewHelper;
    private FeedAdapter productAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Sum of vertical scroll deltas since the last full refresh, where 0 or less means the list is
     * at the top; for example, scrolling down 300 px and back up 300 px returns it to 0.
     */
    private int scrollOffset = 0;
    /**
     * Set by setLocationState; while true, the next showItems clears the loading state once, which
     * sets it back to false.
     */
    private boolean hasLocation;

    private void onBusEvent(Context context, String message, String key, String value) {
        // Only the location-received broadcast is handled; its value is a JSON Location that is
        // parsed and applied, and every other message is ignored.
        if (message.equals(AppConstants.USER_LOCATION_GOT)) {
            Location location = new Gson().fromJson(value, Location.class);
            applyLocation(location);
        }
    }

    /**
     * Refresh feed
     */
    private void refreshFeed(View swipeContainer, boolean showShimmer) {
        // With showShimmer true this is a full reload: paging, scrollOffset and load-more are
        // reset, placeholders are shown and a new banner is requested. With false it only asks for
        // the next page, as load-more does.
        setLoadingView(swipeContainer);
        if (showShimmer) {
            presenter.setLoadMoreEnabled(true);
            scrollOffset = 0;
            recyclerViewHelper.reset();
            searchAlertExpandable.collapse(false);
            //show shimmer
            showShimmer();
            //banner ad
            setupAdListener();
        }
        noLocationView.setVisibility(View.GONE);
        noResultsView.setVisibility(View.GONE);
        // Categories are requested only until the strip reports them loaded, so later pages and
        // reloads do not fetch them again.
        if (!topCategoriesView.isCategoriesLoaded()) {
            presenter.loadCategories();
        }
        // For a full reload the helper was reset above, so the page read here is the first one.
        presenter.load(recyclerViewHelper.getPage(), recyclerViewHelper.getPageSize(), showShimmer);
    }

    /**
     * Kept in a field so that onDataReload registers this same instance.
     */
    private ActionCallback eventCallback = this::onBusEvent;

    private void setCategory(Category category) {
        // Category analytics are deferred until the strip collapses; each call replaces the
        // collapse listener, so only the latest category is tracked.
        presenter.setCategory(category);
        topCategoriesView.setOnCollapsedListener(() -> trackCategory(category));
    }

    private void showFullscreenAd(PublisherAdView adView) {
        // Called from the loadFullscreenAd callback with the view that has already loaded.
        new DialogFullscreenAd(_mActivity, adView).show();
    }

    /**
     * Each call replaces the listener and sends a new banner request. It runs in onDataReload and on every
     * full refresh. A failed load is only logged.
     */
    private void setupAdListener() {
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                expandable_layout.expand();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                DebugLog.log("ad failed", i);
            }
        });
        // adRequestBuilder is created in onActivityCreated, so this request can only be built
        // after that method has run.
        adView.loadAd(adRequestBuilder.buildRequest());
    }

    private void setupRecyclerView() {
        // Reads presenter.columnCount, spacing and getItems, so the presenter must be created
        // before this method runs.
        recyclerViewHelper = new RecyclerViewController();
        gridLayoutManager = RecyclerViewUtils.createGridLayoutManager(getContext(), presenter.columnCount);
        productAdapter = new FeedAdapter(getContext(), presenter.getItems());
        productAdapter.applySpanSizeLookup(gridLayoutManager);
        recyclerViewProduct.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerViewProduct.setLayoutManager(gridLayoutManager);
        recyclerViewProduct.addItemDecoration(new ItemSpacingDecoration(presenter.columnCount, presenter.spacing));
        recyclerViewHelper.init(_mActivity, recyclerViewProduct, productAdapter);
        recyclerViewHelper.setLoadingLayout(R.layout.layout_loading, R.id.root, R.id.loading_view);
        recyclerViewHelper.setSwipeRefreshLayout(swipeContainer);
        recyclerViewHelper.setEmptyView(noResultsView);
        // Load-more fetches the next page without placeholders; swipe-to-refresh does a full
        // reload.
        recyclerViewHelper.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                refreshFeed(null, false);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // Only the swipe path advances the presenter cycle; other full reloads, such as
                // filter or location changes, reload without it.
                presenter.advanceCycle();
                refreshFeed(swipeContainer, true);
            }
        });
        productAdapter.setListener(new DefaultFeedListener() {

            private void openPhotoChooserDefault() {
                AppNavigator.getInstance().openPhotoChooser(_mActivity, AppConstants.PHOTO_LIMIT, false, null);
            }

            @Override
            public void onAdClick() {
                super.onAdClick();
                // The photo chooser opens only through the location-permission callback, with
                // PHOTO_LIMIT photos and no extra arguments.
                AppNavigator.getInstance().requireLocationPermission(_mActivity, () -> openPhotoChooserDefault());
            }

            @Override
            public void onProductClick(View v, Product product) {
                super.onProductClick(v, product);
                // Uses the first image URL as the profile preview, so a product with an empty
                // image list would throw here.
                AppNavigator.getInstance().openProductProfile(_mActivity, product.getBid(), product.getImageURLs().get(0), true);
            }

            @Override
            public void onFeaturedClick() {
                // The info dialog takes its type as a string: "boost" here and "feature" below.
                AppNavigator.getInstance().showBoostInfo(_mActivity, "boost");
            }

            @Override
            public void onBoostInfoClick() {
                AppNavigator.getInstance().showBoostInfo(_mActivity, "feature");
            }
        });
        // The list starts empty until the first showItems call adds a page.
        productAdapter.clearItems();
        setupScrollListener();
    }

    /**
     * Attach filter keywords
     */
    private void setupFilterKeywords() {
        // Keyword results being shown trigger a full reload; when results are empty, the reload is
        // deferred until the category strip next expands.
        filterKeywordsView.setInterfaceListener(new FilterKeywordsView.KeywordsListener() {

            private void refreshResults() {
                refreshFeed(null, true);
            }

            @Override
            public void onResultsShown() {
                refreshFeed(null, true);
            }

            @Override
            public void onResultsEmpty() {
                topCategoriesView.setOnExpandedListener(() -> refreshResults());
            }
        });
    }

    /**
     * Set up top categories features
     */
    private void setupTopCategories() {
        // Every category tap goes through setCategory, which also arms the analytics tracking.
        topCategoriesView.setInterfaceListener(category -> setCategory(category));
    }

    private void updateCollapsingToolbar() {
        presenter.updateEmptyView();
        // The toolbar scrolls away only when there are more than four items; with exactly 4 it
        // only snaps, and with 5 it gets scroll and enter-always.
        setToolbarExpandable(presenter.getItems().size() > 4);
    }

    /**
     * Detect scrolling in recyclerview
     */
    private void setupScrollListener() {
        recyclerViewProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll also asks the presenter about the load-more hint, which can lead to
                // a showSearchPrompt callback that reads this offset.
                scrollOffset += dy;
                presenter.showLoadMoreHint();
            }
        });
    }

    /**
     * Show feed shimmer loading
     */
    private void showShimmer() {
        DebugLog.log("showShimmer", "here");
        // Jumps to the first row and expands the app bar so the placeholders are seen from the top
        // of the feed.
        recyclerViewProduct.scrollToPosition(0);
        appbar.setExpanded(true);
        presenter.showPlaceholders();
        recyclerViewHelper.setLoading(true);
        topCategoriesView.showLoadingPlaceholders();
    }

    /**
     * Shared by the stored location-changed event and refreshUser: it resets the presenter's
     * location, hides the progress view and enters the loading state, then reloads fully and tells
     * other screens through the activity-scoped bus with an empty UserRegisteredEvent.
     */
    private void handleLocationReady() {
        presenter.resetLocation();
        gettingLocationView.setVisibility(View.GONE);
        gettingLocationView.setAlpha(0);
        //reset location state
        setLocationState(true);
        swipeContainer.setEnabled(true);
        noLocationView.setVisibility(View.GONE);
        refreshFeed(null, true);
        EventBusActivityScope.getDefault(_mActivity).post(new UserRegisteredEvent(null));
    }

    private void updateInviteButton() {
        // Recomputed in onDataReload and after sign-in, since login state can change while the
        // fragment exists.
        if (SessionManager.getInstance().isLoggedIn()) {
            inviteButton.setVisibility(View.VISIBLE);
        } else {
            inviteButton.setVisibility(View.GONE);
        }
    }

    private void dispatchStoredEvents() {
        // Each stored value is a JSON string that is cast and parsed for its key; each key is
        // checked against every constant, and entries are handled in the map's iteration order.
        for (String storedKey : data.keySet()) {
            String storedValue = (String) data.get(storedKey);
            if (storedKey.equals(AppConstants.FILTER_HOME)) {
                presenter.applyFilter(new Gson().fromJson(storedValue, Filter.class));
            }
            if (storedKey.equals(AppConstants.MARKED_SOLD)) {
                presenter.removeProduct(new Gson().fromJson(storedValue, Product.class));
            }
            if (storedKey.equals(AppConstants.USER_LOCATION_CHANGED)) {
                // The stored value for a location change is not read; the presenter reloads the
                // location itself.
                handleLocationReady();
            }
            // On sign-in the presenter cycle and filter are reset and placeholders shown, then the
            // user either goes into the location check or, with a location, gets a broadcast
            // UserRegisteredEvent and a full reload.
            if (storedKey.equals(AppConstants.USER_SIGNED_IN)) {
                //reset presenter
                presenter.resetCycle();
                presenter.setFilter(new Filter());
                setLocationState(true);
                //check location
                if (!SessionManager.getInstance().getUser().hasLocation()) {
                    setNoLocationMode(true);
                } else {
                    UserRegisteredEvent event = new UserRegisteredEvent(
                            new Gson().fromJson(storedValue, ValueHolder.class));
                    EventBusActivityScope.getDefault(_mActivity).post(event);
                    refreshFeed(null, true);
                }
                updateInviteButton();
            }
            if (storedKey.equals(AppConstants.PRODUCT_BOOSTED)) {
                // A boost payment is parsed and handed to the presenter to apply to the listed
                // products.
                presenter.applyVas(new Gson().fromJson(storedValue, Payment.class));
            }
        }
    }

    /**
     * Refresh keywords
     */
    private void refreshSearchKeywords() {
        filterKeywordsView.setItemsSearchKeywords(presenter.getFilter());
    }

    /**
     * Reload feed
     */
    private void reloadFeed() {
        refreshFeed(null, true);
    }

    private void scrollToTop() {
        recyclerViewProduct.smoothScrollToPosition(0);
    }

    private void openAccountDialog() {
        AppNavigator.getInstance().openPhotoChooser(_mActivity, AppConstants.PHOTO_LIMIT, false, null);
    }

    /**
     * Arguments are an empty Bundle; the fragment reads all its state from the presenter and
     * session.
     */
    public static FragmentFeed newInstance() {
        Bundle args = new Bundle();
        FragmentFeed fragment = new FragmentFeed();
        fragment.setArguments(args);
        return fragment;
    }

    private void trackCategory(Category category) {
        // Keyword chips are rebuilt from the filter the presenter now holds, then the category
        // name is logged.
        filterKeywordsView.setItemsSearchKeywords(presenter.getFilter());
        AnalyticsTracker.getInstance().logCategory(category.getName());
    }

    @OnClick(R.id.activateSearchAlertButton)
    void activateSearchAlertClick() {
        // Unlike createSearchClick, this leaves the prompt open and load-more unchanged.
        presenter.addAsSearchAlert();
    }

    private void applyLocation(Location location) {
        setLocationState(true);
        presenter.updateLocation(location);
    }

    @OnClick(R.id.createSearchAlert)
    void createSearchClick() {
        searchAlertExpandable.collapse();
        // Load-more is turned off before the alert is added.
        presenter.setLoadMoreEnabled(false);
        presenter.addAsSearchAlert();
    }

    @OnClick(R.id.allowLocationButton)
    void allowLocationClick() {
        // Passes true to the presenter's location check only when the user has no stored location,
        // then shows the loading state.
        setNoLocationMode(!SessionManager.getInstance().getUser().hasLocation());
        setLocationState(true);
    }

    @OnClick(R.id.deleteSearchButton)
    void deleteSearchClick() {
        searchAlertExpandable.collapse();
        presenter.setLoadMoreEnabled(false);
    }

    @OnClick(R.id.filter)
    void filterClick() {
        // Filter and search only open when the user has a location, so the tap is ignored
        // otherwise; the refine button below has no such check.
        if (SessionManager.getInstance().getUser().hasLocation()) {
            ExtraTransaction transaction = extraTransaction();
            if (transaction != null) {
                transaction.start(FragmentFilter.newInstance(AppConstants.FILTER_HOME, presenter.getFilter()));
            }
        }
    }

    @OnClick(R.id.refineFiltersButton)
    void filterRefineClick() {
        ExtraTransaction transaction = extraTransaction();
        if (transaction != null) {
            transaction.start(FragmentFilter.newInstance(AppConstants.FILTER_HOME, presenter.getFilter()));
        }
    }

    @OnClick(R.id.inviteButton)
    void inviteClick() {
        AppNavigator.getInstance().showHowGetCoins(_mActivity);
    }

    @OnClick(R.id.searchBtn)
    void searchClick() {
        if (SessionManager.getInstance().getUser().hasLocation()) {
            ExtraTransaction transaction = extraTransaction();
            if (transaction != null) {
                transaction.start(FragmentSearch.newInstance(AppConstants.FILTER_HOME, true, presenter.getFilter()));
            }
        }
    }

    @OnClick(R.id.sellButton)
    void sellClick() {
        AppNavigator.getInstance().requireLocationPermission(_mActivity, () -> openAccountDialog());
    }

    public void scrollListToTop() {
        // Far down the list, it jumps to position 8 and smooth-scrolls the rest after 100 ms; for
        // example, from item 120 it jumps to 8 and then animates to 0, and from item 5 it animates
        // straight to 0.
        if (gridLayoutManager.findFirstVisibleItemPosition() > 8) {
            recyclerViewProduct.scrollToPosition(8);
            new Handler().postDelayed(() -> scrollToTop(), 100);
        } else {
            recyclerViewProduct.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showCategories(List<Category> values) {
        if (isAdded()) {
            topCategoriesView.setCategoryItems(values);
        }
    }

    @Override
    public void showItems(final List<Item> products, int lastLoadedPosition, boolean isEndReached) {
        if (isAdded()) {
            swipeContainer.setEnabled(true);
            // The first page after entering the loading state also ends it; later pages skip this
            // because hasLocation is already false.
            if (hasLocation) {
                setLocationState(false);
            }
            // Passes the presenter's item list along with the new page, its last loaded position
            // and the end-of-data flag.
            recyclerViewHelper.addItems(presenter.getItems(), products, lastLoadedPosition, isEndReached);
            // Runs after addItems so that the item count used for the toolbar includes the new
            // page.
            updateCollapsingToolbar();
            recyclerViewHelper.setLoading(false);
            DebugLog.log("onAddProductItems", " onAddProductItems " + "isVisible()" + isVisible());
        }
    }

    @Override
    public void setEmptyVisible(boolean locationEnabled) {
        if (isAdded()) {
            setLocationState(false);
            gettingLocationView.setVisibility(View.INVISIBLE);
            noLocationView.setVisibility(View.VISIBLE);
            productAdapter.clearItems();
            topCategoriesView.clear();
            swipeContainer.setEnabled(false);
            DebugLog.log("PERMISSION LOCATION", "onNeverAskLocation");
            if (locationEnabled) {
                DebugLog.log("PERMISSION LOCATION", "onNeverAskLocation and showMap");
                if (getParentFragment() != null) {
                    ((FragmentMainTabHost) getParentFragment()).openLocationPicker();
                }
            }
        }
    }

    @Override
    public void setActionsVisible(boolean locationEnabled) {
        if (isAdded()) {
            DebugLog.log("PERMISSION LOCATION", "onDeniedLocation");
            if (locationEnabled) {
                DebugLog.log("PERMISSION LOCATION", "onDeniedLocation and showMap");
                if (getParentFragment() != null) {
                    ((FragmentMainTabHost) getParentFragment()).openLocationPicker();
                }
            }
            // After the optional picker, the branch depends on whether the session user already
            // has a stored location: reload if so, else the no-location state.
            if (SessionManager.getInstance().getUser().hasLocation()) {
                swipeContainer.setEnabled(true);
                noLocationView.setVisibility(View.GONE);
                refreshFeed(null, true);
            } else {
                setLocationState(false);
                gettingLocationView.setVisibility(View.INVISIBLE);
                noLocationView.setVisibility(View.VISIBLE);
                productAdapter.clearItems();
                topCategoriesView.clear();
                swipeContainer.setEnabled(false);
            }
        }
    }

    private void setNoLocationMode(boolean locationEnabled) {
        // Swipe is disabled until the presenter's location check answers through one of the
        // FeedView callbacks.
        swipeContainer.setEnabled(false);
        //check location
        presenter.checkLocation(locationEnabled);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @Override
    public void initLoadingView(int position) {
        if (isAdded()) {
            // Forwards to the adapter to release the ad at this list position.
            productAdapter.releaseAdAt(recyclerViewProduct, position);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: the presenter must exist before setupRecyclerView, and
        // setLocationState needs both the presenter and the list helper, because it shows
        // placeholders.
        presenter = new FeedPresenter(this, new FeedLoader());
        setupRecyclerView();
        gettingLocationView.setAlpha(0);
        adRequestBuilder = new AdLoader();
        setLocationState(true);
        // Registration for @Subscribe events is undone in onDestroyView.
        EventBusActivityScope.getDefault(_mActivity).register(this);
    }

    @Override
    public void showSearchEmpty() {
        if (isAdded()) {
            noResultsSearchAlertView.setVisibility(View.VISIBLE);
            noResultsLocationView.setVisibility(View.GONE);
            noResultsSearchView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSimpleEmpty() {
        if (isAdded()) {
            noResultsSearchAlertView.setVisibility(View.GONE);
            noResultsLocationView.setVisibility(View.VISIBLE);
            noResultsSearchView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        if (isAdded()) {
            noResultsSearchAlertView.setVisibility(View.GONE);
            noResultsLocationView.setVisibility(View.GONE);
            noResultsSearchView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showList() {
        if (isAdded()) {
            noResultsSearchAlertView.setVisibility(View.GONE);
            noResultsLocationView.setVisibility(View.GONE);
            noResultsSearchView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLocation(Location location) {
        if (isAdded()) {
            // A null location opens the picker so the user can choose one by hand.
            if (location != null) {
                applyLocation(location);
            } else {
                if (getParentFragment() != null) {
                    ((FragmentMainTabHost) getParentFragment()).openLocationPicker();
                }
            }
            DebugLog.log("PERMISSION LOCATION", "onGotLocation");
        }
    }

    @Override
    public void notifyItemRemoved(int position) {
        if (isAdded()) {
            productAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void notifyItemChanged(int position) {
        if (isAdded()) {
            productAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showPlaceholderGrid() {
        if (isAdded()) {
            // Ends the helper's loading state and redraws the adapter, so the placeholders are
            // drawn as a grid.
            recyclerViewHelper.setLoading(false);
            productAdapter.refreshItems();
        }
    }

    @Override
    public void loadFullscreenAd() {
        if (isAdded()) {
            // A new AdLoader is used per call and given the current filter; the dialog appears
            // only when its callback supplies a loaded view.
            new AdLoader().loadFullscreenAd(_mActivity, presenter.getFilter(), loadedAdView -> showFullscreenAd(loadedAdView));
        }
    }

    @Override
    public void showLocationDenied() {
        if (isAdded()) {
            // Dismissing opens the location picker and then enters the no-location state;
            // cancelling enters the same state without the picker.
            new DialogInfo(_mActivity,
                    getString(R.string.no_location_found_set_manually), true,
                    new DialogCallback() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            if (getParentFragment() != null) {
                                ((FragmentMainTabHost) getParentFragment()).openLocationPicker();
                            }
                            gettingLocationView.setVisibility(View.INVISIBLE);
                            setLocationState(false);
                            noLocationView.setVisibility(View.VISIBLE);
                            productAdapter.clearItems();
                            topCategoriesView.clear();
                            swipeContainer.setEnabled(false);
                        }

                        @Override
                        public void onCancel() {
                            super.onCancel();
                            gettingLocationView.setVisibility(View.INVISIBLE);
                            setLocationState(false);
                            noLocationView.setVisibility(View.VISIBLE);
                            productAdapter.clearItems();
                            topCategoriesView.clear();
                            swipeContainer.setEnabled(false);
                        }
                    }).show();
        }
    }

    @Override
    public void showLocationRequired() {
        // Logged before the isAdded check, so the event is recorded even when the view cannot be
        // updated.
        AnalyticsTracker.getInstance().logEvent(AppConstants.LOCATION);
        if (isAdded()) {
            DebugLog.log("PERMISSION LOCATION", "onGrantedLocation");
            gettingLocationView.setVisibility(View.VISIBLE);
            gettingLocationView.animate().alpha(1.0f)
                    .setDuration(500).start();
        }
    }

    @Override
    public void requestLocationPermission() {
        if (isAdded()) {
            gettingLocationView.setVisibility(View.VISIBLE);
            gettingLocationView.animate().alpha(1.0f)
                    .setDuration(500).start();
        }
    }

    @Override
    public void showLocationDialog() {
        if (isAdded()) {
            // Opens login with a null ValueHolder.
            AppNavigator.getInstance().openLogin(_mActivity, (ValueHolder) null);
        }
    }

    /**
     * User has granted location permission
     */
    @Override
    public void showLocationGranted() {
        if (isAdded()) {
            // Like handleLocationReady but without resetting the presenter's location or entering
            // the loading state.
            swipeContainer.setEnabled(true);
            noLocationView.setVisibility(View.GONE);
            refreshFeed(null, true);
            EventBusActivityScope.getDefault(_mActivity).post(new UserRegisteredEvent(null));
        }
    }

    @Override
    public void refreshUser() {
        if (isAdded()) {
            handleLocationReady();
        }
    }

    /**
     * On search alert created
     */
    @Override
    public void onSearchAlertAdded() {
        if (isAdded()) {
            // Shown through the activity's fragment manager; the toolbar and empty view are then
            // recomputed.
            DialogSearchAlertCreated.newInstance().show(_mActivity.getFragmentManager(), "search_alert_dialog");
            updateCollapsingToolbar();
        }
    }

    @Override
    public void showSearchPrompt(boolean status) {
        if (isAdded()) {
            // With status true the prompt follows scroll position: at the top it is collapsed, and
            // once scrolled it is expanded; for example, offset 0 with the prompt open collapses
            // it, and offset 250 opens it. With status false it is always opened.
            if (status) {
                if (scrollOffset <= 0) {
                    //if we are up
                    if (searchAlertExpandable.isExpanded()) {
                        //hide
                        searchAlertExpandable.collapse();
                    }
                    return;
                }
                //show
                if (!searchAlertExpandable.isExpanded()) {
                    //show
                    searchAlertExpandable.expand();
                }
                return;
            }
            //show
            if (!searchAlertExpandable.isExpanded()) {
                //show
                searchAlertExpandable.expand();
            }
        }
    }

    @Override
    public void showNoNetwork() {
        if (isAdded()) {
            // On a network failure only swipe is re-enabled, so the user can pull to retry.
            swipeContainer.setEnabled(true);
        }
    }

    @Override
    public void setSimpleFilter(boolean isSimple) {
        if (isAdded()) {
            // Each call replaces one strip listener: in simple mode expanding reloads the feed,
            // and otherwise collapsing rebuilds the keyword chips.
            if (isSimple) {
                topCategoriesView.setOnExpandedListener(() -> reloadFeed());
            } else {
                topCategoriesView.setOnCollapsedListener(() -> refreshSearchKeywords());
            }
        }
    }

    @Override
    public void clearCache() {
        // Stored events are handled before the base implementation runs.
        dispatchStoredEvents();
        super.clearCache();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // presenter is created in onActivityCreated, so this and the other lifecycle calls check it for null.
        if (presenter != null) {
            presenter.resumeAds();
        }
        // The banner is resumed even before the presenter exists, since it is a bound view.
        adView.resume();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (presenter != null) {
            presenter.pauseAds();
        }
        adView.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onActivityCreated; the ad is destroyed and the presenter's
        // subscriptions are dropped.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
        adView.destroy();
        if (presenter != null) {
            presenter.unsubscribeAll();
        }
    }

    @Override
    public void onDataReload() {
        super.onDataReload();
        //register
        registerReceiver(eventCallback);
        // Listeners are attached here rather than at creation, so they are set again on each data
        // reload.
        setupFilterKeywords();
        setupTopCategories();
        setToolbarExpandable(false);
        setupAdListener();
        // Starts the location check, whose result decides between loading the feed and the
        // no-location state.
        setNoLocationMode(false);
        updateInviteButton();
    }

    private void setToolbarExpandable(boolean expandable) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsing_toolbar.getLayoutParams();
        // Expandable gives scroll plus enter-always, and otherwise snap only; the params are set
        // back so the layout applies the new flags.
        params.setScrollFlags(expandable
                ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                : AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        collapsing_toolbar.setLayoutParams(params);
    }

    private void setLocationState(boolean state) {
        hasLocation = state;
        // Swipe is enabled in both branches; callers that want it off, such as setEmptyVisible,
        // disable it after this call.
        swipeContainer.setEnabled(true);
        if (state) {
            noLocationView.setVisibility(View.GONE);
            showShimmer();
            setToolbarExpandable(false);
        } else {
            recyclerViewHelper.setLoading(false);
            gettingLocationView.setVisibility(View.GONE);
            gettingLocationView.setAlpha(0);
        }
    }

    /**
     * On filter request
     */
    @Subscribe
    public void onEventFeedFilter(EventFeedFilter event) {
        if (isAdded()) {
            // Filter events from the activity-scoped bus are applied only while the fragment is
            // added.
            presenter.applyFilter(event.getFilter());
        }
    }
}
