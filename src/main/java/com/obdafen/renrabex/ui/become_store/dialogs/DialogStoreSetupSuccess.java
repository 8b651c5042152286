/*
 * Shows a non-cancellable success dialog after a store is set up, with one button to go to the
 * store and one to dismiss for now. The fragment only supplies the window options and a
 * CustomDialog. The dialog inflates its layout, binds its two click handlers and spans the screen
 * width. Each handler dismisses and then calls the matching StoreSetupListener method when a
 * listener is set.
 */
package com.obdafen.renrabex.ui.become_store.dialogs;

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

public class DialogStoreSetupSuccess extends BaseDialogFragment {
    /**
     * Read by both handlers, which skip the callback while it is null.
     */
    private StoreSetupListener listener;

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
            if (getWindow() != null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            }

            setCanceledOnTouchOutside(false);
            setCancelable(false);

            setContentView(R.layout.dialog_store_success);
            // Binding must follow setContentView; it attaches the click handlers to plusTard and
            // btnBlue in the inflated layout.
            ButterKnife.bind(this);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = width;

        }

        /**
         * Reached from the btnBlue button.
         */
        @OnClick
        void goStoreClick() {
            dismiss();
            if (listener != null)
                listener.onGoStore();
        }

        /**
         * Reached from the plusTard button.
         */
        @OnClick
        void okClick() {
            dismiss();
            if (listener != null)
                listener.onOkay();
        }
    }

    public interface StoreSetupListener {
        void onGoStore();

        void onOkay();
    }
}
