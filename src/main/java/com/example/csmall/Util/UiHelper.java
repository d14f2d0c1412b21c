/*
 * Helpers for a loading dialog, phone number checks that show a toast on failure, and reading the
 * success, msg and data.img fields of JSON responses. The JSON readers print the stack trace and
 * return false or null when parsing fails or a field is missing.
 */
package com.example.csmall.Util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.csmall.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UiHelper {

	private static long lastClickTime = 0;

	@SuppressLint("InlinedApi")
	public static Dialog createLoadingDialog(Activity context, String msg) {

		LayoutInflater inflater = LayoutInflater.from(context);
		// The inflated root gets the rounded background, but the dialog's content view is the
		// inner dialog_view layout.
		View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
		v.setBackgroundResource(R.drawable.bg_round_white_4);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
		ProgressBar pb = (ProgressBar) v.findViewById(R.id.dialog_progress);
		TextView tipTextView = (TextView) v.findViewById(R.id.dialog_text);// 提示文字
		tipTextView.setVisibility(android.view.View.VISIBLE);
		tipTextView.setText(msg);// 设置加载信息

		Dialog loadingDialog = new Dialog(context, R.style.customDialog);// 创建自定义样式dialog

		loadingDialog.setContentView(layout);// 设置布局
		return loadingDialog;

	}

	public static String parseImageUrl(String jsonString) {
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			// data is read as a string and parsed again as an object before img is taken from it.
			String job = jsonObject.getString("data");
			JSONObject jsonObject1 = new JSONObject(job);
			String img = jsonObject1.getString("img");
			return img;// url
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean validatePhoneNumber(Context activity, String phone) {

		// Null, empty and whitespace-only input all count as missing. After that only the length
		// and the first character are checked: 11 characters starting with 1 pass.
		if (phone == null || "".equals(phone) || "".equals(phone.trim())) {

			showToast(activity, "请输入手机号码");
			return false;

		} else if (phone.length() != 11 || !phone.startsWith("1")) {
			showToast(activity, "手机号码格式不对");

			return false;
		}

		return true;
	}

	public static void showToast(Context c, String msg) {
		Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 是否代表成功
	 * 
	 * @param s
	 * @return
	 */
	public static boolean isSuccess(String s) {
		JSONObject jo;
		String suc = "";
		try {
			jo = new JSONObject(s);
			suc = jo.getString("success");
			// True only when success reads as the text true; a missing field or bad JSON returns
			// false.
			if (suc.equals("true")) {
				return true;
			} else {
				return false;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 得到 msg
	 * 
	 * @param s
	 * @return
	 */
	public static String getMessage(String s) {
		JSONObject jo;
		String msg = "";
		try {
			jo = new JSONObject(s);
			msg = jo.getString("msg");
			return msg;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Null means the msg field is missing or the text could not be parsed.
		return null;
	}

}
