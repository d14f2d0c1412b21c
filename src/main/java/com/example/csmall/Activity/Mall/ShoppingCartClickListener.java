/*
 * Opens the shopping cart screen from HomeFragment. The intent is built on the application
 * context, but it is started through the fragment, so it launches from the fragment's host
 * activity.
 */
package com.example.csmall.Activity.Mall;

import android.content.Intent;
import android.view.View;

import com.example.csmall.MyApplication;
import com.example.csmall.module.cart.ShoppingCartActivity;

/**
 * Opens the shopping cart page.
 */
class ShoppingCartClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    ShoppingCartClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MyApplication.getInstance(), ShoppingCartActivity.class);
        fragment.startActivity(intent);
    }
}
