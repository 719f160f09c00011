// Stand-in for NCalendar (com.necer.ncalendar): told the day the user tapped.
package com.necer.ncalendar.listener;

import org.joda.time.LocalDate;

public interface OnCalendarClickListener {
  void onCalendarClick(LocalDate date);
}
