/*
 * Date-picking dialog fragment: newInstance stores the start date in the arguments, onCreate reads
 * it back, and onCreateDialog opens a DatePickerDialog at that date with this fragment as the
 * callback. onDateSet rejects dates before today by showing a tip through Trace.show, and
 * otherwise passes the date to the listener given to setListener.
 */
package zj.health.fjzl.pt.global.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

import zj.remote.baselibrary.util.Trace;

public class DatePickerFragment extends DialogFragment implements
        DatePickerDialog.OnDateSetListener {

    private int startYear;
    private int startMonth;
    private int startDay;
    private String getWeek;
    static final String tip = "请选择明天以后的日期";
    /**
     * Must be set before a valid date is chosen, because onDateSet calls it without a null check.
     */
    private DateSetListener listener;
    private int minYear, minMonth, minDay;
    private DatePickerDialog dialog;

    public DatePickerFragment setListener(DateSetListener listener) {
        this.listener = listener;
        return this;
    }


    public interface DateSetListener {
        void setDate(Date date, int year, int month, int day);
    }

    // the fragment initialization parameters
    public static DatePickerFragment newInstance(Date date) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        args.putInt("year", c.get(Calendar.YEAR));
        // Calendar months run from 0 to 11, so the month is stored 1-based here; onCreateDialog
        // subtracts 1 again.
        args.putInt("month", c.get(Calendar.MONTH) + 1);
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startYear = getArguments().getInt("year");
        startMonth = getArguments().getInt("month");
        startDay = getArguments().getInt("day");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Return a DatePickerDialog that starts at the date from the arguments.
        dialog = new DatePickerDialog(getActivity(), this, startYear, startMonth - 1, startDay);

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        final Calendar c = Calendar.getInstance();
        minYear = c.get(Calendar.YEAR);
        minMonth = c.get(Calendar.MONTH);
        minDay = c.get(Calendar.DAY_OF_MONTH);
        String tip = "请选择今天或今天以后的日期";
        // Compares year, then month, then day against today, all with 0-based months. For example,
        // if today is month 4 day 10, a pick of month 4 day 9 in the same year shows the tip and
        // returns without calling the listener, while today itself is accepted.
        if (year > minYear) {

        } else if (year == minYear) {
            if (month > minMonth) {

            } else if (month == minMonth) {
                if (day >= minDay) {

                } else if (day < minDay) {
                    Trace.show(getActivity(),tip);
                    return;
                }
            } else {
                Trace.show(getActivity(),tip);
                return;
            }
        } else {
            Trace.show(getActivity(),tip);
            return;
        }
        // Fields not set here, such as the time of day, keep the current time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        Log.d("OnDateSet", "select year:" + year + ";month:" + (month + 1) + ";day:" + day);
        // The listener receives the month 1-based, so 0 becomes 1 for January.
        listener.setDate(calendar.getTime(), year, (month + 1), day);
    }


}
