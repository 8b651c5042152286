/*
 * Shows a non-cancellable dialog with two buttons, plusTard and btnBlue. The fragment creates an
 * inner CustomDialog that inflates its layout, binds the two click handlers and sizes the window
 * to the display width. plusTard only dismisses. btnBlue dismisses and then notifies the
 * OnInviteClickListener registered through setListener, if any.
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

public class DialogHowGetCoins extends BaseDialogFragment {


    private OnInviteClickListener listener;


    /**
     * The argument Bundle is empty; the dialog reads nothing from it.
     */
    public static DialogHowGetCoins newInstance() {
        Bundle args = new Bundle();
        DialogHowGetCoins fragment = new DialogHowGetCoins();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }


    /**
     * The listener is kept only in a field, not in the arguments, so when it is null a tap on
     * btnBlue closes the dialog with no callback.
     */
    public void setListener(OnInviteClickListener listener) {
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


        public CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);

            // requestFeature has to run before setContentView below, which is why the window is
            // set up first.
            if (getWindow() != null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            }
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setContentView(R.layout.dialog_how_get_coins);
            ButterKnife.bind(this);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = width;
        }

        @OnClick(R.id.plusTard)
        void okClick() {
            dismiss();
        }

        @OnClick(R.id.btnBlue)
        void inviteClick() {
            // Dismissal comes before the callback, so the listener runs after the dialog has
            // already been asked to close.
            dismiss();
            if (listener != null) {
                listener.onInviteClick();
            }
        }

    }



    public interface OnInviteClickListener {
        void onInviteClick();
    }

}
