/*
 * Gift-exchange variant of CartCommitActivity. After the parent's onCreate, it puts its own click
 * listener on submitButton, creates a separate loading dialog for the exchange and renames the
 * screen. Its canCommit adds one step to the parent's check: reading the productIds extra from the
 * launching intent.
 */
package com.example.csmall.module.cart;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.example.csmall.Util.TipDialog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.ForegroundListener;

public class GiftCommitActivity extends CartCommitActivity {

    TipDialog messageHelper;
    Dialog loadingDialog2;

    /**
     * Starts empty and is overwritten only when canCommit passes.
     */
    protected String productIds = "";

    ForegroundListener callback = new GiftExchangeListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below runs after the parent's onCreate, so the listener set on submitButton
        // replaces whatever listener it had before.
        super.onCreate(savedInstanceState);
        submitButton.setOnClickListener(submitClickListener);
        loadingDialog2 = UiHelper.createLoadingDialog(this, "提交换礼中...");
        titleView.setText("换礼订单");
        messageHelper = new TipDialog(this);
    }

    /**
     * A field initializer runs at construction, so this listener is already set when onCreate uses
     * it.
     */
    private View.OnClickListener submitClickListener = new GiftCommitClickListener(this);

    @Override
    protected boolean canCommit() {
        if (!super.canCommit()) {
            return false;
        }
        // Read only after the parent check passes. getStringExtra gives null if the intent has no
        // productIds extra.
        productIds = getIntent().getStringExtra("productIds");
        return true;
    }
}
