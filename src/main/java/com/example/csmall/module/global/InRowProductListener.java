/*
 * Click handler for the inRow's long image: opens product detail for the first long image's
 * product id.
 */
package com.example.csmall.module.global;

import android.view.View;

class InRowProductListener implements View.OnClickListener {
    final GlobalItemFragment fragment;

    InRowProductListener(GlobalItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openProductDetail(fragment.inRow.longImg.get(0).productId);
    }
}
