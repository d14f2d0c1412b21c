/*
 * Shows the user's community articles as image rows. Tapping one calls fetchArticleDetail, which
 * shows a loading dialog and posts the article id. CommunityDetailCallback answers that request,
 * dismisses the dialog through the shared loadingDialog field and opens the detail screen, parsing
 * the response with this adapter's Gson.
 */
package com.example.csmall.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.MyCommunityModel;
import com.example.csmall.model.MyCommunityModel.data;
import com.example.csmall.model.User;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyCommunityAdapter extends BaseAdapter {

	Activity activity;

	private MyCommunityModel model;

	private com.lidroid.xutils.HttpUtils httpClient;

	private User.data user;

	/**
	 * Set by fetchArticleDetail and dismissed by CommunityDetailCallback, so it must be assigned
	 * before the request is sent.
	 */
	Dialog loadingDialog = null;
	Gson gson;

	public MyCommunityAdapter(Activity context, MyCommunityModel model) {

		this.activity = context;
		this.model = model;
		this.user = ((MyApplication) context.getApplication()).getUserData();

		// Uses a timeout of 5000 ms and sets the cache expiry to 0, so repeated detail requests
		// are not served from a cache.
		httpClient = new com.lidroid.xutils.HttpUtils(5000);
		httpClient.configCurrentHttpCacheExpiry(0L);
		
		gson = new Gson();
	}
	
	void fetchArticleDetail(String artileId) {
		loadingDialog = UiHelper.createLoadingDialog(activity, "数据加载中..");
		loadingDialog.show();
		
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		// The article id is sent as the id form field of the POST body.
		params.addBodyParameter("id", artileId);
		
		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
				"http://api.shop.example/MicroShop/Interface/getaeaboutmebyid",
				params, new CommunityDetailCallback(this));
		
	}

	public data getArticle(int position) {
		return model.data.get(position);
	}

	@Override
	public int getCount() {
		return model.data.size();
	}

	@Override
	public Object getItem(int position) {
		return getArticle(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder;

		if (convertView == null) {
			holder = new ImageViewHolder(this);
			convertView = activity.getLayoutInflater().inflate(
					R.layout.mycommunity_item, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.recruit_scramble_img);

			convertView.setTag(holder);

		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}

		// The placeholder is set first, so a recycled row does not show the previous article's
		// image while the new one loads.
		holder.imageView.setImageResource(R.drawable.ic_banner_community);
		ImageLoader.getInstance().displayImage(
				model.data.get(position).pt_article_img, holder.imageView,
				ImageOptions.getInstance().getDefaultOptions(), null);
		
		ImageView imageView = holder.imageView;
		final data item = getArticle(position);
		// Each bind makes a listener holding this row's article, so a recycled view opens the
		// right one.
		holder.imageView.setOnClickListener(new ArticleClickListener(this, item));
		return convertView;
	}

}
