/*
 * Presents a non-cancelable prompt, hosted in a dialog fragment, that asks the user to report a
 * message now or later. The fragment passes its window preferences to BaseDialogFragment and
 * builds an inner CustomDialog. Because CustomDialog is a non-static inner class, it reads the
 * fragment's listener directly. Each button closes the dialog and then calls onReport or onLater.
 */
package com.obdafen.renrabex.ui.conversation.dialogs;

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

public class DialogReportMessage extends BaseDialogFragment {

    private ReportListener listener;

    /**
     * Cancel-by-back is switched off here, so the prompt is left through one of its two buttons.
     */
    public static DialogReportMessage newInstance() {
        DialogReportMessage fragment = new DialogReportMessage();
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * Must be set before either button can be tapped. Both handlers skip the listener when it is
     * null.
     */
    public void setListener(ReportListener listener) {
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
        // A new CustomDialog is built each time the fragment asks for its dialog, with the hosting
        // activity as its context.
        return new CustomDialog(getActivity());
    }

    class CustomDialog extends Dialog {

        CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                // The dim amount runs from 0 for no dimming to 1 for full; FLAG_DIM_BEHIND is what
                // makes the window apply it to the content behind.
                getWindow().setDimAmount(0.75f);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }
            setContentView(R.layout.dialog_report_message);
            // Binding follows setContentView so that the report and cancelButton views already
            // exist when their click listeners are attached.
            ButterKnife.bind(this);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams wlp = getWindow().getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = width;
        }

        @OnClick
        void laterButtonClick() {
            dismiss();
            if (listener != null) {
                listener.onLater();
            }
        }

        @OnClick
        void reportClick() {
            dismiss();
            if (listener != null) {
                listener.onReport();
            }
        }
    }

    public interface ReportListener {
        void onReport();
        void onLater();
    }
}
