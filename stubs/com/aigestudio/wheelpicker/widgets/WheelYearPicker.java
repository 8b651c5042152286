package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Replacement for WheelPicker (com.aigestudio.wheelpicker), which no registry here serves: a wheel
 * of the years from a start year to an end year, this year selected at first.
 */
public class WheelYearPicker extends WheelPicker {

    private int yearStart = 1900;
    private int yearEnd = 2100;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        updateYears(year);
    }

    /** Keeps the selected year while it stays in range, else the nearest one. */
    private void updateYears(int selectedYear) {
        List<Integer> years = new ArrayList<>();
        for (int year = yearStart; year <= yearEnd; year++) {
            years.add(year);
        }
        setData(years);
        setSelectedYear(selectedYear);
    }

    public void setYearStart(int start) {
        int selected = getCurrentYear();
        yearStart = start;
        updateYears(selected);
    }

    public void setYearEnd(int end) {
        int selected = getCurrentYear();
        yearEnd = end;
        updateYears(selected);
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - yearStart);
    }

    public int getCurrentYear() {
        return yearStart + getCurrentItemPosition();
    }
}
