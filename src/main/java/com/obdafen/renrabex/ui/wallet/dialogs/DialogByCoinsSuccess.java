/*
 * Shows a non-cancellable dialog that reports a coin purchase. newInstance stores the Payment as
 * JSON in the fragment arguments. When the fragment builds its dialog, the inner CustomDialog
 * inflates its layout, binds its views and reads the payment back from the arguments. It then
 * fills in the coin count, title and description, choosing the text by whether the payment is
 * still in progress. Tapping plusTard dismisses the dialog and then notifies the optional
 * OnOkClickListener passed to setOkClickListener.
 */
package com.obdafen.renrabex.ui.wallet.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdafen.renrabex.models.Payment;
import com.google.gson.Gson;

import dialog.base.fragment.common.BaseDialogFragment;

import ma.renrabex.R;

public class DialogByCoinsSuccess extends BaseDialogFragment {


    private OnOkClickListener listener;

    private Payment payment;

    /**
     * Turning the payment into a JSON string lets it travel in the argument Bundle; the listener,
     * by contrast, lives only in a field and is not carried in the arguments.
     */
    public static DialogByCoinsSuccess newInstance(Payment payment) {
        Bundle args = new Bundle();
        args.putString("payment", new Gson().toJson(payment));

        DialogByCoinsSuccess fragment = new DialogByCoinsSuccess();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }


    /**
     * Does nothing when the fragment has no arguments, so the fragment must be created through
     * newInstance for the dialog constructor to find a payment.
     */
    private void readPaymentArgument() {
        if (getArguments() != null) {
            payment = new Gson().fromJson(getArguments().getString("payment"), Payment.class);
        }
    }


    public void setOkClickListener(OnOkClickListener listener) {
        this.listener = listener;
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
        // CustomDialog reads the payment argument while it is being constructed, so the arguments
        // must already be set when this runs.
        return new CustomDialog(getActivity());
    }

    class CustomDialog extends Dialog {

        @BindView(R.id.coinsCount)
        TextView coinsCountTextView;
        @BindView(R.id.title)
        TextView titleTextView;
        @BindView(R.id.finalText)
        TextView descriptionTextView;


        public CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);

            if (getWindow() != null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            }
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setContentView(R.layout.dialog_by_coins_success);
            ButterKnife.bind(this);
            // The payment has to be parsed here, before the lines below read its plan to fill the
            // text views.
            readPaymentArgument();

            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // Makes the window as wide as the display in pixels, e.g. 1080 on a 1080-pixel-wide
            // screen, with centred gravity.
            layoutParams.width = width;

            coinsCountTextView.setText(String.valueOf(payment.getPlan().getCoins()));

            // In-progress payments get a waiting title and message with no count in the text;
            // otherwise the success title is shown and the description is formatted with the
            // plan's coin count, e.g. 50 coins puts 50 into your_account_recharged.
            if (payment.isInProgress()) {
                titleTextView.setText(R.string.waiting_for_payment);
                descriptionTextView.setText(R.string.when_you_receive_a_payment_your_account_will_be_recharged);
            } else {
                titleTextView.setText(R.string.succes);
                descriptionTextView.setText(String.format(getString(R.string.your_account_recharged), payment.getPlan().getCoins()));
            }
        }

        @OnClick(R.id.plusTard)
        void later() {
            dismiss();
            if (listener != null) {
                listener.okClick();
            }
        }
    }



    public interface OnOkClickListener {
        void okClick();
    }
}
