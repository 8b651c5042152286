/*
 * Shows a paged, pull-to-refresh list of transactions grouped under sticky day headers.
 * onActivityCreated creates the presenter and wires a RecyclerViewController to the recycler view,
 * swipe layout, empty view and loading layout; onLazyInitView requests the first page. The first
 * load, refresh and load-more all go through setActionsVisible, which asks the presenter for the
 * controller's current page and page size. Results come back through showTransactions, and tapping
 * a row opens the detail screen for that transaction's id.
 */
package com.obdafen.renrabex.ui.transactions;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.RecyclerViewController;
import com.renrabex.baseutility.recyclerview_utils.listener.RefreshListener;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.transactions.adapter.TransactionAdapter;
import com.obdafen.renrabex.ui.transactions.adapter.listeners.TransactionListener;

import java.util.List;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;
import ma.renrabex.R;

public class FragmentTransactions extends BaseFragment implements TransactionListPresenter.TransactionListView {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.swipeContainer)
  SwipeRefreshLayout swipeContainer;

  @BindView(R.id.emptyView)
  View emptyView;

  private TransactionAdapter adapter;

  private TransactionListPresenter presenter;

  private RecyclerViewController recyclerHelper;

  /**
   * Builds a new instance with an empty argument bundle.
   */
  public static FragmentTransactions refreshPlans() {
    FragmentTransactions fragment = new FragmentTransactions();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  private void setupList() {
    recyclerHelper = new RecyclerViewController();

    adapter = new TransactionAdapter(presenter.getItems());

    StickyHeaderDecoration headerDecoration = new StickyHeaderDecoration(adapter);
    // Index 0 places the sticky header decoration before any other decoration.
    recyclerView.addItemDecoration(headerDecoration, 0);
    recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
    recyclerHelper.init(context, recyclerView, adapter);
    recyclerHelper.setLoadingLayout(R.layout.layout_loading, R.id.root, R.id.loading_view);
    recyclerHelper.setSwipeRefreshLayout(swipeContainer);
    recyclerHelper.setEmptyView(emptyView);
    recyclerHelper.setRefreshListener(new RefreshListener() {
      @Override
      public void onLoadMore() {
        super.onLoadMore();
        // Load-more passes false so the presenter keeps its day and header state and the new page
        // continues the previous grouping.
        setLoadingView(null);
        setActionsVisible(false);
      }

      @Override
      public void onRefresh() {
        super.onRefresh();
        // Refresh passes true, which resets the presenter's header grouping and marks the results
        // as a refresh.
        setLoadingView(swipeContainer);
        setActionsVisible(true);
      }
    });

    adapter.setListener(new TransactionListener() {
      @Override
      public void onItemClick(int position) {
        super.onItemClick(position);
        // getTransaction returns null for a position outside the item list, and then nothing
        // opens.
        Transaction transaction = presenter.getTransaction(position);
        if(transaction != null)
        AppNavigator.getInstance().openTransactionDetail(activity, transaction.getId());
      }
    });

  }

  @Override
  public int getLoadingLayoutId() {
    return R.layout.loading_view;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_transactions;
  }

  @OnClick
  void click() {
    goBack();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    presenter = new TransactionListPresenter(this);
    setupList();
  }


  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // The first load passes false, so the presenter's header state, still at its initial values,
    // is not reset.
    setLoadingView(loadingView);
    setActionsVisible(false);
  }

  private void setActionsVisible(boolean showControlBar) {
    // The flag becomes the presenter's isRestore argument and is echoed back to showTransactions
    // as isRefresh.
    presenter.loadTransactions(recyclerHelper.getPage(), recyclerHelper.getPageSize(), showControlBar);
  }

  @Override
  public void showTransactions(List<Item> items, int size, boolean isRefresh) {
    // Pages that arrive after the fragment is detached are dropped.
    if (isAdded()) {
      // The controller gets the presenter's shared list together with the new page; size is the
      // number of transactions in the page.
      recyclerHelper.addItems(presenter.getItems(), items, size, isRefresh);
    }
  }
}
