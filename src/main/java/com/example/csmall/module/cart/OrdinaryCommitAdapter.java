/*
 * List adapter for the ordinary commit screen. It reads rows directly from the activity's items
 * list by position and shows each item's thumbnail, name, price and spec. Each row gets a quantity
 * picker whose changes are sent to the cart through CartItemCountListener.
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

class OrdinaryCommitAdapter extends BaseAdapter {

    final OrdinaryCommitActivity activity;

    OrdinaryCommitAdapter(OrdinaryCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    /**
     * Rows are read from activity.items by position, so getItem and getItemId return fixed
     * placeholders instead of real data.
     */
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
        if (convertView == null) {
            // A recycled convertView is reused as is; a new row is inflated with the application
            // context only when none is passed in.
            convertView = View.inflate(MyApplication.getInstance(), R.layout.listitem_commit_order, null);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.image_view);
        TextView name = (TextView) convertView.findViewById(R.id.browse_name);
        TextView price = (TextView) convertView.findViewById(R.id.browse_price);
        TextView spec = (TextView) convertView.findViewById(R.id.browse_spec);

        NumberPicker numberPicker = (NumberPicker) convertView.findViewById(R.id.number_picker);
        numberPicker.hideStockText();

        CartResult.CartItem item = activity.items.get(position);
        // The thumbnail URL asks for a square image of imageSize pixels on each side.
        String url = ImageUrls.thumbnailUrlExact(item.image, BaseCommitActivity.imageSize, BaseCommitActivity.imageSize);
        ImageLoader.getInstance().displayImage(url, image);
        name.setText(item.name);
        price.setText(item.price);
        spec.setText(item.specValue);
        // The listener is cleared before setValue, so setting the value on a recycled row cannot
        // reach a listener still bound to the item that row showed before.
        numberPicker.setOnValueChangeListener(null);
        AppLog.debug("OrdinaryCommitActivity", "item.count:" + item.count);
        // count is a string. "3" sets 3, while an empty or non-numeric value falls back to 1.
        try {
            numberPicker.setValue(Integer.parseInt(item.count));
        } catch (NumberFormatException e) {
            numberPicker.setValue(1);
        }
        // A new listener bound to this row's item is attached only after the value is set.
        numberPicker.setOnValueChangeListener(new CartItemCountListener(this, item));
        return convertView;
    }
}
