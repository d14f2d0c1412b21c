/*
 * Handles the server's reply to a like toggle. On a success reply it parses the body into a
 * CommunityZanModel stored on the adapter and rewrites the tapped row's liker names from that
 * list, hiding the likes layout when the list is empty. A network failure shows one toast, and a
 * parse or data error shows another.
 */
package com.example.csmall.adapter;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lib.http.exception.HttpException;
import com.lib.http.client.HttpResponse;
import com.lib.http.client.callback.HttpCallback;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.CommunityZanModel;

class ZanResponseCallback extends HttpCallback<String> {
	final CommunityAdapter adapter;
	final RelativeLayout layout;
	final TextView countView;

	ZanResponseCallback(CommunityAdapter adapter, RelativeLayout layout,
			TextView countView) {
		this.adapter = adapter;
		this.layout = layout;
		this.countView = countView;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		Toast.makeText(adapter.activity, "获取网络数据失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(HttpResponse<String> response) {
		Log.d("CommunityAdapter",
				"CommunityAdapter  = " + response.result);
		try {
			// A reply that is not a success changes nothing except the invalidate call below.
			if (UiHelper.isSuccess(response.result)) {
				adapter.coZanModel = adapter.gson.fromJson(response.result,
						CommunityZanModel.class);
				Log.d("CommunityAdapter",
						"coZanModel.data.size = " + adapter.coZanModel.data.size());
				if (adapter.coZanModel.data.size() > 0) {
					layout.setVisibility(View.VISIBLE);
					StringBuffer sb = new StringBuffer();
					// Each name is followed by a comma, so ["A","B"] builds "A,B,".
					for (int i = 0; i < adapter.coZanModel.data.size(); i++) {
						sb = sb.append(
								adapter.coZanModel.data.get(i).pt_customer_name).append(",");
					}
					// The list is non-empty here, so there is a trailing comma to remove; "A,B,"
					// becomes "A,B".
					sb.deleteCharAt(sb.length() - 1);
					countView.setText(sb.toString());
				} else {
					layout.setVisibility(View.GONE);
				}
			}
			// Runs for both success and non-success replies.
			countView.invalidate();
		} catch (Exception e) {
			Toast.makeText(adapter.activity, "暂无数据", Toast.LENGTH_SHORT).show();
		}

	}

}
