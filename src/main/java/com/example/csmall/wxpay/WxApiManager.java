/*
 * Wraps the WeChat SDK for payments as an eager singleton, registered with the app id at
 * construction. pay builds a PayReq from the server's order data, stores the listener and sends
 * the request. onResponse later delivers the payment result to that listener. Only one listener is
 * held at a time, so a second pay call replaces the first.
 */
package com.example.csmall.wxpay;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.Util.WxConstants;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.model.WxPayModel;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class WxApiManager {

    private static final WxApiManager instance = new WxApiManager();

    public static WxApiManager getInstance() {
        return instance;
    }

    private IWXAPI wxApi;

    private WxApiManager() {
        initApi();
    }

    private void initApi() {
        wxApi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), WxConstants.appId);
        wxApi.registerApp(WxConstants.appId);
    }

    private ForegroundListener callback;

    public void pay(final WxPayModel resultObj, final ForegroundListener callback) {
        paying = true;
        PayReq request = new PayReq();
        request.appId             = resultObj.data.appid;
        request.partnerId         = resultObj.data.partnerid;
        request.prepayId          = resultObj.data.prepayid;
        request.nonceStr          = resultObj.data.nonce_str;
        // The order timestamp is numeric, but PayReq takes it as a string.
        request.timeStamp         = String.valueOf(resultObj.data.timestamp);
        request.packageValue      = resultObj.data.packages;
        request.sign              = resultObj.data.sign;

        // Stored before sending so that onResponse can find it. It is cleared again if the send
        // fails.
        this.callback = callback;

        //当返回真时，意味着微信App被正常调起，而非支付成功。
        Boolean ret = wxApi.sendReq(request);
        AppLog.logDebug("WxApiManager", "sendReq:" + ret);
        // false means WeChat could not be started. The listener gets onFailure with code 0
        // straight away.
        if(!ret){
            //发现微信App未被调起，认为支付失败。
            paying = false;
            this.callback = null;
            if(callback!=null){
                ForegroundListener cb = callback;
                cb.onFailure(0, "支付失败");
            }
        }
    }

    /**
     * Set by pay and cleared when the send fails or a payment response arrives. volatile makes the
     * change visible across threads.
     */
    private volatile boolean paying = false;
    private HashMap<String, ForegroundListener> pendingCallbacks = new HashMap<String, ForegroundListener>();

    /**
     * Only type 5 responses clear the paying flag. errCode 0 calls onForeground, and any other
     * code is passed to onFailure. The stored callback is released afterwards.
     */
    public void onResponse(BaseResp resp) {
        AppLog.logDebug("WxApiManager", "resp.getType():" + resp.getType() + " resp.errCode:" + resp.errCode + " resp.transaction" + resp.transaction);
        // 5: 支付结果的回应类型
        if (resp.getType() == 5) {
            paying =false;
            // Taken and cleared before the call, so a listener that starts a new payment keeps its
            // own registration.
            ForegroundListener cb = callback;
            callback = null;
            if (cb != null) {
                if(resp.errCode == 0){
                    cb.onForeground();
                }else{
                    cb.onFailure(resp.errCode, "微信支付失败");
                }
            }
        }

    }

    public boolean isWxInstalled() {
        // Asks the SDK whether the WeChat app is installed, which callers can check before calling
        // pay.
        return wxApi.isWXAppInstalled();
    }
}
