/*
 * Asks the user to confirm an unblock in a modal dialog and reports a confirmation through
 * UnblockConfirmListener. onCreateDialog builds the inner CustomDialog, which inflates
 * dialog_unblock_user, dims what is behind it by 0.75 and sets its width to the full display
 * width. Cancel only dismisses. The confirm button dismisses first and then calls onConfirm, so
 * nothing is reported unless setListener was called before that tap.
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

public class DialogUnBlockUser extends BaseDialogFragment {
    private UnblockConfirmListener listener;


    public static DialogUnBlockUser newInstance() {
        DialogUnBlockUser fragment = new DialogUnBlockUser();
        // Marked non-cancelable so back presses do not close it; outside taps are refused by
        // isCancelableOnTouchOutside.
        fragment.setCancelable(false);

        return fragment;
    }

    public void setListener(UnblockConfirmListener listener) {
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
     * An inner instance class, so unblockClick can reach the fragment's listener without passing
     * it in.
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

            // Window features are requested above, before this call, because requestFeature fails
            // once content has been set.
            setContentView(R.layout.dialog_unblock_user);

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
            if (listener != null)
                listener.onConfirm();
        }
    }

    public interface UnblockConfirmListener {
        void onConfirm();
    }
}
