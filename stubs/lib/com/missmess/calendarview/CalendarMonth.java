// Stand-in for the CalendarView library (com.missmess.calendarview): one month of one year.
package com.missmess.calendarview;

import java.util.Calendar;

/**
 * A month of a year. The month counts 1..12 and the year starts at 1900; anything else throws
 * IllegalArgumentException.
 */
public class CalendarMonth {
  private final int year;
  private final int month;

  public CalendarMonth(int year, int month) {
    if (month < 1 || month > 12) {
      throw new IllegalArgumentException("month must be 1..12: " + month);
    }
    if (year < 1900) {
      throw new IllegalArgumentException("year must be 1900 or later: " + year);
    }
    this.year = year;
    this.month = month;
  }

  public int getYear() {
    return year;
  }

  public int getMonth() {
    return month;
  }

  /** The month before this one, or null before January 1900. */
  CalendarMonth previous() {
    if (month > 1) {
      return new CalendarMonth(year, month - 1);
    }
    return year > 1900 ? new CalendarMonth(year - 1, 12) : null;
  }

  CalendarMonth next() {
    return month < 12 ? new CalendarMonth(year, month + 1) : new CalendarMonth(year + 1, 1);
  }

  /** Months since January 1900, for ordering. */
  int index() {
    return (year - 1900) * 12 + month - 1;
  }

  int dayCount() {
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(year, month - 1, 1);
    return c.getActualMaximum(Calendar.DAY_OF_MONTH);
  }

  /** Column of the 1st in a week that starts on Sunday: 0 = Sunday .. 6 = Saturday. */
  int firstWeekday() {
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(year, month - 1, 1);
    return c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
  }

  static CalendarMonth today() {
    Calendar c = Calendar.getInstance();
    return new CalendarMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof CalendarMonth)) {
      return false;
    }
    CalendarMonth other = (CalendarMonth) o;
    return year == other.year && month == other.month;
  }

  @Override
  public int hashCode() {
    return year * 12 + month;
  }

  @Override
  public String toString() {
    return year + "-" + month;
  }
}
