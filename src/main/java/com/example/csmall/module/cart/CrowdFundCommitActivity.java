/*
 * Commit screen for crowd-fund carts, built on BaseCommitActivity. It supplies the payment ways,
 * adapter and foreground callback, uses the order footer with the discount block hidden, and loads
 * the crowd-fund cart alongside the default address. Orders go through commitOrderDirect.
 */
package com.example.csmall.module.cart;

import android.os.Bundle;
import android.view.View;

import com.example.csmall.R;
import com.example.csmall.business.pay.PayManager;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.cart.CartHelper;
import com.example.csmall.model.cart.CartResultCrowdFund;
import com.example.csmall.model.cart.CommitOrderParam;
import com.example.csmall.model.cart.CommitOrderResult;

import java.lang.ref.WeakReference;

public class CrowdFundCommitActivity extends BaseCommitActivity {

    /**
     * This activity commits with its own callback, not the base commitResultCallback.
     */
    protected ResultListener<CommitOrderResult.Data> commitCallback = new CrowdFundCommitCallback(this);
    protected ResultListener<CartResultCrowdFund> cartCallback = new CrowdFundSyncCallback(this);

    CartResultCrowdFund crowdFundCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These three must be set before super.onCreate, which reads paymentTypes.get(0) and hands
        // adapter to the list view.
        paymentTypes = PayManager.getAvailableWays();
        activityCallback = new PaymentCallback(this);
        adapter = new CrowdFundItemAdapter(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void submitCommit(CommitOrderParam param) {
        CartHelper.commitOrderDirect(param, new WeakReference<ResultListener<CommitOrderResult.Data>>(commitCallback));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_commit_order);
        footerView = View.inflate(CrowdFundCommitActivity.this, R.layout.footer_commit_order, null);

        // The discount block is hidden here, but the base onCreate still looks up discount_text
        // and the other footer ids in this same footer.
        footerView.findViewById(R.id.discount_layout).setVisibility(View.GONE);
    }

    @Override
    protected void loadAddress() {
        super.loadAddress();
        // The cart request is sent on every loadAddress call, even when the base skips the address
        // request because one is already shown.
        CartHelper.loadCrowdFundCartAlt(new WeakReference<ResultListener<CartResultCrowdFund>>(cartCallback));
    }

    @Override
    protected void fillItems() {
        items.clear();
        items.addAll(cartResult.list);
    }

    @Override
    protected int getCommitMode() {
        // Commit mode 1001 identifies this screen type; ordinary is 1000 and diamond is 1002.
        return 1001;
    }

}
