/*
 * Completion handler for the buy-now request. On success it closes the loading dialog and, if the
 * fragment still has an activity, opens the order commit screen through the login check. On
 * failure it shows a toast and closes the dialog.
 */
package com.example.csmall.module.mall;

import com.example.csmall.AppLog;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.module.cart.OrdinaryCommitActivity;

class SpecificationBuyCallback implements ForegroundListener {

    final SpecificationFragment fragment;

    SpecificationBuyCallback(SpecificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onForeground() {
        fragment.progressDialog.dismiss();

        android.support.v4.app.FragmentActivity activity = fragment.getActivity();
        // The reply can arrive after the fragment has left its activity, and then there is no
        // activity to start from.
        if (activity == null) {
            AppLog.warn("SpecificationFragment", "activity == null");
            return;
        }

        // Whether OrdinaryCommitActivity opens depends on LoginManager's login state.
        LoginManager.getInstance().startIfLoggedIn(activity,
                OrdinaryCommitActivity.class);
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.showToast("立即购买失败");
        fragment.progressDialog.dismiss();
    }
}
