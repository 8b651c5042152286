/*
 * Shows a dialog pinned to the bottom of the screen that either confirms an existing email or asks
 * for a new one. The constructor picks the mode from the email argument and shows one of two
 * views. doneClick repeats the same test to choose which listener method to call. In entry mode an
 * empty field keeps the dialog open.
 */
package com.obdafen.renrabex.ui.complete_account.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ma.renrabex.R;

public class DialogConfirmEmail extends Dialog {
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.enabled)
    View enabledView;
    @BindView(R.id.disabled)
    View disabledView;
    @BindView(R.id.emailText)
    TextView emailText;


    /**
     * Kept so doneClick can repeat the mode test made in the constructor.
     */
    private String email;
    private OnEmailConfirmListener listener;


    public DialogConfirmEmail(Context context, String email, OnEmailConfirmListener listener) {
        super(context, R.style.ActivityDialogFromBottom);
        this.listener = listener;
        this.email = email;
        if (getWindow() != null) {
            // Must come before setContentView, as Android allows feature requests only before
            // content is set.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_confirm_email);

        ButterKnife.bind(this);

        int widthLcl = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = widthLcl;

        // A non-null, non-empty email selects confirmation mode: the disabled view is shown, the
        // entry view is hidden and the email is displayed. A null or empty email shows the entry
        // view instead.
        if (email != null && email.length() > 0) {
            disabledView.setVisibility(View.VISIBLE);
            enabledView.setVisibility(View.GONE);
            emailText.setText(email);
        } else {
            disabledView.setVisibility(View.GONE);
            enabledView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    void doneClick() {
        if(email != null && email.length() > 0) {
            listener.onEmailConfirmed();
        } else {
            // Entry mode with nothing typed returns early, so no callback fires and the dialog
            // stays open.
            if(editText.getText().length() > 0) {
                listener.onEmailEntered(editText.getText().toString());
            } else {
                return;
            }
        }
        // Reached only after one of the two callbacks has run.
        dismiss();
    }


    /**
     * onEmailConfirmed fires in confirmation mode; onEmailEntered receives the typed text in entry
     * mode.
     */
    public interface OnEmailConfirmListener {
        void onEmailConfirmed();

        void onEmailEntered(String email);
    }
}
