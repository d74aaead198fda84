// Stand-in for the CalendarView library (com.missmess.calendarview): one day as year, month (1-12), day.
package com.missmess.calendarview;

/** A calendar day. Equal days are equal objects, so a day can be a map key. */
public class CalendarDay {
  private final int year;
  private final int month;
  private final int day;

  public CalendarDay(int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
  }

  public int getYear() {
    return year;
  }

  public int getMonth() {
    return month;
  }

  public int getDay() {
    return day;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof CalendarDay)) {
      return false;
    }
    CalendarDay other = (CalendarDay) o;
    return year == other.year && month == other.month && day == other.day;
  }

  @Override
  public int hashCode() {
    return (year * 13 + month) * 32 + day;
  }

  @Override
  public String toString() {
    return year + "-" + month + "-" + day;
  }
}
