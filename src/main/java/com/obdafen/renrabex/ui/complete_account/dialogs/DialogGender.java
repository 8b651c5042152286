/*
 * Shows a dialog pinned to the bottom of the screen with a two-item wheel for choosing gender. It
 * maps the stored codes "M" and "F" to wheel positions and back. The constructor preselects from
 * the given code, and done reports the code of the current position before closing the dialog.
 */
package com.obdafen.renrabex.ui.complete_account.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class DialogGender extends Dialog {

    @BindView(R.id.genderPicker)
    WheelPicker genderWheelPicker;

    private OnGenderSelectedListener listener;


    public DialogGender(Context context, String gender, OnGenderSelectedListener listener) {
        super(context, R.style.ActivityDialogFromBottom);
        this.listener = listener;
        if (getWindow() != null) {
            // Requested before setContentView, which Android requires for window features.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_gender);

        ButterKnife.bind(this);

        int widthLcl = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = widthLcl;

        // Position 0 is male and position 1 is female; both the constructor and doneClick depend
        // on this order.
        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.male));
        list.add(context.getString(R.string.female));


        genderWheelPicker.setData(list);
        // Null leaves the wheel's default position. "M" selects 0 and any other value selects 1,
        // so "F" and "X" both show female.
        if (gender != null) {
            if (gender.equals("M")) {
                genderWheelPicker.setSelectedItemPosition(0);
            } else {
                genderWheelPicker.setSelectedItemPosition(1);
            }
        }
    }

    @OnClick
    void doneClick() {
        // Any position other than 0 is reported as "F".
        listener.onGenderSelected(genderWheelPicker.getCurrentItemPosition() == 0 ? "M" : "F");
        dismiss();
    }


    public interface OnGenderSelectedListener {
        void onGenderSelected(String gender);

    }
}
