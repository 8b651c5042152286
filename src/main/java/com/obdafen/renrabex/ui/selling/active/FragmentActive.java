/*
 * Shows the user's active ads in a RecyclerView, with ActiveAdsPresenter owning the rows and a
 * RecyclerViewController handling pagination, pull-to-refresh and the empty view. Setup in
 * onActivityCreated creates the presenter, registers a broadcast receiver, builds the views and
 * then starts a one-second timer that refreshes the active selling rows. A pull refresh or reload
 * shows placeholders, resets the paginator and loads a clean page; scrolling loads further pages
 * that are appended. Row taps and menu choices open dialogs or navigate, and the presenter's
 * results come back through the ActiveAdsView callbacks. onDestroyView cancels the presenter's
 * subscriptions and the timer.
 */
package com.obdafen.renrabex.ui.selling.active;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.RecyclerViewController;
import com.renrabex.baseutility.recyclerview_utils.listener.RefreshListener;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.ActionCallback;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.model.BoostLevel;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.ui.become_store.plans.FragmentSelectStorePlan;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.decoration.GridSpacingDecoration;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.dialogs.callback.DialogCallback;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.navigation_bar.RenrabexNavigationBar;
import com.obdafen.renrabex.ui.photo_chooser.FragmentPhotoChooserTabHost;
import com.obdafen.renrabex.ui.product_insights.FragmentProductInsights;
import com.obdafen.renrabex.ui.product_profile.dialogs.DialogMarkAsSold;
import com.obdafen.renrabex.ui.selling.FragmentSellingTabHost;
import com.obdafen.renrabex.ui.selling.adapter.SellingAdapter;
import com.obdafen.renrabex.ui.selling.adapter.SellingListenerAdapter;
import com.obdafen.renrabex.ui.selling.dialogs.DialogProductReview;
import com.obdafen.renrabex.ui.selling.dialogs.DialogWhatIsGhost;
import com.obdafen.renrabex.ui.selling.dialogs.ProductOptionsDialog;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ma.renrabex.R;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentActive extends BaseFragment implements ActiveAdsPresenter.ActiveAdsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.nav)
    RenrabexNavigationBar navigation;
    @BindView(R.id.title)
    TextView titleEmptyTextView;
    @BindView(R.id.iconImage)
    ImageView iconImageEmpty;
    /**
     * Created in onActivityCreated, so it is null until then; onDestroyView checks for that.
     */
    private ActiveAdsPresenter presenter;
    private RecyclerViewController paginator;
    private SellingAdapter adapter;
    private GridSpacingDecoration spacingDecoration;
    /**
     * The one-second refresh started by startTimer and cancelled in onDestroyView.
     */
    private Subscription timerSubscription;

    /**
     * Every action carries its payload as a JSON string, which Gson decodes into the model the
     * action needs. Actions not listed here are ignored.
     */
    private ActionCallback broadcastReceiver = new ActionCallback() {
        @Override
        public void Receive(Context context, String action, String tag, String data) {
            if (action.equals(AppConstants.SELLING_LIST_MODE))
                presenter.setGridMode(isGridMode());
            else if (action.equals(AppConstants.MARKED_SOLD))
                presenter.removeProduct(new Gson().fromJson(data, Product.class));
            else if (action.equals(AppConstants.FILTER_SELLING_CHANGED)) {
                presenter.setFilter(new Gson().fromJson(data, Filter.class));
            } else if (action.equals(AppConstants.PRODUCT_BOOSTED)) {
                // The boost payment carries the product and its plan; the plan is cast to Vas
                // before it is applied to matching rows.
                Payment payment = new Gson().fromJson(data, Payment.class);
                presenter.applyVas(payment.getProduct(), (Vas) payment.getPlan());
            }
        }
    };

    /**
     * The arguments Bundle is empty; it is attached so the fragment has arguments set.
     */
    public static FragmentActive newInstance() {
        Bundle args = new Bundle();
        FragmentActive fragment = new FragmentActive();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isGridMode() {
        // When getParentFragment() is null, list mode (false) is used.
        if (getParentFragment() != null) {
            // The parent is cast to FragmentSellingTabHost, so this fragment depends on being
            // hosted by that tab host for its grid setting.
            return ((FragmentSellingTabHost) getParentFragment()).isGridMode();
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setLoadingView(loadingView);
        navigation.removeNoConnectionView();
        // The presenter has to exist before setupViews, which reads its columnCount, spacing and
        // item list.
        presenter = new ActiveAdsPresenter(this);
        titleEmptyTextView.setText(R.string.no_active_ads);
        iconImageEmpty.setImageResource(R.drawable.empty_selling_activ);
        registerReceiver(broadcastReceiver);
        setupViews();
        // startTimer comes last because it uses the adapter that setupViews creates.
        startTimer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_selling;
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    /**
     * Hides the empty view so it is not shown over the placeholder cells, and keeps the paginator
     * in its loading state until real rows arrive.
     */
    private void showPlaceholders() {
        emptyView.setVisibility(View.INVISIBLE);
        presenter.loadPlaceholders(isGridMode());
        paginator.setLoading(true);
    }

    /**
     * Refreshes the active rows once right away and then on every tick; observeOn moves each tick
     * to the main thread before the adapter is touched.
     */
    private void startTimer() {
        adapter.refreshActiveSellingViews(recyclerView);
        timerSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        DebugLog.log("call", e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(Long aLong) {
                        DebugLog.log("call", "timer");
                        adapter.refreshActiveSellingViews(recyclerView);
                    }
                });
    }

    private void setupViews() {
        // The decoration uses the same column count and spacing that the presenter used to compute
        // cell width, so cells and gaps fill the row exactly.
        spacingDecoration = new GridSpacingDecoration(presenter.columnCount, presenter.spacing);
        paginator = new RecyclerViewController();
        GridLayoutManager layoutManager = RecyclerViewUtils.createGridLayoutManager(getContext(), presenter.columnCount);
        // The adapter is given the presenter's own item list, so presenter changes and adapter
        // notifications refer to the same rows.
        adapter = new SellingAdapter(getContext(), presenter.getItems());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.addItemDecoration(spacingDecoration);
        adapter.applySpanLookup(layoutManager);


        paginator.init(_mActivity, recyclerView, adapter);
        paginator.setLoadingLayout(R.layout.layout_loading, R.id.root, R.id.loading_view);
        paginator.setSwipeRefreshLayout(swipeContainer);
        paginator.setEmptyView(emptyView);
        paginator.setLoading(true);
        paginator.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                setLoadingView(null);
                refresh(null, false);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                refresh(swipeContainer, true);
            }
        });

        adapter.setListener(new SellingListenerAdapter() {
            @Override
            public void onBecomeStoreClick() {
                super.onBecomeStoreClick();
                openStorePlans();
            }

            @Override
            public void onItemClick(View view, int position) {
                Product product = presenter.getProduct(position);
                if (product != null) {
                    if (product.getProductStatus() == AdStatus.IN_PROGRESS || product.getProductStatus() == AdStatus.NEW) {
                        DialogProductReview.newInstance(product).show(_mActivity.getFragmentManager(), "product_in_review");
                    } else if (product.getProductStatus() == AdStatus.GHOST_MODE) {
                        DialogWhatIsGhost ghostDialog = DialogWhatIsGhost.newInstance(product);
                        ghostDialog.setOkListener(this::onGhostOk);
                        ghostDialog.show(_mActivity.getFragmentManager(), "what_is_ghost");
                    } else
                        AppNavigator.getInstance().openProductProfile(_mActivity, product.getBid(), product.getImageURLs().get(0), true);
                }
            }

            @Override
            public void onMenuClick(View view, int position) {
                showProductMenu(view, position);
            }

            @Override
            public void onBoostCountClick(Product product) {
                super.onBoostCountClick(product);
                AppNavigator.getInstance().showBoostCountInfo(_mActivity, product);
            }

            @Override
            public void onGhostClick(Product product) {
                super.onGhostClick(product);
                DialogWhatIsGhost ghostDialog = DialogWhatIsGhost.newInstance(product);
                ghostDialog.setOkListener(this::onGhostOk);
                ghostDialog.show(_mActivity.getFragmentManager(), "what_is_ghost");
            }

            @Override
            public void onBoostClick(View view, int position) {
                super.onBoostClick(view, position);
                Product product = presenter.getProduct(position);
                if (product != null && product.getBoostType() == BoostLevel.none) {
                    AppNavigator.getInstance().openBoostAdOptionsFor(_mActivity, product.getBid());
                }
            }

            @Override
            public void onInsightsClick(int position) {
                super.onInsightsClick(position);
                Product product = presenter.getProduct(position);
                if (product != null)
                    if (getParentFragment() != null)
                        ((SupportFragment) getParentFragment()).start((ISupportFragment) FragmentProductInsights.newInstance(product.getBid()));
            }

            @Override
            public void onDismissItem(String tag) {
                presenter.removeByTag(tag);
            }

            @Override
            public void onAddAdClick() {
                super.onAddAdClick();
                popBackStackTo(FragmentPhotoChooserTabHost.class, true, this::requestLocationAndOpenChooser);
            }

            private void onGhostOk() {
                openStorePlans();
            }

            private void openPhotoChooser() {
                AppNavigator.getInstance().openPhotoChooser(_mActivity, AppConstants.PHOTO_LIMIT, false, null);
            }

            private void requestLocationAndOpenChooser() {
                AppNavigator.getInstance().requireLocationPermission(_mActivity, this::openPhotoChooser);
            }
        });
    }

    /**
     * Opens the options menu anchored to the tapped view; each option works on the product
     * resolved from the position at the time of the tap.
     */
    private void showProductMenu(View view, int position) {
        Product product = presenter.getProduct(position);
        if (product != null)
            new ProductOptionsDialog(_mActivity, product, view, new ProductOptionsDialog.ProductOptionsListener() {
                @Override
                public void onViewStatistics() {
                    if (getParentFragment() != null) {
                        ((SupportFragment) getParentFragment()).start((ISupportFragment) FragmentProductInsights.newInstance(product.getBid()));
                    }
                }

                @Override
                public void onEdit() {
                    AppNavigator.getInstance().openEditProduct(_mActivity, product.getBid());
                }

                @Override
                public void onMarkSold() {
                    markAsSold(product);
                }

                @Override
                public void onBoost() {
                    AppNavigator.getInstance().openBoostAdOptionsFor(_mActivity, product.getBid());
                }

                @Override
                public void onDelete() {
                    confirmDelete(position, product);
                }
            }).show();
    }

    /**
     * A user with a store trial available goes to the trial screen; everyone else gets the store
     * plan list, opened from the host fragment.
     */
    private void openStorePlans() {
        if (SessionManager.getInstance().getUser().isStoreTrialAvailable()) {
            AppNavigator.getInstance().openStoreTrial(_mActivity);
        } else {
            getHostFragment().start((ISupportFragment) FragmentSelectStorePlan.newInstance());
        }
    }

    /**
     * The delete request is sent from the dialog's onDismiss callback; the presenter then removes
     * the row by bid, not by this position.
     */
    private void confirmDelete(int position, Product product) {
        new DialogInfo(_mActivity, getString(R.string.delete_this_ad), true, new DialogCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();
                presenter.deleteAd(position, product.getBid());
            }
        }).show();
    }


    @Override
    public void onDataReload() {
        super.onDataReload();
        refresh(null, true);
    }

    /**
     * A pull refresh (isPullRefresh true) refreshes the session user, fills placeholders and
     * resets the paginator before requesting, so getPage then gives the first page; otherwise the
     * current page is fetched and appended. isPullRefresh is also passed on as the clean-load
     * flag.
     */
    private void refresh(View loadingView, boolean isPullRefresh) {
        setLoadingView(loadingView);
        if (isPullRefresh) {
            SessionManager.getInstance().refreshUser();
            showPlaceholders();
            paginator.reset();
        }
        presenter.loadPage(isGridMode(), isPullRefresh, paginator.getPage(), paginator.getPageSize());
    }

    /**
     * The dialog supplies the sold-via value, which goes to the presenter; its success comes back
     * through onProductSold.
     */
    private void markAsSold(Product product) {
        DialogMarkAsSold dialog = DialogMarkAsSold.newInstance();
        dialog.setListener(soldVia -> updateProduct(product, soldVia));
        dialog.show(_mActivity.getFragmentManager(), "mark_sold");
    }

    private void updateProduct(Product product, String soldVia) {
        presenter.markAsSold(product, soldVia);
    }

    @Override
    public void onDestroyView() {
        // Both checks let teardown run even when onActivityCreated never created the presenter or the timer.
        super.onDestroyView();
        if (presenter != null) {
            presenter.unsubscribeAll();
        }
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }

    @Override
    public void onProductSold(Product product, String soldVia) {
        // Analytics is recorded for every successful sale. The broadcast and the success screen
        // happen only when isAdded() holds.
        AnalyticsTracker.getInstance().trackProductSold(product, soldVia);
        if (isAdded()) {
            // MARKED_SOLD is the action that broadcastReceiver answers by removing the product
            // from the list by bid.
            broadcast(AppConstants.MARKED_SOLD, product, FragmentActive.class.getName());
            AppNavigator.getInstance().showMarkSoldSuccess(_mActivity);
        }
    }

    @Override
    public void showItems(List<Item> items) {
        if (isAdded()) {
            recyclerView.removeItemDecoration(spacingDecoration);
            if (isGridMode())
                recyclerView.addItemDecoration(spacingDecoration);
            adapter.refreshRange(0, items.size());
        }
    }

    @Override
    public void appendItems(List<Item> items, int totalElements, boolean isClean) {
        if (isAdded()) {
            if (isClean) {
                adapter.clearItems();
            }
            paginator.addItems(presenter.getItems(), items, totalElements, isClean);
            paginator.setLoading(false);
        }
    }

    @Override
    public void reloadList() {
        if (isAdded() && initialized)
            refresh(null, true);
    }


    @Override
    public void showEmpty() {
        if (isAdded()) {
            paginator.setLoading(false);
            adapter.refreshItems();
        }
    }

    @Override
    public void onItemRemoved(int index) {
        if (isAdded())
            adapter.notifyItemRemoved(index);
    }


    @Override
    public void onItemUpdated(int index) {
        if (isAdded())
            adapter.notifyItemChanged(index);
    }

    @OnClick(R.id.addOffer)
    void addOfferClick() {
        if (getParentFragment() != null) {
            ((FragmentSellingTabHost) getParentFragment()).reloadProducts();
        }
    }
}
