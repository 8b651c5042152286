/*
 * A presenter that loads pages of favorite products and removes favorites through the product
 * service. A loaded page is wrapped into `FavoriteItem`s sized for the grid and passed to the
 * view's `showFavorites`, which merges them into the `items` list kept here. The view's adapter
 * reads the same list through `getItems`. A removal deletes the item from that list on success and
 * then tells the view the index. Each request is added to `subscriptions`, so the view can cancel
 * all of them at once.
 */
package com.obdafen.renrabex.ui.favorites;

import android.content.res.Resources;

import com.obdafen.renrabex.models.FavoriteResponse;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.favorites.adapter.items.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

public class FavoritesPresenter extends BasePresenter {

    /**
     * Used both for the cell width here and as the grid span in the fragment, which keeps the two
     * in step.
     */
    public int columns = 2;
    /**
     * 11 dp converted to pixels, used by the fragment's grid spacing decoration.
     */
    public int cellSpacing = (int) (11 * Resources.getSystem().getDisplayMetrics().density);
    private FavoritesView favoritesView;
    private List<Item> items = new ArrayList<>();

    FavoritesPresenter(FavoritesView favoritesView) {
        super(favoritesView);
        this.favoritesView = favoritesView;
    }

    /**
     * Publish items.
     */
    private void publishItems(List<Product> v, boolean isLoadMoreEvent) {
        // Whole screen width divided by the column count, for example 1080 px / 2 = 540 px.
        // Integer division drops any remainder, and the spacing is not subtracted.
        int cellWidth = Resources.getSystem().getDisplayMetrics().widthPixels / columns;
        List<Item> newItems = new ArrayList<>();
        for (int i = 0; i < v.size(); i++) {
            FavoriteItem item = new FavoriteItem();
            item.setProduct(v.get(i));
            item.setWidthCell(cellWidth);
            newItems.add(item);
        }
        // Does not touch `items`, because the view does the merge. The count passed is the size of
        // this page, which is 0 for an empty page.
        favoritesView.showFavorites(isLoadMoreEvent, newItems, v.size());
    }

    /**
     * Returns the live list and not a copy, so changes made by callers are seen by the presenter
     * and the adapter.
     */
    List<Item> getItems() {
        return items;
    }

    /**
     * Remove favorite.
     */
    void removeFavorite(final int position) {
        // The bid is read before the request. On success the item is removed from the shared list
        // at its current position, and the view is told that position.
        final Item item = this.items.get(position);
        // `position` must be a valid index and the item must be a `FavoriteItem`, or this line
        // throws before any request is sent.
        String bid = ((FavoriteItem) item).getProduct().getBid();
        subscriptions.add(apiClient.execute(apiClient.getProductService().removeFavorite(bid),
                this,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        // The item is looked up again because the list may change while the
                        // request is in flight. If it is already gone, `indexOf` gives -1 and
                        // nothing is removed or reported.
                        int currentPosition = items.indexOf(item);
                        if (currentPosition >= 0) {
                            items.remove(currentPosition);
                            favoritesView.initLoadingView(currentPosition);
                        }
                    }
                }));
    }

    /**
     * Load favorites.
     */
    void loadFavorites(final int start, int limit, final boolean isLoadMoreEvent) {
        // `start` and `limit` are forwarded unchanged. The fragment passes its controller's page
        // and page size, and the flag comes back unchanged in `showFavorites`.
        subscriptions.add(apiClient.execute(apiClient.getProductService().getFavorites(start, limit),
                this,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object value) {
                        super.onSuccess(value);
                        FavoriteResponse v = (FavoriteResponse) value;
                        publishItems(v.getContent(), isLoadMoreEvent);
                    }
                }));
    }

    /**
     * Callbacks the presenter makes into its view: one delivers a new page and one reports the
     * index of a removed item.
     */
    public interface FavoritesView extends ViewContract {

        void showFavorites(boolean isLoadMoreEvent,
                           List<Item> items, int totalMessages);

        void initLoadingView(int position);
    }
}
