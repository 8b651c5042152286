/*
 * A confirmation dialog fragment, shown after a product is marked as sold, offers two actions. Its
 * inner CustomDialog uses the same full-screen, dimmed, non-cancelable window setup as
 * DialogMarkAsSold, with the dialog_mark_as_sold_success layout. Each button dismisses the dialog
 * and then calls the matching SuccessListener method. The listener set on the fragment is its only
 * state, and both callbacks are skipped while it is null.
 */
package com.obdafen.renrabex.ui.product_profile.dialogs;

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

public class DialogMarkSoldSuccess extends BaseDialogFragment {

    /**
     * This is null until setListener runs. Both button handlers check it before calling it.
     */
    private SuccessListener listener;

    public DialogMarkSoldSuccess() {

    }

    public static DialogMarkSoldSuccess newInstance() {
        DialogMarkSoldSuccess dialog = new DialogMarkSoldSuccess();
        dialog.setCancelable(false);
        return dialog;
    }

    public void setListener(SuccessListener listener) {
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

            // The no-title feature has to be requested before setContentView, so this block must
            // stay ahead of the layout inflation.
            if (getWindow() != null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                getWindow().setDimAmount(0.6f);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }

            setContentView(R.layout.dialog_mark_as_sold_success);
            // Binding here only attaches the click listeners for adAd and later. No view fields
            // are injected.
            ButterKnife.bind(this);

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // The attributes are edited in place to centre the window and size it to the screen's
            // pixel dimensions.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = displayMetrics.widthPixels;
            lp.height = displayMetrics.heightPixels;
        }

        @OnClick
        void adAd() {
            // Dismissal happens before the listener call, so the callback runs after this dialog
            // has started closing.
            dismiss();
            if (DialogMarkSoldSuccess.this.listener != null) {
                DialogMarkSoldSuccess.this.listener.onAnother();
            }
        }

        @OnClick
        void later() {
            dismiss();
            if (DialogMarkSoldSuccess.this.listener != null) {
                DialogMarkSoldSuccess.this.listener.onLater();
            }
        }
    }

    /**
     * Exactly one of these methods is called per dialog, matching the button that was tapped.
     */
    public interface SuccessListener {
        void onAnother();

        void onLater();
    }
}
