/*
 * Shows a full-width dialog pinned to the bottom of the screen where the user picks a birth date
 * on three wheels (day, month, year), then hands the result to a listener. The constructor fills
 * the month wheel, limits the year range, links the year and month wheels to the day wheel, and
 * preselects an optional starting date. Pressing done builds a Date from the three wheel
 * positions, passes it to the listener and closes the dialog.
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
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ma.renrabex.R;

public class DialogBirthday extends Dialog {

    @BindView(R.id.dayPicker)
    WheelDayPicker dayPicker;
    @BindView(R.id.monthPicker)
    WheelPicker monthPicker;
    @BindView(R.id.yearPicker)
    WheelYearPicker yearPicker;

    /**
     * Receives the chosen date in doneCLick, which calls it directly, so it must be non-null by
     * the time done is pressed.
     */
    private OnBirthdaySelectedListener listener;


    public DialogBirthday(Context context, Date date, OnBirthdaySelectedListener listener) {
        super(context, R.style.ActivityDialogFromBottom);
        this.listener = listener;
        if (getWindow() != null) {
            // Window features have to be requested before setContentView, so this block runs
            // first.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_birthday);

        // Binding must follow setContentView, because the wheels are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        int widthLcl = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Pins the dialog to the bottom edge and stretches it to the full screen width in pixels.
        lp.gravity = Gravity.BOTTOM;
        lp.width = widthLcl;

        Calendar calendar = Calendar.getInstance();
        List<String> list = new ArrayList<>();
        list.add("January");
        list.add("February");
        list.add("March");
        list.add("April");
        list.add("May");
        list.add("June");
        list.add("July");
        list.add("August");
        list.add("September");
        list.add("October");
        list.add("November");
        list.add("December");

        // Month wheel positions 0 to 11 match Calendar's zero-based MONTH values, and doneCLick
        // relies on that match.
        monthPicker.setData(list);
        // Selectable years cover ages from 14 to 100
        yearPicker.setYearEnd(calendar.get(Calendar.YEAR) - 14);
        // With current year Y, the wheel runs from Y - 100 up to Y - 14.
        yearPicker.setYearStart(calendar.get(Calendar.YEAR) - 100);

        yearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Passes the current year and the 1-based month to the day wheel, so its days
                // follow the chosen month; e.g. month position 1 gives setMonth(2), which is
                // February of that year.
                dayPicker.setYear(yearPicker.getCurrentYear());
                dayPicker.setMonth(monthPicker.getCurrentItemPosition() + 1);
            }
        });

        monthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Same sync as the year listener, so a change on either wheel updates the day
                // wheel.
                dayPicker.setYear(yearPicker.getCurrentYear());
                dayPicker.setMonth(monthPicker.getCurrentItemPosition() + 1);
            }
        });

        if (date != null) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date);

            // Year and month reach the day wheel before setSelectedDay, so the day is picked
            // within the right month; e.g. a March date gives setMonth(3) and month position 2.
            yearPicker.setSelectedYear(calendar1.get(Calendar.YEAR));
            dayPicker.setYear(calendar1.get(Calendar.YEAR));
            dayPicker.setMonth(calendar1.get(Calendar.MONTH) + 1);
            dayPicker.setSelectedDay(calendar1.get(Calendar.DAY_OF_MONTH));
            monthPicker.setSelectedItemPosition(calendar1.get(Calendar.MONTH));

        }
    }

    @OnClick
    void doneCLick() {
        Calendar calendar = Calendar.getInstance();
        // Calendar takes the zero-based month position as it is; fields not set here, such as the
        // time of day, keep the values from the moment of the call.
        calendar.set(yearPicker.getCurrentYear(), monthPicker.getCurrentItemPosition(), dayPicker.getCurrentDay());
        listener.onSelected(calendar.getTime());
        dismiss();
    }


    /**
     * Callback for the birth date confirmed with done.
     */
    public interface OnBirthdaySelectedListener {
        void onSelected(Date date);

    }
}
