/*
 * Nested list adapter that shows the products of one crowdfunding order inside that order's row.
 * It reads the product list given at construction. Rows are inflated through the owning fragment's
 * activity, reached via the outer CrowdFundOrderAdapter. Each row shows name, price, count and a
 * thumbnail sized to a third of the screen width, or a default drawable when no picture is set.
 */
package com.example.csmall.module.order;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.model.order.CrowdFundOrderModel.productList;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {

	/**
	 * Backing list supplied per order; getCount and getItem assume it is not null.
	 */
	private List<productList> proList;

	/**
	 * Overwritten on each bind, so it holds the code of the product shown last.
	 */
	private String code;

    final CrowdFundOrderAdapter outerAdapter;


	public ProductListAdapter(CrowdFundOrderAdapter crowdfundorderadapter, List proList) {
        outerAdapter = crowdfundorderadapter;
		this.proList = proList;
	}


	public productList getProduct(int i) {
		return proList.get(i);
	}

	@Override
	public int getCount() {
		return proList.size();
	}

	@Override
	public Object getItem(int i) {
		return proList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int selected, View view, ViewGroup viewgroup) {
		ProductViewHolder holder;
		Log.d(CrowdFundOrderFragment.LOG_TAG, "getView ... ... ");
		// New rows get inflated views, a cached holder and the click listener; recycled rows reuse
		// the holder from the tag.
		if (view == null) {
			holder = new ProductViewHolder(this);
			view = outerAdapter.outerFragment.getActivity().getLayoutInflater().inflate(
				R.layout.item_order_pro, null);

			holder.nameView = (TextView) view.findViewById(R.id.pro_name);
			holder.priceView = (TextView) view.findViewById(R.id.pro_price);
			holder.countView = (TextView) view.findViewById(R.id.pro_count);
			holder.codeView = (TextView) view.findViewById(R.id.pro_color);
			holder.imageView = (ImageView) view.findViewById(R.id.pro_thumbnail);

			view.setOnClickListener(new ProductClickListener2(this));
			view.setTag(holder);

		} else {
			holder = (ProductViewHolder) view.getTag();
		}

        productList productList = getProduct(selected);

		holder.nameView.setText(productList.name);
		holder.priceView.setText("¥" + productList.price);
		holder.countView.setText("共 " + productList.count + " 件");
		// Cleared so a recycled row shows no leftover text.
		holder.codeView.setText("");
		code = productList.code;
		ImageLoader imageloader = ImageLoader.getInstance();
		// Only a non-empty pic is turned into a sized URL; for example, a 1080-pixel-wide screen
		// requests 360 by 360.
		if (TextUtils.isEmpty(productList.pic)) {
			holder.imageView.setImageResource(R.drawable.im_default);
		} else {
			String url = DisplayUtils.buildImageUrl(productList.pic,
				DisplayUtils.getScreenWidth(outerAdapter.outerFragment.getActivity()) / 3,
				DisplayUtils.getScreenWidth(outerAdapter.outerFragment.getActivity()) / 3, 80);
			Log.d(CrowdFundOrderFragment.LOG_TAG, "imageUrl = " + url);
			imageloader.displayImage(url, holder.imageView,
				ImageOptions.getInstance().getDefaultOptions(), null);
		}
		AppLog.log(CrowdFundOrderFragment.LOG_TAG, "proList.pic:" + productList.pic);
		return view;
	}

}
