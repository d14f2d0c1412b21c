/*
 * Handles the server's reply to a request asking to delete a task, on behalf of a
 * DeleteTaskReasonActivity. Every outcome shows a toast and dismisses the shared loading dialog.
 * Only a "statue" of 0 closes the activity, so a network failure, a refusal or a malformed reply
 * leaves the user on the form.
 */
package com.example.csmall.Activity.Task;

import android.widget.Toast;

import com.example.csmall.toolers.LoadingDialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

// 申请删除任务的回调
class DeleteTaskReasonCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

	final DeleteTaskReasonActivity activity;

	DeleteTaskReasonCallback(DeleteTaskReasonActivity deletetaskreasonactivity) {
		activity = deletetaskreasonactivity;
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException httpException, String result) {
		Toast.makeText(activity.getApplicationContext(), "提交失败，网络丢失", Toast.LENGTH_SHORT).show();
		LoadingDialogHelper.getInstance(activity).dismiss();
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
		String responseText;
		JSONObject jsonObject;
		try {
		responseText = responseInfo.result;
		jsonObject = new JSONObject(responseText);
		// The status arrives as a JSON string and is parsed to an int before the switch; every
		// value other than 0 takes the refusal branch.
		switch (Integer.valueOf(jsonObject.getString("statue"))) {
		// 提交成功
		case 0:
			Toast.makeText(activity.getApplicationContext(), "申请删除已提交，我们会尽快处理", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		default:
			Toast.makeText(activity.getApplicationContext(), "申请删除失败，任务已经完成或者正在申请中", Toast.LENGTH_SHORT).show();
		}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity.getApplicationContext(), "提交失败", Toast.LENGTH_SHORT).show();
		} finally {
			// Dismissing here covers success, refusal and malformed JSON alike, so the dialog
			// never stays up after a reply.
			LoadingDialogHelper.getInstance(activity).dismiss();
		}
	}
}
