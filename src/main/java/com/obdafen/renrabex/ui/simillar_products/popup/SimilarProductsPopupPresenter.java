/*
 * Holds the popup's state: the source product, the similar list, the grid items and the bids of
 * selected products. buildCells turns the first four products into selected cells sized to the
 * container width, refreshes the view and recomputes the selected ids. sendInterest posts a fixed
 * message along with those ids and tells the view when it succeeds. setProduct and
 * updateButtonState must run before buildCells, which reads both fields.
 */
package com.obdafen.renrabex.ui.simillar_products.popup;

import android.content.res.Resources;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductStateItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class SimilarProductsPopupPresenter extends BasePresenter {

    /**
     * 15 dp in pixels from the system density; the fragment uses it for the grid edge decoration.
     */
    int cellPadding = (int) (15 * Resources.getSystem().getDisplayMetrics().density);
    int columnCount = 2;
    /**
     * Shared with the fragment's adapter, which binds directly from this list.
     */
    private List<Item> items = new ArrayList<>();
    private SimilarProductsView view;
    private List<String> selectedIds = new ArrayList<>();
    private Product product;
    private List<Product> products;

    public SimilarProductsPopupPresenter(SimilarProductsView view) {
        super(view);
        this.view = view;
    }

    List<Item> getItems() {
        return items;
    }

    /**
     * Only the first queueSize (4) products become cells, and they are appended to items. The
     * width removes three gaps of 50 dp with a source product or 25 dp without, then splits the
     * rest across columnCount. For example, 1080 px at density 2 with a product gives (1080 - 100
     * * 3) / 2 = 390 px.
     */
    void buildCells(int rootWidth) {
        int count = 0;
        int queueSize = 4;
        int cellPaddingDPI = product == null ? 25 : 50;
        for (int i = 0; i < products.size(); i++) {
            if (count < queueSize) {
                ProductStateItem item = new ProductStateItem();
                item.setProduct(products.get(i));
                item.setSelectable(true);
                // Every new cell starts selected, so the collectSelectedIds call below lists the
                // bid of each cell.
                item.setSelected(true);
                item.setWidthCell((rootWidth - ((int) (cellPaddingDPI * Resources.getSystem().getDisplayMetrics().density) * 3)) / columnCount);
                item.setVisible(false);
                items.add(item);
                count++;
            }
        }
        view.refreshPlans();
        collectSelectedIds();
    }

    void setProduct(Product product) {
        this.product = product;
    }

    void updateButtonState(List<Product> items) {
        products = items;
    }

    /**
     * Sends selectedIds as last computed by collectSelectedIds; only a successful response reaches
     * the view through onInterestSent.
     */
    void sendInterest() {
        subscriptions.add(
                apiClient.execute(
                        apiClient.getChatService().sendMessageToSellers(view.getViewContext().getString(R.string.im_interested_in_product), selectedIds),
                        null,
                        new ApiCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                super.onSuccess(data);

                                view.onInterestSent();
                            }

                        }));
    }

    void collectSelectedIds() {
        selectedIds.clear();
        for (int i = 0; i < items.size(); i++) {
            // The cast holds because buildCells adds only ProductStateItem entries to items.
            ProductStateItem item = (ProductStateItem) items.get(i);
            if (item.isSelected()) {
                selectedIds.add(item.getProduct().getBid());
            }
        }
        view.updateButtonState(selectedIds);
    }

    /**
     * Callbacks the presenter makes into the fragment.
     */
    public interface SimilarProductsView extends ViewContract {
        void updateButtonState(List<String> ids);

        void refreshPlans();

        void onInterestSent();
    }
}
