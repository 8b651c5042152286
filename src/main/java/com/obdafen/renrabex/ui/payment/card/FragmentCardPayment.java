/*
 * Card entry screen for buying a plan. The payment arrives as JSON in the fragment arguments. Each
 * of the four input fields keeps a validity flag through its watcher, and every change reruns
 * updatePayButtonState, which enables the pay button only when all four flags are true. Pressing
 * pay clears the payment's in-progress flag and navigates to the success screen with that payment.
 */
package com.obdafen.renrabex.ui.payment.card;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.BaseFragment;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.input.CardNumberWatcher;
import com.obdafen.renrabex.utils.input.DateInputWatcher;
import com.google.gson.Gson;

import ma.renrabex.R;

public class FragmentCardPayment extends BaseFragment {


    @BindView(R.id.cardName)
    EditText cardNameEditText;
    @BindView(R.id.cardNumber)
    EditText cardNumberEditText;
    @BindView(R.id.ccv)
    EditText ccvEditText;
    @BindView(R.id.validTo)
    EditText validToEditText;
    @BindView(R.id.payButton)
    Button payButton;
    @BindView(R.id.titleTop)
    TextView titleTop;

    private Payment payment;

    /**
     * Every flag starts false and changes only inside its field's watcher, so the button stays off
     * until each field has been edited into a valid state.
     */
    private boolean cardNameValid;
    private boolean cardNumberValid;
    private boolean ccvValid;
    private boolean validToValid;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_payment;
    }

    @OnClick
    void backClick(){
        pop();
    }

    private void loadPayment() {
        if(getArguments()!=null){
            String stringObject = getArguments().getString("payment");
            // Callers must supply a "payment" argument; without it payment stays null, and the
            // payment.getPlan() call in onActivityCreated throws.
            payment = new Gson().fromJson(stringObject, Payment.class);
        }
    }

    private void setupInputWatchers(){
        // The button starts disabled and gray because the watchers below react only to later
        // edits, not to the initial state.
        payButton.disable();
        payButton.setBackgroundResource(R.drawable.round_corner_gray);

        cardNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty name counts as valid, and no length or character rule is applied.
                if(s.length()>0){
                    cardNameValid = true;
                    cardNameEditText.setBackgroundResource(R.drawable.round_corner_card_payment_active);
                }else{
                    cardNameValid = false;
                    cardNameEditText.setBackgroundResource(R.drawable.round_corner_card_payment);
                }
                updatePayButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // CardNumberWatcher reports a card type and a validity flag. Type 0 or a false flag makes
        // the number invalid; for example (0, true) is invalid, while any non-zero type with true
        // is valid.
        cardNumberEditText.addTextChangedListener(new CardNumberWatcher(cardNumberEditText, new CardNumberWatcher.CardCheckListener() {
            @Override
            public void onCardChecked(int cardType, boolean validityCorrect) {
                DebugLog.log("Card", "setCardType: "+cardType+" isValid"+validityCorrect);
                if(cardType==0 || !validityCorrect){
                    cardNumberValid = false;
                    cardNumberEditText.setBackgroundResource(R.drawable.round_corner_card_payment);
                }else{
                    cardNumberValid = true;
                    cardNumberEditText.setBackgroundResource(R.drawable.round_corner_card_payment_active);
                }
                updatePayButtonState();
            }
        }));

        ccvEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A single character is enough for the security code to count as valid.
                if(s.length()>0){
                    ccvValid = true;
                    ccvEditText.setBackgroundResource(R.drawable.round_corner_card_payment_active);
                }else{
                    ccvValid = false;
                    ccvEditText.setBackgroundResource(R.drawable.round_corner_card_payment);
                }
                updatePayButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // DateInputWatcher decides validity itself and calls back with only a boolean, which is
        // mapped onto the flag and the background.
        validToEditText.addTextChangedListener(new DateInputWatcher(validToEditText,
                isValid -> {
                    if(isValid){
                        validToValid = true;
                        validToEditText.setBackgroundResource(R.drawable.round_corner_card_payment_active);
                    }else{
                        validToValid = false;
                        validToEditText.setBackgroundResource(R.drawable.round_corner_card_payment);
                    }
                    updatePayButtonState();
                }));


    }

    /**
     * The state is recomputed from all four flags on each change, so any one field turning invalid
     * disables the button again.
     */
    private void updatePayButtonState() {
        if(cardNameValid && cardNumberValid && ccvValid && validToValid){
            payButton.setBackgroundResource(R.drawable.round_corner_blue);
            payButton.enable();
        }else{
            payButton.disable();
            payButton.setBackgroundResource(R.drawable.round_corner_gray);
        }
    }

    private void submitPayment() {
        // The in-progress flag is cleared before the payment object is handed to the success
        // screen.
        payment.setInProgress(false);
        AppNavigator.getInstance().showPaymentSuccess(_mActivity,payment);
    }


    @Override
    public void onLazyInitView(Bundle p) {
        super.onLazyInitView(p);
    }

    @Override
    public void onActivityCreated(Bundle p) {
        super.onActivityCreated(p);
        // loadPayment must run before the title is set below, because that line reads
        // payment.getPlan().
        loadPayment();


        setupInputWatchers();

        // buy_coins_count is a format string that is filled with the plan's coin count.
        titleTop.setText(String.format(getString(R.string.buy_coins_count),payment.getPlan().getCoins()));
    }


    @OnClick
    void payClick(){
        submitPayment();
    }


}
