/*
 * Shows a dialog that cannot be cancelled, asking the user to pay for a Vas from their coin
 * balance, or to buy coins or a plan when the balance is too low. newInstance puts the balance and
 * the Vas (as Gson JSON) into the arguments, and onCreateDialog builds the inner CustomDialog. Its
 * constructor binds the views, reads the arguments back into the fragment's balance and vas
 * fields, and picks the texts by comparing balance with vas.getCoins(). Each button dismisses the
 * dialog and then reports the choice through PaymentListener. The caller sets the listener with
 * setPaymentListener; if it is null, a tap only dismisses the dialog.
 */
package com.obdafen.renrabex.ui.boost_ad.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrabex.baseutility.text_views.TextViewStyled;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.ui.common.views.CenteredImageSpan;
import com.google.gson.Gson;

import dialog.base.fragment.common.BaseDialogFragment;

import ma.renrabex.R;

public class DialogConfirmPaymentBoostAd extends BaseDialogFragment {

    /**
     * Set only by loadArguments; the inner dialog reads these fields directly.
     */
    private int balance;
    private Vas vas;

    /**
     * May be null; every handler checks for null before calling it.
     */
    private PaymentListener paymentListener;

    public static DialogConfirmPaymentBoostAd newInstance(int balance, Vas vas) {
        Bundle args = new Bundle();
        args.putInt("balance", balance);
        // The Vas is stored as a JSON string, so the Bundle needs no Parcelable form of it;
        // loadArguments reads it back with the same key.
        args.putString("vas", new Gson().toJson(vas));
        DialogConfirmPaymentBoostAd fragment = new DialogConfirmPaymentBoostAd();
        fragment.setArguments(args);
        // Together with isCancelableOnTouchOutside, this leaves the buttons as the only way to
        // close the dialog.
        fragment.setCancelable(false);
        return fragment;
    }

    private void loadArguments() {
        if (getArguments() != null) {
            balance = getArguments().getInt("balance");
            vas = new Gson().fromJson(getArguments().getString("vas"), Vas.class);
        }
    }

    public void setPaymentListener(PaymentListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isBackgroundDimmed() {
        return true;
    }

    @Override
    protected int getWindowGravity() {
        return 15;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new CustomDialog is built each time; all of its state comes from the arguments, not
        // from earlier instances.
        return new CustomDialog(getActivity());
    }

    /**
     * A non-static inner class, so it can use the fragment's balance, vas, paymentListener and
     * loadArguments.
     */
    class CustomDialog extends Dialog {

        @BindView(R.id.current_balance)
        TextViewStyled balanceTextView;

        @BindView(R.id.finalText)
        TextView finalText;

        @BindView(R.id.title)
        TextViewStyled titleTextView;

        @BindView(R.id.btn2)
        View btn2;

        @BindView(R.id.btnText1)
        TextViewStyled btnTextView;

        public CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);

            if (getWindow() != null) {
                // requestFeature has to run before setContentView below; Android throws if it is
                // called after content has been added.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            }

            setCanceledOnTouchOutside(false);
            setCancelable(false);

            setContentView(R.layout.dialog_confirm_payment);

            // Must come after setContentView, because the bindings look the views up in the
            // inflated layout.
            ButterKnife.bind(this);
            // Must come before the balance checks below, which read balance and vas.
            loadArguments();


            int displayWidth = context.getResources().getDisplayMetrics().widthPixels;

            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            // The dialog is given the full screen width, centred.
            params.width = displayWidth;

            // Example: balance 30 and price 50 gives the not-enough title and shows btn2 (buy a
            // plan). A balance equal to the price counts as enough.
            if (balance < vas.getCoins()) {
                titleTextView.setText(R.string.not_ennough);
                btnTextView.setText(R.string.activate_boost);
                btn2.setVisibility(View.VISIBLE);
            } else {
                // Known Vas keys get their own title; any other key falls back to the generic
                // boosting title.
                if (vas.getKey().equals(AppConstants.FEATURE_AD)) {
                    titleTextView.setText(R.string.feature_ad);
                } else if (vas.getKey().equals(AppConstants.TURBO_BOOST)) {
                    titleTextView.setText(R.string.turbo_pack);
                } else {
                    titleTextView.setText(R.string.boosting);
                }
                btnTextView.setText(R.string.activate_boost);
                btn2.setVisibility(View.GONE);
            }

            balanceTextView.setText(String.valueOf(balance));

            bindSummaryText();
        }


        /**
         * Builds the text "<amount>   <message>", with a coin icon inside the gap and the amount
         * in bold. Example: balance 30 and price 50 give missingCoins 20 and the text "20   …".
         * The icon covers index 3 to 4, the second of the three spaces, and the bold covers 0 to
         * 2.
         */
        private void bindSummaryText() {
            StringBuilder messageText = new StringBuilder();
            int missingCoins = 0;
            if (balance < vas.getCoins()) {
                missingCoins = vas.getCoins() - balance;
                messageText.append(missingCoins)
                        .append("   ")
                        .append(getContext().getString(R.string.are_missing_in_vallet_to_pay_boost));
            } else {
                // When the balance is enough, the amount shown is the full price that will be
                // deducted.
                missingCoins = vas.getCoins();
                messageText.append(missingCoins)
                        .append("   ")
                        .append(getContext().getString(R.string.will_deducted_from_wallet))
                        .append(" ")
                        .append(getString(R.string.boost_ad));

            }

            Drawable coin_drawable = ContextCompat.getDrawable(getContext(), R.drawable.coin_boost);
            final SpannableString sb = new SpannableString(messageText.toString());

            if (coin_drawable != null) {
                // ImageSpan-style spans draw the drawable within its bounds, so the bounds are set
                // to the drawable's own size.
                coin_drawable.setBounds(0, 0, coin_drawable.getIntrinsicWidth(), coin_drawable.getIntrinsicHeight());
            }

            // coin icon goes into the spacing right after the leading amount
            sb.setSpan(new CenteredImageSpan(coin_drawable), String.valueOf(missingCoins).length() + 1, String.valueOf(missingCoins).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            String found = String.valueOf(missingCoins);
            int foundLength = found.length();
            // The text starts with the number, so the first match is at index 0.
            int b = messageText.indexOf(found);
            int e = messageText.indexOf(found) + foundLength;

            sb.setSpan(new StyleSpan(Typeface.BOLD), b, e, 0);
            finalText.setText(sb);

        }

        @OnClick
        void buyPlanClick() {
            // Dismissed before the callback, so the listener runs with the dialog already closing.
            dismiss();
            if (paymentListener != null)
                paymentListener.onBuyPlan();
        }

        @OnClick
        void payClick() {
            dismiss();
            // Uses the same test as the constructor, so the button does what the shown title says:
            // a short balance leads to buying coins, an enough balance to paying from the wallet.
            if (balance < vas.getCoins()) {
                if (paymentListener != null)
                    paymentListener.onBuyCoins();
            } else {
                if (paymentListener != null)
                    paymentListener.onPayWithWallet();
            }
        }

        @OnClick
        void plusTardClick() {
            // Closes the dialog without calling the listener.
            dismiss();
        }
    }

    /**
     * One of these methods is called per button tap, after the dialog is dismissed; the tap that
     * only closes the dialog calls none.
     */
    public interface PaymentListener {
        void onBuyPlan();

        void onBuyCoins();

        void onPayWithWallet();
    }

}
