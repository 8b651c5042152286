/*
 * Fragment for a confirmation dialog shown after registration. onCreateDialog builds the inner
 * CustomDialog, which inflates dialog_registered_success, centres it at full screen width and
 * turns cancelling off. Its single button calls okClick, which closes the dialog and then tells
 * the OnDismissListener registered through setListener, if there is one.
 */
package com.obdafen.renrabex.ui.login.dialogs;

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

public class DialogSuccessRegistered extends BaseDialogFragment {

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
     * Non-static so okClick can reach the fragment's listener field.
     */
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

            setContentView(R.layout.dialog_registered_success);
            ButterKnife.bind(this);

            // Only the width is forced, for example 1080 pixels on a 1080-wide screen. The height
            // stays at what the layout asks for.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = screenWidth;
        }


        /**
         * The dialog is dismissed before the listener runs, and a null listener simply leaves the
         * dialog closed.
         */
        @OnClick
       void okClick() {
            dismiss();
            if (listener != null) {
                listener.dismiss();
            }
        }
    }

    public static DialogSuccessRegistered newInstance() {
        // The bundle is empty, but it ensures getArguments is never null for this fragment.
        Bundle bundle = new Bundle();
        DialogSuccessRegistered fragment = new DialogSuccessRegistered();
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        return fragment;
    }

    public interface OnDismissListener {
        void dismiss();
    }

    /**
     * Set through setListener, and it may stay null.
     */
    private OnDismissListener listener;

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CustomDialog(getActivity());
    }

}
