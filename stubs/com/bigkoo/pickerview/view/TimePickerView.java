package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Stands in for Android-PickerView's TimePickerView: year, month and day wheels within a range. */
public class TimePickerView extends BasePickerView implements NumberPicker.OnValueChangeListener {

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public TimePickerView(Context context, OnTimeSelectListener listener, String title, int submitColor, int cancelColor,
                          Calendar start, Calendar end, Calendar date) {
        super(context, title, submitColor, cancelColor, 0xff000000, 0xff2a2a2a);
        this.listener = listener;
        this.start = start;
        this.end = end;
        this.current = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        year = addWheel();
        month = addWheel();
        day = addWheel();
        year.setOnValueChangedListener(this);
        month.setOnValueChangedListener(this);
        day.setOnValueChangedListener(this);
        refresh();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int d = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        if (picker == year) {
            current.set(Calendar.YEAR, newVal);
        } else if (picker == month) {
            current.set(Calendar.MONTH, newVal - 1);
        } else {
            d = newVal;
        }
        current.set(Calendar.DAY_OF_MONTH, Math.min(d, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refresh();
    }

    private void refresh() {
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        // With no start or end, the year wheel spans 100 years on each side of the shown year,
        // while the library uses a fixed default year range.
        int y = current.get(Calendar.YEAR);
        int m = current.get(Calendar.MONTH);
        boolean startYear = start != null && y == start.get(Calendar.YEAR);
        boolean endYear = end != null && y == end.get(Calendar.YEAR);
        boolean startMonth = startYear && m == start.get(Calendar.MONTH);
        boolean endMonth = endYear && m == end.get(Calendar.MONTH);
        set(year, start != null ? start.get(Calendar.YEAR) : y - 100, end != null ? end.get(Calendar.YEAR) : y + 100, y);
        set(month, startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12, m + 1);
        set(day, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH),
                current.get(Calendar.DAY_OF_MONTH));
    }

    private static void set(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    @Override
    protected void returnData() {
        if (listener != null) {
            // Passes a null view, unlike the library, which passes the view handed to show.
            listener.onTimeSelect(current.getTime(), null);
        }
    }
}
