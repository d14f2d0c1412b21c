/*
 * Click handler for the originalRow's long image: opens the detail screen for the first long
 * image's product id.
 */
package com.example.csmall.module.global;

import android.view.View;

class OriginalRowProductListener implements View.OnClickListener {
    final GlobalItemFragment fragment;

    OriginalRowProductListener(GlobalItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openProductDetail(fragment.originalRow.longImg.get(0).productId);
    }
}
