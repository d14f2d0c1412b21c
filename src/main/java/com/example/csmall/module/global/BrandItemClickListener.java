/*
 * Handles a tap on one icon in the brand grid that IconGridAdapter builds. The last entry of the
 * activity's brand list opens the brand page, and every other entry opens a commodity list for
 * that brand.
 */
package com.example.csmall.module.global;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.Navigator;

/**
 * Each instance is bound to one grid position and reads the brand list again at click time.
 */
class BrandItemClickListener implements View.OnClickListener {
    final IconGridAdapter adapter;
    final int position;

    BrandItemClickListener(IconGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The final list slot is the entry point to the full brand page. For example, with 8
        // brands, position 7 navigates there and positions 0 to 6 open a brand's commodities.
        if (adapter.activity.globalData.brandList.size() - 1 == position) {
            Navigator.openBrandPage(adapter.activity);
        } else {
            String brandId = adapter.activity.globalData.brandList.get(position).brandId;
            // An empty or null brand id shows a toast and starts no activity.
            if (TextUtils.isEmpty(brandId)) {
                ToastUtils.showToast("品牌内容为空");
                return;
            }
            Intent intent = new Intent(adapter.activity, CommodityListActivity.class);
            // CommodityListActivity receives the filter as a key of "b" and a value of the brand
            // id.
            intent.putExtra("key", "b");
            intent.putExtra("value", brandId);
            adapter.activity.startActivity(intent);
        }
    }
}
