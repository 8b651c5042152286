/*
 * Shows a non-cancelable, full-screen, dimmed confirmation after a product is posted and reports
 * which of three buttons the user tapped. onCreateDialog builds the inner CustomDialog, which
 * inflates its layout and binds the buttons through ButterKnife. Each tap dismisses the dialog and
 * then calls the matching method of the PostedActionListener stored in the fragment. If
 * setListener was never called, a tap only closes the dialog.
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

public class DialogProductPosted extends BaseDialogFragment {

    /**
     * The field is read at click time, so a listener set after the dialog is shown still receives
     * later taps.
     */
    private PostedActionListener listener;

    /**
     * setCancelable(false) on the fragment keeps the back key from closing it, which leaves the
     * buttons as the only way out.
     */
    public static DialogProductPosted newInstance() {
        DialogProductPosted dialog = new DialogProductPosted();
        dialog.setCancelable(false);
        return dialog;
    }

    public void setListener(PostedActionListener listener) {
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
        return new CustomDialog(getActivity());
    }

    class CustomDialog extends Dialog {

        CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                // The feature request has to come before setContentView below, because Android
                // rejects feature requests once content has been added.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                // Together with FLAG_DIM_BEHIND, this darkens the screen behind the dialog. The
                // scale runs from 0, no dimming, to 1, fully dark.
                getWindow().setDimAmount(0.75f);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }
            setContentView(R.layout.dialog_product_posted);
            // Binding has to follow setContentView, because the button ids are looked up in the
            // inflated layout.
            ButterKnife.bind(this);
            DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
            // The window's own attribute object is edited so that the dialog covers the whole
            // display. For example, a 1080 by 1920 pixel screen gives a 1080 by 1920 window,
            // centred.
            WindowManager.LayoutParams wmlp = getWindow().getAttributes();
            wmlp.gravity = Gravity.CENTER;
            wmlp.width = displaymetrics.widthPixels;
            wmlp.height = displaymetrics.heightPixels;
        }

        @OnClick
        void addDetailsButtonClick() {
            // The dialog is dismissed first and the listener is told afterwards. With a null
            // listener the tap is just a close.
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
        void sellAnotherClick() {
            dismiss();
            if (listener != null) {
                listener.onSellAnother();
            }
        }
    }

    /**
     * There is one method per button, and the one that is called tells the caller what the user
     * chose.
     */
    public interface PostedActionListener {
        void onAddDetails();
        void onLater();
        void onSellAnother();
    }

}
