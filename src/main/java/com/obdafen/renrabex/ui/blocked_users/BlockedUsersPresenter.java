/*
 * Loads blocked users page by page and unblocks them, reporting both results to BlockedUsersView.
 * items is the list the screen's adapter draws: loaded pages go to the view's showUsers, while
 * unblockUser removes rows from it itself before telling the view the removed index. Each
 * request's subscription is added to subscriptions.
 */
package com.obdafen.renrabex.ui.blocked_users;

import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.blocked_users.adapter.item.BlockedUserItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;

import java.util.ArrayList;
import java.util.List;

public class BlockedUsersPresenter extends BasePresenter {
    private BlockedUsersView view;
    private List<Item> items;

    BlockedUsersPresenter(BlockedUsersView view) {
        super(view);
        this.items = new ArrayList<>();
        this.view = view;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Wraps each User in a BlockedUserItem in order; the count passed on is the size of this page,
     * so an empty page sends an empty list and 0.
     */
    private void showUsers(List<User> users, boolean refreshAll) {
        List<Item> userItems = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            User user = users.get(i);
            BlockedUserItem item = new BlockedUserItem();
            item.setUser(user);
            userItems.add(item);
        }
        view.showUsers(userItems, users.size(), refreshAll);
    }

    void loadUsersPage(int page, int limit, final boolean refreshAll) {
        subscriptions.add(apiClient.execute(apiClient.getChatService().getBlockedUsers(page, limit), this, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                List<User> users = (List<User>) response;
                showUsers(users, refreshAll);

            }
        }));
    }

    public void unblockUser(final int position, final User user) {
        // The item is captured now, while position still matches the tap; an out-of-range position
        // throws here before any request is sent.
        final Item tappedItem = items.get(position);
        subscriptions.add(apiClient.execute(apiClient.getChatService().unblockUser(user.getId()), this, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // The item is removed from the shared list before the view is told, so
                // notifyItemRemoved sees the shorter list. The item's current index is looked up,
                // since earlier removals may have shifted it since unblock was tapped.
                int currentPosition = items.indexOf(tappedItem);
                // If the item is no longer in the list, nothing is removed and the view is not
                // told.
                if (currentPosition < 0) {
                    return;
                }
                items.remove(currentPosition);
                view.initLoadingView(currentPosition);
            }
        }));
    }

    public interface BlockedUsersView extends ViewContract {
        void showUsers(List<Item> items, int totalCount, boolean refreshAll);

        /**
         * Receives the index the item had just before removal.
         */
        void initLoadingView(final int position);
    }
}
