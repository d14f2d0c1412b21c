/*
 * Opens the target of a list_3 section's all link by passing the tagged MallDataItem's hrefType
 * and hrefValue, with the adapter's activity, to ActivityNavigator.
 */
package com.example.csmall.adapter;

import android.view.View;

import com.example.csmall.Util.ActivityNavigator;
import com.example.csmall.model.mall.MallMiddleData;

class SectionTitleClickListener implements View.OnClickListener {
  final MallDataAdapter adapter;

  SectionTitleClickListener(MallDataAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View v) {
    MallMiddleData.MallDataItem item = (MallMiddleData.MallDataItem) v.getTag();
    ActivityNavigator.switchOtherActivity(this.adapter.activity, item.hrefType, item.hrefValue);
  }
}
