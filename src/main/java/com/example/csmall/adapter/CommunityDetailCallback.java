/*
 * Receives the article-detail response started by MyCommunityAdapter.fetchArticleDetail and closes
 * that adapter's loading dialog. On success it opens CommunityDetailActivity with the parsed
 * article.
 */
package com.example.csmall.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.example.csmall.Activity.Discovery.CommunityDetailActivity;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.CommunityModel;

import org.json.JSONObject;

class CommunityDetailCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

	final MyCommunityAdapter adapter;

	CommunityDetailCallback(MyCommunityAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
		Toast.makeText(adapter.activity, "获取网络数据失败", Toast.LENGTH_SHORT).show();
		adapter.loadingDialog.dismiss();
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
		System.out.println("Community  = " + response.result);
		// Dismissed before parsing, so the dialog closes even when the result is not a success or
		// parsing throws.
		adapter.loadingDialog.dismiss();

		try {
			if (UiHelper.isSuccess(response.result)) {
				JSONObject jsonObject = new JSONObject(response.result);
				// The data member is taken as JSON text, then mapped by the adapter's Gson to
				// CommunityModel.data.
				String jsonString = jsonObject.getString("data");

				CommunityModel.data community = adapter.gson.fromJson(
						jsonString, CommunityModel.data.class);

				Intent intent = new Intent(adapter.activity,
						CommunityDetailActivity.class);
				intent.putExtra("value", community);

				adapter.activity.startActivity(intent);
			}

		} catch (Exception e) {
			// A missing data key or bad JSON ends here with a toast. A result that fails isSuccess
			// shows nothing at all.
			Toast.makeText(adapter.activity, "暂无数据", Toast.LENGTH_SHORT).show();
		}
	}

}
