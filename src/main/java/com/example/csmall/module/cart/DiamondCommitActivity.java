/*
 * Commit screen for diamond orders, built on BaseCommitActivity. It uses its own footer layout
 * with extra price, count, subscription, market-amount and difference fields, and loads the
 * crowd-fund cart through loadCrowdFundCart. Orders are sent with commitOrder through this class's
 * own commitCallback.
 */
package com.example.csmall.module.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.business.pay.PayManager;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.cart.CartHelper;
import com.example.csmall.model.cart.CartResultCrowdFund;
import com.example.csmall.model.cart.CommitOrderParam;
import com.example.csmall.model.cart.CommitOrderResult;

import java.lang.ref.WeakReference;

public class DiamondCommitActivity extends BaseCommitActivity {

    TextView priceText;
    TextView countText;

    /**
     * Both callbacks are held in fields because the helpers receive them only through
     * WeakReference.
     */
    protected ResultListener<CommitOrderResult.Data> commitCallback = new CommitOrderListener(this);
    protected ResultListener<CartResultCrowdFund> cartCallback = new CrowdFundSyncListener(this);

    CartResultCrowdFund cartResult2;
    TextView subscriptionText, marketAmountText, differenceText;

    private TextView nameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, because the base reads paymentTypes.get(0) and attaches
        // adapter during its onCreate.
        paymentTypes = PayManager.getAvailableWays();
        activityCallback = new PaymentResultListener(this);
        adapter = new DiamondItemAdapter(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void submitCommit(CommitOrderParam param) {
        CartHelper.commitOrder(param,
                new WeakReference<ResultListener<CommitOrderResult.Data>>(commitCallback));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_commit_order);
        // The base onCreate later looks up coupon_row, payment_row and goods_list in this footer
        // and attaches click listeners to the first two, so footer_commit_diamond has to provide
        // those ids as well.
        footerView = View.inflate(this, R.layout.footer_commit_diamond, null);
        nameText = (TextView) footerView.findViewById(R.id.name_text);
        priceText = (TextView) footerView.findViewById(R.id.price_text);
        // totalPriceText and freightText are looked up again from the same footer by the base
        // onCreate after initView returns, so both lookups give the same views.
        totalPriceText = (TextView) footerView.findViewById(R.id.order_total_text);
        freightText = (TextView) footerView.findViewById(R.id.freight_text);
        countText = (TextView) footerView.findViewById(R.id.count_text);
        subscriptionText = (TextView) footerView.findViewById(R.id.subscription_text);
        marketAmountText = (TextView) footerView.findViewById(R.id.market_amount_text);
        differenceText = (TextView) footerView.findViewById(R.id.difference_text);
    }

    @Override
    protected void loadAddress() {
        super.loadAddress();
        // As in the crowd-fund screen, the cart request is sent even when the base skips the
        // address request.
        CartHelper.loadCrowdFundCart(new WeakReference<ResultListener<CartResultCrowdFund>>(cartCallback));
    }

    @Override
    protected void fillItems() {
        items.clear();
        items.addAll(cartResult.list);
    }

    @Override
    protected int getCommitMode() {
        // Commit mode 1002 identifies this screen type.
        return 1002;
    }
}
