/*
 * Opens the target of a left menu entry. The entry comes from the clicked view's tag, which must
 * hold a LeftMenuListModel.items; its hrefType and hrefValue choose the activity.
 */
package com.example.csmall.adapter;

import android.view.View;

import com.example.csmall.Util.ActivityNavigator;
import com.example.csmall.model.LeftMenuListModel;

class LeftMenuClickListener implements View.OnClickListener {

    final LeftMenuAdapter adapter;

    LeftMenuClickListener(LeftMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final LeftMenuListModel.items item = (LeftMenuListModel.items) v.getTag();
        ActivityNavigator.switchOtherActivity(adapter.activity, item.hrefType, item.hrefValue);
    }
}
