/*
 * Holds the SMS payment state for FragmentSmsPayment. requestSmsCode asks the payment service for
 * a code for the current plan and product, stores it in smsCode, and pushes it with the plan's
 * destination number to the view. The number comes from the Vas plan on the payment, so the
 * payment must be set before any of these methods run.
 */
package com.obdafen.renrabex.ui.payment.sms;

import com.obdafen.renrabex.models.SmsCodeResponse;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.payment.BasePaymentPresenter;

public class SmsPaymentPresenter extends BasePaymentPresenter {

  private SmsPaymentView view;
  /**
   * Null until the generateSmsCode request succeeds; getSmsCode2 returns it as the SMS body.
   */
  private String smsCode;

  SmsPaymentPresenter(SmsPaymentView view) {
    super(view);
    this.view = view;
  }

  String getSmsCode2() {
    return smsCode;
  }

  Vas getVasPlan() {
    return (Vas) getPayment().getPlan();
  }

  /**
   * Return number to which we need to send sms.
   */
  String getSmsNumber() {
    // Returns null for any plan that is not a Vas.
    if (payment.getPlan() instanceof Vas) {
      return ((Vas) payment.getPlan()).getSmsCode();
    } else {
      return null;
    }
  }

  void requestSmsCode() {
    // Without a product, productBid and productCreatedDate keep whatever values they already hold.
    if (payment.getProduct() != null) {
      productBid = payment.getProduct().getBid();
      productCreatedDate = payment.getProduct().getCreatedDate();
    }

    subscriptions.add(apiClient.execute(apiClient.getPaymentService().generateSmsCode(payment
        .getPlan()
        .getId(), productBid, productCreatedDate), this, new ApiCallback() {

      @Override public void onSuccess(Object response) {
        super.onSuccess(response);

        SmsCodeResponse smsCodeResponse = (SmsCodeResponse) response;
        smsCode = smsCodeResponse.getSmsCode();
        // The view is called from the async callback, so it must cope with arriving after it has
        // been detached.
        view.showPhoneAndCode(getSmsNumber(), smsCode);
      }
    }));
  }

  public interface SmsPaymentView extends ViewContract {

    /**
     * Shows the phone number and the code once they are fetched.
     */
    void showPhoneAndCode(String phone, String code);
  }
}
