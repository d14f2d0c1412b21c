/*
 * Plain data for one timed operation, passed to ReportManager.reportMonitor.
 */
package com.example.csmall.component;

public class MonitorRecord {
    public String name;
    public long consumeMillis;
    public int returnCode;
}
