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
        // Only the first element is forwarded. An empty list throws IndexOutOfBoundsException.
        CallbackNotifier.notifySuccess(reference, home.get(0), notifyThread);
    }
}
