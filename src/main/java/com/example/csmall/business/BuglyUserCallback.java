/*
 * Updates the crash-report user id on login events. It sets a phone-based id from the login state
 * when onTokenCleared fires, and goes back to the device-id form on logout.
 */
package com.example.csmall.business;

import com.example.csmall.AppLog;
import com.example.csmall.Util.DeviceInfo;
import com.example.csmall.business.login.LoginListener;
import com.example.csmall.business.login.LoginState;
import com.tencent.bugly.crashreport.CrashReport;

class BuglyUserCallback implements LoginListener {
    final BuglyManager manager;
    BuglyUserCallback(BuglyManager manager){
        this.manager = manager;
    }
    @Override
    public void onTokenCleared(LoginState state){
        try{
            // A null state or user is caught and logged, and the previous id is kept.
            CrashReport.setUserId("Phone:" + state.user.mobile);
        }catch(NullPointerException e){
            AppLog.logError("BuglyManager", e);
        }
    }
    @Override
    public void onLoggedOut(){
        CrashReport.setUserId("imei:" + DeviceInfo.getDeviceId());
    }

}
