/*
 * Shows a paged grid or list of refused ads, with swipe-to-refresh, load-more, an empty state,
 * tap-to-open and a delete flow. onViewCreated creates the RefusedPresenter, registers a callback
 * for mode and filter changes, and wires the RecyclerView to a RecyclerViewController that drives
 * paging. A refresh fills the presenter's list with placeholders, resets paging and asks the
 * presenter for a page. The presenter answers through the RefusedView methods, which pass items to
 * the paging helper or the adapter. The presenter owns the item list, and the adapter is built
 * over that same list.
 */
package com.obdafen.renrabex.ui.selling.refused;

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
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.decoration.GridSpacingDecoration;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.dialogs.callback.DialogCallback;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.navigation_bar.RenrabexNavigationBar;
import com.obdafen.renrabex.ui.selling.FragmentSellingTabHost;
import com.obdafen.renrabex.ui.selling.adapter.SellingAdapter;
import com.obdafen.renrabex.ui.selling.adapter.SellingListenerAdapter;
import com.obdafen.renrabex.ui.selling.dialogs.DeleteDialog;
import com.google.gson.Gson;

import java.util.List;

import ma.renrabex.R;

public class FragmentRefused extends BaseFragment implements RefusedPresenter.RefusedView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.title)
    TextView titleEmptyTextView;
    @BindView(R.id.iconImage)
    ImageView iconImageEmpty;

    @BindView(R.id.nav)
    RenrabexNavigationBar navigation;

    /**
     * A spacing decoration, not an adapter. It is kept so showItems can remove it and add it back
     * when the mode changes.
     */
    private GridSpacingDecoration itemAdapter;

    private RecyclerViewController pagingHelper;

    private RefusedPresenter presenter;

    private SellingAdapter sellingAdapter;

    /**
     * Handles two actions. A list-mode change re-flags the current items. A filter change carries
     * the Filter as JSON in strValue; it is parsed with Gson and given to the presenter, which
     * then asks this fragment to reload.
     */
    private ActionCallback filterReceiver = new ActionCallback() {
        @Override
        public void Receive(Context context, String Action, String IntValue, String strValue) {
            if (Action.equals(AppConstants.SELLING_LIST_MODE)) {
                presenter.updateGridMode(isSellingTabSelected());
            } else if (Action.equals(AppConstants.FILTER_SELLING_CHANGED)) {
                Filter filter = new Gson().fromJson(strValue, Filter.class);
                presenter.applyFilter(filter);
            }
        }
    };

    /**
     * Shows the delete menu anchored to the tapped view. Choosing delete opens a confirmation
     * before anything is sent to the server.
     */
    private void showItemOptions(View view, int position) {
        if (presenter.getProduct(position) != null) {
            new DeleteDialog(context, view, new DeleteDialog.DeleteDialogListener() {
                @Override
                public void onDelete() {
                    confirmDelete(position);
                }
            }).show();
        }
    }

    /**
     * With clearItems true this is a full reload: placeholders replace the list, paging restarts,
     * and page and size are read after the reset. With clearItems false it is load-more and keeps
     * the current paging state.
     */
    private void refresh(View view, boolean clearItems) {
        setLoadingView(view);
        if (clearItems) {
            resetLoading();
            pagingHelper.reset();
        }
        presenter.loadProducts(clearItems, isSellingTabSelected(), pagingHelper.getPage(), pagingHelper.getPageSize());
    }

    public static FragmentRefused refreshPlans() {
        return new FragmentRefused();

    }

    /**
     * Hides the empty view and marks paging as loading while the placeholder cells stand in for
     * the page being fetched.
     */
    private void resetLoading() {
        emptyView.setVisibility(View.INVISIBLE);
        presenter.loadPlaceholders(isSellingTabSelected());
        pagingHelper.setLoading(true);
    }

    private boolean isSellingTabSelected() {
        // Falls back to false when getParentFragment() returns null.
        return getParentFragment() != null ? ((FragmentSellingTabHost) getParentFragment()).isGridMode() : false;
    }

    /**
     * Must run after the presenter exists, since columns, spacing and the backing item list all
     * come from it. The adapter and the paging helper are given that same list.
     */
    private void setupRecyclerView() {
        itemAdapter = new GridSpacingDecoration(presenter.columns, presenter.cellSpacing);
        pagingHelper = new RecyclerViewController();

        final GridLayoutManager mLayoutManager = RecyclerViewUtils.createGridLayoutManager(getContext(), presenter.columns);

        sellingAdapter = new SellingAdapter(getContext(), presenter.getItems());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.addItemDecoration(itemAdapter);

        sellingAdapter.applySpanLookup(mLayoutManager);

        pagingHelper.init(context, recyclerView, sellingAdapter);
        pagingHelper.setLoadingLayout(R.layout.layout_loading, R.id.root, R.id.loading_view);
        pagingHelper.setSwipeRefreshLayout(swipeContainer);
        pagingHelper.setEmptyView(emptyView);
        pagingHelper.setLoading(true);

        // Load-more asks for the next page and keeps what is shown. Pull-to-refresh restarts from
        // scratch and passes the swipe container as the loading view.
        pagingHelper.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                refresh(null, false);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                refresh(swipeContainer, true);
            }
        });

        sellingAdapter.setListener(new SellingListenerAdapter() {
            @Override
            public void onItemClick(View caller, int position) {
                Product filteredProducts = presenter.getProduct(position);

                // A null product means the tap does nothing.
                if (filteredProducts != null) {
                    AppNavigator.getInstance().openProductProfile(_mActivity, filteredProducts.getBid(), filteredProducts.getImageURLs().get(0), false);
                }
            }

            @Override
            public void onMenuClick(View caller, final int position) {
                showItemOptions(caller, position);
            }
        });
    }

    /**
     * Shows a confirmation and calls deleteAd when it is dismissed through onDismiss. The
     * presenter checks the position against its list before sending the request.
     */
    private void confirmDelete(final int position) {
        new DialogInfo(context, getString(R.string.delete_this_ad), true,
                new DialogCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        presenter.deleteAd(position);
                    }
                }
        ).show();
    }

    @Override
    public void showItems(List<Item> items) {
        // Views are touched only when isAdded() holds.
        if (isAdded()) {
            // Removing before adding leaves exactly one copy of the decoration, because
            // RecyclerView would otherwise stack a second one. In the other mode the spacing is
            // dropped.
            if (isSellingTabSelected()) {
                recyclerView.removeItemDecoration(itemAdapter);
                recyclerView.addItemDecoration(itemAdapter);
            } else {
                recyclerView.removeItemDecoration(itemAdapter);
            }
            // Refreshes rows 0 to items.size(), which covers a mode change that keeps the list
            // length the same.
            sellingAdapter.refreshRange(0, items.size());
        }
    }

    @Override
    public void showPagedItems(List<Item> items, int itemsSize, boolean clearItems) {
        if (isAdded()) {
            // Passes the presenter's list along with the new page. clearItems tells the helper
            // whether to replace the list or add to it.
            pagingHelper.addItems(presenter.getItems(), items, itemsSize, clearItems);
            pagingHelper.setLoading(false);
        }
    }

    @OnClick
    void addOfferClick() {
        if (getParentFragment() != null) {
            ((FragmentSellingTabHost) getParentFragment()).reloadProducts();
        }
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @Override
    public void reloadAds() {
        // Filter changes can arrive before setup has finished or after the fragment is detached;
        // both are ignored here.
        if (!isAdded() || !initialized) {
            return;
        }
        refresh(null, true);
    }

    @Override
    public void clearItems() {
        if (!isAdded()) return;
        pagingHelper.setLoading(false);
        // Follows loadPlaceholders: the adapter redraws from the list the presenter has just
        // refilled.
        sellingAdapter.refreshItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_selling;
    }

    @Override
    public void initLoadingView(int position) {
        if (!isAdded()) return;
        // Called after a successful delete, with the index the item had when the presenter removed
        // it from the shared list.
        sellingAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        navigation.removeNoConnectionView();

        titleEmptyTextView.setText(R.string.no_refused_ads);
        iconImageEmpty.setImageResource(R.drawable.empty_selling_refused);
        // The presenter is created before the receiver is registered and before setupRecyclerView
        // runs, because both of them call it.
        presenter = new RefusedPresenter(this);
        registerReceiver(filterReceiver);
        setupRecyclerView();

    }

    @Override
    public void onDataReload() {
        super.onDataReload();
        // A full reload, like pull-to-refresh but with no particular loading view.
        refresh(null, true);
    }
}
