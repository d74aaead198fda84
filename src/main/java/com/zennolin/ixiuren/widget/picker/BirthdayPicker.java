/*
 * Creates three NumberPicker wheels once, in the constructor, and lays them out in a new
 * AlertDialog each time show() runs. Changing the year or month recomputes the day wheel's maximum
 * from a Calendar, so 30-day months and February cap the days. setSelectedItem presets the wheels.
 * OK reads their current values and passes them as decimal strings to the listener, if one is set.
 */
package com.zennolin.ixiuren.widget.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A dialog with year, month and day wheels (years 1900 to this year, days of the chosen month);
 * OK hands the date on as plain numbers, e.g. "1990", "1", "1".
 */
public class BirthdayPicker {

  public interface OnYearMonthDayPickListener {
    void onDatePicked(String year, String month, String day);
  }

  private final Activity mActivity;
  private final NumberPicker mYear;
  private final NumberPicker mMonth;
  private final NumberPicker mDay;
  private int mTitle;
  private OnYearMonthDayPickListener mListener;

  public BirthdayPicker(Activity activity) {
    mActivity = activity;
    mYear = wheel(1900, Calendar.getInstance().get(Calendar.YEAR));
    mMonth = wheel(1, 12);
    mDay = wheel(1, 31);
    NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
      @Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        fitDays();
      }
    };
    mYear.setOnValueChangedListener(days);
    mMonth.setOnValueChangedListener(days);
  }

  private NumberPicker wheel(int min, int max) {
    NumberPicker picker = new NumberPicker(mActivity);
    picker.setMinValue(min);
    picker.setMaxValue(max);
    // Wrapping is off, so scrolling stops at the minimum and maximum instead of jumping from 12
    // back to 1.
    picker.setWrapSelectorWheel(false);
    return picker;
  }

  private void fitDays() {
    Calendar month = Calendar.getInstance();
    // clear() drops the current time fields so only the year, month and day set next count.
    // Calendar months are zero-based, hence the minus 1. For example, year 2000 and month 2 give
    // February 2000, so the maximum is 29.
    month.clear();
    month.set(mYear.getValue(), mMonth.getValue() - 1, 1);
    mDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
  }

  public void setTitleText(int resId) {
    mTitle = resId;
  }

  public void setSelectedItem(int year, int month, int day) {
    mYear.setValue(year);
    mMonth.setValue(month);
    // setValue does not fire the change listener, so the day range is refitted by hand before the
    // day is set. A day beyond the month's length is clamped by NumberPicker to the new maximum.
    fitDays();
    mDay.setValue(day);
  }

  public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
    mListener = listener;
  }

  public void show() {
    LinearLayout wheels = new LinearLayout(mActivity);
    wheels.setGravity(Gravity.CENTER);
    wheels.addView(mYear);
    wheels.addView(mMonth);
    wheels.addView(mDay);
    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
        .setView(wheels)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            if (mListener != null) {
              mListener.onDatePicked(String.valueOf(mYear.getValue()),
                  String.valueOf(mMonth.getValue()), String.valueOf(mDay.getValue()));
            }
          }
        });
    // A title is set only when setTitleText gave a non-zero resource id.
    if (mTitle != 0) {
      builder.setTitle(mTitle);
    }
    builder.show();
  }
}
