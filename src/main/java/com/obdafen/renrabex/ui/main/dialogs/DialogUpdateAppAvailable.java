/*
 * A dialog fragment that keeps the forceUpdate flag in its arguments and reads it back through
 * isForced whenever it is needed. newInstance also makes the fragment non-cancelable when forced.
 * CustomDialog then hides the later button, and its update click opens the store listing but
 * leaves the dialog open. Each click reaches the optional listener after the dialog's own action.
 */
package com.obdafen.renrabex.ui.main.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.AppNavigator;

import dialog.base.fragment.common.BaseDialogFragment;

import ma.renrabex.R;

/**
 * A newer version is out: update opens the store listing. An optional update can be put off
 * with later; a forced one has no later and can't be dismissed.
 */
public class DialogUpdateAppAvailable extends BaseDialogFragment {

    public interface UpdateListener {
        void onUpdateClicked();

        void onLaterClicked();
    }

    private UpdateListener listener;

    /**
     * E.g. newInstance(true) stores forceUpdate true and turns cancelling off, so back cannot
     * close the dialog and the later button is hidden.
     */
    public static DialogUpdateAppAvailable newInstance(boolean forceUpdate) {
        Bundle args = new Bundle();
        args.putBoolean("forceUpdate", forceUpdate);
        DialogUpdateAppAvailable dialog = new DialogUpdateAppAvailable();
        dialog.setArguments(args);
        dialog.setCancelable(!forceUpdate);
        return dialog;
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    private boolean isForced() {
        // With no arguments, e.g. a fragment built without newInstance, the update counts as
        // optional.
        return getArguments() != null && getArguments().getBoolean("forceUpdate");
    }

    class CustomDialog extends Dialog {
        @BindView(R.id.laterButton)
        View laterButton;

        CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
            setContentView(R.layout.dialog_update_app_available);
            ButterKnife.bind(this);
            // Must come after bind, which sets laterButton; a forced update leaves only the update
            // button.
            laterButton.setVisibility(isForced() ? View.GONE : View.VISIBLE);
        }

        @OnClick
        void updateClick() {
            // The store listing opens in every case; only an optional update closes the dialog, so
            // a forced one stays up when the user comes back.
            AppNavigator.getInstance().openStoreListing(getContext());
            if (!isForced()) {
                dismiss();
            }
            if (listener != null) {
                listener.onUpdateClicked();
            }
        }

        @OnClick
        void laterClick() {
            dismiss();
            if (listener != null) {
                listener.onLaterClicked();
            }
        }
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
        return Gravity.CENTER;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CustomDialog(getActivity());
    }
}
