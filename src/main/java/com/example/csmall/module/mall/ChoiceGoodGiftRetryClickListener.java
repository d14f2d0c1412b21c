/*
 * A tap on the error state left by a failed first load calls loadList on the activity to fetch the
 * whole list again.
 */
package com.example.csmall.module.mall;

import android.view.View;

class ChoiceGoodGiftRetryClickListener implements View.OnClickListener {

    final ChoiceGoodGiftDataHandler handler;

    ChoiceGoodGiftRetryClickListener(ChoiceGoodGiftDataHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.loadList();

    }

}
