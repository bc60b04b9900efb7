// Stand-in for AndroidPicker (not served): a year-month-day dialog within a range; OK picks the date.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private final int[] start = {1900, 1, 1}, end = {2100, 12, 31}, selected = {2000, 1, 1};
    private boolean cancelable = true;
    private OnYearMonthDayPickListener listener;
    private DatePickerDialog dialog;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * These styling setters do nothing here, whereas AndroidPicker applies the title text, colors
     * and padding to its wheel dialog.
     */
    public void setTitleText(CharSequence t) { }
    public void setSubmitTextColor(int c) { }
    public void setCancelTextColor(int c) { }
    public void setPressedTextColor(int c) { }
    public void setDividerColor(int c) { }
    public void setTopLineColor(int c) { }
    public void setTextColor(int c) { }
    public void setLabelTextColor(int c) { }
    public void setUseWeight(boolean b) { }
    public void setTopPadding(int px) { }
    public void setResetWhileWheel(boolean b) { }

    public void setCanceledOnTouchOutside(boolean b) {
        cancelable = b;
    }

    public void setRangeStart(int y, int m, int d) {
        start[0] = y; start[1] = m; start[2] = d;
    }

    public void setRangeEnd(int y, int m, int d) {
        end[0] = y; end[1] = m; end[2] = d;
    }

    public void setSelectedItem(int y, int m, int d) {
        selected[0] = y; selected[1] = m; selected[2] = d;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener l) {
        listener = l;
    }

    public void show() {
        dialog = new DatePickerDialog(activity, (view, y, m, d) -> {
            setSelectedItem(y, m + 1, d);
            if (listener != null) listener.onDatePicked(String.valueOf(y), two(m + 1), two(d));
        }, selected[0], selected[1] - 1, selected[2]);
        dialog.getDatePicker().setMinDate(millis(start));
        dialog.getDatePicker().setMaxDate(millis(end));
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    public DatePickerDialog getDialog() {
        return dialog;
    }

    private static String two(int n) {
        return String.format(Locale.ROOT, "%02d", n);
    }

    private static long millis(int[] ymd) {
        Calendar c = Calendar.getInstance();
        c.set(ymd[0], ymd[1] - 1, ymd[2], 0, 0, 0);
        return c.getTimeInMillis();
    }
}
