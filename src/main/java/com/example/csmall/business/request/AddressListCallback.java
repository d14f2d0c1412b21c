package com.example.csmall.business.request;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.address.AddressListModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class AddressListCallback extends d<String> {
    final WeakReference reference;

    AddressListCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void a(b_2 exception, String description) {

        // The caller's description is only logged. The listener always gets code 0 and the fixed
        // message.
        AppLog.error("AddressDataHelper", description, exception);
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void a(i<String> responseInfo) {
        if (UiHelper.isSuccess(responseInfo.a)) {
            Gson gson = new Gson();
            AddressListModel addressListModel = gson.fromJson(responseInfo.a,
                    AddressListModel.class);
            CallbackNotifier.notifySuccess(reference, addressListModel.data, false);
        } else {
            // Routed through the failure path with a null exception, so the listener sees the same
            // code 0 message.
            this.a(null, "后台代码逻辑错误");
        }
    }
}
