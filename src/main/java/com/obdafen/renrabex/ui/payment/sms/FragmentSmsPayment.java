/*
 * Shows the SMS payment screen. It rebuilds a Payment from its JSON arguments, asks its presenter
 * for an SMS code, shows the destination number and code, and then opens an SMS app prefilled with
 * them. onActivityCreated creates the presenter and loads the payment. onLazyInitView starts the
 * code request with both spinners visible, and showPhoneAndCode is the presenter's callback that
 * hides the spinners and enables the send button. When the SMS app returns with the matching
 * request code, the payment is marked in progress and the success screen is shown.
 */
package com.obdafen.renrabex.ui.payment.sms;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.gson.Gson;

import ma.renrabex.R;

public class FragmentSmsPayment extends BaseFragment implements SmsPaymentPresenter.SmsPaymentView {

  private SmsPaymentPresenter presenter;

  /**
   * Request code passed to startActivityForResult and matched in onActivityResult to recognise the
   * return from the SMS app.
   */
  private int requestCode = 2001;

  @Override public int getLayoutId() {
    return R.layout.fragment_sms_payment;
  }

  @BindView(R.id.titleTop) TextView titleTop;

  @BindView(R.id.backgroundCode) RelativeLayout backgroundCode;
  @BindView(R.id.codeText) TextView codeText;
  @BindView(R.id.loading_view) View loading_view;

  @BindView(R.id.backgroundPhone) RelativeLayout backgroundPhone;
  @BindView(R.id.phoneNumber) TextView phoneNumber;

  @BindView(R.id.loading_view_phone) View loading_view_phone;

  @BindView(R.id.sendNow) Button sendNow;

  @BindView(R.id.taxTextView) TextView taxTextView;


  /**
   * Serializes the payment to JSON under the "payment" key; loadPaymentFromArguments reads that
   * same key back, so the two must stay in sync.
   */
  public static FragmentSmsPayment newInstance(Payment payment) {
    Bundle args = new Bundle();
    args.putString("payment", new Gson().toJson(payment));

    FragmentSmsPayment fragment = new FragmentSmsPayment();
    fragment.setArguments(args);
    return fragment;
  }

  @OnClick void backClick() {
    goBack();
  }

  /**
   * Without arguments the presenter's payment is left unset, yet requestSmsCode and getVasPlan
   * read it.
   */
  private void loadPaymentFromArguments() {
    if (getArguments() != null) {
      String paymentString = getArguments().getString("payment");
      Payment payment = new Gson().fromJson(paymentString, Payment.class);
      presenter.setPayment(payment);
    }
  }

  /**
   * Needs the presenter created in onActivityCreated; the spinners made visible here stay up until
   * showPhoneAndCode hides them.
   */
  @Override public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    loading_view.setVisibility(View.VISIBLE);
    loading_view_phone.setVisibility(View.VISIBLE);

    presenter.requestSmsCode();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The presenter must exist and hold the payment before the title, VAS plan and tax text below
    // are read.
    presenter = new SmsPaymentPresenter(this);
    loadPaymentFromArguments();

    titleTop.setText(presenter.getTitle());

    // Stays disabled until showPhoneAndCode delivers the code, so refreshPlans cannot run while
    // the presenter's smsCode is still null.
    sendNow.disable();

    String taxText = getString(R.string.the_cost_of_the_sms_will_dh_inc_tax);

    Integer cost = Integer.valueOf(presenter.getVasPlan().getSmsPrice());

    // Substitutes the plan's SMS price into the localized sentence; for a price of 5 the format
    // placeholder receives 5.
    taxTextView.setText(String.format(taxText, cost));
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Releases the presenter's request subscriptions together with the view.
    presenter.unsubscribeAll();
  }

  /**
   * Method which is used to get back the result of the screen user was navigated to.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    DebugLog.log("request code",requestCode + " result code " + resultCode);

    // The parameter shadows the field, hence this.requestCode; resultCode is not inspected, so any
    // return from the SMS app with this request code reaches the success screen.
    if (requestCode == this.requestCode){
      // Go to confirmation screen
      presenter.getPayment().setInProgress(true);
      AppNavigator.getInstance().showPaymentSuccess(activity, presenter.getPayment());
    }
  }

  @OnClick void sendNowClick() {
    refreshPlans();
  }

  @Override public void showPhoneAndCode(String phone, String code) {
    // The request can finish after the fragment is detached; isAdded avoids touching views and
    // drawables then.
    if (isAdded()) {
      backgroundCode.setBackgroundResource(R.drawable.round_corner_blue);
      codeText.setText(code);
      loading_view.setVisibility(View.GONE);

      backgroundPhone.setBackgroundResource(R.drawable.round_corner_blue);
      phoneNumber.setText(phone);
      loading_view_phone.setVisibility(View.GONE);

      sendNow.setBackgroundResource(R.drawable.round_corner_blue);
      sendNow.enable();
    }
  }

  /**
   * Start the SMS application prefilled with the number and the code.
   */
  public void refreshPlans() {
    try {
      Intent sendIntent = new Intent(Intent.ACTION_SENDTO);

      // Set the Destination from the Intent data
      sendIntent.setData(Uri.parse("smsto:" + presenter.getSmsNumber()));
      // sms_body prefills the message text with the fetched code, and exit_on_sent asks the SMS
      // app to return once the message is sent.
      sendIntent.putExtra("sms_body", presenter.getSmsCode2());
      sendIntent.putExtra("exit_on_sent", true);

      // Check if there's an activity to receive the intent
      if (sendIntent.resolveActivity(activity.getPackageManager()) != null) {
        this.startActivityForResult(sendIntent, requestCode);
      }
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
    }
  }
}
