/*
 * On click, shows the loading view and requests the top and middle data again. The products
 * request is not sent from here.
 */
package com.example.csmall.Activity.Mall;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final MallFragment fragment;

    ReloadClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingView.showLoading();
        fragment.loadTopData();
        fragment.loadMiddleData();
    }

}
