/*
 * When the detail button is tapped, opens the commodity list for the current brand, or shows a
 * short toast when the brand has no id.
 */
package com.example.csmall.module.mall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.MyApplication;

class BrandDetailClickListener implements View.OnClickListener {

    final BrandInfoHandler handler;

    BrandDetailClickListener(BrandInfoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        String brandId = handler.fragment.brand.data.id;
        // TextUtils.isEmpty treats both null and "" as empty, so neither case starts the list
        // screen.
        if (TextUtils.isEmpty(brandId)) {
            Toast.makeText(MyApplication.getInstance(), "品牌内容为空", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(handler.fragment.getActivity(), CommodityListActivity.class);
            // The list screen receives the filter as a key/value pair, with "b" as the key and the
            // brand id as the value.
            intent.putExtra("key", "b");
            intent.putExtra("value", brandId);
            handler.fragment.startActivity(intent);

        }
    }

}
