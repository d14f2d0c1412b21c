package com.example.csmall.toolers;

import java.util.Date;

/**
 * Told the day tapped in a CalendarView, with the range chosen so far (start and end are the same
 * day unless the view selects a range).
 */
public interface CalendarListener {
	public void onDateChanged(Date day, Date start, Date end);
}
