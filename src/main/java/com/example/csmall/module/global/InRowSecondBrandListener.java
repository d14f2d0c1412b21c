/*
 * Click handler for the inRow's second small image. It saves index 1's brand id as the selected
 * brand and opens that brand's list.
 */
package com.example.csmall.module.global;

import android.view.View;

class InRowSecondBrandListener implements View.OnClickListener {
    final GlobalItemFragment fragment;

    InRowSecondBrandListener(GlobalItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedBrandId = fragment.inRow.smallImg.get(1).brandId;
        fragment.openBrandList(fragment.selectedBrandId);
    }
}
