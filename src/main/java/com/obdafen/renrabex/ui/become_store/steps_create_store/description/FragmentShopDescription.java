/*
 * Runs the store-description step inside a FragmentCreateStoreTabHost parent, showing a
 * LoginAdapter list whose items come from ShopDescriptionPresenter. onActivityCreated creates the
 * presenter first, gives its item list to the adapter and wires the navigation bar. Only then does
 * the presenter fill the list, and it calls back onItemsLoaded to refresh the adapter. Typing
 * switches the bottom button between enabled purple and disabled grey. Both the bottom button and
 * the navigation bar's right button ask the presenter to validate: a too-long text comes back as
 * showLimitError, and a valid one is written onto the parent's store before createStore is called.
 */
package com.obdafen.renrabex.ui.become_store.steps_create_store.description;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.ui.become_store.FragmentCreateStoreTabHost;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.navigation_bar.DefaultNavigationBar;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.LoginAdapter;

import ma.renrabex.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentShopDescription extends BaseFragment implements ShopDescriptionPresenter.ShopDescriptionView {

  @BindView(R.id.navigation)
  DefaultNavigationBar navigation;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.button)
  Button button;

  @BindView(R.id.title)
  TextView buttonTitle;
  /**
   * Null until onActivityCreated, so every method that reads it relies on running after that call.
   */
  private ShopDescriptionPresenter presenter;

  public FragmentShopDescription() {
    // Required empty public constructor
  }

  public static FragmentShopDescription newInstance() {
    Bundle bundle = new Bundle();
    FragmentShopDescription fragment = new FragmentShopDescription();
    fragment.setArguments(bundle);
    return fragment;
  }

  private LoginAdapter adapter;

  private void setupNavigation() {
    navigation.setTitle(getString(R.string.vous_y_tes_presque));
    navigation.setLeftBtnClickListener(this::onBackClicked);
    navigation.setRightBtnTextClickListener(this::onNextClicked);
  }

  @BindView(R.id.titleError)
  TextView titleError;

  private void setupRecyclerView() {
    adapter = new LoginAdapter(getContext(), presenter.getItems());
    recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
    recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
    recyclerView.setAdapter(adapter);
    adapter.setListener(new DefaultLoginListener() {
      @Override
      public void onFieldsChanged(String emailField, String passwordField) {
        // Only the first field's length matters here. Empty text greys and disables the button;
        // anything else enables it, restores purple and swaps the limit error back for the button
        // title, undoing showLimitError.
        if (emailField.length() == 0) {
          button.disable();
          button.setBackgroundColor(Color.parseColor("#CCCCCC"));
        } else {
          button.enable();
          button.setBackgroundColor(Color.parseColor("#834bc4"));
          titleError.setVisibility(View.GONE);
          buttonTitle.setVisibility(View.VISIBLE);
        }
      }
    });
  }



  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    presenter = new ShopDescriptionPresenter(this);
    // Starts disabled because no text has been entered yet; the field listener enables it.
    button.disable();
    buttonTitle.setText(R.string.next);
    setupRecyclerView();
    setupNavigation();
    presenter.loadItems();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_shop_name_trial;
  }

  /**
   * When getParentFragment() returns null, nothing happens. The description goes on the store
   * before it is sent.
   */
  private void goToNextStep() {
    // Any parent that is not a FragmentCreateStoreTabHost makes these casts throw
    // ClassCastException.
    if (getParentFragment() != null) {
      ((FragmentCreateStoreTabHost) getParentFragment()).getStore().setAboutStore(presenter.getDescription());
      ((FragmentCreateStoreTabHost) getParentFragment()).createStore();
    }
  }

  private void onNextClicked(View v) {
    // A false result means either the items were never loaded or the text was too long, in which
    // case the presenter has already shown the limit error.
    if (presenter.validate()) {
      goToNextStep();
    }
  }

  private void onBackClicked(View v) {
    if (getParentFragment() != null)
      ((FragmentCreateStoreTabHost) getParentFragment()).goToPreviousPage();
  }

  @OnClick
  void buttonClick() {
    if (presenter.validate()) {
      // Only the bottom button hides the keyboard; the navigation bar's next path does not.
      hideSoftInput();
      goToNextStep();
    }
  }

  @Override
  public void onItemsLoaded() {
    if (isAdded())
      adapter.notifyDataSetChanged();
  }

  @Override
  public void showLimitError() {
    if (isAdded()) {
      // Only the color changes, so the button stays enabled and can be pressed again; the next
      // non-empty text change restores purple.
      button.setBackgroundColor(Color.parseColor("#F63A60"));
      titleError.setText(String.format(getString(R.string.store_description_limit), AppConstants.MAX_LONG_TEXT_LENGTH));
      buttonTitle.setVisibility(View.GONE);
      titleError.setVisibility(View.VISIBLE);
    }

  }
}
