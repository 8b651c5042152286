/*
 * Shows products similar to one product in a paged grid backed by SimillarProductsPresenter.
 * newInstance stores the product id in the arguments. onActivityCreated builds the presenter,
 * passes it the id and builds the grid. onLazyInitView then loads the first page with the loading
 * view shown, and the paging helper's callbacks ask for more pages or a refresh. Every page comes
 * back through showItems, which passes it together with the presenter's list to the paging helper.
 * onLazyInitView relies on presenter and pagingHelper having been created in onActivityCreated.
 */
package com.obdafen.renrabex.ui.simillar_products;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.RecyclerViewController;
import com.renrabex.baseutility.recyclerview_utils.adapter.BasePagingAdapter;
import com.renrabex.baseutility.recyclerview_utils.listener.RefreshListener;
import com.renrabex.baseutility.recyclerview_utils.utils.GridSpanSizeLookup;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.decoration.GridSpacingDecoration;
import com.obdafen.renrabex.ui.common.adapter.listeners.ProductActionListener;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.simillar_products.adapter.SimilarProductsAdapter;

import java.util.List;

import ma.renrabex.R;

public class FragmentSimillarProducts extends BaseFragment implements SimillarProductsPresenter.SimillarProductsView {

    private SimillarProductsPresenter presenter;
    private SimilarProductsAdapter productsAdapter;
    private RecyclerViewController pagingHelper;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.emptyView)
    View emptyView;

    /**
     * The binding class attaches this to the view with id back through a debounced listener.
     */
    @OnClick
    void click() {
        goBack();
    }

    public static FragmentSimillarProducts newInstance(String productId) {
        Bundle args = new Bundle();
        args.putString("productId", productId);
        FragmentSimillarProducts fragment = new FragmentSimillarProducts();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The grid's span count and spacing come from the presenter, so they match the cell widths it
     * computes for each item.
     */
    private void setupRecyclerView() {
        pagingHelper = new RecyclerViewController();

        GridLayoutManager layoutManager = RecyclerViewUtils.createGridLayoutManager(getContext(), presenter.spanCount);
        productsAdapter = new SimilarProductsAdapter(getContext(), presenter
                .getItems());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(presenter
                .spanCount, presenter.itemSpacing));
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
                // image. onHide and onDismiss open boost info with the keys "boost" and "feature".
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
     * Every load, including the first, calls loadProducts with the paging helper's current page
     * and page size.
     */
    private void loadPage(View target, boolean refresh) {
        setLoadingView(target);
        presenter.loadProducts(pagingHelper.getPage(), pagingHelper.getPageSize(), refresh);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Unlike the filtered screen, this loads through the fragment's own loadPage, passing the
        // general loading view as the target.
        loadPage(loadingView, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setLoadingView(loadingView);
        presenter = new SimillarProductsPresenter(this);
        refreshPlans();
        setupRecyclerView();
    }

    private void refreshPlans() {
        // Without arguments, the product id stays null and is sent to the service as null.
        if (getArguments() != null) {
            presenter.setProductId(getArguments().getString("productId"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_similars_products;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hands the presenter's request subscriptions to unsubscribeAll once the views are torn
        // down.
        presenter.unsubscribeAll();
    }

    @Override
    public void showItems(List<Item> items, int count, boolean refresh) {
        // A page that arrives after the fragment is detached is dropped here.
        if (isAdded())
            pagingHelper.addItems(presenter.getItems(), items, count, refresh);
    }
}
