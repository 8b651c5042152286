/*
 * Shows a non-cancelable dialog built from its own layout, with one button that closes it.
 * onCreateDialog returns a CustomDialog, which hides the title, makes the window transparent, and
 * inflates and binds its layout. It also stretches itself to the screen width. A click dismisses
 * the dialog and then calls the fragment's close listener when one is held.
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

public class DialogBecomeShopPaymentInProgress extends BaseDialogFragment {


    /**
     * Read by the inner dialog's okClick. When it is null, a click only dismisses.
     */
    private OnCloseListener listener;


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


    public interface OnCloseListener {
        void onClose();
    }


    /**
     * Non-static, so it reads the enclosing fragment's listener field.
     */
    class CustomDialog extends Dialog {


        public CustomDialog(@NonNull Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                // Must come before setContentView below, because Android rejects feature requests
                // once content has been added.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                // The window and its decor view are both made transparent, so only the layout's
                // own background is drawn.
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

            }
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setContentView(R.layout.dialog_become_a_shop_payment_progress);
            // Runs after setContentView, because the binding looks up plusTard in the dialog's
            // current view tree.
            ButterKnife.bind(this);


            // Sets the window to the full screen width in pixels, for example 1080 on a
            // 1080-pixel-wide display, with centered gravity.
            final int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = width;


        }

        @OnClick
        void okClick() {
            // Dismisses first, so the listener runs after the dialog has already begun closing.
            dismiss();
            if (listener != null)
                listener.onClose();
        }


    }

}
