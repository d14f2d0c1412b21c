/*
 * Click handler for the fashionRow's long image: opens the detail screen for the product id of the
 * first long image.
 */
package com.example.csmall.module.global;

import android.view.View;

class FashionRowProductListener implements View.OnClickListener {
    final GlobalItemFragment fragment;

    FashionRowProductListener(GlobalItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openProductDetail(fragment.fashionRow.longImg.get(0).productId);
    }
}
