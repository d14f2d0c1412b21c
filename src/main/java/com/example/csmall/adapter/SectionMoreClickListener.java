/*
 * Opens the target of a list_5 section's more link. It takes the MallDataItem from the clicked
 * view's tag and hands its link type and value to ActivityNavigator.
 */
package com.example.csmall.adapter;

import android.view.View;

import com.example.csmall.Util.ActivityNavigator;
import com.example.csmall.model.mall.MallMiddleData;

class SectionMoreClickListener implements View.OnClickListener {
  final MallDataAdapter adapter;

  SectionMoreClickListener(MallDataAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View v) {
    MallMiddleData.MallDataItem item = (MallMiddleData.MallDataItem) v.getTag();
    ActivityNavigator.switchOtherActivity(adapter.activity, item.hrefType, item.hrefValue);
  }
}
