/*
 * Shows a non-cancelable information dialog from four values passed as plain Bundle entries:
 * title, description, day count and an image resource. newInstance stores them, and onCreateDialog
 * builds the inner CustomDialog. Its constructor reads them back through loadArguments and writes
 * them straight into the bound views. Tapping plusTard only dismisses the dialog.
 */
package com.obdafen.renrabex.ui.boost_ad.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dialog.base.fragment.common.BaseDialogFragment;

import ma.renrabex.R;

import pl.droidsonroids.gif.GifImageView;

public class DialogBoostInfo extends BaseDialogFragment {
    private String title;
    private String description;
    private int resImage;
    private int days;

    /**
     * In the parameter list days comes before resImage, so callers must not swap the two ints.
     */
    public static DialogBoostInfo newInstance(String title, String description, int days, int resImage) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putInt("resImage", resImage);
        args.putInt("days", days);
        DialogBoostInfo fragment = new DialogBoostInfo();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * Without arguments the strings stay null and both ints stay 0, so the constructor sets empty
     * text, image resource 0 and a count of "0".
     */
    private void loadArguments() {
        if (getArguments() != null) {
            this.title = getArguments().getString("title");
            this.description = getArguments().getString("description");
            this.resImage = getArguments().getInt("resImage");
            this.days = getArguments().getInt("days");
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
        return 15;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // CustomDialog is an inner class and reads the fields loaded here.
        return new CustomDialog(getActivity());
    }

    class CustomDialog extends Dialog {

        @BindView(R.id.iconImage) GifImageView iconImage;
        @BindView(R.id.countDays) TextView countDays;
        @BindView(R.id.finalText) TextView finalText;
        @BindView(R.id.title) TextView titleTextView;


        public CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                // A window feature must be requested before setContentView.
                getWindow().requestFeature(1);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            }
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setContentView((int) R.layout.dialog_boost_info);
            ButterKnife.bind(this);
            // Runs after ButterKnife.bind and before the views are filled, because the setText
            // calls below read the loaded fields.
            loadArguments();
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = 17;
            lp.width = width;
            titleTextView.setText(title);
            finalText.setText(description);
            iconImage.setImageResource(resImage);
            // String.valueOf is needed because setText(int) would treat days as a string resource
            // id. For example, 7 displays as "7".
            countDays.setText(String.valueOf(days));

        }

        @OnClick(R.id.plusTard) void later() {
            dismiss();
        }
    }
}
