/*
 * Shows a modal confirmation before a user is blocked and reports a positive answer through
 * BlockConfirmListener. onCreateDialog builds the inner CustomDialog, which inflates
 * dialog_block_user, dims the screen behind it by 0.75 and sets its width to the full display
 * width. The cancel handler only dismisses. The confirm handler dismisses and then calls
 * onConfirm, so the answer is lost unless setListener was called before that tap.
 */
package com.obdafen.renrabex.ui.blocked_users.dialogs;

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

public class DialogBlockUser extends BaseDialogFragment {
    private BlockConfirmListener listener;


    public static DialogBlockUser newInstance() {
        DialogBlockUser fragment = new DialogBlockUser();
        // Back presses cannot close it, and isCancelableOnTouchOutside blocks outside taps, so
        // only the two buttons end the dialog.
        fragment.setCancelable(false);

        return fragment;
    }

    public void setListener(BlockConfirmListener listener) {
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


    /**
     * A non-static inner class, so its click handlers can read the enclosing fragment's listener
     * field.
     */
    class CustomDialog extends Dialog {

        CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);

            if (getWindow()!=null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                getWindow().setDimAmount(0.75f);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }

            // The no-title request above has to come before setContentView, because Android
            // rejects requestFeature once content has been added.
            setContentView(R.layout.dialog_block_user);

            ButterKnife.bind(this);

            int width = context.getResources().getDisplayMetrics().widthPixels;

            WindowManager.LayoutParams params = getWindow().getAttributes();

            params.gravity = Gravity.CENTER;

            params.width = width;

        }

        @OnClick
        void cancelClick() {
            dismiss();
        }

        @OnClick
        void unblockClick() {
            dismiss();
            // The listener is read at tap time, so a listener set after the dialog is shown still
            // receives the confirmation.
            if (listener != null)
                listener.onConfirm();
        }
    }

    public interface BlockConfirmListener {
        void onConfirm();
    }
}
