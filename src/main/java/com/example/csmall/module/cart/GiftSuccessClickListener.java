/*
 * Confirm handler for the gift success alert. It dismisses the alert, opens
 * OrderManagementActivity with the extra VALUE set to 1, and finishes GiftCommitActivity. Because
 * the activity is finished, back does not return to the submitted form.
 */
package com.example.csmall.module.cart;

import android.content.Intent;
import android.view.View;

import com.example.csmall.Activity.OrderManagement.OrderManagementActivity;
import com.example.csmall.MyApplication;

class GiftSuccessClickListener implements View.OnClickListener {
    final GiftExchangeListener parentListener;

    GiftSuccessClickListener(GiftExchangeListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(View v) {
        parentListener.activity.messageHelper.dismissAlert();
        Intent intent = new Intent(MyApplication.getInstance(), OrderManagementActivity.class);
        intent.putExtra("VALUE", 1);
        parentListener.activity.startActivity(intent);
        parentListener.activity.finish();
    }
}
