// Stand-in for the CalendarView library (com.missmess.calendarview): colours to draw behind days.
package com.missmess.calendarview;

import java.util.HashMap;
import java.util.Map;

/**
 * A set of decorated days. Each day put here gets a filled circle of its colour behind its number;
 * putting a day again replaces its colour.
 */
public class DayDecor {
  private final Map<CalendarDay, Integer> colors = new HashMap<>();

  public DayDecor() {
  }

  public void putOne(CalendarDay day, int color) {
    colors.put(day, color);
  }

  /** The colour for the day, or null when it is not decorated. */
  Integer colorOf(CalendarDay day) {
    return colors.get(day);
  }
}
