/*
 * Holds the refused-ads item list shared with FragmentRefused and fills it from the server:
 * placeholders first, then pages of products wrapped as RefusedSellingItem cells. Requests run
 * through the inherited apiClient with this presenter as owner. Their subscriptions go into the
 * inherited subscriptions set. Results reach the view through RefusedView: pages via
 * showPagedItems, mode changes via showItems, deletions via initLoadingView. The Filter is kept
 * between requests and replaced by applyFilter, which triggers a reload.
 */
package com.obdafen.renrabex.ui.selling.refused;

import android.content.res.Resources;

import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.SellingResponse;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.selling.adapter.item.PlaceholderItem;
import com.obdafen.renrabex.ui.selling.adapter.item.RefusedSellingItem;
import com.obdafen.renrabex.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefusedPresenter extends BasePresenter {

    public int columns = 2;
    /**
     * 11 density-independent pixels converted with the system display density; at density 3.0 that
     * gives 33 px.
     */
    public int cellSpacing = (int) (Resources.getSystem().getDisplayMetrics().density * 11);

    int cellWidth;
    private List<Item> items;
    private RefusedView view;
    private Filter filter;

    RefusedPresenter(RefusedView view) {
        super(view);
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Screen width minus the gaps at both edges and between columns, split evenly. At 1080 px
        // and 33 px spacing: (1080 − 3·33) / 2 = 981 / 2 = 490 with integer division.
        cellWidth = (width - (columns + 1) * cellSpacing) / columns;
        this.items = new ArrayList<>();
        this.view = view;
        this.filter = new Filter();
    }


    /**
     * Wraps each product in a cell that carries the mode and the shared cell width, then hands the
     * new cells and their count to the view. The items field itself is not changed here.
     */
    private void addProductItems(List<Product> content, boolean clearItems, boolean gridMode) {
        List<Item> updateItems = new ArrayList<>();
        for (int i = 0; i < content.size(); i++) {
            RefusedSellingItem adsItem = new RefusedSellingItem();
            adsItem.setProduct(content.get(i));
            adsItem.setGridMode(gridMode);
            adsItem.setWidthCell(cellWidth);
            updateItems.add(adsItem);
        }
        view.showPagedItems(updateItems, content.size(), clearItems);

    }

    public List<Item> getItems() {
        return items;
    }

    void deleteAd(final int position) {

        // Positions past the end of the list are ignored.
        if (position >= items.size()) return;

        // The item object is captured so its index can be looked up again after the asynchronous
        // reply.
        RefusedSellingItem refusedSellingItem = (RefusedSellingItem) items.get(position);
        apiClient.execute(apiClient.getProductService().deleteProduct(refusedSellingItem.getProduct().getBid()),
                this,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object dto) {
                        super.onSuccess(dto);
                        // The item is removed only after the server reports success, at its
                        // current position.
                        int currentPosition = items.indexOf(refusedSellingItem);
                        if (currentPosition >= 0) {
                            items.remove(currentPosition);
                            view.initLoadingView(currentPosition);
                        }
                    }
                });
    }

    public void applyFilter(Filter filter) {
        DebugLog.log("REEEE refuse", "presenter");
        this.filter = filter;
        view.reloadAds();
    }

    /**
     * Replaces the whole list with six placeholder cells, sized and mode-flagged like real cells,
     * then tells the view to redraw.
     */
    void loadPlaceholders(boolean gridMode) {
        items.clear();
        for (int i = 0; i < 6; i++) {
            PlaceholderItem item = new PlaceholderItem();
            item.setWidthCell(cellWidth);
            item.setGridMode(gridMode);
            items.add(item);
        }
        view.clearItems();
    }

    /**
     * Requests one page of selling products under the current filter, using the page number and
     * size from the fragment's paging helper. handleResponse casts the result to SellingResponse
     * and builds cells from its content.
     */
    void loadProducts(final boolean clearItems, final boolean gridMode, int pageToGet, int size) {
        Subscription subscription = apiClient.execute(apiClient.getSearchService().getSellingProducts(filter,
                null,
                null,
                true,
                pageToGet,
                size),
                this,
                new ApiCallback() {
                    private void handleResponse(Object dto, boolean clearItems, boolean gridMode) {
                        SellingResponse response = (SellingResponse) dto;
                        addProductItems(response.getContent(), clearItems, gridMode);
                    }

                    @Override
                    public void onSuccess(final Object dto) {
                        super.onSuccess(dto);
                        // Hand the response over on the main thread after a short delay
                        RefusedPresenter.this.subscriptions.add(
                                Observable.timer(300, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnCompleted(() -> handleResponse(dto, clearItems, gridMode))
                                        .subscribe()
                        );
                    }
                });
        // The request's own subscription is stored as well as the delayed hand-over added on
        // success.
        subscriptions.add(subscription);
    }


    @Override
    public void unsubscribeAll() {

    }

    /**
     * Reads the product from the cell at the position, treated as a RefusedSellingItem.
     */
    Product getProduct(int position) {
        RefusedSellingItem sellingItem = (RefusedSellingItem) items.get(position);
        return sellingItem.getProduct();
    }

    /**
     * Sets the mode on every current item, placeholders included, then asks the view to show them
     * again.
     */
    void updateGridMode(boolean gridMode) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setGridMode(gridMode);
        }
        view.showItems(items);
    }

    /**
     * Calls the presenter makes back into the fragment.
     */
    public interface RefusedView extends ViewContract {
        void showItems(List<Item> items);

        void showPagedItems(List<Item> items, int itemsSize, boolean clearItems);

        void reloadAds();

        void clearItems();

        void initLoadingView(int position);
    }
}
