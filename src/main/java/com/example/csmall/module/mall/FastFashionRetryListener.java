/*
 * Retry handler for a failed initial product list: a click reruns FastFashion's loadList, reached
 * through the failing callback.
 */
package com.example.csmall.module.mall;

import android.view.View;

class FastFashionRetryListener implements View.OnClickListener {
    final FastFashionProductCallback callback;

    FastFashionRetryListener(final FastFashionProductCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        this.callback.fashion.loadList();
    }
}
