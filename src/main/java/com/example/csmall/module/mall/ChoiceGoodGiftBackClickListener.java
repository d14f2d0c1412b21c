/*
 * Closes ChoiceGoodGiftActivity when its back control is tapped, calling finish so the previous
 * screen returns.
 */
package com.example.csmall.module.mall;

import android.view.View;

class ChoiceGoodGiftBackClickListener implements View.OnClickListener {

    final ChoiceGoodGiftActivity activity;

    ChoiceGoodGiftBackClickListener(ChoiceGoodGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
