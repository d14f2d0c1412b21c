package com.example.csmall.business.request;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.HomeFragmentInfo;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class HomeDataCallback extends d<String> {
    final WeakReference reference;

    HomeDataCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void a(b_2 arg0, String arg1) {
        AppLog.error("HomeDataHelper", arg1, arg0);
    }

    @Override
    public void a(i<String> responseInfo) {
        try {

            // A response that does not count as successful is reported as a failure.
            if (UiHelper.isSuccess(responseInfo.a)) {

                Gson gson = new Gson();
                HomeFragmentInfo beans = gson.fromJson(responseInfo.a, HomeFragmentInfo.class);
                // 数据库存储快页面
                new Thread(new HomeDataTask(this, beans)).start();
                CallbackNotifier.notifySuccess(reference, beans.data, false);
            } else {
                CallbackNotifier.notifyFailure(reference, 0, "请求失败");
            }
        } catch (Exception e) {
            // Any exception, including a parse error, reaches the listener as code -2.
            CallbackNotifier.notifyFailure(reference, -2, "数据失败");
            AppLog.error("HomeDataHelper", "", e);
        }
    }

}
