/*
 * Moves the IntegralFragment calendar forward one month on each click. It rewrites the header from
 * the returned year-month string, using the same '-' split and year/month suffixes as
 * setupCalendar.
 */
package com.example.csmall.Activity.Mall;

import android.view.View;

/**
 * Moves the calendar to the next month.
 */
class NextMonthClickListener implements View.OnClickListener {

    final IntegralFragment fragment;

    NextMonthClickListener(IntegralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String[] yearAndMonth = fragment.calendar.nextMonth().split("-");
        fragment.monthText.setText(yearAndMonth[0] + "年" + yearAndMonth[1] + "月");
    }
}
