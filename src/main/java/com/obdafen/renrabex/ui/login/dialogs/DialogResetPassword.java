/*
 * Fragment that shows a full-screen dialog for a password reset, with two choices. onCreateDialog
 * builds the inner CustomDialog, which dims what lies behind it, inflates dialog_reset_password
 * and binds both buttons. The later button only dismisses. The reset button dismisses and then
 * calls the OnResetListener registered through setListener, if one is set. The listener is held on
 * the fragment, so it must be set before the user taps reset.
 */
package com.obdafen.renrabex.ui.login.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import dialog.base.fragment.common.BaseDialogFragment;

import ma.renrabex.R;

public class DialogResetPassword extends BaseDialogFragment {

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

    /**
     * Optional; when it is null, the reset button only closes the dialog.
     */
    private OnResetListener listener;

    public interface OnResetListener {
        void reset();
    }

    public void setListener(OnResetListener listener) {
        this.listener = listener;
    }

    /**
     * Non-static so the click handlers can reach the fragment's listener field.
     */
    class CustomDialog extends Dialog {

        CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);

            if (getWindow() != null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                // A dim amount of 0.75 darkens the content behind by 75 percent, and it only
                // applies because FLAG_DIM_BEHIND is added next.
                getWindow().setDimAmount(0.75f);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }

            // The layout is inflated after the window features are requested, as Android requires,
            // and ButterKnife.bind then attaches the reset and later handlers.
            setContentView(R.layout.dialog_reset_password);
            ButterKnife.bind(this);

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = displayMetrics.widthPixels;
            // Height as well as width come from the display metrics, for example 1080 by 1920, so
            // the dialog covers the whole screen.
            layoutParams.height = displayMetrics.heightPixels;
        }


        @OnClick
        void laterButtonClick() {
            dismiss();
        }


        @OnClick
       void sellAnotherClick() {
            dismiss();
            if (listener != null) {
                listener.reset();
            }
        }
    }

    /**
     * No arguments are needed, because the only input is the listener set afterwards.
     */
    public static DialogResetPassword newInstance() {
        DialogResetPassword fragment = new DialogResetPassword();
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CustomDialog(getActivity());
    }

}
