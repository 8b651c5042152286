/*
 * A modal prompt inviting the user to rate the app in the store; DialogRateApp shows it for
 * ratings of four or five. The fragment turns off cancelling by back press and by outside touch,
 * and creates CustomDialog. CustomDialog inflates dialog_rate_app_play and dims the screen behind
 * it. The rate button closes the prompt and opens the store listing through AppNavigator, and the
 * later button only closes it.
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

import com.obdafen.renrabex.ui.common.AppNavigator;

import dialog.base.fragment.common.BaseDialogFragment;

import ma.renrabex.R;

public class DialogRateOnGooglePlay extends BaseDialogFragment {

    /**
     * setCancelable(false) keeps the back button from closing the fragment's dialog.
     */
    public static DialogRateOnGooglePlay newInstance() {
        DialogRateOnGooglePlay instance = new DialogRateOnGooglePlay();
        instance.setCancelable(false);
        return instance;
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
            setContentView(R.layout.dialog_rate_app_play);
            ButterKnife.bind(this);

            // Centers the window and sets its width to the full screen width in pixels.
            int width = ctx.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = width;
        }

        @OnClick
        void laterClick() {
            dismiss();
        }

        @OnClick
        void rateClick() {
            // Dismisses first, then opens the store listing. getContext still returns the Dialog's
            // stored context after dismiss.
            dismiss();
            AppNavigator.getInstance().openStoreListing(getContext());
        }
    }
}
