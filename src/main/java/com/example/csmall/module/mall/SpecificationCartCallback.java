/*
 * Completion handler for adding the chosen specification to the cart. On success and on failure it
 * shows a toast, closes the loading dialog and reports the current selection to the host through
 * FragmentCallback under BUNDLE_KEY_RESULT.
 */
package com.example.csmall.module.mall;

import android.os.Bundle;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;

class SpecificationCartCallback implements ForegroundListener {

    final SpecificationFragment fragment;

    SpecificationCartCallback(SpecificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onForeground() {
        ToastUtils.showToast("添加到购物车成功");
        fragment.progressDialog.dismiss();

        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_RESULT",
                fragment.selection);
        // callback is cleared in onDetach, so this relies on the fragment still being attached
        // when the reply arrives.
        fragment.callback.onFragmentEvent(fragment, bundle);
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.showToast("添加到购物车失败");
        fragment.progressDialog.dismiss();

        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_RESULT",
                fragment.selection);
        fragment.callback.onFragmentEvent(fragment, bundle);
    }
}
