/*
 * Shows a non-cancellable information dialog with a single plusTard button that closes it. The
 * fragment supplies an inner CustomDialog, which sets up a title-less, transparent window and
 * inflates the layout. It then binds the click handler and stretches the window to the full
 * display width. Cancelling by back press or outside touch is turned off both on the fragment and
 * on the dialog itself.
 */
package com.obdafen.renrabex.ui.wallet.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import dialog.base.fragment.common.BaseDialogFragment;

import ma.renrabex.R;

public class DialogWhatAreCoins extends BaseDialogFragment {



    public static DialogWhatAreCoins newInstance() {
        Bundle args = new Bundle();
        DialogWhatAreCoins fragment = new DialogWhatAreCoins();
        fragment.setArguments(args);
        // Along with the dialog's own cancel settings, this leaves plusTard as the only way to
        // close the dialog.
        fragment.setCancelable(false);
        return fragment;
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
        return new CustomDialog(getActivity());
    }

    class CustomDialog extends Dialog {


        public CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);

            // Clearing the background on both the window and its decor view lets the inflated
            // layout supply all visible background.
            if (getWindow() != null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            }
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setContentView(R.layout.dialog_what_are_coins);
            ButterKnife.bind(this);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // Uses the display width in pixels, e.g. 720 on a 720-pixel-wide screen, with centred
            // gravity.
            layoutParams.width = width;
        }

        @OnClick(R.id.plusTard)
        void okClick() {
            dismiss();
        }

    }

}
