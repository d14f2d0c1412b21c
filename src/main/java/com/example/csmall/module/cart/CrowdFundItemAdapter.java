/*
 * Lists the items of a crowd-fund order on the commit screen, reading them by position from the
 * activity's items list. Each row shows a thumbnail, the name, the current and deposit price, the
 * spec text, and a struck-through original price when it differs from the current one.
 */
package com.example.csmall.module.cart;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.business.http.ImageUrls;
import com.example.csmall.model.cart.CartResult.CartItem;
import com.nostra13.universalimageloader.core.ImageLoader;

class CrowdFundItemAdapter extends BaseAdapter {
    final CrowdFundCommitActivity activity;

    CrowdFundItemAdapter(CrowdFundCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // items has to be non-null whenever the list asks for a count.
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; row data is read straight from activity.items in
        // getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with the application context and no parent, so layout params from the XML
            // root are not applied.
            convertView = View.inflate(MyApplication.getInstance(), R.layout.commit_sub_order_item,
                    null);
        }
        ImageView thumb = (ImageView) convertView.findViewById(R.id.thumb);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView nowPrice = (TextView) convertView.findViewById(R.id.nowPrice);
        TextView oldPrice = (TextView) convertView.findViewById(R.id.oldPrice);
        TextView spec = (TextView) convertView.findViewById(R.id.spec);
        CartItem item = activity.items.get(position);

        final String thumbPath = ImageUrls.thumbnailUrlExact(item.image,
                BaseCommitActivity.imageSize,
                BaseCommitActivity.imageSize);
        ImageLoader.getInstance().displayImage(thumbPath, thumb);
        name.setText(item.name);
        // Example: price 99 and subscriptionPrice 10 render as "￥99 定金￥10".
        nowPrice.setText(String.format("￥%s 定金￥%s", item.price, item.subscriptionPrice));
        // The old price shows only when a market price exists and differs from the current price.
        if (item.marketPrice != null && !item.marketPrice.equals(item.price)) {
            oldPrice.setText(String.format("原价￥%s", item.marketPrice));
        } else {
            // Cleared explicitly because a recycled row may still hold the previous item's old
            // price.
            oldPrice.setText("");
        }
        // Applied even when the text is empty; an empty string draws no line.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        spec.setText(item.specValue);
        return convertView;
    }
}
