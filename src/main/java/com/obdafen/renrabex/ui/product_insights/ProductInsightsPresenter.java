/*
 * Fetches a product's profile by bid, then its statistics, and turns them into the list items the
 * insights screen shows. Each request's subscription goes into subscriptions, which the fragment's
 * onDestroy clears through unsubscribeAll. The view is told about each stage: refreshPlans once
 * the product is stored, onItemsLoaded once items exist, and initLoadingView when a share is
 * recorded.
 */
package com.obdafen.renrabex.ui.product_insights;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.ProductStatistics;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.product_insights.adapter.items.DetailsItem;
import com.obdafen.renrabex.ui.product_insights.adapter.items.GraphItem;
import com.obdafen.renrabex.ui.product_insights.adapter.items.SellFastItem;
import com.obdafen.renrabex.ui.product_insights.adapter.items.ViewsItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ProductInsightsPresenter extends BasePresenter {

    /**
     * Starts empty, is appended to by buildItems and is handed to the adapter.
     */
    private List<Item> items = new ArrayList<>();
    private ProductInsightsView view;
    private String bid;
    private Product product;

    private ProductStatistics statistics;
    /**
     * Set only by buildItems; markShared and markContacted use it to find the row to redraw.
     */
    private SellFastItem productItem;

    ProductInsightsPresenter(ProductInsightsView view) {
        super(view);
        this.view = view;
    }

    private void loadStatistics() {
        subscriptions.add(apiClient.execute(apiClient.getProductService().getProductStatistics(bid), this, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                statistics = (ProductStatistics) o;
                buildItems();
            }
        }));
    }


    /**
     * Appends four items in a fixed order: views, details, graph, then the product row. With
     * todayViews 1 the singular string is used; with 5 the count format receives 5. Nothing is
     * cleared first, so another statistics load appends four more items.
     */
    private void buildItems() {
        ViewsItem viewsItem = new ViewsItem();
        viewsItem.setTitle(String.valueOf(statistics.getTotalViews()));
        viewsItem.setValue(statistics.getTodayViews() == 1 ? view.getViewContext().getString(R.string.one_view_today)
                : String.format(view.getViewContext().getString(R.string.count_views_today), statistics.getTodayViews()));

        items.add(viewsItem);

        DetailsItem detailsItem = new DetailsItem();
        detailsItem.setLikes(String.valueOf(statistics.getLikes()));
        detailsItem.setChats(String.valueOf(statistics.getChats()));
        items.add(detailsItem);

        GraphItem graphItem = new GraphItem();
        graphItem.setStatistics(statistics);
        items.add(graphItem);

        productItem = new SellFastItem();
        productItem.setProduct(product);
        items.add(productItem);

        view.onItemsLoaded();
    }


    public interface ProductInsightsView extends ViewContract {
        void refreshPlans();

        void onItemsLoaded();

        void initLoadingView(int position);
    }

    List<Item> getItems() {
        return items;
    }

    void setBid(String bid) {
        this.bid = bid;
    }

    String getBid() {
        return bid;
    }

    public Product getProduct() {
        return product;
    }

    void loadProduct() {
        // product is stored before refreshPlans because the view reads it there; statistics load
        // only afterwards, since buildItems puts product in the last item.
        subscriptions.add(apiClient.execute(apiClient.getProductService().getProductProfile(bid), this, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                product = (Product) o;
                view.refreshPlans();
                loadStatistics();
            }
        }));
    }

    void markShared() {
        // The bid is saved locally before the row holding productItem is redrawn.
        LocalDataStore.getInstance().addFacebookSharedProduct(getProduct().getBid());
        view.initLoadingView(indexOf(items, productItem));
    }

    void markContacted() {
        LocalDataStore.getInstance().addWhatsappSharedProduct(getProduct().getBid());
        view.initLoadingView(indexOf(items, productItem));
    }
}
