/*
 * Shows products matching a filter in a paged grid backed by FilteredProductsPresenter.
 * newInstance stores the filter as JSON, the title and the search alert id in the arguments.
 * onActivityCreated builds the presenter, copies the arguments into it, sets the title and builds
 * the grid. onLazyInitView then asks for the first page, and the paging helper's callbacks ask for
 * more pages or a refresh. onLazyInitView reads presenter and pagingHelper, so it depends on
 * onActivityCreated having run first. Results come back through showItems, which passes them
 * together with the presenter's list to the paging helper.
 */
package com.obdafen.renrabex.ui.simillar_products;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.RecyclerViewController;
import com.renrabex.baseutility.recyclerview_utils.adapter.BasePagingAdapter;
import com.renrabex.baseutility.recyclerview_utils.listener.RefreshListener;
import com.renrabex.baseutility.recyclerview_utils.utils.GridSpanSizeLookup;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.decoration.GridSpacingDecoration;
import com.obdafen.renrabex.ui.common.adapter.listeners.ProductActionListener;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.simillar_products.adapter.SimilarProductsAdapter;
import com.google.gson.Gson;

import java.util.List;

import ma.renrabex.R;

public class FragmentFilteredProducts extends BaseFragment implements FilteredProductsPresenter.FilteredProductsView {

    private FilteredProductsPresenter presenter;

    private SimilarProductsAdapter productsAdapter;
    private RecyclerViewController pagingHelper;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.titleTop)
    TextView titleTextView;

    /**
     * A null filter is written by Gson as JSON null and read back as null, which makes the
     * presenter fetch the search alert by searchId instead.
     */
    public static FragmentFilteredProducts newInstance(String title, Filter filter, String searchId) {
        Bundle args = new Bundle();
        args.putString("filter", new Gson().toJson(filter));
        args.putString("title", title);
        args.putString("searchAlertId", searchId);
        FragmentFilteredProducts fragment = new FragmentFilteredProducts();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No id is given here; the binding class attaches this to the view with id back through a
     * debounced listener.
     */
    @OnClick
    void click() {
        goBack();
    }

    /**
     * The layout manager and the spacing decoration both take spanCount and itemSpacing from the
     * presenter, so they match the cell widths that the presenter computes.
     */
    private void setupRecyclerView() {
        pagingHelper = new RecyclerViewController();

        GridLayoutManager layoutManager = RecyclerViewUtils.createGridLayoutManager(getContext(), presenter
                .spanCount);
        productsAdapter = new SimilarProductsAdapter(getContext(), presenter
                .getItems());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(presenter
                .spanCount, presenter
                .itemSpacing));
        pagingHelper.init(context, recyclerView, productsAdapter);

        // This runs after init and casts whatever adapter the RecyclerView then holds, so that
        // adapter must be a BasePagingAdapter.
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup((BasePagingAdapter) recyclerView.getAdapter(), layoutManager.getSpanCount()));


        pagingHelper.setLoadingLayout(R.layout.layout_loading, R.id.root, R.id.loading_view);
        pagingHelper.setSwipeRefreshLayout(swipeContainer);
        pagingHelper.setEmptyView(emptyView);
        // Loading more passes no target view, while a pull-to-refresh passes the swipe container
        // and sets refresh to true.
        pagingHelper.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                loadPage(null, false);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                loadPage(swipeContainer, true);
            }
        });

        productsAdapter.setItemListener(new ProductActionListener() {

            @Override
            public void onShow() {

            }

            @Override
            public void onProductSelected(Product product) {
                // Passes the first image URL, so every selectable product needs at least one
                // image. onHide and onDismiss open boost info with the keys "boost" and "feature",
                // and onShow does nothing.
                AppNavigator.getInstance().openProductProfile(activity, product.getBid(), product.getImageURLs().get(0), true);
            }

            @Override
            public void onHide() {
                AppNavigator.getInstance().showBoostInfo(activity, "boost");
            }

            @Override
            public void onDismiss() {
                AppNavigator.getInstance().showBoostInfo(activity, "feature");
            }
        });

    }

    /**
     * Calls loadProducts directly rather than presenter.loadPage, so it relies on the presenter
     * already holding a filter from the arguments or from the first load's search alert fetch.
     */
    private void loadPage(View target, boolean refresh) {
        setLoadingView(target);
        presenter.loadProducts(pagingHelper.getPage(), pagingHelper.getPageSize(), refresh);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page goes through presenter.loadPage, which fetches the search alert when no
        // filter was passed in the arguments.
        presenter.loadPage(pagingHelper.getPage(), pagingHelper.getPageSize());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setLoadingView(loadingView);
        presenter = new FilteredProductsPresenter(this);
        refreshPlans();
        // Reads the title only after refreshPlans, so that the presenter already holds the value
        // from the arguments.
        titleTextView.setText(presenter.getTitle());
        setupRecyclerView();
    }

    private void refreshPlans() {
        // Without arguments, the filter, title and search alert id all stay null.
        if (getArguments() != null) {
            presenter.setFilter(new Gson().fromJson(getArguments().getString("filter"), Filter.class));
            presenter.setTitle(getArguments().getString("title"));
            presenter.setSearchAlertId(getArguments().getString("searchAlertId"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filtered_products;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hands the presenter's request subscriptions to unsubscribeAll once the view hierarchy is
        // gone.
        presenter.unsubscribeAll();
    }

    @Override
    public void showItems(List<Item> items, int count, boolean refresh) {
        // A response that arrives after the fragment is detached is dropped here.
        if (isAdded())
            pagingHelper.addItems(presenter.getItems(), items, count, refresh);
    }
}
