/*
 * Fetches the whole address list and reduces it to one address for the weak listener. It picks the
 * first entry whose isDefault is the string 1, or the first entry when none is marked. Empty or
 * missing data, replies marked unsuccessful, and network errors all reach the listener as code-0
 * failures with the fixed network-layer text.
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

final class DefaultAddressCallback extends RequestCallBack<String> {
    final WeakReference reference;

    DefaultAddressCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void onFailure(HttpException exception, String description) {

        AppLog.error("AddressDataHelper", description, exception);
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // A response that does not count as successful goes to the failure path.
        if (UiHelper.isSuccess(responseInfo.result)) {

            Gson gson = new Gson();
            AddressListModel addressListModel = gson.fromJson(responseInfo.result,
                    AddressListModel.class);
            // Guards the list before the selection loop, so the code below can take element 0
            // without checking again.
            if (addressListModel == null || addressListModel.data == null || addressListModel.data.isEmpty()) {
                this.onFailure(null, "数据为空");
                return;
            }

            if (!addressListModel.data.isEmpty()) {
                // 优先选默认地址，没有则取第一个
                AddressListModel.AddressInfo selectAddr = null;
                // For example, entries with isDefault 0, 1, 1 select the second one, because the
                // loop stops at the first match.
                for (AddressListModel.AddressInfo item : addressListModel.data) {
                    // Comparing from the literal keeps a null isDefault from throwing.
                    if ("1".equals(item.isDefault)) {
                        selectAddr = item;
                        break;
                    }
                }

                if (selectAddr == null) {
                    // No entry is marked default, so the first address in server order is used.
                    selectAddr = addressListModel.data.get(0);
                }

                CallbackNotifier.notifySuccess(reference, selectAddr, false);
            } else {
                this.onFailure(null, "数据为空");
            }
        } else {
            this.onFailure(null, "请求失败");
        }
    }
}
