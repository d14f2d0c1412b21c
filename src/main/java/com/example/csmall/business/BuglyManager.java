/*
 * Sets up Bugly crash reporting once, tagged with the install channel, and keeps the reported user
 * id in step with login state. At construction, a logged-in user is identified by phone number and
 * otherwise by device id. BuglyUserCallback updates the id on later login events.
 */
package com.example.csmall.business;

import android.content.Context;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.Util.DeviceInfo;
import com.example.csmall.business.login.LoginListener;
import com.example.csmall.business.login.LoginListeners;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.model.User;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.CrashReport.UserStrategy;

import java.lang.ref.WeakReference;

/**
 * 响应登入事件，将用户信息上报腾讯错误收集服务。
 */
public class BuglyManager {

    LoginManager userManager = LoginManager.getInstance();
    /**
     * Kept as a field because the listener is registered only through a WeakReference. This strong
     * reference, held by the singleton, keeps the listener reachable.
     */
    LoginListener userCallback = new BuglyUserCallback(this);
    private BuglyManager(){
        Context appCtx = MyApplication.getInstance();
        UserStrategy strategy = new UserStrategy(appCtx);
        strategy.setAppChannel(ChannelUtil.getInstallChannel());
        CrashReport.initCrashReport(appCtx, "YOUR_BUGLY_APP_ID", false, strategy);

        LoginListeners.addListener(new WeakReference<LoginListener>(userCallback));
        if(LoginManager.getInstance().isLoggedIn()){
            User.data u = userManager.getUser();
            try{
                // A null user throws here. The error is logged rather than failing construction,
                // and the user id stays unset.
                CrashReport.setUserId("Phone:"+u.mobile);
            }catch(NullPointerException e){
                AppLog.logError("BuglyManager", e);
            }
        }else{
            //未登入，使用IMEI标识。
            CrashReport.setUserId("imei:" + DeviceInfo.getDeviceId());
        }
    }

    private static BuglyManager instance;
    /**
     * Synchronized so that concurrent first calls build only one instance and initialize crash
     * reporting once.
     */
    public static synchronized BuglyManager getInstance(){
        if(instance == null){
            instance = new BuglyManager();
        }
        return instance;
    }
}
