/*
 * Draws DiamondCommitActivity.items as order rows. Each row shows a thumbnail, a name, a price
 * with an optional deposit, the original price when it differs, and the spec text when there is
 * one. Rows are recycled, so every visibility is set on each bind.
 */
package com.example.csmall.module.cart;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.PriceHelper;
import com.example.csmall.business.http.ImageUrls;
import com.example.csmall.model.cart.CartResult;
import com.nostra13.universalimageloader.core.ImageLoader;

class DiamondItemAdapter extends BaseAdapter {
    final DiamondCommitActivity activity;

    DiamondItemAdapter(DiamondCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count follows the activity's list, so changes to that list show up only after
        // notifyDataSetChanged.
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled row is passed in.
        if (convertView == null) {
            convertView = View.inflate(MyApplication.getInstance(), R.layout.product_purchase_order_view, null);
        }

        //Item data distribute
        ImageView imgView = (ImageView) convertView.findViewById(R.id.cart_order_item_img);
        TextView nameView = (TextView) convertView.findViewById(R.id.cart_order_item_name);
        TextView priceView = (TextView) convertView.findViewById(R.id.cart_order_item_price);
        TextView skuSpecView = (TextView) convertView.findViewById(R.id.cart_order_item_specification);

        TextView marketPriceView = (TextView) convertView.findViewById(R.id.market_price_text);
        CartResult.CartItem cartItem = activity.items.get(position);
        // Both thumbnail edges use BaseCommitActivity.imageSize.
        String url = ImageUrls.thumbnailUrlExact(cartItem.image, BaseCommitActivity.imageSize, BaseCommitActivity.imageSize);

        ImageLoader.getInstance().displayImage(url, imgView);
        nameView.setText(cartItem.name);


        // With a valid deposit the line reads like "￥199  定金￥50"; otherwise it is just "￥199".
        if (PriceHelper.isValidPrice(cartItem.subscriptionPrice)) {
            priceView.setText(String.format("￥%s  定金￥%s", cartItem.price, cartItem.subscriptionPrice));
        } else {
            priceView.setText(String.format("￥%s", cartItem.price));
        }

        // The original price is shown only when it is present and not equal (by equals) to price;
        // in every other case it is hidden.
        if (cartItem.marketPrice != null) {
            if (!cartItem.marketPrice.equals(cartItem.price)) {
                marketPriceView.setVisibility(View.VISIBLE);
                marketPriceView.setText(String.format("原价￥%s", cartItem.marketPrice));
            } else {
                marketPriceView.setVisibility(View.GONE);
            }

        } else {
            marketPriceView.setVisibility(View.GONE);
        }
        // Strike-through is added to the existing paint flags of this view, on every bind.
        marketPriceView.getPaint().setFlags(marketPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // TextUtils.isEmpty treats null and an empty string alike, so the spec row is hidden for
        // both.
        if (TextUtils.isEmpty(cartItem.specValue)) {
            skuSpecView.setVisibility(View.GONE);
        } else {
            skuSpecView.setVisibility(View.VISIBLE);
            skuSpecView.setText(cartItem.specValue);
        }

        return convertView;
    }
}
