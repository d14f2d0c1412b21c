/*
 * Receives WeChat SDK payment responses. onCreate hands the launching intent to the API object,
 * which calls back onResp on this activity. onResp forwards the response to the WxApiManager
 * singleton and finishes the activity.
 */
package com.example.csmall.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.example.csmall.Util.WxConstants;
import com.example.csmall.wxpay.WxApiManager;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * The screen WeChat returns to after a payment: hands the answer to WxApiManager and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the result from the intent and dispatches it to this handler.
        WXAPIFactory.createWXAPI(this, WxConstants.appId).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        WxApiManager.getInstance().onResponse(resp);
        // Finishes only after forwarding, so the response reaches WxApiManager before the screen
        // closes.
        finish();
    }
}
