// Stands in for the WeChat SDK's factory and for WeChat itself (not rebuilt). WeChat counts as
// installed; a pay request answers cancelled (-2) unless a test sets payAnswer, and the answer
// goes, as from WeChat, to the app's <package>.wxapi.WXPayEntryActivity when it is declared.
package com.tencent.mm.sdk.openapi;

import android.app.ActivityThread;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    /** errCode that the next pay requests get; set only by tests. */
    public static int payAnswer = -2;
    /** The requests sent so far. */
    public static final List<BaseReq> sent = new ArrayList<BaseReq>();

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            public boolean registerApp(String id) {
                return true;
            }

            public boolean isWXAppInstalled() {
                return true;
            }

            public boolean sendReq(BaseReq req) {
                sent.add(req);
                if (req instanceof PayReq) {
                    // WeChat answers through the system, to the app's process as it is now (the
                    // context given may be older: a process-wide API keeps the one it was made with).
                    Context app = ActivityThread.currentApplication();
                    Intent intent = new Intent().setComponent(new ComponentName(app,
                            app.getPackageName() + ".wxapi.WXPayEntryActivity"));
                    intent.putExtra("_wx_type", 5).putExtra("_wx_errcode", payAnswer);
                    if (intent.resolveActivity(app.getPackageManager()) != null) {
                        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
                return true;
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra("_wx_type")) {
                    return false;
                }
                handler.onResp(new BaseResp(intent.getIntExtra("_wx_type", 0), intent.getIntExtra("_wx_errcode", -2)));
                return true;
            }
        };
    }
}
