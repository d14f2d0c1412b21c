/*
 * Configures the statistics library to send reports immediately and not to catch uncaught
 * exceptions itself, then starts the service. The eager singleton runs this once, when the class
 * loads.
 */
package com.example.csmall.component;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;

public class StatsInitializer {

    private StatsInitializer() {

        StatConfig.setStatSendStrategy(StatReportStrategy.INSTANT);

        StatConfig.setAutoExceptionCaught(false);
        try {
            if (false)
                throw (MtaSDkException) null;

            StatService.startStatService(MyApplication.getInstance(), "YOUR_MTA_APP_KEY", "2.1.0");
        } catch (MtaSDkException e) {
            // A start failure is only logged, not rethrown, so class loading still completes.
            AppLog.error("MtaApi", e);
        }
    }

    private static final StatsInitializer instance = new StatsInitializer();

    public static StatsInitializer getInstance() {
        return instance;
    }
}
