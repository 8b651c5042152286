/*
 * Shows the detail list of one transaction. onActivityCreated creates the presenter, builds the
 * adapter over the presenter's own item list and passes it the transactionId argument;
 * onLazyInitView then starts the load. The presenter calls back refreshPlans once items are built
 * and updateProgress on every countdown tick. onDestroyView asks the presenter to stop its timer.
 */
package com.obdafen.renrabex.ui.transactions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.transactions.adapter.TransactionAdapter;
import com.obdafen.renrabex.ui.transactions.adapter.listeners.TransactionListener;

import ma.renrabex.R;

public class FragmentTransactionDetail extends BaseFragment implements TransactionDetailPresenter.TransactionDetailView {

  private TransactionDetailPresenter presenter;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  private TransactionAdapter adapter;

  @Override
  public void updateProgress(float progress, String time) {
    // Countdown ticks are dropped unless isAdded() holds.
    if (isAdded())
      adapter.updateWafaCashCodes(recyclerView, progress, time);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_transaction_detail;
  }

  @OnClick
  void click() {
    goBack();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    presenter = new TransactionDetailPresenter(this);
    setupRecyclerView();
    loadTransactionId();
  }

  private void loadTransactionId() {
    // Without arguments the id stays null and the load is still requested with it.
    if (getArguments() != null) {
      presenter.setTransactionId(getArguments().getString("transactionId"));
    }
  }

  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // Loading starts only after onActivityCreated has created the presenter and given it the id.
    presenter.loadTransaction();
  }

  private void setupRecyclerView() {
    // The adapter holds the presenter's list object, so rows the presenter appends appear once the
    // adapter is notified.
    adapter = new TransactionAdapter(presenter.getItems());
    recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
    recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
    recyclerView.setAdapter(adapter);
    adapter.setListener(new TransactionListener() {
      @Override
      public void onSendSms(String phone, String message) {
        sendSms(phone, message);
      }
    });
  }

  /**
   * The id goes under "transactionId", the key loadTransactionId reads back.
   */
  public static FragmentTransactionDetail newInstance(String id) {
    Bundle args = new Bundle();
    args.putString("transactionId", id);
    FragmentTransactionDetail fragment = new FragmentTransactionDetail();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // For this presenter this cancels the countdown timer, so no ticks reach a destroyed view.
    presenter.unsubscribeAll();
  }

  public void sendSms(String phone, String sms) {

    try {
      Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
      // ACTION_SENDTO with an "smsto:" URI targets an SMS app with the recipient filled in;
      // "sms_body" pre-fills the text.
      sendIntent.setData(Uri.parse("smsto:" + phone));
      sendIntent.putExtra("sms_body", sms);
      sendIntent.putExtra("exit_on_sent", true);
      // When no app can handle the intent nothing is started.
      if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
        startActivity(sendIntent);
      }

    } catch (ActivityNotFoundException activityNotFoundException) {
      activityNotFoundException.printStackTrace();
    }

  }

  @Override
  public void refreshPlans() {
    // Announces every item as inserted from position 0.
    if (isAdded())
      adapter.notifyItemRangeInserted(0, presenter.getItems().size());
  }
}
