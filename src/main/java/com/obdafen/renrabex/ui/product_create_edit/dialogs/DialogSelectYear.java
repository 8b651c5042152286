/*
 * Bottom-anchored dialog that lets the user pick a year from a wheel and returns it as a string.
 * The constructor turns a YearRange into a descending list of year strings, gives the list to the
 * WheelPicker and pre-selects the entry that equals selectedItem. The done button reads the
 * wheel's position back out of the same list, passes that string to YearSelectedListener and
 * closes. Tapping outside or pressing back closes it without a callback.
 */
package com.obdafen.renrabex.ui.product_create_edit.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.obdafen.renrabex.models.YearRange;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class DialogSelectYear extends Dialog {

    @BindView(R.id.yearPicker)
    WheelPicker yearWheelPicker;

    private YearSelectedListener listener;
    /**
     * This holds the same list that the wheel displays, so a wheel position is also an index into
     * it.
     */
    private List<String> years;

    /**
     * listener must not be null, because doneClick calls it without checking. selectedItem may be
     * null, in which case the wheel starts at the first, newest entry.
     */
    public DialogSelectYear(Context context, YearRange yearRange, String selectedItem, YearSelectedListener listener) {
        super(context, R.style.ActivityDialogFromBottom);
        this.listener = listener;
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // setContentView runs after the window features were requested, and ButterKnife.bind after
        // both, so yearWheelPicker is set before it is used below.
        setContentView(R.layout.dialog_select_year);
        ButterKnife.bind(this);
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        // The window is anchored to the bottom edge and stretched to the full screen width. Its
        // height is left to the layout.
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.width = displaymetrics.widthPixels;

        int currentYear= 0;
        int selectedPosition = 0;

        // Years are listed from newest to oldest
        years = new ArrayList<>();
        // The loop walks from getTo() down to getFrom() inclusive, and currentYear counts the
        // entries added so far, which makes it the index of each year. For example, from 10 to 13
        // gives "13","12","11","10", and a selectedItem of "11" selects position 2. If getFrom()
        // is larger than getTo(), the list is empty.
        for (int year = yearRange.getTo(); year>= yearRange.getFrom();year--) {
            years.add(String.valueOf(year));
            // An unmatched selectedItem leaves selectedPosition at 0. If a string matched twice,
            // the later index would win.
            if (selectedItem != null && String.valueOf(year).equals(selectedItem)) {
                selectedPosition = currentYear;
            }
            currentYear++;
        }
        yearWheelPicker.setData(years);
        yearWheelPicker.setSelectedItemPosition(selectedPosition);
    }

    @OnClick
    void doneClick() {
        // The wheel's current position indexes years to get the chosen string. The listener is
        // called before dismiss.
        listener.yearSelected(years.get(yearWheelPicker.getCurrentItemPosition()));
        dismiss();
    }


    public interface YearSelectedListener {
        void yearSelected(String text);
    }
}
