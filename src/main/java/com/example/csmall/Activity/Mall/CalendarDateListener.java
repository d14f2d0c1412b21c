/*
 * Receives date changes from the sign-in calendar in IntegralFragment's popup. The callback only
 * checks the calendar's multi-select flag, which setupCalendar turns off before it registers this
 * listener.
 */
package com.example.csmall.Activity.Mall;

import com.example.csmall.toolers.CalendarListener;

import java.util.Date;

/**
 * Listens for calendar date selection.
 */
class CalendarDateListener implements CalendarListener {

    final IntegralFragment fragment;

    CalendarDateListener(IntegralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(Date dateDay, Date startDate, Date endDate) {
        if (fragment.calendar.isSelectMore()) {
        }
    }
}
