/*
 * Click handler that finishes the host detail activity; onCreate attaches it to the header's
 * iv_kefu image.
 */
package com.example.csmall.module.mall;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final BaseCommodityDetailActivity host;

    CloseClickListener(BaseCommodityDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        this.host.finish();
    }
}
