/*
 * Binds a list of favorite items from CollectModel to collect_item rows, showing name, price,
 * stock state and image, and deletes favorites on the server. Each bind attaches a
 * CollectDeleteListener that calls deleteItem and a CollectDetailListener that opens a detail
 * screen. deleteItem shows a loading dialog and sends an HTTP DELETE. CollectDeleteCallback
 * dismisses that dialog through the shared progressDialog field and, on success, removes the entry
 * from model.data and refreshes the list.
 */
package com.example.csmall.adapter2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.CollectModel;
import com.example.csmall.model.User;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CollectAdapter extends BaseAdapter {
	/**
	 * A new dialog replaces this one on each deleteItem call; the callback dismisses whatever
	 * dialog this field holds when the response arrives.
	 */
	Dialog progressDialog;
	Activity activity;
	private HttpUtils client;
	CollectModel model;
	/**
	 * Fixed at construction, because this adapter has no setter, so the row mode stays as created.
	 */
	private int type;
	private Gson gson;
	private User.data user;
	private String path;
	public CollectAdapter(Activity activity, int type,String path, CollectModel model) {
		this.progressDialog = null;
		this.activity = activity;
		this.type = type;
		this.model = model;
		this.path = path;
		this.client = new HttpUtils(5000);
		this.client.configCurrentHttpCacheExpiry(0L);
		this.gson = new Gson();
		// 获取user
		MyApplication app = (MyApplication) activity.getApplication();
		// The user is read only once, here; deleteItem later calls user.getToken(), so a user must
		// be present when a delete is sent.
		user = app.getUserData();
	}

	final void deleteItem(String objectId, int item) {

		this.progressDialog = UiHelper.createLoadingDialog(activity, "获取数据中..");
		progressDialog.show();
		
		// For example, path "p" and objectId "42" give favoriteItemUrl + "p/42?uid=" + the token.
		String url = ApiUrls.favoriteItemUrl+path+"/"+objectId+"?uid="+user.getToken();
		// 日志中不输出token
		System.out.println("url ="+ApiUrls.favoriteItemUrl+path+"/"+objectId);
		// The row index travels with the callback so the matching model entry can be removed after
		// a successful reply.
		client.send(HttpRequest.HttpMethod.DELETE, url,
				new CollectDeleteCallback(this,item));

	}

	public CollectModel.data getCollectData(int position) {
		// Throws IndexOutOfBoundsException for a position outside model.data; getItem and getView
		// both read items through here.
		return model.data.get(position);
	}

	@Override
	public int getCount() {
		return this.model.data.size();
	}

	@Override
	public Object getItem(int position) {
		return this.getCollectData(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CollectViewHolder holder = null;
		// Views are inflated and looked up only when ListView offers no recycled row; a recycled
		// row brings its holder back through getTag.
		if (convertView == null) {
			holder = new CollectViewHolder(this);
			convertView = this.activity.getLayoutInflater().inflate(
					R.layout.collect_item, null);
			holder.deleteText = (TextView) convertView
					.findViewById(R.id.collect_delete_text);
			holder.detailText = (TextView) convertView
					.findViewById(R.id.collect_detail_text);

			holder.nameText = (TextView) convertView
					.findViewById(R.id.collect_name_text);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.collect_price_text);
			holder.stockText = (TextView) convertView
					.findViewById(R.id.collect_stock_text);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.collect_content_image);

			convertView.setTag(holder);

		} 
		else {
			holder = (CollectViewHolder) convertView.getTag();
		}


		// type > 0 时显示删除按钮
		if (this.type > 0) {
			holder.deleteText.setVisibility(View.VISIBLE);
			holder.detailText.setVisibility(View.GONE);
		} else {
			holder.deleteText.setVisibility(View.GONE);
			holder.detailText.setVisibility(View.VISIBLE);
		}
		CollectModel.data data = this.getCollectData(position);
		holder.nameText.setText(data.name);
		// The yuan sign is prefixed to the raw price string without formatting, so "12.5" shows as
		// ￥12.5.
		holder.priceText.setText("￥"+data.price);
		try{
		// The stock string is parsed as a double. "3" gives 3.0 and shows the in-stock text, while
		// "0" or "-1" shows the out-of-stock text. A non-numeric value such as "abc" throws
		// NumberFormatException, which shows the out-of-stock text and logs the raw value.
		if (Double.valueOf(data.stock)>0) {
			holder.stockText.setText("有货");
		} else {
			holder.stockText.setText("暂无商品");
		}
		}catch(NumberFormatException e)
		{
			holder.stockText.setText("暂无商品");
			AppLog.error(CollectAdapter.class.getSimpleName(),"datas.stock:"+data.stock, e);
		}
		// The image URL is built from data.image with the fixed arguments 400, 400 and 90, and
		// ImageLoader then loads it into the row asynchronously.
		String imageUrl = DisplayUtils.buildImageUrl(data.image, 400, 400, 90);
		 ImageLoader.getInstance().displayImage(imageUrl,
				 holder.imageView,
				 ImageOptions.getInstance().getDefaultOptions(),
				 null);
		 // Both listeners are replaced on every bind because a recycled row may now show a
		 // different item and position.
		 holder.deleteText.setOnClickListener(new CollectDeleteListener(this,data,position));
		 holder.detailText.setOnClickListener(new CollectDetailListener(this, data));
		return convertView;
	}

}
