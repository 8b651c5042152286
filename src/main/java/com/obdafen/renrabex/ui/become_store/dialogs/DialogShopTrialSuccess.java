/*
 * Shows a full-screen, non-cancellable message after a store trial starts, with a description text
 * and buttons to continue or view the shop. newInstance packs the showComplete flag and the title
 * into the fragment arguments. CustomDialog reads them back after binding its views. It hides the
 * continue button when the flag is false and shows the title as the description. Either button
 * dismisses the dialog and then notifies the TrialSuccessListener if one is set.
 */
package com.obdafen.renrabex.ui.become_store.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dialog.base.fragment.common.BaseDialogFragment;

import ma.renrabex.R;

public class DialogShopTrialSuccess extends BaseDialogFragment {
    private TrialSuccessListener listener;
    private boolean showComplete;
    private String title;

    public static DialogShopTrialSuccess newInstance(boolean showComplete, String title) {
        Bundle args = new Bundle();
        args.putBoolean("showComplete", showComplete);
        args.putString("title", title);
        DialogShopTrialSuccess fragment = new DialogShopTrialSuccess();
        fragment.setArguments(args);
        fragment.setCancelable(false);

        return fragment;
    }

    /**
     * Fills the fields rather than returning values. With no arguments, showComplete stays false,
     * so the continue button is hidden, and title stays null.
     */
    private void readArguments()
    {
        if (getArguments() != null)
        {
            showComplete = getArguments().getBoolean("showComplete");
            title = getArguments().getString("title");
        }
    }

    public void setListener(TrialSuccessListener listener) {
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
        @BindView(R.id.btn_continue)
        View btn_continue;
        @BindView(R.id.description)
        TextView descriptionTextView;

        CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);

            if (getWindow() != null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                // Dims what lies behind the dialog by 0.6. FLAG_DIM_BEHIND is what makes the dim
                // amount take effect.
                getWindow().setDimAmount(0.6f);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }
            setContentView(R.layout.dialog_trial_store_success);
            ButterKnife.bind(this);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = width;
            // Height as well as width is set to the display size, so the transparent window spans
            // the whole screen.
            wlp.height = height;

           // Runs after ButterKnife.bind because the next lines use btn_continue and
           // descriptionTextView.
           readArguments();

            if (!showComplete)
                btn_continue.setVisibility(View.GONE);

            descriptionTextView.setText(title);
        }

        @OnClick
        void continueClick()
        {
            // Both handlers dismiss before notifying, so the listener runs while the dialog is
            // already closing.
            dismiss();
            if (listener != null)
                listener.onContinue();
        }

        @OnClick
        void viewShopClick()
        {
            dismiss();
            if (listener != null)
                listener.onViewShop();
        }
    }


    public interface TrialSuccessListener
    {
        void onViewShop();
        void onContinue();
    }
}
