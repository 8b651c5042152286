/*
 * Asks the user to confirm paying a store plan from a coin balance, or, when the balance is too
 * low, to buy more. newInstance stores the balance and the plan, as JSON, in the arguments. The
 * inner CustomDialog inflates and binds its layout, then calls loadArguments. It picks its title,
 * button text and btn2 visibility by comparing balance with the plan's coin price, and builds a
 * bold amount with an inline coin icon. Each button first dismisses the dialog, then, where it has
 * one, calls a method of the listener set through setListener.
 */
package com.obdafen.renrabex.ui.become_store.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.obdafen.renrabex.models.StorePlan;
import com.obdafen.renrabex.ui.common.views.CenteredImageSpan;
import com.google.gson.Gson;

import dialog.base.fragment.common.BaseDialogFragment;

import ma.renrabex.R;

public class DialogConfirmPaymentToBeShop extends BaseDialogFragment {


    /**
     * Coin balance passed to newInstance. It stays 0 until loadArguments runs.
     */
    private int balance;
    /**
     * Plan read back from its JSON argument. The constructor dereferences it, so the fragment must
     * be created through newInstance.
     */
    private com.obdafen.renrabex.models.StorePlan storePlan;

    public static DialogConfirmPaymentToBeShop newInstance(int coins, StorePlan plan) {

        Bundle args = new Bundle();
        args.putInt("balance", coins);
        // The plan is stored as a JSON string, so it can travel in the Bundle without implementing
        // a parcelable type.
        args.putString("storePlan", new Gson().toJson(plan));
        DialogConfirmPaymentToBeShop fragment = new DialogConfirmPaymentToBeShop();
        fragment.setArguments(args);
        fragment.setCancelable(false);

        return fragment;
    }


    /**
     * Called from the dialog constructor after binding and before any field use. Without arguments
     * both fields keep their defaults.
     */
    private void loadArguments() {
        Bundle b = getArguments();
        if (b != null) {
            balance = b.getInt("balance");
            // Gson builds a new StorePlan from the stored string, so later changes to the caller's
            // plan object are not seen here.
            storePlan = new Gson().fromJson(b.getString("storePlan"), StorePlan.class);

        }
    }


    /**
     * Optional. Every click handler checks it for null before calling any of its methods.
     */
    private OnPaymentActionListener listener;

    public void setListener(OnPaymentActionListener dismissListener) {
        this.listener = dismissListener;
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
        return Gravity.CENTER;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CustomDialog(getActivity());
    }


    /**
     * Which method runs depends on the button and, for btn1, on whether the balance covers the
     * plan.
     */
    public interface OnPaymentActionListener {
        void onPay();

        void onCoinsMissing();

        void onBuyPlan();

    }


    /**
     * Inner, non-static class, so it reads the fragment's balance, storePlan and listener
     * directly.
     */
    class CustomDialog extends Dialog {


        @BindView(R.id.finalText)
        TextView finalText;

        @BindView(R.id.current_balance)
        TextViewStyled balanceTextView;

        @BindView(R.id.title)
        TextViewStyled titleTextView;


        @BindView(R.id.btnText1)
        TextViewStyled btnTextView;

        @BindView(R.id.btn2)
        View btn2;


        public CustomDialog(@NonNull Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                // Requested before setContentView, as Android requires for window features.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

            }
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setContentView(R.layout.dialog_confirm_payment);
            // Fills the @BindView fields below. They are used a few lines later, so this must stay
            // before the text setup.
            ButterKnife.bind(this);


            // Arguments are loaded here, not in onCreateDialog, but still before storePlan is
            // first read below.
            DialogConfirmPaymentToBeShop.this.loadArguments();


            // Widens the window to the display width in pixels, for example 1080, with centered
            // gravity.
            final int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = width;


            // A balance equal to the price counts as enough. For example, balance 40 against a
            // plan of 100 coins shows not_ennough, buy_plan and btn2, while balance 100 shows
            // confirm_plan and pay.
            if (balance < storePlan.getCoins()) {

                titleTextView.setText(R.string.not_ennough);
                btnTextView.setText(R.string.buy_plan);
                btn2.setVisibility(View.VISIBLE);

            } else {
                titleTextView.setText(R.string.confirm_plan);
                btnTextView.setText(R.string.pay);
            }

            // Shows the raw coin count, for example "40".
            balanceTextView.setText(String.valueOf(balance));
            updateFinalText();

        }


        /**
         * Builds the sentence under the balance, showing either the shortfall or the price. The
         * amount is in bold and a coin icon is placed inside the spaces that follow it.
         */
        private void updateFinalText() {
            StringBuilder builder = new StringBuilder();
            int finalBalance;
            String message;
            if (balance < storePlan.getCoins()) {

                // Shortfall case. With balance 30 and price 100 the amount is 70, and the text
                // becomes "70   " followed by the missing-coins message.
                finalBalance = storePlan.getCoins() - balance;
                builder.append(finalBalance).append("   ");
                message = getContext().getString(R.string.are_missing_in_vallet_to_pay_store_plan);
            } else {
                // Enough-coins case. With price 100 the text starts with "100   ", then the
                // deduction phrase, a space and the plan length.
                finalBalance = storePlan.getCoins();
                builder.append(finalBalance).append("   ").append(getContext().getString(R.string.will_deducted_from_wallet)).append(" ");
                // A plan of more than one month uses the plural string formatted with the month
                // count, for example 3. A count of 1 or less uses the singular string.
                message = storePlan.getPeriod().getMonths()>1 ?String.format(getContext().getString(R.string.count_months_plan),storePlan.getPeriod().getMonths()):String.format(getContext().getString(R.string.count_month_plan),storePlan.getPeriod().getMonths());
            }


            builder.append(message);


            Drawable coin = ContextCompat.getDrawable(getContext(), R.drawable.coin_boost);
            // The span indexes below depend on the amount being the first characters of this text.
            SpannableString spannableString = new SpannableString(builder.toString());
            if (coin != null) {
                coin.setBounds(0, 0, coin.getIntrinsicWidth(), coin.getIntrinsicHeight());
            }
            // the coin icon takes the place of the second character after the leading amount
            spannableString.setSpan(new CenteredImageSpan(coin), String.valueOf(finalBalance).length() + 1, String.valueOf(finalBalance).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            String make = String.valueOf(finalBalance);
            // indexOf finds the amount at index 0, because the builder starts with it. For 70, the
            // bold span covers indexes 0 to 2.
            final int start = builder.indexOf(make);
            final int end = builder.indexOf(make) + make.length();
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
            finalText.setText(spannableString);


        }


        /**
         * Handles btn1. The same balance test as the constructor decides the callback, so it
         * matches the label shown: onCoinsMissing under buy_plan, onPay under pay.
         */
        @OnClick
        void payClick() {
            dismiss();

            if (balance < storePlan.getCoins()) {
                if (listener != null)
                    listener.onCoinsMissing();
            } else {
                if (listener != null)
                    listener.onPay();
            }
        }


        /**
         * Handles btn2, which the constructor makes visible only in the shortfall case.
         */
        @OnClick
        void buyPlanClick() {
            dismiss();
            if (listener != null)
                listener.onBuyPlan();
        }


        /**
         * Closes the dialog without calling the listener.
         */
        @OnClick
        void plusTardClick() {
            dismiss();

        }


    }

}
