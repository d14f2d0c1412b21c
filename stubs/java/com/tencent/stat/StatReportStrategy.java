package com.tencent.stat;

/**
 * Stands in for the MTA statistics SDK's send strategy enum (not rebuilt).
 */
public enum StatReportStrategy {
    INSTANT
}
