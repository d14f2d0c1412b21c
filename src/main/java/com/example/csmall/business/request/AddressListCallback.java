/*
 * Parses the address-list reply into AddressListModel with Gson and hands its data list to the
 * weak listener through CallbackNotifier, with false as the delay flag. Network errors and replies
 * that the server marks unsuccessful both reach the listener as code-0 failures.
 */
package com.example.csmall.business.request;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.address.AddressListModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class AddressListCallback extends RequestCallBack<String> {
    final WeakReference reference;

    AddressListCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void onFailure(HttpException exception, String description) {

        AppLog.error("AddressDataHelper", description, exception);
        // The listener always gets the fixed network-layer text here; the description argument is
        // only logged.
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (UiHelper.isSuccess(responseInfo.result)) {
            Gson gson = new Gson();
            AddressListModel addressListModel = gson.fromJson(responseInfo.result,
                    AddressListModel.class);
            CallbackNotifier.notifySuccess(reference, addressListModel.data, false);
        } else {
            // The logic-error text is only logged, and the null exception means the log line
            // carries no stack trace.
            this.onFailure(null, "后台代码逻辑错误");
        }
    }
}
