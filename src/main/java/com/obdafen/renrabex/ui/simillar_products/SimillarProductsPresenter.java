/*
 * Loads pages of products similar to a given product id and turns each one into a grid cell item
 * for the view. loadProducts asks the search service for the page, and buildItems wraps each
 * product as a ProductStateItem sized to the screen width, then passes the page, its count and the
 * refresh flag to the view. setProductId must be called before loading.
 */
package com.obdafen.renrabex.ui.simillar_products;

import android.content.res.Resources;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductStateItem;

import java.util.ArrayList;
import java.util.List;

public class SimillarProductsPresenter extends BasePresenter {

    public int spanCount = 2;
    /**
     * Converts 11 density-independent units to pixels, truncated to int; density 3.0 gives 33 px.
     */
    public int itemSpacing = (int) (11.0F * Resources.getSystem()
            .getDisplayMetrics().density);

    private List<Item> items = new ArrayList<>();

    private SimillarProductsView view;

    private String productId;

    SimillarProductsPresenter(SimillarProductsView view) {
        super(view);
        this.view = view;
    }

    public interface SimillarProductsView extends ViewContract {

        void showItems(List<Item> favoritesItems, int count, boolean refresh);
    }

    /**
     * Cell width is (screen width − itemSpacing × spanCount) / spanCount, in integer pixels; for
     * example, 720 px, 22 px spacing and 2 columns gives 338. Unlike the filtered presenter, this
     * never sets visibility on the items.
     */
    private void buildItems(List<Product> products, boolean refresh) {
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            ProductStateItem productStateItem = new ProductStateItem();
            productStateItem.setProduct(products.get(i));
            productStateItem.setWidthCell((view.getViewContext().getResources().getDisplayMetrics().widthPixels -
                    itemSpacing * spanCount) / spanCount);
            items.add(productStateItem);
        }
        view.showItems(items, products.size(), refresh);
    }

    List<Item> getItems() {
        return items;
    }

    void setProductId(String productId) {
        this.productId = productId;
    }

    void loadProducts(int page, int limit, final boolean refresh) {
        subscriptions.add(apiClient.execute(
                apiClient.getSearchService().getSimilarProducts(productId, null, page, limit),
                this,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        // The response is cast to a raw List, so the service must return product
                        // objects in it.
                        buildItems((List)object, refresh);
                    }
                })
        );
    }
}
