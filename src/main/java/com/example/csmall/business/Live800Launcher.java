/*
 * Shows the service hours in a toast, then opens the Live800 chat page inside Live800Activity.
 */
package com.example.csmall.business;

import android.app.Activity;
import android.content.Intent;

import com.example.csmall.Activity.WebView.Live800Activity;
import com.example.csmall.MyApplication;
import com.example.csmall.Util.ToastUtils;

public class Live800Launcher {

    public static void openLive800(Activity activity) {
        ToastUtils.showToast("客服工作时间：9:00-18:00");

        // Built with the application context but started from the given activity, so no new-task
        // flag is needed.
        Intent intent = new Intent(MyApplication.getInstance(),Live800Activity.class);
        intent.putExtra("webUrl", "http://v2.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
        activity.startActivity(intent);
    }

}
