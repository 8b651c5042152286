/*
 * Holds the row list for the active-ads screen, fills it from the selling search endpoint, and
 * changes rows when an ad is deleted, sold, boosted or dismissed, reporting each change to an
 * ActiveAdsView by row index. A page load runs loadPage, then a 300 ms timer, then loadItems,
 * which builds the rows off the main thread and hands them to the view on the main thread. The
 * items list is shared with the view side through getItems, so every removal here is followed by
 * onItemRemoved with the same index. Rx subscriptions are collected in one CompositeSubscription,
 * which unsubscribeAll clears.
 */
package com.obdafen.renrabex.ui.selling.active;

import android.content.res.Resources;

import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.SellingResponse;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.selling.adapter.item.ActiveSellingItem;
import com.obdafen.renrabex.ui.selling.adapter.item.LimitAdsItem;
import com.obdafen.renrabex.ui.selling.adapter.item.PlaceholderItem;
import com.obdafen.renrabex.ui.selling.adapter.item.SellingBannerItem;
import com.obdafen.renrabex.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ActiveAdsPresenter extends BasePresenter {
    /**
     * Public so the fragment builds its grid layout manager and spacing decoration with the same
     * column count used for cellWidth.
     */
    public int columnCount = 2;
    private List<Item> items;
    /**
     * 11 dp turned into pixels with the system density and truncated, for example 11 × 2.625 =
     * 28.875, stored as 28.
     */
    public int spacing = (int) (11 * Resources.getSystem().getDisplayMetrics().density);
    private CompositeSubscription subscriptions;
    private ActiveAdsView view;
    /**
     * Pixel width of one grid cell, given to every placeholder and product row so they size alike.
     */
    private int cellWidth;
    /**
     * Search filter sent with every page request; it stays a default Filter until setFilter
     * replaces it.
     */
    private Filter filter;

    /**
     * Fits columnCount cells plus columnCount + 1 gaps into the screen width; with a 1080 px
     * screen and 33 px spacing, (1080 − 3 × 33) / 2 = 490 px after integer division.
     */
    ActiveAdsPresenter(ActiveAdsView view) {
        super(view);
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        cellWidth = (screenWidth - (columnCount + 1) * spacing) / columnCount;
        subscriptions = new CompositeSubscription();
        items = new ArrayList<>();
        this.view = view;
        filter = new Filter();
    }

    /**
     * Walks the indexes and takes the product only where the index equals position, so a position
     * outside the list returns null, which every caller in the fragment checks.
     */
    Product getProduct(int position) {
        Product product = null;
        for (int i = 0; i < items.size(); i++) {
            if (i == position) {
                product = ((ActiveSellingItem) items.get(position)).getProduct();
                continue;
            }
        }

        return product;
    }

    List<Item> getItems() {
        return items;
    }

    void deleteAd(int position, String bid) {
        // The position argument is not used; the row to drop is found by bid once the server
        // reports success.
        apiClient.execute(apiClient.getProductService().deleteProduct(bid), this, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // The row is looked up by bid when the delete succeeds, since the list may have
                // changed while the request was in flight.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof ActiveSellingItem
                            && ((ActiveSellingItem) items.get(i)).getProduct().getBid().equals(bid)) {
                        items.remove(i);
                        view.onItemRemoved(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Stores the new filter and asks the view to reload, which in turn calls loadPage with this
     * filter on a clean refresh.
     */
    void setFilter(Filter filter) {
        DebugLog.log("REEEE active", "presenter");
        this.filter = filter;
        view.reloadList();
    }

    /**
     * The product object's status is set to SOLD only after the server call succeeds, then the
     * view is told so it can record and announce the sale.
     */
    void markAsSold(Product product, String soldVia) {
        apiClient.execute(apiClient.getProductService().markAsSold(product.getBid(), soldVia, false), this, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                product.setProductStatus(AdStatus.SOLD);
                view.onProductSold(product, soldVia);
            }
        });
    }

    /**
     * Only the "banner" and "limit_ads" tags do anything; any other tag leaves the list unchanged.
     */
    void removeByTag(String tag) {
        if (tag.equals("banner")) {
            // Marking the banner as viewed for this user is what stops loadItems from adding it
            // again on later clean loads.
            LocalDataStore.getInstance().markBannerSellingViewed(SessionManager.getInstance().getUser().getId());
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof SellingBannerItem) {
                    items.remove(i);
                    view.onItemRemoved(i);
                    break;
                }
            }
        } else if (tag.equals("limit_ads")) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof LimitAdsItem) {
                    items.remove(i);
                    view.onItemRemoved(i);
                    break;
                }
            }
        }
    }

    /**
     * Matches on bid rather than object identity, since the product usually arrives as a fresh
     * copy decoded from a broadcast; only the first matching row is removed.
     */
    void removeProduct(Product product) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ActiveSellingItem)
                if (((ActiveSellingItem) items.get(i)).getProduct().getBid().equals(product.getBid())) {
                    items.remove(i);
                    view.onItemRemoved(i);
                    break;
                }
        }
    }

    /**
     * Unlike the removal methods, this does not stop at the first match, so every row with the
     * same bid gets the VAS and an update notice.
     */
    void applyVas(Product product, Vas vas) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ActiveSellingItem) {
                ActiveSellingItem item = (ActiveSellingItem) items.get(i);
                if (item.getProduct().getBid().equals(product.getBid())) {
                    item.getProduct().productApplyVas(vas);
                    view.onItemUpdated(i);
                }
            }
        }
    }

    /**
     * Replaces all rows with six placeholder cells shaped for the current mode, then tells the
     * view to redraw them while the real page loads.
     */
    void loadPlaceholders(boolean grid) {
        items.clear();
        for (int i = 0; i < 6; i++) {
            PlaceholderItem placeholderItem = new PlaceholderItem();
            placeholderItem.setWidthCell(cellWidth);
            placeholderItem.setGridMode(grid);
            items.add(placeholderItem);
        }
        view.showEmpty();
    }

    /**
     * isClean marks a first page or pull refresh; page and count come from the fragment's
     * paginator. The request's subscription is kept so unsubscribeAll cancels it.
     */
    void loadPage(boolean grid, boolean isClean, int page, int count) {
        Subscription subscription = apiClient.execute(apiClient.getSearchService()
                .getSellingProducts(filter, true, null, null, page, count), this, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // short delay before the received products are turned into list items
                subscriptions.add(Observable.timer(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnCompleted(() -> {
                            SellingResponse sellingResponse = (SellingResponse) response;
                            // The response is cast to SellingResponse, and its content is the
                            // product list for the page.
                            loadItems(sellingResponse.getContent(), isClean, grid);
                        })
                        .subscribe());
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Builds the new rows on an io thread and delivers them to the main thread, so view calls only
     * happen there.
     */
    private void loadItems(List<Product> products, boolean isClean, boolean grid) {
        subscriptions.add(Observable.create(subscriber -> {
            try {
                List<Item> temp = new ArrayList<>();
                // A header row is considered only for a clean load that returned at least one
                // product, so later pages and empty results never get one.
                if (isClean && products.size() > 0) {
                    // For a non-store user the first positive limit wins: the vehicles limit, then
                    // the general limit, and only with neither does the unseen banner show. For
                    // example, vehicles limit 0 and general limit 3 gives one LimitAdsItem with
                    // position 3, followed by the products.
                    if (!SessionManager.getInstance().getUser().isStore()) {
                        if (SessionManager.getInstance().getUser().getVehiclesCategoryLimit() > 0) {
                            LimitAdsItem limitAdsItem = new LimitAdsItem();
                            limitAdsItem.setPosition(SessionManager.getInstance().getUser().getVehiclesCategoryLimit());
                            limitAdsItem.setVisible(true);
                            limitAdsItem.setTag_item("limit_ads");
                            temp.add(limitAdsItem);
                        } else if (SessionManager.getInstance().getUser().getGeneralCategoryLimit() > 0) {
                            LimitAdsItem limitAdsItem = new LimitAdsItem();
                            limitAdsItem.setPosition(SessionManager.getInstance().getUser().getGeneralCategoryLimit());
                            limitAdsItem.setTag_item("limit_ads");
                            temp.add(limitAdsItem);
                        } else if (!LocalDataStore.getInstance().hasViewedBannerSelling(SessionManager.getInstance().getUser().getId())) {
                            SellingBannerItem bannerItem = new SellingBannerItem();
                            bannerItem.setTag_item("banner");
                            temp.add(bannerItem);
                        }
                    } else {
                        // A store user never gets a limit row; only the banner is offered, and
                        // only while it has not been viewed.
                        if (!LocalDataStore.getInstance().hasViewedBannerSelling(SessionManager.getInstance().getUser().getId())) {
                            SellingBannerItem bannerItem = new SellingBannerItem();
                            bannerItem.setTag_item("banner");
                            temp.add(bannerItem);
                        }
                    }
                }
                for (int i = 0; i < products.size(); i++) {
                    ActiveSellingItem item = new ActiveSellingItem();
                    item.setGridMode(grid);
                    item.setProduct(products.get(i));
                    item.setWidthCell(cellWidth);
                    temp.add(item);
                }
                subscriber.onNext(temp);
                subscriber.onCompleted();
            } catch (Exception e) {
                // An exception while building rows reaches onError, which is empty, so the list
                // stays as it was.
                subscriber.onError(e);
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // On a clean load the old rows are dropped, on the main thread that draws
                        // them, before the new page is handed to the view.
                        if (isClean)
                            items.clear();
                        sendItems((List<Item>) o);
                    }

                    private void sendItems(List<Item> items) {
                        // The count sent is the number of products in this page, excluding any
                        // header row; for example, 10 products plus a banner gives 11 items but a
                        // count of 10.
                        view.appendItems(items, products.size(), isClean);
                    }
                }));
    }

    /**
     * Switches every existing row, placeholders included, between grid and list mode in place,
     * then asks the view to redraw the whole list.
     */
    void setGridMode(boolean gridMode) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setGridMode(gridMode);
        }
        view.showItems(items);
    }

    @Override
    public void unsubscribeAll() {
        super.unsubscribeAll();
        subscriptions.clear();
    }

    /**
     * Callbacks the presenter uses to drive the screen; every index refers to a position in the
     * presenter's items list.
     */
    public interface ActiveAdsView extends ViewContract {
        void onProductSold(Product product, String soldVia);

        void showItems(List<Item> items);

        void appendItems(List<Item> items, int totalElements, boolean isClean);

        void reloadList();

        void showEmpty();

        void onItemRemoved(int i);

        void onItemUpdated(int i);
    }
}
