/*
 * Lets the user search conversation messages. Each edit of the search field cancels the running
 * request and then either starts a new search through SearchMessagesPresenter or clears the
 * results. The presenter owns the item list the adapter displays and calls back onSearchStarted,
 * onSearchFailed or onSearchResultsLoaded, which refresh the list, the clear button and the
 * empty-state text. The presenter and adapter are created in onViewCreated, before
 * onActivityCreated attaches the text watcher that uses them. Tapping a result opens that
 * conversation.
 */
package com.obdafen.renrabex.ui.conversation.messages.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.conversation.messages.FragmentConversationMessages;
import com.obdafen.renrabex.ui.conversation.messages.search.adapter.SearchMessageAdapter;

import ma.renrabex.R;

import me.yokeyword.fragmentation.ISupportFragment;

public class FragmentSearchMessages extends BaseFragment implements SearchMessagesPresenter.SearchMessagesView {

  /**
   * Created in onViewCreated. Its item list is the list the adapter shows, so adapter
   * notifications must follow every presenter change.
   */
  private SearchMessagesPresenter searchPresenter;
  private SearchMessageAdapter searchAdapter;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.editSearch)
  EditText editText;
  @BindView(R.id.clearButton)
  View clearButton;
  @BindView(R.id.emptyView)
  TextView emptyView;
  @BindView(R.id.loading_view)
  View loading_view;


  public static FragmentSearchMessages newInstance() {
    Bundle bundle = new Bundle();
    FragmentSearchMessages instance = new FragmentSearchMessages();
    instance.setArguments(bundle);
    return instance;
  }

  private void setUpPresenter() {
  }

  private void setupSearchField() {
    this.editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Cancelling first keeps a slower earlier request from delivering results for an older
        // query.
        searchPresenter.cancelSearch();
        if (charSequence.length() > 0) {
          emptyView.setVisibility(View.GONE);
          startSearch();
        } else {
          // Empty field: the shared list is emptied and the adapter refreshed, the start-typing
          // hint is shown, and setLoadingView is given null.
          searchPresenter.clearItems();
          searchAdapter.notifyDataSetChanged();
          updateEmptyView();
          setLoadingView(null);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    this.editText.requestFocus();
    this.showKeyboard(editText);
  }

  private void startSearch() {
    this.setLoadingView(loading_view);
    // Hidden while a request runs, and shown again by onSearchStarted or onSearchFailed.
    this.clearButton.setVisibility(View.INVISIBLE);
    this.searchPresenter.search(this.editText.getText().toString());
  }

  private void setupRecyclerView() {
    // The adapter is given the presenter's list, so this must run after the presenter is created
    // in onViewCreated.
    searchAdapter = new SearchMessageAdapter(this.getContext(), this.searchPresenter.getItems());
    RecyclerView.ItemAnimator itemAnimator = RecyclerViewUtils.createItemAnimator(false);
    this.recyclerView.setItemAnimator(itemAnimator);
    this.recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(this.getContext(), false));
    this.recyclerView.setAdapter(searchAdapter);
    searchAdapter.setMessageClickListener(c -> openConversation(c));
  }

  private void updateEmptyView() {
    if (this.searchPresenter.getItems().size() > 0) {
      this.emptyView.setVisibility(View.GONE);
    } else {
      this.emptyView.setVisibility(View.VISIBLE);
      // With no results, text in the field means the search found nothing, while an empty field
      // gets the start-typing hint.
      if (editText.getText().length() > 0) {
        this.emptyView.setText(R.string.no_results);
      } else {
        this.emptyView.setText(R.string.start_searching_by_typing_in_th_field);
      }
    }
  }

  @OnClick
  void cancelClick() {
    this.hideSoftInput();
    this.pop();
  }

  @OnClick
  void clearClick() {
    // Setting empty text fires onTextChanged, which cancels any search and resets the list.
    this.editText.setText("");
  }

  private void openConversation(String convId) {
    start((ISupportFragment) FragmentConversationMessages.newInstance(convId, null));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.searchPresenter.unsubscribeAll();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_search_messages;
  }

  @Override
  public void onViewCreated(Bundle savedInstanceState) {
    super.onViewCreated(savedInstanceState);
    searchPresenter = new SearchMessagesPresenter(this);
    setUpPresenter();
    setupRecyclerView();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupSearchField();
  }

  @Override
  public void onSearchStarted() {
    // Callbacks return early once the fragment is detached, so late responses do not touch its
    // views.
    if (!this.isAdded()) {
      return;
    }
    searchAdapter.notifyDataSetChanged();
    this.clearButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void onSearchFailed() {
    if (!this.isAdded()) {
      return;
    }
    this.clearButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void onSearchResultsLoaded() {
    if (!this.isAdded()) {
      return;
    }
    // Every item is reported as inserted from position 0, because buildItems rebuilds the whole
    // list before this call.
    searchAdapter.notifyItemRangeInserted(0, this.searchPresenter.getItems().size());
    updateEmptyView();
  }
}
