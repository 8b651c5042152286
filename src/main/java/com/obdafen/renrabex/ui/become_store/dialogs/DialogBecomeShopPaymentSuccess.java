/*
 * Shows a non-cancelable, centered, full-width dialog with one button that closes it and reports
 * completion. newInstance builds the fragment, and the caller may attach an OnCompleteListener.
 * onCreateDialog returns a CustomDialog, which sets up a transparent titleless window, inflates
 * and binds its layout, and sizes itself to the screen width. A click dismisses the dialog and
 * then calls completeClick when a listener is set.
 */
package com.obdafen.renrabex.ui.become_store.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import dialog.base.fragment.common.BaseDialogFragment;

import ma.renrabex.R;

public class DialogBecomeShopPaymentSuccess extends BaseDialogFragment {


    /**
     * The argument bundle stays empty. It is attached so the fragment has arguments from the
     * start.
     */
    public static DialogBecomeShopPaymentSuccess newInstance() {

        Bundle args = new Bundle();
        DialogBecomeShopPaymentSuccess fragment = new DialogBecomeShopPaymentSuccess();
        fragment.setArguments(args);
        // Turns off back-button cancellation at the fragment level. The inner dialog repeats this
        // on itself.
        fragment.setCancelable(false);

        return fragment;
    }


    /**
     * Stays null unless setListener is called. payClick checks for null before calling it.
     */
    private OnCompleteListener listener;

    public void setListener(OnCompleteListener dismissListener) {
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


    public interface OnCompleteListener {
        void completeClick();
    }


    /**
     * Inner, non-static class, so payClick can reach the fragment's listener.
     */
    class CustomDialog extends Dialog {


        public CustomDialog(@NonNull Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                // Called before setContentView, which Android requires for window feature
                // requests.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

            }
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setContentView(R.layout.dialog_become_a_shop_payment_success);
            // Must follow setContentView so the binding finds btnBlue in the inflated layout.
            ButterKnife.bind(this);


            // Makes the window as wide as the display in pixels, for example 720 on a
            // 720-pixel-wide screen.
            final int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = width;


        }

        @OnClick
        void payClick() {
            // The dialog is dismissed before the listener runs. When no listener is set, a click
            // only closes it.
            dismiss();
            if (listener != null)
                listener.completeClick();
        }


    }

}
