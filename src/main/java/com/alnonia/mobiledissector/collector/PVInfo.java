/*
 * Holds the time a page was opened, which SessionManager uses to compute that page's duration.
 */
package com.alnonia.mobiledissector.collector;

import java.util.Date;

class PVInfo {
    public Date time;
}
