package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Replacement for WheelPicker (com.aigestudio.wheelpicker), which no registry here serves: a wheel
 * of the days of one month of one year (this month at first), today selected at first.
 */
public class WheelDayPicker extends WheelPicker {

    private final Calendar calendar = Calendar.getInstance();

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateDays(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** Keeps the selected day, or the month's last day when the month is shorter. */
    private void updateDays(int selectedDay) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            days.add(day);
        }
        setData(days);
        setSelectedDay(selectedDay);
    }

    public void setYear(int year) {
        int selected = getCurrentDay();
        calendar.set(Calendar.YEAR, year);
        updateDays(selected);
    }

    /** month from 1 (January) to 12. */
    public void setMonth(int month) {
        int selected = getCurrentDay();
        calendar.set(Calendar.MONTH, month - 1);
        updateDays(selected);
    }

    public void setSelectedDay(int day) {
        setSelectedItemPosition(day - 1);
    }

    public int getCurrentDay() {
        return getCurrentItemPosition() + 1;
    }
}
