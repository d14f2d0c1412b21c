/*
 * Routes clicks on the checkout address header to the address screens. Each screen is started for
 * a result on the owning CartCommitActivity, so the chosen or newly created address comes back
 * through that activity's onActivityResult. Clicks from views with any other id are ignored.
 */
package com.example.csmall.module.cart;

import android.content.Intent;
import android.view.View;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.module.address.AddressNewActivity;
import com.example.csmall.module.address.AddressOperateActivity;

class AddressClickListener implements View.OnClickListener {
    final CartCommitActivity activity;

    AddressClickListener(CartCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.have_address:
                Intent intent = new Intent(MyApplication.getInstance(), AddressOperateActivity.class);
                // Request code 1 tells onActivityResult to read the picked address from the
                // RESULT_KEY_CHOOSE extra.
                activity.startActivityForResult(intent, 1);
                break;
            case R.id.gener_address_add_adress:
                Intent intent1 = new Intent(MyApplication.getInstance(), AddressNewActivity.class);
                // Request code 2 tells onActivityResult to show the address row again and read the
                // new address from the RESULT_KEY extra.
                activity.startActivityForResult(intent1, 2);
                break;
        }
    }
}
