/*
 * Click handler for the first small image of the fashionRow. It records that image's brand id as
 * the fragment's selected brand, then opens that brand's commodity list.
 */
package com.example.csmall.module.global;

import android.view.View;

class FashionRowFirstBrandListener implements View.OnClickListener {
    final GlobalItemFragment fragment;

    FashionRowFirstBrandListener(GlobalItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedBrandId = fragment.fashionRow.smallImg.get(0).brandId;
        fragment.openBrandList(fragment.selectedBrandId);
    }
}
