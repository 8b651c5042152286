/*
 * A dialog fragment whose dialog is the inner CustomDialog, built from a layout whose two buttons
 * ButterKnife binds to adClick and laterClick. Each click dismisses the dialog first and then
 * tells the optional listener which choice was made. The overrides fix the window: centered,
 * dimmed behind, and not closed by a touch outside.
 */
package com.obdafen.renrabex.ui.main.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import dialog.base.fragment.common.BaseDialogFragment;

import ma.renrabex.R;

/**
 * Offered once registration is done: post a first ad now, or later.
 */
public class DialogPostAdAfterRegister extends BaseDialogFragment {

    public interface PostAdListener {
        void onAdClicked();

        void onLaterClicked();
    }

    private PostAdListener listener;

    public static DialogPostAdAfterRegister newInstance() {
        return new DialogPostAdAfterRegister();
    }

    public void setListener(PostAdListener listener) {
        this.listener = listener;
    }

    /**
     * Not static, so its clicks read the fragment's listener field at click time; a listener set
     * after the dialog is built still gets the calls.
     */
    class CustomDialog extends Dialog {

        CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                // Window features have to be requested before content is set, so this comes before
                // setContentView.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
            setContentView(R.layout.dialog_post_ad_after_register);
            // Must follow setContentView, since binding looks the buttons up in the inflated
            // layout.
            ButterKnife.bind(this);
        }

        @OnClick
        void adClick() {
            dismiss();
            if (listener != null) {
                listener.onAdClicked();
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
        // The fragment's activity serves as the dialog's context.
        return new CustomDialog(getActivity());
    }
}
