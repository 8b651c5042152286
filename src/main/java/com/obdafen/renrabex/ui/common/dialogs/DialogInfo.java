/*
 * Shows a message in a dialog with an OK button and an optional cancel button, and tells a
 * DialogCallback which one was pressed. Both constructors pass into setupDialog; the
 * three-argument form always hides cancel. Each click handler dismisses first and then calls the
 * callback, which may be null.
 */
package com.obdafen.renrabex.ui.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.dialogs.callback.DialogCallback;

import ma.renrabex.R;

public class DialogInfo extends Dialog {

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.cancelButton)
    Button cancelButton;

    private DialogCallback listener;

    /**
     * Same as the four-argument form with showCancel false.
     */
    public DialogInfo(Context context, String title, DialogCallback listener) {
        super(context, R.style.ActivityDialog);
        setupDialog(context, title, false, listener);
    }

    public DialogInfo(Context context, String title, boolean showCancel, DialogCallback listener) {
        super(context, R.style.ActivityDialog);
        setupDialog(context, title, showCancel, listener);
    }

    /**
     * Closes the dialog, then reports onCancel to the callback if one was given.
     */
    @OnClick
    void cancelClick() {
        dismiss();
        if (listener != null)
            listener.onCancel();
    }

    /**
     * Closes the dialog, then reports onDismiss to the callback if one was given.
     */
    @OnClick
    void okClick() {
        dismiss();
        if (listener != null)
            listener.onDismiss();
    }

    /**
     * Stores the listener before binding so clicks can reach it. Window features are requested
     * before setContentView, as Android requires.
     */
    private void setupDialog(Context context, String title, boolean showCancel, DialogCallback listener) {
        this.listener = listener;

        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        }

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setContentView(R.layout.dialog_info);
        ButterKnife.bind(this);

        // The window is centered and as wide as the screen in pixels; height is left unchanged.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = screenWidth;

        titleTextView.setText(title);

        // GONE removes the cancel button from layout entirely, so OK gets the freed space, rather
        // than leaving a blank gap.
        if (showCancel)
            cancelButton.setVisibility(View.VISIBLE);
        else
            cancelButton.setVisibility(View.GONE);

        // Lets a title longer than the view's height scroll inside the TextView.
        titleTextView.setMovementMethod(new ScrollingMovementMethod());
    }

}
