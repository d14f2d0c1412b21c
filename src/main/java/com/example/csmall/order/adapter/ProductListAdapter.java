/*
 * Feeds the product list nested inside one order row. Each product row shows the name, price,
 * count with unit, a status label chosen by the order adapter, and an image. Rows are recycled
 * through ProductViewHolder tags, and each inflated row gets one ProductClickListener that reads
 * the product code from its holder at tap time, so rebinding only has to update the holder. Images
 * load through Universal Image Loader, and a bundled placeholder is used when no picture path is
 * given.
 */
package com.example.csmall.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.model.OrderPay;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {
    /**
     * Set to the code of whichever product was bound last. Per-row codes live in
     * ProductViewHolder.
     */
    String productCode;
    Activity activity;
    protected List<OrderPay.productList> products;
    /**
     * Shown in every row's spec text view, so each product of the order carries the same label.
     */
    private String statusLabel;

    public ProductListAdapter(Activity activity, List<OrderPay.productList> products, String status, String statusLabel) {
        this.activity = activity;
        this.products = products;
        this.statusLabel = statusLabel;
    }

    public OrderPay.productList getProduct(int position) {
        return products.get(position);
    }

    @Override
    public int getCount() {
        // products must be non-null, or this throws. OrderGoodsAdapter passes order.productList
        // straight through.
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        if (convertView == null) {
            holder = new ProductViewHolder(ProductListAdapter.this);
            convertView = activity.getLayoutInflater().inflate(R.layout.order_pay_product_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvProductName);
            holder.priceText = (TextView) convertView.findViewById(R.id.tvProductPrice);
            holder.countText = (TextView) convertView.findViewById(R.id.tvProductCount);
            holder.specText = (TextView) convertView.findViewById(R.id.tvProductSpec);
            holder.productImage = (ImageView) convertView.findViewById(R.id.productImage);
            // The listener is attached only when a row is inflated, because it reads the code from
            // the row's holder at tap time rather than a captured position.
            convertView.setOnClickListener(new ProductClickListener(ProductListAdapter.this));

            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }
        final OrderPay.productList proList = getProduct(position);
        holder.nameText.setText(proList.name);
        // String concatenation turns a null price into the text ¥null.
        holder.priceText.setText("¥" + proList.price);
        // Count and unit are joined with no space, so count 2 and unit kg give 共 2kg.
        holder.countText.setText("共 " + proList.count + proList.unit);
        holder.specText.setText(statusLabel);
        productCode = proList.code;
        // the row remembers its own product for the click listener
        holder.productCode = proList.code;

        ImageLoader imageLoader = ImageLoader.getInstance();
        // TextUtils.isEmpty treats both null and empty paths as missing, and these get the bundled
        // placeholder with no network request.
        if (TextUtils.isEmpty(proList.pic)) {
            holder.productImage.setImageResource(R.drawable.load_img);
        } else {
            // The image URL is built from the pic path, with the screen width passed as both size
            // arguments.
            String imgUrl = DisplayUtils.buildImageUrl(proList.pic, DisplayUtils.getScreenWidth(activity),
                    DisplayUtils.getScreenWidth(activity), 80);
            Log.d("OrderGoodsItemAdapter", "imgUrl = " + imgUrl);
            // displayImage loads off the UI thread and sets the bitmap on this ImageView when it
            // is ready.
            imageLoader.displayImage(imgUrl, holder.productImage, ImageOptions.getInstance().getDefaultOptions(), null);
        }
        AppLog.log("OrderGoodsItemAdapter", "proList.pic:" + proList.pic);
        return convertView;
    }
}
