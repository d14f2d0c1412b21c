package com.example.csmall.adapter;

import android.util.Log;
import android.widget.Toast;

import com.lib.http.exception.HttpException;
import com.lib.http.client.HttpResponse;
import com.lib.http.client.callback.HttpCallback;
import com.example.csmall.model.CommunityModel;

import org.json.JSONObject;

class CommentResponseCallback extends HttpCallback<String> {
	final CommunityAdapter adapter;
	// Input text, reply state and target comment adapter as they are when the request is sent.
	private final CommunityModel.evaluate sentEvaluate;
	private final CommunityEvaluateAdapter sentEvaluateAdapter;

	CommentResponseCallback(CommunityAdapter adapter) {
		this.adapter = adapter;
		this.sentEvaluate = new CommunityModel().new evaluate(adapter.articleId, "", adapter.user.getToken(),
				adapter.replyToUser,
				adapter.commentInput.getText().toString().trim(), "", "",
				adapter.user.getNickname(), adapter.replyName);
		this.sentEvaluateAdapter = adapter.evaluateAdapter;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		Toast.makeText(adapter.activity, "获取网络数据失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(HttpResponse<String> response) {
		Log.d("CommunityAdapter",
				"CommunityReviewPost  = " + response.result);

		try {
			// Success means the "msg" string contains "success". A missing "msg" throws and
			// reaches the catch.
			if (new JSONObject(response.result)
					.getString("msg").contains("success")) {
				// Built locally from the input text and reply state as they were when it was sent.
				CommunityModel.evaluate evluate = sentEvaluate;
				// Goes to the comment adapter that was chosen when it was sent.
				sentEvaluateAdapter.addEvaluate(evluate);
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			Toast.makeText(adapter.activity, "暂无数据", Toast.LENGTH_SHORT).show();

		}
	}

}
