/*
 * Loads a paged product feed for a filter and turns each product into a grid cell item for the
 * view. When a filter has been set, loadProducts sends it to the feed service straight away. When
 * none is set, loadPage first fetches a search alert by its id, stores it as the filter, and then
 * loads. On success, featured results are flagged and placed ahead of the plain search results.
 * buildItems then wraps each product as a ProductStateItem sized to the screen width and passes
 * the new page, its count and the refresh flag to the view. The items list exposed by getItems is
 * what the view hands to its paging helper along with each page.
 */
package com.obdafen.renrabex.ui.simillar_products;

import android.content.res.Resources;

import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.HomeFeedResponse;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.SearchAlert;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductStateItem;

import java.util.ArrayList;
import java.util.List;

public class FilteredProductsPresenter extends BasePresenter {

    public int spanCount = 2;
    /**
     * Converts 11 density-independent units to pixels using the system display density, truncated
     * to int; for example, density 2.0 gives 22 px and density 1.5 gives 16.5, stored as 16.
     */
    public int itemSpacing = (int) (11.0F * Resources.getSystem()
            .getDisplayMetrics().density);

    /**
     * Held for the presenter's whole life and never filled here; the view passes it with every new
     * page to its paging helper.
     */
    private List<Item> items = new ArrayList<>();

    private FilteredProductsView view;

    private Filter filter;
    private String title;
    private String searchAlertId;

    FilteredProductsPresenter(FilteredProductsView view) {
        super(view);
        this.view = view;
    }


    public interface FilteredProductsView extends ViewContract {

        void showItems(List<Item> favoritesItems, int count, boolean refresh);
    }

    /**
     * Each cell gets (screen width − itemSpacing × spanCount) / spanCount, in integer pixels; for
     * example, 1080 px wide, 22 px spacing and 2 columns gives (1080 − 44) / 2 = 518. Every cell
     * starts with setVisible(false). The count passed to the view is products.size(), which
     * includes featured products.
     */
    private void buildItems(List<Product> products, boolean refresh) {
        // This local list shadows the field and holds only the new page.
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            ProductStateItem productStateItem = new ProductStateItem();
            productStateItem.setProduct(products.get(i));
            productStateItem.setWidthCell((view.getViewContext().getResources().getDisplayMetrics().widthPixels -
                    itemSpacing * spanCount) / spanCount);
            productStateItem.setVisible(false);
            items.add(productStateItem);
        }
        view.showItems(items, products.size(), refresh);
    }

    String getTitle() {
        return title;
    }

    /**
     * A set filter means products can be loaded directly. Without one, the search alert must be
     * fetched first, so searchAlertId has to have been set.
     */
    void loadPage(int page, int limit) {
        if (getFilter() != null) {
            loadProducts(page, limit, false);
        } else {
            fetchSearchAlert(page, limit);
        }
    }

    void loadProducts(final int page, final int limit, final boolean refresh) {
        // Writes the session user's location into the shared filter on every call. This mutates
        // the same object that later pages reuse, and it requires a logged-in user.
        filter.setLocation(SessionManager.getInstance().getUser().getLocation());
        subscriptions.add(apiClient.execute(
                apiClient.getSearchService().getFeedProducts(filter, page, limit),
                this,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        HomeFeedResponse homeFeedResponse = (HomeFeedResponse) object;
                        List<Product> products = new ArrayList<>();
                        // Featured results may be null or empty and are then skipped. For example,
                        // 2 featured and 10 search results give a list of 12 whose first two are
                        // flagged featured.
                        if (homeFeedResponse.getFeaturedResult() != null && homeFeedResponse.getFeaturedResult().getContent().size() > 0) {
                            for (int j = 0; j < homeFeedResponse.getFeaturedResult().getContent().size(); j++) {
                                homeFeedResponse.getFeaturedResult().getContent().get(j).setFeatured(true);
                            }
                            products.addAll(homeFeedResponse.getFeaturedResult().getContent());
                        }
                        // Search results are read without a null check, so the response must
                        // always contain them. Each is explicitly flagged as not featured.
                        for (int j = 0; j < homeFeedResponse.getSearchResult().getContent().size(); j++) {
                            homeFeedResponse.getSearchResult().getContent().get(j).setFeatured(false);
                        }
                        products.addAll(homeFeedResponse.getSearchResult().getContent());
                        buildItems(products, refresh);
                    }
                })
        );
    }

    private void fetchSearchAlert(final int page, final int limit) {
        subscriptions.add(apiClient.execute(apiClient.getSearchAlertService().getSearchAlert(searchAlertId), this, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                // The fetched SearchAlert becomes the filter, so later loadPage calls skip this
                // fetch and go straight to loadProducts.
                filter = (SearchAlert) object;
                loadProducts(page, limit, false);
            }
        }));
    }

    void setFilter(Filter filter) {
        this.filter = filter;
    }

    void setTitle(String title) {
        this.title = title;
    }

    Filter getFilter() {
        return filter;
    }

    void setSearchAlertId(String searchAlertId) {
        this.searchAlertId = searchAlertId;
    }

    List<Item> getItems() {
        return items;
    }
}
