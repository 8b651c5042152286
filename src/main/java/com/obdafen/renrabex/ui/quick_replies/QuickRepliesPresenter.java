/*
 * Holds the quick reply rows and runs their server calls for the fragment. The item list is shared
 * with the list adapter, which swaps entries in it during drags, so every position passed to the
 * view is an index into this list. Load, create, update, delete and reorder requests go through
 * apiClient and are added to subscriptions. Their success callbacks change the list and then tell
 * the view which rows changed. Edit and move modes are kept on each QuickReplyItem. While any row
 * is in edit mode, no new row is added and move mode is not toggled.
 */
package com.obdafen.renrabex.ui.quick_replies;

import com.obdafen.renrabex.model.ListingAction;
import com.obdafen.renrabex.models.QuickReply;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.quick_replies.adapter.items.QuickReplyItem;

import java.util.ArrayList;
import java.util.List;

public class QuickRepliesPresenter extends BasePresenter {
    private List<Item> items = new ArrayList<>();
    private QuickRepliesView view;

    QuickRepliesPresenter(QuickRepliesView view) {
        super(view);
        this.view = view;
    }

    /**
     * Used for replies that already have a server id; the success callback makes no change to the
     * list.
     */
    private void updateReply(QuickReply quickReply) {
        subscriptions.add(apiClient.execute(apiClient.getStoreService().updateQuickReplyTitle(quickReply), this, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
            }


        }));
    }

    /**
     * Wraps each reply in a QuickReplyItem and appends them in server order, then lets the view
     * announce the insert.
     */
    private void populateItems(List<QuickReply> quickReplies) {
        QuickReplyItem item;
        for (int i = 0; i < quickReplies.size(); i++) {
            item = new QuickReplyItem();
            item.setQuickReply(quickReplies.get(i));
            items.add(item);
        }
        view.showItems(items);
    }

    /**
     * On success the server id is copied onto the reply and the row holding it is refreshed.
     */
    private void createReply(final int position, final QuickReply quickReply) {
        subscriptions.add(apiClient.execute(apiClient.getStoreService().addQuickReply(quickReply, SessionManager.getInstance().getUser().getId()), this, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                QuickReply reply = (QuickReply) result;
                quickReply.setId(reply.getId());
                for (int i = 0; i < items.size(); i++) {
                    // The row is matched by object identity, not by the position passed in,
                    // because rows may be added or dragged while the request runs.
                    if (items.get(i) instanceof QuickReplyItem && ((QuickReplyItem) items.get(i)).getQuickReply() == quickReply) {
                        view.onItemChanged(i);
                        break;
                    }
                }
            }
        }));
    }

    List<Item> getItems() {
        return items;
    }

    void submitReply(int position, QuickReply quickReply) {
        // A reply without an id has not been created on the server yet, so it is created; a reply
        // with an id is updated.
        if (quickReply.getId() != null)
            updateReply(quickReply);
        else
            createReply(position, quickReply);
    }

    void loadReplies() {
        subscriptions.add(apiClient.execute(apiClient.getStoreService().getQuickReplies(SessionManager.getInstance().getUser().getId()), this, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                populateItems((List<QuickReply>) result);

            }
        }));
    }

    /**
     * On success the item holding this reply is looked up at its current position, removed, and
     * the view is told to drop the same row.
     */
    void deleteReply(final int position, final QuickReply quickReply) {
        subscriptions.add(apiClient.execute(apiClient.getStoreService().deleteQuickReply(quickReply.getId()), this, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof QuickReplyItem && ((QuickReplyItem) items.get(i)).getQuickReply() == quickReply) {
                        items.remove(i);
                        view.onItemRemoved(i);
                        break;
                    }
                }

            }
        }));
    }

    /**
     * Switches between normal and move mode unless a row is being edited. Rows in view mode go to
     * move, and all others go back to view. For example, two rows in view both become move and the
     * view gets true; two rows in move both return to view and the view gets false. An empty list
     * reports false.
     */
    void toggleMoveMode() {
        boolean hasEditItem = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof QuickReplyItem && ((QuickReplyItem) items.get(i)).getMode() == ListingAction.edit) {
                hasEditItem = true;
                break;
            }
        }
        if (!hasEditItem) {
            boolean isMoveMode = false;
            QuickReplyItem item;
            for (int i = 0; i < items.size(); i++) {
                item = (QuickReplyItem) items.get(i);
                if (item.getMode() == ListingAction.view) {
                    item.setMode(ListingAction.move);
                    isMoveMode = true;
                } else item.setMode(ListingAction.view);
            }
            view.setActionsVisible(isMoveMode);
        }
    }

    /**
     * Titles are collected in the list's current order. That order reflects drags, because the
     * adapter swaps entries in this same list.
     */
    void saveOrder() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof QuickReplyItem)
                ids.add(((QuickReplyItem)items.get(i)).getQuickReply().getTitle());

        }
        subscriptions.add(apiClient.execute(apiClient.getStoreService().replaceQuickReplies(ids), null, new ApiCallback() {

        }));
    }

    /**
     * Does nothing while a row is in edit mode. Otherwise a new reply is placed at the front in
     * edit mode, and when it is saved, submitReply sends it to createReply if it has no id.
     */
    void addNewItem() {
        boolean hasEditItem = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof QuickReplyItem && ((QuickReplyItem) items.get(i)).getMode() == ListingAction.edit) {
                hasEditItem = true;
                break;
            }
        }
        if (!hasEditItem) {
            QuickReplyItem item = new QuickReplyItem();
            QuickReply quickReply = new QuickReply();
            quickReply.setPosition(0);
            item.setQuickReply(quickReply);
            item.setMode(ListingAction.edit);
            items.add(0, item);
            view.initLoadingView(0);
        }
    }

    /**
     * Callbacks from the presenter to its view; each position is an index into the shared item
     * list after the change is made.
     */
    public interface QuickRepliesView extends ViewContract {
        void showItems(List<Item> items);

        void setActionsVisible(boolean isActionVisible);

        void initLoadingView(int position);

        void onItemRemoved(int position);

        void onItemChanged(int position);
    }
}
