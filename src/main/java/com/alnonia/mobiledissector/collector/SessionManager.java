/*
 * Tracks which page contexts are open, keyed by the context object, and derives page and session
 * durations from them. onPageOpen and onPageClose keep pageCount in step with the tracked pages.
 * The first page opened while none is visible restarts the visible-time clock, and closing the
 * last one adds the elapsed time to sessionDuration.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;
import java.util.HashMap;

/**
 * @ClassName: SessionManager
 *
 */
public final class SessionManager {

    private static SessionManager _sessionManager = null;
    private HashMap<Object,PVInfo> pageList=null;
    private int pageCount=0;
    private Date appOpenTime=null,appCloseTime=null;
    private int sessionDuration=0;
    private boolean sessionInit=false;

    /**
     * @return
     * @Title: getInstance
     */
    public static SessionManager getInstance() {

        if (_sessionManager == null) {
            _sessionManager = new SessionManager();
            _sessionManager.pageList=new HashMap<Object,PVInfo>();
        }
        return _sessionManager;
    }

    public int getSessionDuration(){
        int duration=sessionDuration;
        if(isAppVisible()&&appOpenTime!=null){
            duration+=(new Date().getTime()-appOpenTime.getTime());
        }
        // Milliseconds are summed before dividing. For example, 90,000 stored plus 30,500 since
        // open gives 120 seconds.
        return duration/1000;
    }

    public boolean isAppVisible(){
        return pageCount>0;
    }

    public int onPageClose(final Context context){

        PVInfo pvInfo=pageList.get(context);
        if(pvInfo==null)
            return -1;
        pageList.remove(context);
        int duration=0;

        if(pvInfo.time!=null)
            duration=(int)(new Date().getTime()-pvInfo.time.getTime());
        if(pageCount ==1 &&appOpenTime!=null){
            sessionDuration+=(new Date().getTime()-appOpenTime.getTime());
            appCloseTime = new Date();
        }
        if(pageCount >0)
            pageCount--;
        // Returns whole seconds, truncated, so a page open for 2,999 ms gives 2.
        return  duration/1000;
    }

    public  boolean onPageOpen(Context context){
        final long halfHour = 30*60*1000;
        boolean isLaunch = false;
        // Opening a context that is already tracked changes nothing and returns false.
        if(pageList.get(context)==null){
            if(!isAppVisible()){
                appOpenTime=new Date();
                if(!sessionInit){
                    sessionInit=true;
                    isLaunch =true;
                    TrackerLog.d("GSTracker","App Start");
                }
                Date currentDate =new Date();
                // Reopening after more than 30 minutes with no visible page resets sessionDuration
                // and reports a launch. For example, a 31-minute gap starts a new session, while a
                // 29-minute gap continues the old one.
                if(appCloseTime!=null &&(currentDate.getTime()- appCloseTime.getTime()>halfHour)){
                    sessionDuration=0;
                    isLaunch=true;
                    TrackerLog.d("GSTracker","Start a new session");
                }
            }

            PVInfo pvInfo=new PVInfo();
            pvInfo.time=new Date();
            pageList.put(context, pvInfo);
            pageCount++;
        }
        return isLaunch;

    }

}
