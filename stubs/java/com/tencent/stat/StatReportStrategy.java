// Stands in for the MTA statistics SDK's send strategy enum (not rebuilt).
package com.tencent.stat;

public enum StatReportStrategy {
    INSTANT
}
