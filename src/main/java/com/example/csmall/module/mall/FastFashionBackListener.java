/*
 * Click handler that closes the FastFashion screen by finishing it.
 */
package com.example.csmall.module.mall;

import android.view.View;

class FastFashionBackListener implements View.OnClickListener {
    final FastFashion fashion;

    FastFashionBackListener(final FastFashion fashion) {
        super();
        this.fashion = fashion;
    }

    @Override
    public void onClick(final View view) {
        this.fashion.finish();
    }
}
