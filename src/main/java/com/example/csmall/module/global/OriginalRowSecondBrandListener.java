/*
 * Click handler for the originalRow's second small image. It stores index 1's brand id as the
 * fragment's selected brand and opens that brand's list.
 */
package com.example.csmall.module.global;

import android.view.View;

class OriginalRowSecondBrandListener implements View.OnClickListener {
    final GlobalItemFragment fragment;

    OriginalRowSecondBrandListener(GlobalItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedBrandId = fragment.originalRow.smallImg.get(1).brandId;

        fragment.openBrandList(fragment.selectedBrandId);
    }
}
