/*
 * Shows a modal, non-cancelable dialog with a transparent, dimmed window that closes only from its
 * OK button. newInstance builds the fragment with cancel turned off, and onCreateDialog supplies
 * the inner CustomDialog. That dialog inflates its layout, binds the button through ButterKnife
 * and reads the screen width for its window attributes.
 */
package com.obdafen.renrabex.ui.feed.dialogs;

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

public class DialogSearchAlertCreated extends BaseDialogFragment {

    public static DialogSearchAlertCreated newInstance() {
        DialogSearchAlertCreated fragment = new DialogSearchAlertCreated();
        // With cancel off, back presses don't close the dialog; only okClick dismisses it.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    protected int getWindowGravity() {
        return 15;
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
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CustomDialog(getActivity());
    }

    class CustomDialog extends Dialog {

        CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                // The no-title feature must be requested before setContentView below, or the
                // window rejects the request.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                // The 0.75 dim amount only takes effect because of the FLAG_DIM_BEHIND flag added
                // on the next line.
                getWindow().setDimAmount(0.75f);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }
            setContentView(R.layout.dialog_search_alert);

            // Binding must follow setContentView so the OK button exists when the binding looks it
            // up.
            ButterKnife.bind(this);

            int display_width = context.getResources().getDisplayMetrics().widthPixels;

            WindowManager.LayoutParams lp = this.getWindow()
                    .getAttributes();
            lp.gravity = Gravity.CENTER;
            // On a display 1080 px wide, the window width becomes 1080, the full display width.
            lp.width = display_width;
        }

        @OnClick
        void okClick() {
            dismiss();
        }
    }
}
