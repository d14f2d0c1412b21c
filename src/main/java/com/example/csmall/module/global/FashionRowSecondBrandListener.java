/*
 * Click handler for the second small image of the fashionRow. It stores index 1's brand id as the
 * fragment's selected brand and opens that brand's list.
 */
package com.example.csmall.module.global;

import android.view.View;

class FashionRowSecondBrandListener implements View.OnClickListener {
    final GlobalItemFragment fragment;

    FashionRowSecondBrandListener(GlobalItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedBrandId = fragment.fashionRow.smallImg.get(1).brandId;

        fragment.openBrandList(fragment.selectedBrandId);
    }
}
