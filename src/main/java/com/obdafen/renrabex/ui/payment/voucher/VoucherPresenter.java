/*
 * Drives the voucher screen: loadItems gives the view its list content, and redeemVoucher sends
 * the code to the payment service. On success the session user's coin total is replaced by the
 * server's total, and the view is told that the user changed. A coin Payment for the voucher's
 * coins is then handed to the view to show.
 */
package com.obdafen.renrabex.ui.payment.voucher;

import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.StoreAction;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Plan;
import com.obdafen.renrabex.models.RedeemResponse;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.payment.adapter.option.PaymentOptionPlaceholderItem;

import java.util.ArrayList;
import java.util.List;

public class VoucherPresenter extends BasePresenter {

  private VoucherView view;

  /**
   * Returned as-is by getItems; each loadItems call appends another placeholder, so calling it
   * twice leaves two.
   */
  private List<Item> items = new ArrayList<>();

  VoucherPresenter(VoucherView view) {
    super(view);
    this.view = view;
  }

  List<Item> getItems() {
    return items;
  }

  void redeemVoucher(String voucher) {
    subscriptions.add(apiClient.execute(apiClient.getPaymentService().redeemVoucher(voucher), this, new ApiCallback() {

      @Override public void onSuccess(Object response) {
        super.onSuccess(response);

        RedeemResponse redeemResponse = (RedeemResponse) response;
        User user = SessionManager.getInstance().getUser();
        // Sets the total from the response rather than adding the voucher coins to the old amount,
        // so the server's figure wins.
        user.setAmount(redeemResponse.getTotalCoins());
        SessionManager.getInstance().setUser(user);

        // Runs before buyCoins, so the user-changed broadcast goes out before navigation to the
        // payment screen.
        view.openNextScreen();

        buyCoins(redeemResponse.getVoucherCoins());
      }
    }));
  }

  /**
   * Shows the payment screen for a coin plan with the given amount of coins.
   */
  private void buyCoins(int coins) {
    // Built locally with only a coin plan; it is marked not in progress, unlike the SMS flow,
    // which sets in progress to true before showing the same success screen.
    Payment payment = new Payment();
    Plan plan = new Plan();
    plan.setVasType(PurchaseType.COIN);
    plan.setCoins(coins);
    payment.setPlan(plan);
    payment.setInProgress(false);
    payment.setEnumPaymentReason(StoreAction.get_coins);
    view.showPayment(payment);
  }

  void loadItems() {
    PaymentOptionPlaceholderItem item = new PaymentOptionPlaceholderItem();
    items.add(item);
    view.showItems(items);
  }

  /**
   * Contract implemented by the voucher screen.
   */
  public interface VoucherView extends ViewContract {

    /**
     * Show items in RecyclerView
     */
    void showItems(List<Item> items);

    /**
     * Show payment screen for given payment
     */
    void showPayment(Payment payment);

    /**
     * Called once the user's coin amount has been updated.
     */
    void openNextScreen();
  }
}
