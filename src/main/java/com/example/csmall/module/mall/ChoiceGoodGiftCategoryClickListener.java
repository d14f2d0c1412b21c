/*
 * Retry action for a failed category load: a tap reloads the detail for the tab index the failed
 * handler was created with.
 */
package com.example.csmall.module.mall;

import android.view.View;

class ChoiceGoodGiftCategoryClickListener implements View.OnClickListener {

    final ChoiceGoodGiftCategoryHandler handler;

    ChoiceGoodGiftCategoryClickListener(
            ChoiceGoodGiftCategoryHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.loadDetail(handler.tabIndex);

    }

}
