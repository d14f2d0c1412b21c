package com.tencent.stat;

/**
 * Stands in for the MTA statistics SDK's StatConfig (not rebuilt): keeps the settings.
 */
public class StatConfig {
    static StatReportStrategy sendStrategy = StatReportStrategy.INSTANT;
    static boolean autoExceptionCaught = true;

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        sendStrategy = strategy;
    }

    public static void setAutoExceptionCaught(boolean caught) {
        autoExceptionCaught = caught;
    }
}
