/*
 * Shows the user's sold listings in a paged grid or list with pull-to-refresh, driven by
 * SoldPresenter. The presenter owns the item list and hands it to SellingAdapter.
 * RecyclerViewController triggers reloadItems for paging and refresh. The presenter answers
 * through the SoldView callbacks, and each callback checks isActive() before touching views. A
 * broadcast receiver reacts to list-mode changes, newly sold products and filter changes. Grid or
 * list mode is always read from the parent FragmentSellingTabHost.
 */
package com.obdafen.renrabex.ui.selling.sold;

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
import com.obdafen.renrabex.ui.selling.dialogs.AdOptionsDialog;
import com.google.gson.Gson;

import java.util.List;

import ma.renrabex.R;

public class FragmentSold extends BaseFragment implements SoldPresenter.SoldView {
    private SoldPresenter presenter;
    private SellingAdapter sellingAdapter;
    private RecyclerViewController recyclerHelper;
    /**
     * Spacing decoration built from the presenter's column count and cell spacing. showItems adds
     * it in grid mode and removes it in list mode.
     */
    private GridSpacingDecoration dataAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.iconImage)
    ImageView iconImageEmpty;
    @BindView(R.id.title)
    TextView titleEmptyTextView;

    @BindView(R.id.nav)
    RenrabexNavigationBar navigation;

    /**
     * Handles three broadcast actions. A mode change reapplies the current mode to every item, a
     * newly sold product is prepended, and a filter change triggers a reload.
     */
    private ActionCallback receiver4 = new ActionCallback() {
        @Override
        public void Receive(Context context, String action, String reason, String data) {
            if (action.equals(AppConstants.SELLING_LIST_MODE)) {
                presenter.setGridMode3(isSellingTabSelected());
            }
            else if (action.equals(AppConstants.MARKED_SOLD) && initialized) {
                Product product = new Gson().fromJson(data, Product.class);
                presenter.addProduct(product, isSellingTabSelected());
            }
            else if (action.equals(AppConstants.FILTER_SELLING_CHANGED)) {
                // The presenter stores the filter and calls back refreshData, which reloads only
                // if the fragment is active and initialized.
                presenter.onFilterChanged(new Gson().fromJson(data, Filter.class));
            }

        }
    };

    /**
     * Opens the per-item options menu. The position is captured when the menu opens and used by
     * every option.
     */
    private void showItemMenu(View anchor, final int position) {
        new AdOptionsDialog(context, anchor, new AdOptionsDialog.AdOptionsListener() {
            @Override
            public void onReactivate() {
                // Reactivate calls presenter.deleteItem, which hits the reactivate endpoint and
                // removes the item on success.
                presenter.deleteItem(position);
            }

            @Override
            public void onDelete() {
                // Delete first asks for confirmation, then unpublishes.
                confirmDelete(position);
            }

            @Override
            public void onInsights() {
                AppNavigator.getInstance().openProductInsights(_mActivity, presenter.getProduct(position).getBid());
            }
        }).show();
    }

    /**
     * On refresh, reset() must run before getPage() and getPageSize() are read. Otherwise a refresh
     * would continue from the current page.
     */
    private void reloadItems(View loadingView, boolean refresh) {
        // The loading view is swipeContainer for a pull-to-refresh and null for load-more and
        // onDataReload.
        setLoadingView(loadingView);
        if (refresh) {
            prepareRefresh();
            recyclerHelper.reset();
        }
        // The refresh flag also becomes the page's paginationEnabled value in showPage. A refresh
        // passes true; a load-more passes false.
        presenter.loadProducts(refresh, isSellingTabSelected(), recyclerHelper.getPage(), recyclerHelper.getPageSize());
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    public static FragmentSold refreshPlans() {
        return new FragmentSold();
    }

    /**
     * A fragment with no parent counts as list mode. The parent must be a FragmentSellingTabHost,
     * or the cast throws ClassCastException.
     */
    private boolean isSellingTabSelected() {
        return getParentFragment() != null ? ((FragmentSellingTabHost)getParentFragment()).isGridMode() : false;
    }

    @Override
    public void onDataReload() {
        super.onDataReload();
        reloadItems(null, true);
    }

    private void prepareRefresh() {
        // INVISIBLE hides the empty view but keeps its layout space.
        emptyView.setVisibility(View.INVISIBLE);
        // showPlaceholders fills the list with six placeholders and ends in stopLoading, which
        // turns pagination off. That is why pagination is switched back on only after this call.
        presenter.showPlaceholders(isSellingTabSelected());
        recyclerHelper.setPaginationEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_selling;
    }

    private void setupRecyclerView() {
        // The presenter must exist before this runs, because column count, spacing and the item
        // list all come from it.
        dataAdapter = new GridSpacingDecoration(presenter.columnCount, presenter.cellSpacing);
        recyclerHelper = new RecyclerViewController();
        GridLayoutManager layoutManager = RecyclerViewUtils.createGridLayoutManager(getActivity(), presenter.columnCount);
        sellingAdapter = new SellingAdapter(getActivity(), presenter.getItems());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.addItemDecoration(dataAdapter);
        sellingAdapter.applySpanLookup(layoutManager);
        recyclerHelper.init(context, recyclerView, sellingAdapter);
        recyclerHelper.setLoadingLayout(R.layout.layout_loading, R.id.root, R.id.loading_view);
        recyclerHelper.setSwipeRefreshLayout(swipeContainer);
        recyclerHelper.setEmptyView(emptyView);
        recyclerHelper.setPaginationEnabled(true);

        // Load-more fetches the next page without a reset. A swipe refresh resets paging and shows
        // placeholders first.
        recyclerHelper.setRefreshListener(new RefreshListener() {

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                reloadItems(null, false);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                reloadItems(swipeContainer, true);
            }
        });

        sellingAdapter.setListener(new SellingListenerAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Product product = presenter.getProduct(position);
                if (product != null) {
                    // Passes the first image URL, so the product must have at least one image.
                    AppNavigator.getInstance().openProductProfile(_mActivity, product.getBid(), (String) product.getImageURLs().get(0), true);
                }
            }

            @Override
            public void onDeleteClick(int pos) {
                // The item's delete control calls the same reactivate request as the menu's
                // reactivate option.
                presenter.deleteItem(pos);
            }

            @Override
            public void onMenuClick(View anchor, int pos) {
                showItemMenu(anchor, pos);
            }
        });

    }

    @OnClick
    void addOfferClick() {
        // Asks the parent to reload its products. Nothing happens when there is no parent.
        if (getParentFragment() != null) {
            ((FragmentSellingTabHost)getParentFragment()).reloadProducts();
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        navigation.removeNoConnectionView();
        titleEmptyTextView.setText(R.string.no_sold_ads);
        iconImageEmpty.setImageResource(R.drawable.empty_selling_sold);
        // The presenter is created before the receiver is registered and the recycler is set up,
        // because both use it straight away.
        presenter = new SoldPresenter(this);
        registerReceiver(receiver4);
        setupRecyclerView();
    }

    private void confirmDelete(int position) {
        new DialogInfo(context, getString(R.string.delete_this_ad), true, new DialogCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();
                // Unpublishing runs from the dialog's dismiss callback.
                presenter.unpublishItem(position);
            }
        }).show();
    }

    @Override
    public void showProductDetails(Product product) {
        if (isActive()) {
            // Called by the presenter after a successful unpublish. It broadcasts PRODUCT_DELETED
            // with the removed product instead of opening a screen.
            broadcast(AppConstants.PRODUCT_DELETED, product, FragmentSold.class.getName());
        }
    }

    @Override
    public void showItems(List<Item> items) {
        if (isActive()) {
            // The spacing decoration is only applied in grid mode
            if (isSellingTabSelected()) {
                // Removing the decoration before adding it keeps exactly one copy attached when
                // grid mode is applied again.
                recyclerView.removeItemDecoration(dataAdapter);
                recyclerView.addItemDecoration(dataAdapter);
            }
            else {
                recyclerView.removeItemDecoration(dataAdapter);
            }
            // Rebinds every row from index 0 to size so each one redraws in the new mode.
            sellingAdapter.refreshRange(0, items.size());

        }
    }

    @Override
    public void showPage(List<Item> items, int total, boolean paginationEnabled) {
        // The total here is the size of the new page only, since postItems passes products.size().
        if (isActive()) {
            // The helper receives both the full list and the new page.
            recyclerHelper.addItems(presenter.getItems(), items, total, paginationEnabled);
        }
    }

    @Override
    public void showReactivatedMessage() {
        if (isActive()) {
            new DialogInfo(context, getString(R.string.succesful_reactivated_product), new DialogCallback() {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                }
            }).show();
        }
    }

    @Override
    public void refreshData() {
        // Filter changes that arrive before initialization are not loaded here; the stored filter
        // is used on the next load.
        if (isActive() && initialized) {
            reloadItems(null, true);
        }
    }

    @Override
    public void stopLoading() {
        if (isActive()) {
            // Called after placeholders are shown. prepareRefresh turns pagination back on
            // afterwards.
            recyclerHelper.setPaginationEnabled(false);
            sellingAdapter.refreshItems();
        }
    }

    @Override
    public void initLoadingView(int position) {
        if (isActive()) {
            // The presenter calls this with position 0 after prepending a newly sold product.
            sellingAdapter.notifyItemInserted(position);
        }
    }

    @Override
    public void notifyItemRemoved(int position) {
        if (isActive()) {
            // By this point the presenter has already removed the item from its list, so the
            // adapter's count matches.
            sellingAdapter.notifyItemRemoved(position);
        }
    }
}
