// Stands in for the MTA statistics SDK's StatConfig (not rebuilt): takes the settings and
// keeps none, as nothing is sent.
package com.tencent.stat;

public class StatConfig {
    public static void setStatSendStrategy(StatReportStrategy strategy) {
    }

    public static void setAutoExceptionCaught(boolean caught) {
    }
}
