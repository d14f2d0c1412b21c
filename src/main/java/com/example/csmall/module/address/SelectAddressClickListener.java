/*
 * Row click handler that hands the tapped address back to the calling screen.
 */
package com.example.csmall.module.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

// 选择地址点击监听器
class SelectAddressClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final int position;

    SelectAddressClickListener(AddressAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Acts only when the activity's editable flag is true; otherwise the tap does nothing.
        if (adapter.activity.editable) {

            Intent data = new Intent();
            // The caller reads the chosen AddressInfo under "RESULT_KEY_CHOOSE" with RESULT_OK.
            data.putExtra("RESULT_KEY_CHOOSE",
                    adapter.activity.addressList.get(position));
            adapter.activity.setResult(Activity.RESULT_OK, data);
            adapter.activity.finish();
        }
    }
}
