/*
 * A fragment that shows the user's favorites in a grid with swipe-to-refresh, load-more and an
 * empty view, driven by a `RecyclerViewController`. `onActivityCreated` creates the presenter and
 * then the recycler, and `onLazyInitView` starts the first load. Refresh, load-more and the first
 * load all go through `reloadFavorites`. The presenter calls back `showFavorites`, which gives the
 * controller the presenter's shared list and the new page. A remove tap goes to the presenter,
 * which calls `initLoadingView` with the removed index so the adapter can be notified. Pending
 * requests are cancelled in `onDestroyView`.
 */
package com.obdafen.renrabex.ui.favorites;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.RecyclerViewController;
import com.renrabex.baseutility.recyclerview_utils.listener.RefreshListener;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.decoration.GridSpacingDecoration;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.favorites.adapter.FavoritesAdapter;
import com.obdafen.renrabex.ui.favorites.adapter.FavoritesListener;

import java.util.List;

import ma.renrabex.R;

public class FragmentFavorites extends BaseFragment implements FavoritesPresenter.FavoritesView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.emptyView)
    View emptyView;
    private FavoritesPresenter presenter;
    private RecyclerViewController recyclerController;
    private FavoritesAdapter favoritesAdapter;

    /**
     * Reload favorites.
     */
    private void reloadFavorites(View loadingView, boolean isLoading) {
        // The loading view is null for load-more, the swipe container for refresh and the
        // inherited `loadingView` for the first load. The flag is passed to the presenter as
        // `isLoadMoreEvent`.
        setLoadingView(loadingView);
        presenter.loadFavorites(recyclerController.getPage(), recyclerController.getPageSize(),
                isLoading);
    }

    /**
     * Returns a new fragment with no arguments.
     */
    public static FragmentFavorites refreshPlans() {
        return new FragmentFavorites();
    }

    private void setupRecycler() {

        recyclerController = new RecyclerViewController();
        // The grid span comes from `presenter.columns`, so it matches the cell width the presenter
        // gives each item.
        GridLayoutManager gridLayoutManager = RecyclerViewUtils.createGridLayoutManager(getContext(), presenter.columns);
        // The adapter gets the presenter's own list, which is the list that the controller fills
        // and removals shrink.
        favoritesAdapter = new FavoritesAdapter(getContext(), presenter.getItems());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerController.init(activity, recyclerView,
                favoritesAdapter);
        recyclerController.setLoadingLayout(R.layout.layout_loading, R.id.root, R.id.loading_view);
        recyclerView.addItemDecoration(new GridSpacingDecoration(presenter.columns, presenter.cellSpacing));
        recyclerController.setSwipeRefreshLayout(swipeContainer);
        recyclerController.setEmptyView(emptyView);
        recyclerController.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Load-more passes false as the flag, and refresh passes true.
                reloadFavorites(null, false);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                reloadFavorites(swipeContainer, true);
            }
        });
        favoritesAdapter.setListener(new FavoritesListener() {
            @Override
            public void onFavoriteRemoved(int position) {
                // An index outside the current list is ignored. Any exception thrown while
                // starting the removal is caught, and nothing else happens.
                if (position >= 0 && position < presenter.getItems().size()) {
                    try {
                        setLoadingView(loadingView);
                        presenter.removeFavorite(position);
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onProductClick(Product product) {
                // Opens the product with its first image URL, so the product must have at least
                // one image URL.
                AppNavigator
                        .getInstance()
                        .openProductProfile(activity, product.getBid(),
                                product.getImageURLs().get(0), true);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels in-flight requests so their callbacks stop after the view is gone. The callbacks
        // also check `isAdded`.
        presenter.unsubscribeAll();
    }

    @Override
    public void showFavorites(boolean isLoading,
                              List<Item> favorites, int totalMessages) {
        // Results are ignored unless isAdded() holds.
        if (isAdded()) {
            // Hands the controller the shared list together with the new page, the page's item
            // count and the flag, as the controller's `addItems` takes them.
            recyclerController.addItems(presenter.getItems(), favorites, totalMessages, isLoading);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorites;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Depends on `presenter` and `recyclerController` already being set by
        // `onActivityCreated`.
        reloadFavorites(loadingView, false);
    }

    @OnClick
    void click() {
        goBack();
    }

    @Override
    public void initLoadingView(int position) {
        // By this point the presenter has already removed the item from the shared list, so
        // notifying at that index keeps the adapter in step.
        if (isAdded()) {
            favoritesAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before `setupRecycler`, which reads its columns, spacing and
        // items.
        presenter = new FavoritesPresenter(this);
        setupRecycler();
    }

    @OnClick
    void discoverClick() {
        goBack();
        // Sends the discover-offers broadcast right after leaving this screen, with this class's
        // name as the last argument.
        broadcast(AppConstants.DISCOVER_OFFERS, null, FragmentFavorites.class.getName());
    }
}
