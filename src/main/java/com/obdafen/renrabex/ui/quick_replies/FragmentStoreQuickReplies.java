/*
 * Shows the store's quick replies in a list where replies can be added, edited, deleted and
 * reordered by drag. The fragment is the passive view of QuickRepliesPresenter. It builds the
 * presenter and adapter once the activity exists, gives the adapter the presenter's own item list,
 * and turns row events from QuickReplyItemListener into presenter calls. The presenter changes
 * that shared list, then calls back here so the adapter can be told which rows were inserted,
 * changed or removed. Drag support is switched on and off with the presenter's move mode.
 */
package com.obdafen.renrabex.ui.quick_replies;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.DragCallback;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.models.QuickReply;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.dialogs.callback.DialogCallback;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.quick_replies.adapter.QuickReplyAdapter;
import com.obdafen.renrabex.ui.quick_replies.adapter.QuickReplyItemListener;
import com.obdafen.renrabex.utils.DebugLog;

import java.util.List;

import ma.renrabex.R;

public class FragmentStoreQuickReplies extends BaseFragment implements QuickRepliesPresenter.QuickRepliesView {

    @BindView(R.id.addButton)
    Button addButton;
    private QuickReplyAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.icon)
    ImageView icon;
    private QuickRepliesPresenter presenter;

    /**
     * Built with the adapter as the target of its drag callback; it only acts while attached to
     * the list, which setActionsVisible controls.
     */
    private ItemTouchHelper itemTouchHelper;


    /**
     * Asks the user to confirm. The delete request reaches the presenter only from the dialog's
     * dismiss callback, carrying the row position and reply captured here.
     */
    private void showDeleteDialog(final int position, final QuickReply quickReply) {
        new DialogInfo(context, getString(R.string.delete_quick_reply), true, new DialogCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();
                presenter.deleteReply(position, quickReply);
            }
        }).show();
    }


    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static FragmentStoreQuickReplies refreshPlans() {
        Bundle args = new Bundle();
        FragmentStoreQuickReplies fragment = new FragmentStoreQuickReplies();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter keeps the presenter's list object itself, so presenter changes and drag swaps in
     * the adapter both act on the same items.
     */
    private void setupRecyclerView() {
        adapter = new QuickReplyAdapter(presenter.getItems());
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setAdapter(adapter);
        DragCallback callback = new DragCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        adapter.setListener(new QuickReplyItemListener() {

            @Override
            public void onItemMoved(int position) {
                // The presenter reads the new order from the shared list, which the adapter has
                // already rearranged.
                presenter.saveOrder();
                DebugLog.log("quickreply moved to", position);

            }

            @Override
            public void onItemSaved(int position, QuickReply quickReply) {
                presenter.submitReply(position, quickReply);
                hideKeyboard();
            }

            @Override
            public void onDeleteRequested(int position, QuickReply quickReply) {
                showDeleteDialog(position, quickReply);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribeAll();
    }

    @Override
    public void showItems(final List<Item> items) {
        // Each presenter callback returns early when its result arrives while the fragment is not
        // attached.
        if (!isAdded())
            return;
        // The presenter has already appended the items to the shared list, so only the insertion
        // from index 0 is announced; an empty result gives an empty range.
        adapter.notifyItemRangeInserted(0, items.size());
    }

    /**
     * visible is true when the presenter has just put the rows into move mode. In that mode the
     * header icon switches and adding stays blocked until move mode ends.
     */
    @Override
    public void setActionsVisible(boolean visible) {
        if (!isAdded())
            return;
        adapter.refreshRange(0, presenter.getItems().size());
        // Dragging is only attached while the items are in move mode
        if (visible) {
            icon.setImageResource(R.drawable.save_icon);
            addButton.setVisibility(View.GONE);
            addButton.disable();
            itemTouchHelper.attachToRecyclerView(recyclerView);
        } else {
            addButton.enable();
            addButton.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.icon_menu_message);
            itemTouchHelper.attachToRecyclerView(null);
        }
    }

    /**
     * The binding class wires this to the add button, since the annotation carries no id.
     */
    @OnClick
    void addButtonClick() {
        presenter.addNewItem();
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_replies;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setLoadingView(loadingView);
        presenter.loadReplies();
    }

    @OnClick
    void click() {
        goBack();
    }

    @Override
    public void initLoadingView(int position) {
        if (!isAdded())
            return;
        // The presenter inserts new replies at index 0, so the list scrolls to the top to show the
        // new row.
        adapter.notifyItemInserted(position);
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before setupRecyclerView runs, because that method takes its
        // item list.
        presenter = new QuickRepliesPresenter(this);
        setupRecyclerView();
    }

    @Override
    public void onItemRemoved(int position) {
        if (!isAdded())
            return;
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onItemChanged(int position) {
        if (!isAdded())
            return;
        adapter.notifyItemChanged(position);
    }

    /**
     * The binding class wires this to the more button; the resulting mode change comes back
     * through setActionsVisible.
     */
    @OnClick
    void moreButtonClick() {
        presenter.toggleMoveMode();
    }


}
