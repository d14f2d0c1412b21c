/*
 * Backs the product list with the hosting GlobalActivity's productList, which it reads and appends
 * to directly. Callers add pages of products through addProducts, which refreshes the view. Each
 * cell shows a placeholder while the image loads, then the product name and a yen-prefixed price.
 * A tap on the cell layout is routed to ProductClickListener with the cell's position.
 */
package com.example.csmall.module.global;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.model.global.ProductModel;

import java.util.List;

public class ProductAdapter extends BaseAdapter {

    final GlobalActivity activity;

    public ProductAdapter(GlobalActivity activity) {
        this.activity = activity;
    }

    /**
     * New products are appended after existing ones, never replaced. notifyDataSetChanged then
     * makes the list re-query getCount and rebind visible cells.
     */
    public void addProducts(List<ProductModel.ProductList> products) {
        this.activity.productList.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count comes straight from the shared list, so items added to it elsewhere show up
        // only after the next notify.
        return this.activity.productList.size();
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

        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.cellitem_product, parent, false);
        }

        ImageView productImg = (ImageView) convertView.findViewById(R.id.product_img);
        TextView textView = (TextView) convertView.findViewById(R.id.product_name);
        TextView priceTv = (TextView) convertView.findViewById(R.id.product_price);
        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.product_layout);

        // The placeholder is set before the asynchronous load, so a recycled cell does not briefly
        // show the previous product's image.
        productImg.setImageResource(R.drawable.placeholder_common_fullscreen);
        activity.imageLoader.displayImage(DisplayUtils.buildImageUrl(activity.productList.get(position).image, 0, 0, 0), productImg);

        textView.setText(activity.productList.get(position).name);

        // The price field is concatenated as-is after the yen sign, for example a price of 99.0
        // shows as "¥99.0".
        priceTv.setText("¥" + activity.productList.get(position).price);

        // The listener goes on the whole cell layout, not just the image, and is replaced on each
        // bind so the position matches the current row.
        layout.setOnClickListener(new ProductClickListener(this, position));

        return convertView;
    }

}
