/*
 * Holds the state behind the user profile screen: the user, its id, the product filter and the
 * grid items. It talks to the API through the base presenter's apiClient and adds each request to
 * subscriptions. loadUser either reuses a user set from the arguments or fetches it by userId,
 * then calls refreshPlans. loadProducts fetches a page of the user's products with the current
 * filter, and showProducts turns it into sized ProductItems for showItems. setUserId or setUser
 * must be called before loadUser.
 */
package com.obdafen.renrabex.ui.user;

import android.content.res.Resources;

import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.HomeFeedSearchResult;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.user.adapter.items.AssistantItem;
import com.obdafen.renrabex.ui.user.adapter.items.ProductItem;

import java.util.ArrayList;
import java.util.List;

public class UserProfilePresenter extends BasePresenter {

    private User user;
    private String userId;
    private Filter filter;
    private UserProfileView userView;

   public int columnCount = 2;
   /**
    * Eleven density-independent pixels converted to pixels and truncated by the cast; a density of
    * 2.625 gives 28.875, so 28.
    */
   public int cellSpacing = (int) (11 * Resources.getSystem().getDisplayMetrics().density);

    /**
     * Shared with the view's adapter through getItems; within this class only addLoadingItem
     * appends to it.
     */
    private List<Item> items = new ArrayList<>();

    UserProfilePresenter(UserProfileView view) {
        super(view);
        this.userView = view;
        // Starts with an empty filter, so product requests have one before any filter is chosen.
        this.filter = new Filter();
    }

    public interface UserProfileView extends ViewContract {
        void showItems(List<Item> items, int total, boolean isRefresh);

        void refreshPlans();

        void clearProducts();

        void showBlockedMessage();

        void showUnblockedMessage();
    }

    /***
     *
     * When getting the RESP
     * from the server
     *
     */
    private void showProducts(List<Product> productList, final boolean isRefresh) {
        List<Item> data = new ArrayList<>();
        if (productList.size() > 0) {
            for (int i = 0; i < productList.size(); i++) {
                ProductItem item = new ProductItem();
                // Each cell gets an equal share of the screen width left after spacing; a width of
                // 1080 px, a spacing of 33 and 2 columns give (1080 - 66) / 2 = 507.
                int widthCell = (Resources.getSystem().getDisplayMetrics().widthPixels - (cellSpacing * columnCount)) / columnCount;
                item.setWidthCell(widthCell);
                item.setProduct(productList.get(i));
                data.add(item);
            }
        }
        // An empty page still reaches the view, with no items and a total of 0.
        userView.showItems(data, productList.size(), isRefresh);
    }

    /**
     *
     * Getter and Setter
     *
     */
    List<Item> getItems() {
        return items;
    }

    void setFilter(Filter filter) {
        this.filter = filter;
    }

    public void setUser(User user) {
        this.user = user;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }

    /***
     *
     * Calling API
     *
     */
    void loadProducts(final boolean isRefresh, int pageIndex, int pageSize) {
        // Requests userId's products with the current filter and paging values; isRefresh passes
        // through to the view unchanged.
        subscriptions.add(apiClient.execute(apiClient.getSearchService().searchProductsByUser(filter,
                userId, null, pageIndex, pageSize), this, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                HomeFeedSearchResult result = (HomeFeedSearchResult) data;
                showProducts(result.getContent(), isRefresh);
            }
        }));
    }

    User getUser() {
        return user;
    }

    Filter getFilter() {
        // setFilter may store null, so a fresh filter is created here when needed.
        if (filter == null) {
            filter = new Filter();
        }
        return filter;
    }

    void loadUser() {
        // A user passed in the arguments skips the network request.
        if (user != null) {
            userView.refreshPlans();
        } else
            subscriptions.add(apiClient.execute(apiClient.getUserService().getUserProfile(userId), this, new ApiCallback() {

                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    user = (User) data;
                    userView.refreshPlans();
                }

            }));
    }

     void addLoadingItem() {
        AssistantItem item = new AssistantItem();
        items.add(item);
         userView.clearProducts();
    }

    void blockUser() {
        // Block and unblock both send userId and, on success, update the loaded user's blocked
        // flag, which the menu reads the next time it opens.
        subscriptions.add(apiClient.execute(apiClient.getChatService().blockUser(userId), this, new ApiCallback() {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                user.setBlocked(true);
                userView.showBlockedMessage();
            }

        }));
    }

    void unblockUser() {
        subscriptions.add(apiClient.execute(apiClient.getChatService().unblockUser(userId), this, new ApiCallback() {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                user.setBlocked(false);
                userView.showUnblockedMessage();
            }

        }));
    }

}
