/*
 * Shows a full-screen, dimmed dialog after a product is posted. It offers to boost the ad, to add
 * details, or to postpone. onCreateDialog builds the inner CustomDialog, which inflates
 * dialog_product_posted_go_boost and binds its buttons with ButterKnife. Each button dismisses the
 * dialog and then forwards the choice to the GoBoostActionListener held in the fragment, if there
 * is one.
 */
package com.obdafen.renrabex.ui.product_create_edit.dialogs;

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

public class DialogProductPostedGoBoost extends BaseDialogFragment {

    /**
     * No setter for this field appears in this class. While it stays null, every button only
     * closes the dialog.
     */
    private GoBoostActionListener listener;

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
        // getActivity() supplies the context, so the fragment must be attached when the dialog is
        // created.
        return new CustomDialog(getActivity());
    }

    class CustomDialog extends Dialog {

        CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                // The request must run before setContentView, because Android refuses window
                // features once content is set.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                // FLAG_DIM_BEHIND applies this 0.75 dim amount to everything behind the dialog
                // window.
                getWindow().setDimAmount(0.75f);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }
            setContentView(R.layout.dialog_product_posted_go_boost);
            ButterKnife.bind(this);
            DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
            // Width and height are set to the display's pixel size, so the dialog fills the
            // screen. For example, a 720 by 1280 screen gives a 720 by 1280 window.
            WindowManager.LayoutParams wmlp = getWindow().getAttributes();
            wmlp.gravity = Gravity.CENTER;
            wmlp.width = displaymetrics.widthPixels;
            wmlp.height = displaymetrics.heightPixels;
        }

        @OnClick
        void addDetailsButtonClick() {
            dismiss();
            if (listener != null) {
                listener.onAddDetails();
            }
        }

        @OnClick
        void laterButtonClick() {
            dismiss();
            if (listener != null) {
                listener.onLater();
            }
        }

        @OnClick
        void boostAdClick() {
            // The dialog is dismissed before the listener is notified, so the listener's work
            // happens with this dialog already closing.
            dismiss();
            if (listener != null) {
                listener.onBoostAd();
            }
        }
    }

    /**
     * Only one of these is called per tap, and which one matches the button that was pressed.
     */
    public interface GoBoostActionListener {
        void onAddDetails();
        void onLater();
        void onBoostAd();
    }

}
