/*
 * Runs message searches for FragmentSearchMessages and turns each response into the flat item list
 * the fragment's adapter shows. search starts a request and keeps its subscription so that
 * cancelSearch can drop it. On success buildItems fills the list, and on error the view is told
 * the search failed. The list object is only cleared and refilled, never replaced, so the adapter
 * holding it sees every change.
 */
package com.obdafen.renrabex.ui.conversation.messages.search;

import com.obdafen.renrabex.models.SearchMessage;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.rest.api.util.model.Error;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.conversation.messages.search.adapter.item.SearchMessageItem;
import com.obdafen.renrabex.ui.conversation.messages.search.adapter.item.SectionItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

import rx.Subscription;

public class SearchMessagesPresenter extends BasePresenter {

    private List<Item> items = new ArrayList<>();
    private SearchMessagesView view;
    private Subscription subscription;


    SearchMessagesPresenter(SearchMessagesView view) {
        super(view);
        this.view = view;
    }

    /**
     * Results are grouped into a Messages header followed by every non-product result, then a
     * Product header followed by every product result, each group in API order. A header is added
     * only when its group has an entry, so results [message, product, message] become header,
     * message, message, header, product, and an empty response yields an empty list.
     */
    private void buildItems(String keyword, List<SearchMessage> apiItems) {
        // The view is notified before the list is cleared and refilled, and onSearchResultsLoaded
        // runs only after both passes.
        view.onSearchStarted();
        items.clear();
        boolean conversation_isSet = false;
        for (int index = 0; index < apiItems.size(); index++) {
            if (!apiItems.get(index).isProduct()) {
                if (!conversation_isSet) {
                    SectionItem conversationSectionItem = new SectionItem();
                    conversationSectionItem.setTitle(view.getViewContext().getString(R.string.messages));
                    conversation_isSet = true;
                    this.items.add(conversationSectionItem);
                }
                SearchMessageItem item = new SearchMessageItem();
                item.setKeyword(keyword);
                item.setSearchMessage(apiItems.get(index));
                this.items.add(item);
            }
        }

        boolean item_isSet = false;
        for (int index = 0; index < apiItems.size(); index++) {
            if (apiItems.get(index).isProduct()) {
                if (!item_isSet) {
                    SectionItem productSectionItem = new SectionItem();
                    productSectionItem.setTitle(view.getViewContext().getString(R.string.product));
                    item_isSet = true;
                    this.items.add(productSectionItem);
                }
                SearchMessageItem messageItem = new SearchMessageItem();
                messageItem.setKeyword(keyword);
                messageItem.setSearchMessage(apiItems.get(index));
                this.items.add(messageItem);
            }
        }
        view.onSearchResultsLoaded();
    }

    //  <editor-fold desc="Getter &  Setter" defaultstate="collapsed">
    List<Item> getItems() {
        return items;
    }
    //</editor-fold>

    //  <editor-fold desc="Others" defaultstate="collapsed">
    void search(String keyword) {
        subscription = apiClient.execute(apiClient.getChatService().searchConversationMessages(keyword), SearchMessagesPresenter.this,
                new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object messages) {
                        super.onSuccess(messages);
                        // The untyped response is cast to a raw List and read as SearchMessage
                        // elements in buildItems.
                        buildItems(keyword, (List) messages);
                    }

                    @Override
                    public void onError(List<Error> list) {
                        super.onError(list);
                        view.onSearchFailed();
                    }
                });
    }

    void clearItems() {
        this.items.clear();
    }

    void cancelSearch() {
        // Does nothing when no request is pending. After unsubscribing, the null marks that none
        // is pending.
        if (this.subscription != null) {
            apiClient.unsubscribe(this.subscription);
            subscription = null;
        }
    }
    //</editor-fold>

    public interface SearchMessagesView extends ViewContract {
        void onSearchStarted();

        void onSearchFailed();

        void onSearchResultsLoaded();
    }
}
