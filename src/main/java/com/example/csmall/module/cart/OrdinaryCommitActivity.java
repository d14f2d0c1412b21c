/*
 * Commit screen for ordinary carts. It uses PayManager.getPayWays for its payment list, a
 * quantity-editing adapter and the standard order footer. It loads the full cart with the address,
 * keeps only the checked items, and commits through commitOrderDefault with the base
 * commitResultCallback.
 */
package com.example.csmall.module.cart;

import android.os.Bundle;
import android.view.View;

import com.example.csmall.R;
import com.example.csmall.business.pay.PayManager;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.cart.CartHelper;
import com.example.csmall.model.cart.CartResult;
import com.example.csmall.model.cart.CommitOrderParam;
import com.example.csmall.model.cart.CommitOrderResult;

import java.lang.ref.WeakReference;

public class OrdinaryCommitActivity extends BaseCommitActivity {

    protected ResultListener<CartResult> cartCallback = new OrdinaryCartSyncListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which reads paymentTypes.get(0) and attaches the adapter.
        paymentTypes = PayManager.getPayWays();
        activityCallback = new OrdinaryCommitCallback(this);
        adapter = new OrdinaryCommitAdapter(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void submitCommit(CommitOrderParam param) {
        CartHelper.commitOrderDefault(param,
                new WeakReference<ResultListener<CommitOrderResult.Data>>(commitResultCallback));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_commit_order_ordinary);
        footerView = View.inflate(OrdinaryCommitActivity.this, R.layout.footer_commit_order, null);
    }

    @Override
    protected void loadAddress() {
        super.loadAddress();
        // The cart reply goes to cartCallback, the same listener CartItemCountListener uses after
        // a quantity change, so the list is refilled after each update.
        CartHelper.loadCart(new WeakReference<ResultListener<CartResult>>(cartCallback));
    }

    @Override
    protected void fillItems() {
        items.clear();
        // Only checked cart entries are kept. For example, a list whose isCheck flags are true,
        // false, true leaves items with the first and third entries.
        for (int i = 0; i < cartResult.list.size(); i++) {
            CartResult.CartItem item = cartResult.list.get(i);
            if (item.isCheck) {
                items.add(item);
            }
        }
    }

    @Override
    protected int getCommitMode() {
        // Commit mode 1000 identifies this screen type.
        return 1000;
    }
}
