/*
 * Shows a non-cancelable confirmation dialog for logging out and reports a confirmed logout to
 * whoever registered an OnLogoutListener. newInstance builds the fragment, and onCreateDialog
 * creates the inner CustomDialog. CustomDialog sets up a transparent, untitled, full-width window
 * and binds its buttons. The later button only dismisses, while the logout button dismisses and
 * then calls okClick on the listener if one is set.
 */
package com.obdafen.renrabex.ui.profile_settings.dialogs;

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

public class DialogLogout extends BaseDialogFragment {
    private OnLogoutListener listener;

    public static DialogLogout newInstance() {
        Bundle args = new Bundle();
        DialogLogout fragment = new DialogLogout();
        fragment.setArguments(args);
        // Back presses cannot close the dialog, and outside touches are disabled too, so the user
        // must pick one of the two buttons.
        fragment.setCancelable(false);
        return fragment;
    }

    private void checkArguments() {
        getArguments();
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one; with none set, a logout
     * click just closes the dialog.
     */
    public void setOnLogoutListener(OnLogoutListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isBackgroundDimmed() {
        return true;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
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
                // requestFeature is called before setContentView below, which Android requires for
                // window features.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            }

            setCanceledOnTouchOutside(false);
            setCancelable(false);

            setContentView(R.layout.dialog_logout);
            // Bind ButterKnife to this dialog
            ButterKnife.bind(this);

            checkArguments();

            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = width;
        }

        @OnClick
        void later() {
            dismiss();
        }

        @OnClick
        void logout() {
            dismiss();
            if (listener != null)
                listener.okClick();
        }
    }

    public interface OnLogoutListener {
        void okClick();
    }
}
