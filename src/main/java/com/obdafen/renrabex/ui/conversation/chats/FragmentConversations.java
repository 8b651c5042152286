package com.obdafen.renrabex.ui.conversation.chats;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renrabex.baseutility.recyclerview_utils.RecyclerViewController;
import com.renrabex.baseutility.recyclerview_utils.listener.RefreshListener;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.ActionCallback;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.TradeType;
import com.obdafen.renrabex.models.Conversation;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.dialogs.callback.DialogCallback;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.navigation_bar.RenrabexNavigationBar;
import com.obdafen.renrabex.ui.conversation.FragmentConversationsTabHost;
import com.obdafen.renrabex.ui.conversation.chats.adapter.ConversationAdapter;
import com.obdafen.renrabex.ui.conversation.chats.adapter.ConversationListener;
import com.obdafen.renrabex.ui.conversation.messages.FragmentConversationMessages;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import ma.renrabex.R;

/**
 * A single tab's conversation list, optionally filtered by TradeType. It reports counts and
 * selection state to its FragmentConversationsTabHost.
 */
public class FragmentConversations extends BaseFragment implements ConversationsPresenter.ConversationsView {

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.subtitle)
    TextView subtitleTextView;
    @BindView(R.id.description)
    TextView descriptionTextView;
    @BindView(R.id.nav)
    RenrabexNavigationBar navigation;

    private RecyclerViewController recyclerHelper;
    private a.a.b_2 swipeHelper;
    private ConversationAdapter conversationAdapter;
    private ConversationsPresenter presenter;

    /**
     * A null type stores no argument, so readConversationType leaves the presenter's filter
     * untouched. The name is written with toString and read back with valueOf, so the two must
     * match.
     */
    public static FragmentConversations newInstance(TradeType conversationType) {

        Bundle bundle = new Bundle();
        if (conversationType != null) {
            bundle.putString("conversationType", conversationType.toString());
        }

        FragmentConversations HostFragment = new FragmentConversations();
        HostFragment.setArguments(bundle);

        return HostFragment;
    }

    /**
     * With clear=true, paging is reset before the page number is read, so the request starts over.
     * With clear=false, the next page is requested and appended.
     */
    private void loadConversations(View reload, boolean clear) {
        setLoadingView(reload);

        if (clear) {
            showLoading2();
            recyclerHelper.reset();
        }

        presenter.loadPage(recyclerHelper.getPage(), recyclerHelper.getPageSize(), clear, isParentSelecting());
    }

    /**
     * Any non-null result of getParentFragment() is cast to FragmentConversationsTabHost. A different type throws
     * ClassCastException.
     */
    private boolean isParentSelecting() {
        if (getParentFragment() != null)
            return ((FragmentConversationsTabHost) getParentFragment()).isSelecting();
        return false;
    }

    private void updateTabCount() {
        if (getParentFragment() != null) {
            ((FragmentConversationsTabHost) getParentFragment()).updateMenuVisibility(presenter.getItems().size());
        }
    }

    /**
     * Each key in data is an action, and its value is a JSON payload. Several actions can be
     * applied in one pass. For a VAS purchase, the plan is cast to Vas and applied with the
     * Payment's product.
     */
    private void applyResults() {
        for (String action : data.keySet()) {
            // This local shadows the field. this.data still refers to the map.
            String data = (String) this.data.get(action);
            if (action.equals(AppConstants.CONVERSATION_READ)) {
                Conversation model = new Gson().fromJson(data, Conversation.class);
                presenter.markRead(model);
            }
            if (action.equals(AppConstants.CONVERSATION_DELETED)) {
                Conversation model = new Gson().fromJson(data, Conversation.class);
                presenter.removeConversation(model);
            }
            if (action.equals(AppConstants.PRODUCT_UPDATED)) {
                Product model = new Gson().fromJson(data, Product.class);
                presenter.updateProductStatus(model);
            }
            if (action.equals(AppConstants.VAS_PURCHASED)) {
                Payment model = new Gson().fromJson(data, Payment.class);
                Vas plan = (Vas) model.getPlan();
                Product product = model.getProduct();
                presenter.applyVas(product, plan);
            }
            if (action.equals(AppConstants.PRODUCT_DELETED)) {
                Product model = new Gson().fromJson(data, Product.class);
                presenter.removeProductConversations(model);
            }
        }
    }

    private void readConversationType() {
        if (getArguments() != null && getArguments().get("conversationType") != null) {
            // valueOf throws IllegalArgumentException for a name that is not a TradeType constant.
            presenter.setFilter(TradeType.valueOf(getArguments().getString("conversationType")));
        }
    }

    /**
     * Only BUYING shows the discover text. SELLING and the unfiltered tab both show the sell
     * prompt.
     */
    private void updateHeader() {
        if (presenter.getFilter() == TradeType.BUYING) {
            subtitleTextView.setText(R.string.discover_items);
            descriptionTextView.setText(R.string.its_fun_and_safe_discover);
        } else {
            subtitleTextView.setText(R.string.sell_an_item_now);
            descriptionTextView.setText(R.string.tap_sell_to_get_started);
        }
    }

    private void setupRecycler() {
        recyclerHelper = new RecyclerViewController();
        conversationAdapter = new ConversationAdapter(getContext(), presenter.getItems());
        swipeHelper = new a.a.b_2(new a.a.b_2.d_2(48));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerHelper.init(activity, recyclerView, conversationAdapter);
        recyclerHelper.setLoadingLayout(R.layout.layout_loading, R.id.root, R.id.loading_view);
        recyclerHelper.setSwipeRefreshLayout(swipeContainer);

        swipeHelper.a(recyclerView);
        swipeHelper.a(true);

        recyclerHelper.setEmptyView(emptyView);
        // The list stays in the loading state until showItems clears it.
        recyclerHelper.setLoading(true);

        recyclerHelper.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                FragmentConversations.this.loadConversations(null, false);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // Pull-to-refresh restarts from the first page, while load-more appends.
                FragmentConversations.this.loadConversations(swipeContainer, true);
            }
        });

        conversationAdapter.setListener(new ConversationListener() {
            @Override
            public void onDeleteClicked(int position) {
                // The position is captured at the tap, and the delete uses that index once the
                // user confirms.
                new DialogInfo(activity, getString(R.string.sure_delete_conversation), true, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        try {
                            presenter.deleteConversation(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show();
            }

            @Override
            public void onBoostClicked(int position, Product product) {
                AppNavigator.getInstance().openBoostAdOptionsFor(activity, product.getBid());
            }

            @Override
            public void onItemClicked(int position) {
                swipeHelper.a(position);
                // A row with no conversation at that position opens nothing.
                if (presenter.getConversation(position) != null) {
                    AppNavigator.getInstance().openConversation(activity, presenter.getConversation(position).getId(), null);
                }
            }

            @Override
            public void onInsightsClicked(int position, Product product) {
                AppNavigator.getInstance().openProductInsights(activity, product.getBid());
            }

            @Override
            public void onItemSelected(int position) {
                presenter.onItemSelected(position);
            }
        });

    }

    /**
     * Hiding the empty view keeps it from showing while the first page loads.
     */
    private void showLoading2() {
        emptyView.setVisibility(View.INVISIBLE);
        presenter.showLoading();
        recyclerHelper.setLoading(true);
    }

    private void observeTabSelection() {
        if (getParentFragment() != null) {

            //selection changed listener
            ((FragmentConversationsTabHost) getParentFragment()).addStateListener(this::onSelectionChanged);
        }
    }

    /**
     * The presenter learns the mode first, then the list is redrawn. Selection mode gives
     * swipeHelper null instead of recyclerView.
     */
    private void applySelection(boolean selecting) {

        presenter.setSelectionMode(selecting);

        swipeHelper.a(selecting ? null : recyclerView);
        conversationAdapter.c();
    }

    private void onSelectionChanged(boolean selecting) {
        applySelection(selecting);

        DebugLog.log("", "");
    }

    /**
     * Delete-selected acts only in the visible tab, so only the tab on screen deletes its
     * selection. Removals and mark-all-read apply to every tab. A reload runs only while the
     * presenter is not connected.
     */
    private ActionCallback broadcastReceiver = new ActionCallback() {
        @Override
        public void Receive(Context context, String action, String classname, String data) {
            if (action.equals(AppConstants.DELETE_SELECTED_CONVERSATIONS)) {
                if (visible) {
                    presenter.deleteSelected();
                }
            } else if (action.equals(AppConstants.CONVERSATIONS_REMOVED)) {
                // The payload is a JSON array of conversation ids.
                List<String> ids = new Gson().fromJson(data, new TypeToken<List<String>>() {
                }.getType());
                presenter.removeConversations(ids);
            } else if (action.equals(AppConstants.RELOAD_CONVERSATIONS)) {
                if (!presenter.isConnected()) {
                    loadConversations(null, true);
                }
            } else if (action.equals(AppConstants.MARK_CONVERSATIONS_READ)) {
                presenter.markAllRead();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter stays null if onViewCreated never ran.
        if (presenter != null) {
            presenter.unsubscribeAll();
        }
    }

    @Override
    public void removeConversations(List<String> ids) {
        if (isAdded()) {
            AppNavigator.getInstance().postBadgesEvent(activity, true);
            if (isAdded()) {
                broadcast(AppConstants.CONVERSATIONS_REMOVED, ids, FragmentConversationMessages.class.getName());
            }
        }
    }

    @Override
    public void showItems(List<Item> result, int page, boolean clear) {
        if (isAdded()) {
            recyclerHelper.addItems(presenter.getItems(), result, page, clear);
            // The count is reported after each page, so the host's menu tracks the list size.
            updateTabCount();
            recyclerHelper.setLoading(false);
        }
    }

    @Override
    public void setActionsVisible(boolean toShow) {
        if (isAdded()) {
            broadcast(toShow ? AppConstants.SHOW_CONVERSATION_ACTIONS : AppConstants.HIDE_CONVERSATION_ACTIONS, null, FragmentConversations.class.getName());
        }
    }

    /**
     * The host calls this before opening its menu. presenter must already exist.
     */
    public boolean hasConversations() {
        return presenter.hasItems();
    }

    @Override
    public void notifyItemsChanged() {
        if (isAdded()) {
            conversationAdapter.c();
        }
    }

    @Override
    public void notifyItemsRemoved() {
        if (isAdded()) {
            if (getParentFragment() != null) {
                ((FragmentConversationsTabHost) getParentFragment()).resetSelectionMode();
            }
        }
    }

    @Override
    public void showLoadingItems() {
        if (isAdded()) {
            recyclerHelper.setLoading(false);
            conversationAdapter.c();
        }
    }

    @Override
    public void onUnreadCleared() {
        if (isAdded()) {
            // Only the visible tab posts the badge event.
            if (visible) {
                AppNavigator.getInstance().postBadgesEvent(activity, true);
            }

        }
    }

    @Override
    public void clearCache() {
        // Pending results are applied first, then super.clearCache(), then the count, so the menu
        // reflects the list after the results.
        applyResults();
        super.clearCache();
        updateTabCount();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.resumeAds();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.pauseAds();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversations;
    }

    @Override
    public int getPlaceholderId() {
        return R.layout.loading_view;
    }

    @Override
    public void onConversationDeleted(int position) {
        if (isAdded()) {
            AppNavigator.getInstance().postBadgesEvent(activity, true);
            conversationAdapter.e(position);
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        navigation.removeNoConnectionView();
        // setupRecycler reads presenter.getItems(), so the presenter must be created first.
        presenter = new ConversationsPresenter(this);
        setupRecycler();
    }

    @Override
    public void notifyItemInserted(int itemId) {
        if (isAdded()) {
            conversationAdapter.d(itemId);
        }
    }

    @Override
    public void notifyItemUpdated(int position) {
        if (isAdded()) {
            conversationAdapter.c(position);
        }
    }

    @Override
    public void notifyAdAttached(int index) {
        if (isAdded()) {
            conversationAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onDataReload() {
        super.onDataReload();
        setLoadingView(loadingView);
        broadcastReceiver(broadcastReceiver);

        // The filter is read before the header and the first load, so both use it. Listening and
        // the tab listener start after the first request.
        readConversationType();
        updateHeader();

        loadConversations(null, true);
        presenter.startListening();
        observeTabSelection();
    }

    /**
     * Unlike applySelection, this leaves the presenter's mode untouched and only updates the swipe
     * helper and redraws.
     */
    @Override
    public void setSelectionMode(boolean selecting) {
        if (isAdded()) {
            swipeHelper.a(selecting ? null : recyclerView);
            conversationAdapter.c();
        }
    }
}
