/*
 * A modal, dimmed dialog fragment with a single later button that closes it; DialogRateApp shows
 * it for ratings of one to three. newInstance and the overrides turn off cancelling by the back
 * button and by outside touches. onCreateDialog builds the inner CustomDialog, which inflates
 * dialog_contact_questions and relies on its binding to route the button to later.
 */
package com.obdafen.renrabex.ui.common.dialogs.rate;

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

public class DialogContactQuestions extends BaseDialogFragment {

    public static DialogContactQuestions newInstance() {
        DialogContactQuestions instance = new DialogContactQuestions();
        instance.setCancelable(false);
        return  instance;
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
     * The fragment asks for its dialog here, and the dialog is built with the hosting activity as
     * its context.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CustomDialog(getActivity());
    }


    class CustomDialog extends Dialog {

        CustomDialog(Context ctx) {
            super(ctx, R.style.ActivityDialog);
            if (getWindow() != null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                getWindow().setDimAmount(0.75F);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }
            setContentView(R.layout.dialog_contact_questions);
            ButterKnife.bind(this);

            // Centers the window and sets its width to the full screen width in pixels.
            int width = ctx.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = width;
        }

        /**
         * Closes the dialog. Back presses and outside touches are turned off, so this button is
         * how the user leaves it.
         */
        @OnClick
        void later() {
            dismiss();
        }
    }
}
