/*
 * Holds a timed event between EventManager.startEvent and endEvent: its descriptive strings, its
 * integer value and the start time that endEvent subtracts from the current time to get a
 * duration. It has no logic of its own, and the ext1 and ext2 fields are reached through
 * getExtend1/getExtend2 and setExtend1/setExtend2.
 */
package com.alnonia.mobiledissector.collector.event;

import java.util.Date;

public class EventInfo {
	private Date startTime;
	private String action;
	private String label;
	private String category;
	private String ext1;
	private String ext2;
	private int value;

	public String getAction() {
		return action;
	}

	public String getCategory() {
		return category;
	}

	public String getExtend1() {
		return ext1;
	}
	
	public String getExtend2() {
		return ext2;
	}
        
	public String getLabel() {
		return label;
	}

	public Date getStartTime() {
		return startTime;
	}

	public int getValue() {
		return value;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setCategory(String category) {
		this.category = category;
	}

    public void setExtend1(String ex1) {
		this.ext1 = ex1;
	}

    public void setExtend2(String ex2) {
		this.ext2 = ex2;
	}
        
	public void setLabel(String label) {
		this.label = label;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
