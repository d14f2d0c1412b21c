/*
 * Passes a tab selection to ChoiceGoodGiftActivity, which loads the detail for the chosen tab
 * index.
 */
package com.example.csmall.module.mall;

import com.example.csmall.ui.view.TabSelectListener;

class ChoiceGoodGiftSelectionListener implements TabSelectListener {

    final ChoiceGoodGiftActivity activity;

    ChoiceGoodGiftSelectionListener(ChoiceGoodGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int index) {
        activity.loadDetail(index);
    }

}
