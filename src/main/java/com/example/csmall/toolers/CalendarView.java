/*
 * Draws a month on a 7x7 grid: the first row holds weekday names and the six rows below hold 42
 * day cells, with cells outside the month left blank. A tap is turned back into a cell index,
 * mapped to a date and stored as the start and end of the selection, which onDraw circles. The
 * view is redrawn and the listener is told after every change to the selection.
 */
package com.example.csmall.toolers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * One month as a grid of days under a weekday row, Sunday first. A tap picks a day; with
 * setSelectMore(true) two taps pick a range.
 */
public class CalendarView extends View {

	private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

	/**
	 * Always set to the 1st of the shown month; dayAt measures every cell from that day.
	 */
	private final Calendar month = Calendar.getInstance();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean selectMore;
	private Date start;
	private Date end;
	private CalendarListener listener;

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
		setCalendarData(new Date());
	}

	public void setSelectMore(boolean selectMore) {
		this.selectMore = selectMore;
	}

	public boolean isSelectMore() {
		return selectMore;
	}

	/** Shows the month of date. */
	public void setCalendarData(Date date) {
		month.setTime(date);
		month.set(Calendar.DAY_OF_MONTH, 1);
		invalidate();
	}

	/** The month shown, as "year-month", e.g. "2015-1". */
	public String getYearAndmonth() {
		return month.get(Calendar.YEAR) + "-" + (month.get(Calendar.MONTH) + 1);
	}

	public String nextMonth() {
		month.add(Calendar.MONTH, 1);
		invalidate();
		return getYearAndmonth();
	}

	public String previousMonth() {
		month.add(Calendar.MONTH, -1);
		invalidate();
		return getYearAndmonth();
	}

	public void setOnItemClickListener(CalendarListener listener) {
		this.listener = listener;
	}

	private Date dayAt(int index) {
		Calendar day = (Calendar) month.clone();
		// Moves back to the Sunday that opens the first week. If the 1st is a Wednesday,
		// DAY_OF_WEEK is 4 and the offset is 3, so index 3 is the 1st and index 0 is three days
		// earlier.
		day.add(Calendar.DAY_OF_MONTH, index - (month.get(Calendar.DAY_OF_WEEK) - 1));
		// Cells that fall in the previous or next month give null, and both drawing and tapping
		// skip them.
		return day.get(Calendar.MONTH) == month.get(Calendar.MONTH) ? day.getTime() : null;
	}

	private boolean isChosen(Date day) {
		if (start == null) {
			return false;
		}
		// An end of null means a range is only half picked, so only start is highlighted.
		Date last = end == null ? start : end;
		return !day.before(start) && !day.after(last);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cellWidth = getWidth() / 7f;
		// Seven rows of equal height: one for weekday names and six for the weeks.
		float cellHeight = getHeight() / 7f;
		// Half of descent plus ascent shifts the baseline so the text sits centred on y.
		float textOffset = (paint.descent() + paint.ascent()) / 2;
		Calendar calendar = Calendar.getInstance();
		for (int i = 0; i < 7; i++) {
			paint.setColor(Color.GRAY);
			canvas.drawText(WEEKDAYS[i], cellWidth * (i + 0.5f), cellHeight / 2 - textOffset, paint);
		}
		for (int i = 0; i < 42; i++) {
			Date day = dayAt(i);
			if (day == null) {
				continue;
			}
			float x = cellWidth * (i % 7 + 0.5f);
			float y = cellHeight * (i / 7 + 1.5f);
			if (isChosen(day)) {
				paint.setColor(Color.parseColor("#c62026"));
				canvas.drawCircle(x, y, Math.min(cellWidth, cellHeight) / 2.5f, paint);
				paint.setColor(Color.WHITE);
			} else {
				paint.setColor(Color.DKGRAY);
			}
			calendar.setTime(day);
			canvas.drawText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), x, y - textOffset, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return true;
		}
		// The -1 removes the weekday row, so a tap on it gives row -1 and is ignored.
		int row = (int) (event.getY() / (getHeight() / 7f)) - 1;
		int column = (int) (event.getX() / (getWidth() / 7f));
		Date day = row < 0 ? null : dayAt(row * 7 + column);
		if (day == null) {
			return true;
		}
		// A fresh pick starts when ranges are off, when nothing is chosen yet, or when a range is
		// already complete. In range mode the first tap leaves end null until the second.
		if (!selectMore || start == null || end != null) {
			start = day;
			end = selectMore ? null : day;
		} else if (day.before(start)) {
			end = start;
			start = day;
		} else {
			end = day;
		}
		invalidate();
		if (listener != null) {
			listener.onDateChanged(day, start, end);
		}
		return true;
	}
}
