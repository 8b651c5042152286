/*
 * Shows a voucher entry list and redeems the code the user types. onActivityCreated builds the
 * presenter and a RecyclerView whose adapter starts from presenter.getItems(). onLazyInitView then
 * has the presenter add a placeholder item, which showItems announces to the adapter. When the
 * adapter reports an entered voucher, the presenter redeems it. After that, openNextScreen
 * broadcasts the updated user and showPayment opens the success screen.
 */
package com.obdafen.renrabex.ui.payment.voucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.payment.adapter.PaymentOptionListener;
import com.obdafen.renrabex.ui.payment.adapter.PaymentOptionsAdapter;

import java.util.List;

import ma.renrabex.R;

public class FragmentRedeemVoucherCode extends BaseFragment implements VoucherPresenter.VoucherView {

  private VoucherPresenter presenter;

  @BindView(R.id.recyclerView) RecyclerView recyclerView;

  private PaymentOptionsAdapter adapter;


  /**
   * Creates the fragment with an empty argument bundle; nothing is read from it later.
   */
  public static FragmentRedeemVoucherCode refreshPlans() {
    Bundle args = new Bundle();

    FragmentRedeemVoucherCode fragment = new FragmentRedeemVoucherCode();
    fragment.setArguments(args);
    return fragment;
  }

  @OnClick void backClick() {
    goBack();
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_redeem_voucher_code;
  }

  /**
   * Needs the presenter and adapter from onActivityCreated, since loadItems calls back into
   * showItems.
   */
  @Override public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);

    setLoadingView(loadingView);
    presenter.loadItems();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    presenter = new VoucherPresenter(this);

    setupRecyclerView();
  }

  private void setupRecyclerView() {
    adapter = new PaymentOptionsAdapter(presenter.getItems());

    LinearLayoutManager layoutManager = RecyclerViewUtils.createLayoutManager(activity, false);
    // Lays items out from the bottom of the list, so a short list sits at the bottom of the
    // screen.
    layoutManager.setStackFromEnd(true);

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
    recyclerView.setAdapter(adapter);

    adapter.setOptionListener(new PaymentOptionListener() {

      // Option selection and dismiss are ignored here; only voucher entry has an effect.
      @Override public void onOptionSelected(int option) {

      }

      @Override public void onVoucherEntered(String voucher) {
        // when this happens we need to redeem voucher
        presenter.redeemVoucher(voucher);
      }

      @Override public void onDismiss() {

      }
    });
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    presenter.unsubscribeAll();
  }

  @Override public void showPayment(Payment payment) {
    if (isAdded()) {
      AppNavigator.getInstance().showPaymentSuccess(activity, payment);
    }
  }

  @Override public void showItems(List<Item> items) {
    if (isAdded()) {
      // Announces positions 0 to size minus one as inserted; with one placeholder that is a single
      // insert at position 0.
      adapter.notifyItemRangeInserted(0, items.size());
    }
  }

  @Override public int getLoadingLayoutId() {
    return R.layout.loading_view;
  }

  /**
   * Broadcasts the updated user of the current session.
   */
  @Override public void openNextScreen() {
    // Sends the user the presenter has already updated, so the broadcast carries the new coin
    // amount along with this class's name as sender.
    if (isAdded()) {
      broadcast(AppConstants.USER_CHANGED, SessionManager.getInstance().getUser(),
          FragmentRedeemVoucherCode.class.getName());
    }
  }
}
