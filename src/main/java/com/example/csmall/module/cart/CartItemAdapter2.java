/*
 * Adapter that draws CartCommitActivity.items as cart rows with a thumbnail, name, price, spec and
 * a quantity picker. Each picker is wired to a CartItemCountListener2, so changing a quantity
 * sends the new count to the server and triggers a cart resync.
 */
package com.example.csmall.module.cart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.business.http.ImageUrls;
import com.example.csmall.model.cart.CartResult;
import com.example.csmall.ui.view.NumberPicker;
import com.nostra13.universalimageloader.core.ImageLoader;

class CartItemAdapter2 extends BaseAdapter {
    final CartCommitActivity activity;

    CartItemAdapter2(CartCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count follows the activity's list directly; whoever changes that list must call
        // notifyDataSetChanged, as CartSyncListener does.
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
        // Rows are recycled, and a new row is inflated only when none is passed in, so each bind
        // must reset every view below.
        if (convertView == null) {
            convertView = View.inflate(MyApplication.getInstance(), R.layout.cart_item, null);
        }
        ImageView imgView = (ImageView) convertView.findViewById(R.id.cart_order_item_img);
        TextView nameView = (TextView) convertView.findViewById(R.id.cart_order_item_name);
        TextView priceView = (TextView) convertView.findViewById(R.id.cart_order_item_price);
        TextView specTextView = (TextView) convertView.findViewById(R.id.cart_order_item_specification);

        NumberPicker buyCountView = (NumberPicker) convertView.findViewById(R.id.cart_item_buy_count);
        buyCountView.hideStockText();
        CartResult.CartItem cartItem = activity.items.get(position);

        String url = ImageUrls.thumbnailUrlExact(cartItem.image, CartCommitActivity.thumbSize, CartCommitActivity.thumbSize);
        ImageLoader.getInstance().displayImage(url, imgView);
        nameView.setText(cartItem.name);
        priceView.setText(cartItem.price);
        specTextView.setText(cartItem.specValue);

        // Clearing the listener first keeps the setValue below from reaching a listener left on a
        // recycled row by an earlier item.
        buyCountView.setOnValueChangeListener(null);
        AppLog.debug("CommitOrderActivity", "item.count:" + cartItem.count);
        try {
            // count is parsed from text. A value that does not parse as an integer, such as "2.0",
            // shows 1 instead.
            buyCountView.setValue(Integer.parseInt(cartItem.count));
        } catch (NumberFormatException ex) {
            buyCountView.setValue(1);
        }
        // A new listener is made on each bind, so the picker always updates the item now in this
        // row.
        buyCountView.setOnValueChangeListener(new CartItemCountListener2(this, cartItem));

        return convertView;
    }
}
