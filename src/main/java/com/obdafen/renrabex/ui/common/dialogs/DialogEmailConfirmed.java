/*
 * Shows an email-confirmed notice in a dialog the user cannot dismiss by back press or outside
 * touch; one button closes it. newInstance turns off cancelation on the fragment, and
 * onCreateDialog returns a CustomDialog that styles its window, inflates dialog_email_confirmed
 * and binds the button to laterClick. The overrides give BaseDialogFragment its outside-touch,
 * dimming and gravity settings.
 */
package com.obdafen.renrabex.ui.common.dialogs;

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

public class DialogEmailConfirmed extends BaseDialogFragment {

    public static DialogEmailConfirmed newInstance() {
        DialogEmailConfirmed dialog = new DialogEmailConfirmed();
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Inner, non-static, so it keeps a reference to its enclosing DialogEmailConfirmed.
     */
    class CustomDialog extends Dialog {

        CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);

            // Window features are requested before setContentView; Android rejects requestFeature
            // once content is set.
            if (getWindow() != null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                // 0.6 on the 0 to 1 scale darkens the content behind the dialog by 60%, together
                // with FLAG_DIM_BEHIND.
                getWindow().setDimAmount(0.6f);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }

            setContentView(R.layout.dialog_email_confirmed);
            // Must follow setContentView so laterButton can be found and wired to laterClick.
            ButterKnife.bind(this);

            // Centers the dialog and sizes its window to the display's full pixel width and
            // height.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = displayMetrics.widthPixels;
            params.height = displayMetrics.heightPixels;
        }

        /**
         * Since the dialog and fragment are both non-cancelable, this button is the user's only
         * way out.
         */
        @OnClick
        void laterClick() {
            dismiss();
        }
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

    /**
     * getActivity supplies the context, so the fragment must be attached when the dialog is
     * created.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new CustomDialog(getActivity());
        return dialog;
    }
}
