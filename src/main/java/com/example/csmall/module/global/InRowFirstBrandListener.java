/*
 * Click handler for the first small image of the inRow. It records that image's brand id as the
 * fragment's selected brand and opens its commodity list.
 */
package com.example.csmall.module.global;

import android.view.View;

class InRowFirstBrandListener implements View.OnClickListener {
    final GlobalItemFragment fragment;

    InRowFirstBrandListener(GlobalItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedBrandId = fragment.inRow.smallImg.get(0).brandId;
        fragment.openBrandList(fragment.selectedBrandId);
    }
}
