/*
 * Shows a dialog pinned to the bottom of the screen with one text field for a phone number,
 * prefilled with the current value. Pressing done hands the typed text to an optional listener and
 * closes the dialog, but only when the field is not empty.
 */
package com.obdafen.renrabex.ui.complete_account.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ma.renrabex.R;

public class DialogSetPhoneNumber extends Dialog {
    @BindView(R.id.editText)
    EditText editText;

    private String phoneNumber;
    private OnPhoneNumberSetListener listener;


    public DialogSetPhoneNumber(Context context, String phoneNumber, OnPhoneNumberSetListener listener) {
        super(context, R.style.ActivityDialogFromBottom);
        this.listener = listener;
        this.phoneNumber = phoneNumber;

        if (getWindow() != null) {
            // Runs before setContentView, because window features cannot be requested after
            // content is set.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_set_phone_number);

        ButterKnife.bind(this);

        int widthLcl = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = widthLcl;

        // Prefills the field so the current number can be edited rather than retyped.
        editText.setText(phoneNumber);
    }

    @OnClick
    void doneClick() {
        // Empty input keeps the dialog open. A null listener skips the callback but the dialog
        // still closes.
        if (editText.getText().toString().length() > 0) {
            if(listener != null) {
                listener.onPhoneNumberSet(editText.getText().toString());
            }
            dismiss();
        }
    }


    public interface OnPhoneNumberSetListener {
        void onPhoneNumberSet(String phoneNumber);

    }
}
