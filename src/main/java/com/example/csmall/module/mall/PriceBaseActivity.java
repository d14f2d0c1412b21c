/*
 * Binds the price and market-price views for commodity detail screens and keeps them current.
 * Loaded commodity data sets both views, and a specification change replaces the price with the
 * chosen stock's price.
 */
package com.example.csmall.module.mall;

import android.view.View;
import android.widget.TextView;

import com.example.csmall.R;

public abstract class PriceBaseActivity extends BaseCommodityDetailActivity {
    TextView priceView;
    private TextView marketPriceView2;


    @Override
    protected void bindViews() {
        marketPriceView2 = (TextView) findViewById(R.id.market_price);
        // ORs bit 16 into the market price's paint flags while keeping the flags already set.
        marketPriceView2.getPaint().setFlags(marketPriceView2.getPaint().getFlags() | 16);
        priceView = (TextView) findViewById(R.id.product_price);
    }

    @Override
    protected void onDataLoaded() {
        // A market price of exactly "0" hides the view; any other string is shown as "¥" followed
        // by the value.
        if (commodity.marketPrice.equals("0"))
            this.marketPriceView2.setVisibility(View.GONE);
        else
            this.marketPriceView2.setText(String.format("¥%s", commodity.marketPrice));
        this.priceView.setText(this.commodity.price);
    }

    @Override
    protected void onSpecificationChanged() {
        this.priceView.setText(this.specificationStock.price);
    }
}
