/*
 * Click handler for the first small image of the originalRow. It records that image's brand id as
 * the selected brand and opens its commodity list.
 */
package com.example.csmall.module.global;

import android.view.View;

class OriginalRowFirstBrandListener implements View.OnClickListener {
    final GlobalItemFragment fragment;

    OriginalRowFirstBrandListener(GlobalItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedBrandId = fragment.originalRow.smallImg.get(0).brandId;
        fragment.openBrandList(fragment.selectedBrandId);
    }
}
