package com.example.csmall.business.request;

import com.example.csmall.model.HomeFragmentInfo;

import java.lang.ref.WeakReference;
import java.util.List;

final class HomeListCallback implements ResultListener<List<HomeFragmentInfo.data>> {
    final WeakReference reference;

    HomeListCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void onError(int code, String description) {
        CallbackNotifier.notifyFailure(reference, code, description);
    }

    @Override
    public void onResult(boolean notifyThread, List<HomeFragmentInfo.data> home) {
        // Only the first element is forwarded. An empty list, such as an empty cache offline, is
        // reported as the failure that the network reply gives for it.
        if (home.isEmpty()) {
            CallbackNotifier.notifyFailure(reference, -2, "数据失败");
            return;
        }
        CallbackNotifier.notifySuccess(reference, home.get(0), notifyThread);
    }
}
