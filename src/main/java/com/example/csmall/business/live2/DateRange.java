package com.example.csmall.business.live2;

/**
 * A span of time in milliseconds, start and end both included.
 */
public class DateRange
{
	private long start;
	private long end;

	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public long getEnd() {
		return end;
	}

	public void setEnd(long end) {
		this.end = end;
	}
}
