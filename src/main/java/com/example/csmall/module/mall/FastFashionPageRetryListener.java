/*
 * Retries a failed page load by having FastFashion load the page index that the failing
 * FastFashionPageCallback recorded.
 */
package com.example.csmall.module.mall;

import android.view.View;

class FastFashionPageRetryListener implements View.OnClickListener {
    final FastFashionPageCallback callback;

    FastFashionPageRetryListener(final FastFashionPageCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        this.callback.fashion.loadDetail(this.callback.pageIndex);
    }
}
