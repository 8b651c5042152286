/*
 * Owns the item list shown by FragmentSold and issues its network calls through apiClient.
 * loadProducts requests one page with the current filter, waits 300 ms, turns the products into
 * SoldSellingItem rows and hands that page to showPage. postItems does not add the page to items;
 * the fragment passes both to its recycler helper. Reactivate and unpublish look the item up again
 * by identity when the response arrives before removing it. New sold products are prepended, and
 * refreshes replace the list with placeholders. Request and timer subscriptions go into the
 * inherited subscriptions collection.
 */
package com.obdafen.renrabex.ui.selling.sold;

import android.content.res.Resources;

import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.SellingResponse;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.selling.adapter.item.PlaceholderItem;
import com.obdafen.renrabex.ui.selling.adapter.item.SoldSellingItem;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SoldPresenter extends BasePresenter {
    public int columnCount = 2;
    /**
     * 11 dp converted to pixels with the system display density. For example, density 2.0 gives 22
     * px.
     */
    public int cellSpacing = (int) (11 * Resources.getSystem().getDisplayMetrics().density);
    public int cellWidth;
    private List<Item> items;
    private SoldView view;
    private Filter filter;

    SoldPresenter(SoldView view) {
        super(view);
        int containerWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Splits the full screen width into columns after removing one gap on each side of every
        // column. For example, 1080 px wide with 22 px spacing gives (1080 - 3*22) / 2 = 507 px
        // per cell.
        cellWidth = (containerWidth - (columnCount + 1) * cellSpacing) / columnCount;
        items = new ArrayList<Item>();
        this.view = view;
        filter = new Filter();
    }

    @Override
    public void unsubscribeAll() {
    }

    private void postItems(List<Product> products, boolean paginationEnabled, boolean isGridMode) {
        List<Item> pageItems = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            SoldSellingItem product = new SoldSellingItem();
            product.setGridMode(isGridMode);
            product.setWidthCell(cellWidth);
            product.setProduct(products.get(i));
            pageItems.add(product);
        }
        // The count passed as the total is this page's size, not the size of the whole list.
        view.showPage(pageItems, products.size(), paginationEnabled);
    }

    List<Item> getItems() {
        return items;
    }

    /**
     * Calls the reactivate endpoint. On success it removes the item from where it stands now.
     */
    void deleteItem(int position) {
        // The item is captured by reference, not by position. If a sold product is prepended while
        // the request is in flight, the item moves from 3 to 4 and indexOf still finds it. The
        // entry at position must be a SoldSellingItem, or the cast throws ClassCastException.
        SoldSellingItem item = (SoldSellingItem) items.get(position);
        subscriptions.add(apiClient.execute(apiClient.getProductService().reactivateProduct(item.getProduct().getBid()), this,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        int currentPosition = items.indexOf(item);
                        // A result of -1 means the item has already left the list, for example
                        // after a refresh. Nothing is removed, but the success message still
                        // shows.
                        if (currentPosition >= 0) {
                            items.remove(currentPosition);
                            view.notifyItemRemoved(currentPosition);
                        }
                        view.showReactivatedMessage();
                    }
                }));
    }

    public void onFilterChanged(Filter filter1) {
        DebugLog.log("REEEE sold", "presenter");
        // The new filter replaces the old one and is used by the next loadProducts call.
        filter = filter1;
        view.refreshData();
    }

    void addProduct(Product product, boolean isGridMode) {
        // The status is forced to SOLD before the item is built.
        product.setProductStatus(AdStatus.SOLD);
        SoldSellingItem sellingItem = new SoldSellingItem();
        sellingItem.setGridMode(isGridMode);
        sellingItem.setProduct(product);
        sellingItem.setWidthCell(cellWidth);
        // Newest first: the item goes in at index 0 and the view is told about an insertion at 0.
        items.add(0, sellingItem);
        view.initLoadingView(0);
    }

    void showPlaceholders(boolean isGridMode) {
        // Clears the real items and shows exactly six placeholders. stopLoading then disables
        // pagination and redraws the adapter.
        items.clear();
        for (int i = 0; i < 6; i++) {
            PlaceholderItem item = new PlaceholderItem();
            item.setWidthCell(cellWidth);
            item.setGridMode(isGridMode);
            items.add(item);
        }
        view.stopLoading();
    }

    /**
     * The bool flag is forwarded unchanged as the page's paginationEnabled value. The fragment
     * passes its refresh flag here.
     */
    void loadProducts(boolean bool, boolean isGridMode, int page, int limit) {
        Subscription subscription = apiClient.execute(apiClient.getSearchService().getSellingProducts(filter, null, true, null, page, limit), this,
                new ApiCallback() {
                    private void handleResponse(Object response, final boolean paginationEnabled, final boolean isGridMode) {
                        // The response must be a SellingResponse, or the cast throws
                        // ClassCastException.
                        SellingResponse sellingResponse = (SellingResponse) response;
                        postItems(sellingResponse.getContent(), paginationEnabled, isGridMode);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        // Deliver the page on the main thread after a short delay
                        subscriptions.add(Observable.timer(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .doOnCompleted(() -> handleResponse(response, bool, isGridMode)).subscribe());

                    }
                });
        subscriptions.add(subscription);
    }

    void unpublishItem(final int position) {
        // An out-of-range position is ignored and no request is sent.
        if (position >= 0 && position < items.size()) {
            SoldSellingItem item = (SoldSellingItem) items.get(position);
            apiClient.execute(apiClient.getProductService().deleteProduct(item.getProduct().getBid()), this,
                    new ApiCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            super.onSuccess(response);
                            int currentPosition = items.indexOf(item);
                            if (currentPosition >= 0) {
                                items.remove(currentPosition);
                                view.notifyItemRemoved(currentPosition);
                            }
                            // After a successful delete the view is handed the product, and
                            // FragmentSold broadcasts it as deleted.
                            view.showProductDetails(item.getProduct());
                        }
                    });
        }
    }

    /**
     * Returns the product at position, or null when position is outside 0 to size-1. For example,
     * with 3 items, position 5 gives null. A placeholder at that position makes the cast throw
     * ClassCastException.
     */
    Product getProduct(int position) {
        Product product = null;
        for (int i = 0; i < items.size(); i++) {
            if (i == position) {
                product = ((SoldSellingItem) items.get(position)).getProduct();
                break;
            }
        }
        return product;
    }

    /**
     * Sets the mode on every item, placeholders included, then asks the view to redraw the whole
     * list.
     */
    void setGridMode3(boolean isGridMode) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setGridMode(isGridMode);
        }
        view.showItems(items);
    }

    /**
     * Callbacks the presenter makes into the fragment. Each implementation in FragmentSold checks
     * isActive() first.
     */
    public interface SoldView extends ViewContract {
        void showProductDetails(Product product);

        void showItems(List<Item> items);

        void showPage(List<Item> items, int itemsCount, boolean paginationEnabled);

        void showReactivatedMessage();

        void refreshData();

        void stopLoading();

        void initLoadingView(int position);

        void notifyItemRemoved(int position);
    }

}
