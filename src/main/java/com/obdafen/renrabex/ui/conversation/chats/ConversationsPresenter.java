/*
 * Presents the chat conversation list: it loads pages of conversations from the chat service,
 * builds adapter items on an io thread with ad slots mixed in, and keeps the shared items list in
 * step with selection, deletions, read state, product changes and live messages from the STOMP
 * socket. Ad views are preloaded into adPool. Both buildItems and the ad-load callback take from
 * that pool under its lock. startListening must run before isConnected, and unsubscribeAll
 * detaches the listener and destroys ad views.
 */
package com.obdafen.renrabex.ui.conversation.chats;

import com.obdafen.renrabex.ads.AdLoader;
import com.obdafen.renrabex.model.TradeType;
import com.obdafen.renrabex.models.Conversation;
import com.obdafen.renrabex.models.Message;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.items.AdItem;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.conversation.chats.adapter.items.ConversationItem;
import com.obdafen.renrabex.ui.conversation.chats.adapter.items.PlaceholderItem;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.websocket.MessageListener;
import com.obdafen.renrabex.websocket.StompClient;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConversationsPresenter extends BasePresenter {
    /**
     * Ad slots sit at conversation index AD_STEP - 1, which is 4, and at index 9 of a page.
     */
    private static final int AD_STEP = 5;
    private AdLoader adLoader;
    private ConversationsView view;
    /**
     * Trade type sent as a string with each page request; when null, null is passed as the trade
     * type.
     */
    private TradeType filter;
    private StompClient socket;
    /**
     * Set once a page has reached its second ad slot at index 9; while true, later pages get no ad
     * slots. loadPage clears it when its filter argument is true.
     */
    private boolean adsInserted;
    /**
     * List that the position-based methods search and mutate and that getItems exposes; positions
     * coming from the view are read as indexes into it.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * Loaded ad views not yet placed in an AdItem. It is guarded by its own monitor because
     * buildItems takes from it on an io thread while ad-load callbacks add to it.
     */
    private List<PublisherAdView> adPool = new ArrayList<>();

    ConversationsPresenter(ConversationsView view) {
        super(view);
        this.view = view;
        adLoader = new AdLoader();
    }

    TradeType getFilter() {
        return filter;
    }

    void setFilter(TradeType filter) {
        this.filter = filter;
    }

    /**
     * Updates every conversation whose product bid equals the given product's, not just the first,
     * and tells the view each changed position.
     */
    void applyVas(Product product, Vas vas) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ConversationItem) {
                ConversationItem item = (ConversationItem) items.get(i);
                if (item.getConversation().getProduct().getBid().equals(product.getBid())) {
                    item.getConversation().getProduct().productApplyVas(vas);
                    view.notifyItemUpdated(i);
                }
            }
        }
    }

    /**
     * Replaces whatever items are held with exactly six placeholders, so the view has loading rows
     * to show.
     */
    void showLoading() {
        items.clear();
        for (int i = 0; i < 6; i++) {
            PlaceholderItem placeholder = new PlaceholderItem();
            items.add(placeholder);
        }

        view.showLoadingItems();
    }

    /**
     * Switching mode in either direction clears every item's selected flag, so no selection
     * survives a toggle.
     */
    void setSelectionMode(boolean isSelectionMode) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setForSelecting(isSelectionMode);
            items.get(i).setSelected(false);
        }

        view.setSelectionMode(isSelectionMode);
    }

    /**
     * Does not change any selection itself. It reads the flags as they stand and scans all items,
     * so the actions are shown while at least one item is selected and hidden once none are.
     */
    void onItemSelected(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }

        boolean selected = false;

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                selected = true;
                break;
            }
        }

        DebugLog.log("itemSelected", position + " isActive" + selected);

        view.setActionsVisible(selected);
    }

    /**
     * Starts topping up the ad pool, then requests one page for the current trade type. The
     * boolean filter argument shadows the field; when true, adsInserted is cleared so this page
     * can hold ad slots again.
     */
    void loadPage(int page, int itemsPerPage, boolean filter, boolean isSelectionMode) {
        requestAds();

        String tradeType = null;

        if (this.filter != null) {
            tradeType = this.filter.toString();
        }

        if (filter) {
            adsInserted = false;
        }

        subscriptions.add(apiClient.execute(apiClient.getChatService().getConversations(tradeType, page, itemsPerPage), this, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);

                loadConversations((List) object, filter, isSelectionMode);
            }
        }));
    }

    /**
     * Items are built on an io thread and handed to the view on the main thread. The size passed
     * to showItems is the server's conversation count, not the item count with ads: 12
     * conversations give 14 items but size 12.
     */
    private void loadConversations(List<Conversation> conversations, boolean filter, boolean isSelectionMode) {
        Observable.<List<Item>>create((subscriber) -> {
            buildItems(conversations, isSelectionMode, subscriber);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Item>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<Item> items) {
                view.showItems(items, conversations.size(), filter);
            }
        });
    }

    /**
     * Example with 12 conversations and adsInserted false: the items become c0..c3, ad, c4..c8,
     * ad, c9..c11, and adsInserted turns true. With 6 to 9 conversations only the index-4 slot is
     * added and adsInserted stays false, so the next page gets slots too. With 5 or fewer
     * conversations there are no slots.
     */
    private void buildItems(List conversations, boolean isSelectionMode, Subscriber subscriber) {
        try {
            List<Item> items = new ArrayList<Item>();

            for (int i = 0; i < conversations.size(); i++) {
                // Ad slots go before the 5th and the 10th conversation
                if (!adsInserted && conversations.size() > 5 && (i == (AD_STEP - 1) || i == 9)) {
                    AdItem item = new AdItem();

                    // An AdItem takes the oldest pooled view if one is ready; otherwise it is
                    // added with no view and not marked loaded.
                    synchronized (adPool) {
                        if (adPool.size() > 0) {
                            item.setAdView(adPool.get(0));
                            item.setLoaded(true);
                            adPool.remove(0);
                        }
                    }
                    items.add(item);

                    if (i == 9) {
                        adsInserted = true;
                    }
                }

                ConversationItem item = new ConversationItem();
                item.setConversation((Conversation) conversations.get(i));

                item.setForSelecting(isSelectionMode);

                items.add(item);
            }

            // Any exception while building reaches onError instead of onNext.
            subscriber.onNext(items);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * Returns null for out-of-range positions and for placeholder or ad rows.
     */
    Conversation getConversation(int position) {
        if (position < items.size() && position >= 0 && items.get(position) instanceof ConversationItem) {
            return ((ConversationItem) items.get(position)).getConversation();
        }

        return null;
    }

    List<Item> getItems() {
        return items;
    }

    /**
     * When fewer than three views are pooled, three more loads start whatever the current count. A
     * pool of 2 can therefore grow to 5.
     */
    private void requestAds() {
        if (adPool.size() < 3) {
            for (int i = 0; i < 3; i++) {
                adLoader.loadAd(view.getViewContext(), (adView) -> {
                    addAdView(adView);
                });
            }
        }

    }

    /**
     * Adds the loaded view, then hands pooled views in list order to AdItems in items that have
     * none, until the pool runs out, notifying the view of each attached position. This runs under
     * the pool lock so buildItems cannot take the same view.
     */
    private void addAdView(PublisherAdView adView) {
        synchronized (adPool) {
            adPool.add(adView);

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof AdItem) {
                    AdItem item = (AdItem) items.get(i);

                    if (item.getAdView() == null && adPool.size() > 0) {
                        item.setAdView(adPool.get(0));
                        item.setLoaded(true);

                        adPool.remove(0);

                        view.notifyAdAttached(i);
                    }
                }
            }
        }
    }


    /**
     * Removes every conversation item whose id is in ids, going through the iterator so removal
     * during the walk is allowed; ad and placeholder rows stay.
     */
    void removeConversations(List<String> ids) {
        Iterator<Item> iterator = items.iterator();

        while (iterator.hasNext()) {
            Item item = iterator.next();

            if (!(item instanceof ConversationItem) || !(ids.contains(((ConversationItem) item).getConversation().getId()))) {
                continue;
            }

            iterator.remove();
        }

        view.notifyItemsRemoved();
    }

    /**
     * Removes only the first conversation whose product bid matches and stops, even if later items
     * match too.
     */
    void removeProductConversations(Product product) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ConversationItem) {
                if (((ConversationItem) items.get(i)).getConversation().getProduct().getBid().equals(product.getBid())) {
                    items.remove(i);
                    view.initLoadingView(i);
                    break;
                }
            }
        }
    }

    /**
     * Matches by conversation id and removes at most one item.
     */
    void removeConversation(Conversation conversation) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ConversationItem) {
                ConversationItem item = (ConversationItem) items.get(i);
                if (conversation.getId().equals(item.getConversation().getId())) {
                    items.remove(i);

                    view.initLoadingView(i);
                    return;
                }
            }
        }
    }

    /**
     * The item at position must be a ConversationItem, or the cast throws. It is removed locally
     * right away, without waiting for the server reply.
     */
    void deleteConversation(int position) {
        ConversationItem item = (ConversationItem) items.get(position);

        subscriptions.add(apiClient.execute(apiClient.getChatService().removeConversation(item.getConversation().getId()), this, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
            }
        }));

        items.remove(position);
        view.initLoadingView(position);
    }

    /**
     * Copies only the status of the given product onto the product of every matching conversation.
     */
    void updateProductStatus(Product product) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ConversationItem) {
                ConversationItem item = (ConversationItem) items.get(i);
                if (item.getConversation().getProduct().getBid().equals(product.getBid())) {
                    item.getConversation().getProduct().setProductStatus(product.getProductStatus());

                    view.notifyItemUpdated(i);
                }
            }
        }
    }


    /**
     * Callbacks the presenter uses to drive the list screen; the positions it passes are indexes
     * into items.
     */
    public interface ConversationsView extends ViewContract {

        void showItems(List<Item> items, int size, boolean filter);

        void setActionsVisible(boolean visible);

        void notifyItemsChanged();

        void notifyItemsRemoved();

        void showLoadingItems();

        void onUnreadCleared();

        void initLoadingView(int position);

        void notifyItemInserted(int position);

        void notifyItemUpdated(int position);

        void notifyAdAttached(int index);

        void setSelectionMode(boolean isSelectionMode);

        void removeConversations(List<String> ids);
    }

    /**
     * Zeroes the unread count of the first conversation with the same id and refreshes that row.
     */
    void markRead(Conversation conversation) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ConversationItem) {
                ConversationItem item = (ConversationItem) items.get(i);
                if (conversation.getId().equals(item.getConversation().getId())) {
                    item.getConversation().setUnreadMessages(0);

                    view.notifyItemUpdated(i);
                    return;
                }
            }
        }
    }

    /**
     * Parses the frame with event.getPayload() as a Message. A known conversation is replaced by the
     * incoming one and moved to the top. An unknown one is inserted at index 0.
     */
    private MessageListener messageListener = (event) -> {

        // The loop breaks at the first id match, so at most one row moves. A move is reported as a
        // full change, while a new row is reported as an insert at 0. A new item keeps its default
        // selecting flag, whatever the current selection mode.
        Message message = new Gson().fromJson(event.getPayload(), Message.class);

        DebugLog.log("MESSAGE INSIDE ", "conversations " + event.getPayload());

        boolean exists = false;

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ConversationItem) {
                ConversationItem item = (ConversationItem) items.get(i);

                if (item.getConversation().getId().equals(message.getConversation().getId())) {
                    item.setConversation(message.getConversation());
                    items.remove(i);
                    items.add(0, item);
                    view.notifyItemsChanged();
                    exists = true;
                    break;
                }
            }
        }

        if (!exists) {
            ConversationItem item = new ConversationItem();

            item.setConversation(message.getConversation());

            items.add(0, item);
            view.notifyItemInserted(0);
        }
    };

    /**
     * Registers on the shared StompClient instance. socket is only assigned here, so isConnected
     * needs this method to have run first.
     */
    void startListening() {
        socket = StompClient.getInstance();
        socket.addMessageListener(messageListener);
        socket.connect();
    }

    boolean isConnected() {
        return socket.getClient().isConnected();
    }

    /**
     * Local unread counts are cleared only after the server confirms. The view is then told both
     * that rows changed and that the unread state is gone.
     */
    void markAllRead() {
        subscriptions.add(apiClient.execute(apiClient.getChatService().markAllAsRead(), this, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof ConversationItem) {
                        ((ConversationItem) items.get(i)).getConversation().setUnreadMessages(0);
                    }
                }

                view.notifyItemsChanged();
                view.onUnreadCleared();
            }
        }));
    }

    /**
     * Detaches this presenter's listener from the shared socket without disconnecting it, then
     * releases the ad views.
     */
    @Override
    public void unsubscribeAll() {
        if (socket != null) {
            socket.removeMessageListener(messageListener);

        }

        destroyAds();
    }

    /**
     * Ad views attached to AdItems and those still waiting in the pool are destroyed.
     */
    private void destroyAds() {
        // The pool is emptied under its lock so no other thread can take a view after it is
        // destroyed.
        synchronized (adPool) {
            for (PublisherAdView adView : adPool) {
                adView.destroy();
            }
            adPool.clear();
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AdItem) {
                if (((AdItem) items.get(i)).getAdView() != null) {

                    ((AdItem) items.get(i)).getAdView().destroy();
                }
            }
        }
    }

    boolean hasItems() {
        return items.size() > 0;
    }

    /**
     * Forwards pause to each AdItem that holds a view; items still waiting for an ad are skipped.
     */
    void pauseAds() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AdItem) {
                if (((AdItem) items.get(i)).getAdView() != null) {

                    ((AdItem) items.get(i)).getAdView().pause();
                }
            }
        }
    }

    /**
     * Mirrors pauseAds, resuming each attached ad view.
     */
    void resumeAds() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AdItem) {
                if (((AdItem) items.get(i)).getAdView() != null) {

                    ((AdItem) items.get(i)).getAdView().resume();
                }
            }
        }
    }

    /**
     * Collects the ids of selected conversations; nothing is sent when none are selected. Unlike
     * deleteConversation, the rows are removed through the view only after the server succeeds.
     */
    void deleteSelected() {
        List<String> ids = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ConversationItem) {
                if (items.get(i).isSelected()) {
                    ids.add(((ConversationItem) items.get(i)).getConversation().getId());
                }
            }
        }

        if (ids.size() > 0) {
            subscriptions.add(apiClient.execute(apiClient.getChatService().removeConversations(ids), this, new ApiCallback() {
                @Override
                public void onSuccess(Object object) {
                    super.onSuccess(object);

                    view.removeConversations(ids);
                }
            }));
        }
    }
}
