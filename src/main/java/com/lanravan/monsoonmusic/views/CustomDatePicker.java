/*
 * Parses the two limits once, in the constructor. show builds a fresh dialog on each call from a
 * platform DatePicker and a 24-hour TimePicker in a vertical layout. The confirm button joins the
 * picked date and, when time is shown, the hour and minute into a Calendar, then passes its
 * formatted text to the handler. Cancel calls nothing. A limit that fails to parse leaves that
 * side open, and a start time that fails to parse falls back to now.
 */
package com.lanravan.monsoonmusic.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date (and optionally time) picker dialog limited to a start and end date, both given as
 * "yyyy-MM-dd HH:mm". The chosen moment goes to the ResultHandler as "yyyy-MM-dd HH:mm".
 */
public class CustomDatePicker {
    /**
     * Pattern for the limits, for the start time when it is longer than 10 characters, and always
     * for the result.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private Context context;
    private ResultHandler handler;
    private Date startDate;
    private Date endDate;
    private boolean showTime = true;
    /**
     * true leaves the platform wrapping unchanged; applyLoop acts only when this is false.
     */
    private boolean loop = true;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // A limit that fails to parse is null and then sets no bound on the picker.
        this.startDate = parse(startDate);
        this.endDate = parse(endDate);
    }

    /**
     * Read when the dialog is built and again on confirm.
     */
    public void showSpecificTime(boolean show) {
        showTime = show;
    }

    /**
     * false stops the wheels from wrapping round from their last value to their first; true keeps
     * the platform wheels' own wrapping.
     */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    /**
     * Opens the dialog at the given time, "yyyy-MM-dd HH:mm" or just "yyyy-MM-dd".
     */
    public void show(String time) {
        Calendar calendar = Calendar.getInstance();
        Date date = parse(time);
        // A time that fails to parse leaves the calendar at the current moment.
        if (date != null) {
            calendar.setTime(date);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTime());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTime());
        }
        // The date picker turns its wheels' wrapping on again after each change.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        applyLoop(view);
                    }
                });
        layout.addView(datePicker);
        final TimePicker timePicker = new TimePicker(context);
        // The 24-hour view makes the hour value match HOUR_OF_DAY directly.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        // The time picker is always created so confirm can read it, but it is shown only with
        // showTime. Without it, hour and minute come out as 0, giving 00:00.
        if (showTime) {
            layout.addView(timePicker);
        }
        // Walks the whole layout so wheels inside both pickers are reached, where the platform
        // builds them from NumberPicker.
        applyLoop(layout);
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = Calendar.getInstance();
                        // Month is zero-based in both DatePicker and Calendar, so it passes
                        // through unchanged; the seconds left from getInstance are dropped by the
                        // format.
                        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                showTime ? timePicker.getCurrentHour() : 0, showTime ? timePicker.getCurrentMinute() : 0);
                        // A picked day with hour 9 and minute 5 is formatted as the date followed
                        // by 09:05.
                        handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(chosen.getTime()));
                    }
                })
                .show();
    }

    /**
     * Walks the view tree depth-first. Each NumberPicker found stops wrapping; other leaf views
     * are skipped.
     */
    private void applyLoop(View view) {
        if (loop) {
            return;
        }
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setWrapSelectorWheel(false);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                applyLoop(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static Date parse(String time) {
        try {
            // Length picks the pattern: a ten-character date-only string uses yyyy-MM-dd, anything
            // longer uses the full pattern, and a parse failure returns null.
            return new SimpleDateFormat(time.length() > 10 ? FORMAT : "yyyy-MM-dd", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
