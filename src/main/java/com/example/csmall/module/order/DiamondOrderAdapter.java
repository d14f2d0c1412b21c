/*
 * Shows the products of one diamond order, with one row per product: name, price, count, an
 * order-level status line and a thumbnail. Row views are inflated once, and a ViewHolder stored in
 * the view's tag lets them be reused. Every new row gets a ProductClickListener, which opens
 * DiamondActivity with the productCode field that getView overwrites on each bind.
 */
package com.example.csmall.module.order;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.model.order.DiamondOrderModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DiamondOrderAdapter extends BaseAdapter {
    /**
     * Through its own fragment field this gives the host activity, used for inflation, image
     * sizing and starting DiamondActivity.
     */
    final DiamondOrderAdapter2 fragment;
    private List<DiamondOrderModel.productList> productList;
    /**
     * Set to the code of each row as getView binds it, so it holds the last bound row's code;
     * ProductClickListener reads it when a row is tapped.
     */
    String productCode;
    
    /**
     * Order-level record; its status sets the status line of every row alike.
     */
    private DiamondOrderModel.Data orderData;
    
    /**
     * The raw List is stored in the typed field unchecked, so callers must pass
     * DiamondOrderModel.productList items.
     */
    public DiamondOrderAdapter(DiamondOrderAdapter2 fragment, DiamondOrderModel.Data data, List list) {
    	this.fragment = fragment;
    	this.productList = list;
    	orderData = data;
    }
    
    public DiamondOrderModel.productList getProduct(int index) {  // 查询第index列的订单内容
    	return productList.get(index);
    }

	@Override
	public int getCount() {
		return productList.size();
	}

	@Override
	public Object getItem(int index) {
		return productList.get(index);
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup general) {
		ViewHolder holder = null;
		// A new row is inflated with no parent, has its five views looked up, gets one click
		// listener and keeps the holder in its tag. A recycled row just takes the holder back.
		if(convertView == null) {
			holder = new ViewHolder(this);
			convertView = fragment.fragment.getActivity().getLayoutInflater().inflate(2130903223, null);
			holder.nameText = (TextView)convertView.findViewById(R.id.product_name);
			holder.priceText = (TextView)convertView.findViewById(R.id.product_price);
			holder.countText = (TextView)convertView.findViewById(R.id.product_count);
			holder.statusText = (TextView)convertView.findViewById(R.id.order_status);
			holder.picture = (ImageView)convertView.findViewById(R.id.product_img);
			convertView.setOnClickListener(new ProductClickListener(this));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		DiamondOrderModel.productList proList = getProduct(index);
		
		holder.nameText.setText(proList.name);
		holder.priceText.setText("¥" + proList.price);
		holder.countText.setText("共 " + proList.count + " 件");
		
		// Status is compared as a string: "5" reads "trade closed", "1" reads "submitted, awaiting
		// review", and anything else is blanked so a recycled row loses its old text. A null
		// status throws NullPointerException.
		if(orderData.status.equals("5")) {
			holder.statusText.setText("交易已关闭");
		} else if(orderData.status.equals("1")) {
			holder.statusText.setText("您已提交订单，请等待客服审单");
		} else {
			holder.statusText.setText("");
		}
		
		productCode = proList.code;
		
        ImageLoader imageLoader= ImageLoader.getInstance();
        // An empty or null picture name gets a fixed drawable. Otherwise the URL asks for a square
        // a third of the screen width, so 1080 pixels gives 360 by 360.
        if(TextUtils.isEmpty(proList.pic)) {
        	holder.picture.setImageResource(2130837911);
        } else {
        	Log.d("DiamondOrderFragment", "proList.pic = " + proList.pic);
            // getActivity is null once the fragment is detached; the load is then skipped, and a
            // recycled row keeps its earlier image.
            if(this.fragment.fragment.getActivity() != null) {
                imageLoader.displayImage(DisplayUtils.buildImageUrl(proList.pic, DisplayUtils.getScreenWidth(this.fragment.fragment.getActivity())/3, DisplayUtils.getScreenWidth(this.fragment.fragment.getActivity())/3, 80) , holder.picture, ImageOptions.getInstance().getDefaultOptions(), null);
            }
        }
		return convertView;
	}
}
