/*
 * Static helpers for moving between screens. One is a timestamp debounce check, one checks the
 * running tasks for a package, and two dispatchers turn a type string and a value into an Intent
 * for one of the app's screens and start it. The Activity overload knows the full set of types.
 * The Context overload covers only html, product, productList, brandList and brand, and adds
 * FLAG_ACTIVITY_NEW_TASK to each. Both send productList values through putJsonExtras, which turns
 * a small JSON object into key and value extras. An unknown type, a null type or a null caller
 * makes either dispatcher do nothing.
 */
package com.example.csmall.Util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.example.csmall.AppLog;
import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.Activity.CrowdFundListActivity;
import com.example.csmall.Activity.DiamondCustomeActivity;
import com.example.csmall.Activity.SpecialActivity;
import com.example.csmall.Activity.WebView.WebViewActivity;
import com.example.csmall.module.global.GlobalActivity;
import com.example.csmall.module.mall.ChoiceGoodGiftActivity;
import com.example.csmall.module.mall.CommodityDetailActivity;
import com.example.csmall.module.mall.FastFashion;
import com.example.csmall.module.mall.SaleActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class ActivityNavigator {
	/**
	 * 这个方法换作 staticDebounceTime 更合适
	 * 
	 * @param staticThisTime
	 * @return >0 更新时间戳, -1省略时间
	 */
	public static long debounceTime(long staticThisTime) {
		// Uses a 2000 ms window, so the second of two taps less than two seconds apart returns -1.
		return debounceTime(staticThisTime, 2000);
	}

	/**
	 * Callers store the returned value as their last accepted time and pass it back on the next
	 * call. A result of -1 means the event falls inside the window, and the stored time should
	 * stay as it was.
	 */
	public static long debounceTime(long staticThisTime, long minLimit) {
		long recordTime = System.currentTimeMillis();
		long abs = recordTime - staticThisTime;

		// Only an elapsed time strictly between 0 and minLimit is rejected. With a stored 1000 and
		// a clock of 2500, abs is 1500 and the result is -1; at 3500, abs is 2500 and 3500 is
		// returned. An elapsed time of zero or below passes, as in a call in the same millisecond
		// or a stored time ahead of the clock.
		if (0 < abs && abs < minLimit) {
			return -1;
		}

		return recordTime;
	}

	public static Boolean isTopActivityInPackage(Context context, String pkgName) {

		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Looks at up to 100 running tasks. A task matches only when both its top activity and its
		// base activity belong to pkgName.
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);

		for (ActivityManager.RunningTaskInfo info : tasks) {
			// 获取栈顶Activity
			if (info.topActivity.getPackageName().equals(pkgName)
					&& info.baseActivity.getPackageName().equals(pkgName)) {
				return true;
			}
		}

		return false;
	}

	public static void switchOtherActivity(Activity activity, String type, String value) {
		AppLog.log("CsmallUtils", "switchOtherActivity type = " + type + ": value = " + value);
		// Logging runs before this check, so a call with a null type is still logged.
		if (activity == null || type == null) {
			return;
		}
		AppLog.log("CsmallUtils", "switch ...");
		Intent intent;
		if (type.equals("html")) {// 打开网页
			intent = new Intent(activity, WebViewActivity.class);
			intent.putExtra("webUrl", value);
			activity.startActivity(intent);

		} else if (type.equals("product")) {// 打开商品
			intent = new Intent(activity, CommodityDetailActivity.class);
			intent.putExtra("BUNDLE_KEY_PARAM", value);
			activity.startActivity(intent);

		} else if (type.equals("productList")) {// 打开商品列表
			intent = new Intent(activity, CommodityListActivity.class);
			// For this type the value is the text of a JSON object, not a plain id; putJsonExtras
			// reads it.
			putJsonExtras(intent, value);
			activity.startActivity(intent);

		} else if (type.equals("brandList")) {// 打开品牌列表
			intent = new Intent(activity, WebViewActivity.class);
			intent.putExtra("webUrl", "http://shop.example/brandlist/");
			activity.startActivity(intent);

		} else if (type.equals("brand")) {// 打开品牌
			intent = new Intent(activity, WebViewActivity.class);
			intent.putExtra("webUrl", "http://shop.example/product/?brandId=" + value);
			intent.putExtra("titlename", "新品");
			activity.startActivity(intent);

		} else if (type.equals("diamond")) {// 打开定制钻石列表
			// This list screen and the ones below, up to special, take no extras, so value is
			// ignored.
			intent = new Intent(activity, DiamondCustomeActivity.class);
			activity.startActivity(intent);

		} else if (type.equals("crowdfunding")) {// 打开 众筹 列表页面
			intent = new Intent(activity, CrowdFundListActivity.class);
			activity.startActivity(intent);

		} else if (type.equals("sale")) {// 打开 促销 列表页面
			intent = new Intent(activity, SaleActivity.class);
			activity.startActivity(intent);

		} else if (type.equals("choiceGoodGift")) {// 打开 精选好货 列表页面
			intent = new Intent(activity, ChoiceGoodGiftActivity.class);
			activity.startActivity(intent);

		} else if (type.equals("fastFashion")) {// 打开 快速时尚 列表页面
			intent = new Intent(activity, FastFashion.class);
			activity.startActivity(intent);
		} else if (type.equals("globalPurchase")) {// 打开 全球直购 列表页面
			intent = new Intent(activity, GlobalActivity.class);
			activity.startActivity(intent);
		} else if (type.equals("special")) {
			intent = new Intent(activity, SpecialActivity.class);
			// Special pages receive the value under specialID.
			intent.putExtra("specialID", value);
			activity.startActivity(intent);
		}
	}

	/**
	 * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, which each
	 * branch below adds. Types handled only by the Activity overload fall through here, and
	 * nothing starts.
	 */
	public static void switchOtherActivity(Context context, String type, String value) {
		AppLog.log("CsmallUtils", "switchOtherActivity type = " + type + ": value = " + value);
		if (context == null || type == null) {
			return;
		}
		AppLog.log("CsmallUtils", "switch ...");
		Intent intent;
		if (type.equals("html")) {// 打开网页
			intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("webUrl", value);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);

		} else if (type.equals("product")) {// 打开商品
			intent = new Intent(context, CommodityDetailActivity.class);
			intent.putExtra("BUNDLE_KEY_PARAM", value);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);

		} else if (type.equals("productList")) {// 打开商品列表
			intent = new Intent(context, CommodityListActivity.class);

			putJsonExtras(intent, value);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);

		} else if (type.equals("brandList")) {// 打开品牌列表
			intent = new Intent(context, WebViewActivity.class);
			// This branch opens the brand/ page, while the Activity overload opens brandlist/.
			intent.putExtra("webUrl", "http://shop.example/brand/");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);

		} else if (type.equals("brand")) {// 打开品牌
			intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("webUrl", "http://shop.example/product/?brandId=" + value);
			intent.putExtra("titlename", "新品");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Stores one pair of key and value extras, taken from the optional k and b fields, for the
	 * product list screen.
	 */
	private static void putJsonExtras(Intent intent, String jsonString) {
		// Null or empty input adds no extras, and the caller still starts the screen.
		if (TextUtils.isEmpty(jsonString))
			return;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			if (!jsonObject.isNull("k")) {
				// 商品列表 页面的 商品类型 -- k --
				String value = jsonObject.getString("k");
				intent.putExtra("key", "k");
				intent.putExtra("value", value);
			}
			// b is checked after k and writes the same extra names, so when both are present b
			// wins. {"k":"ring","b":"7"} leaves key b and value 7.
			if (!jsonObject.isNull("b")) {
				// 商品列表 页面的 商品品牌 -- b --
				String value = jsonObject.getString("b");
				intent.putExtra("key", "b");
				intent.putExtra("value", value);
			}
		} catch (JSONException e) {
			// Malformed JSON is only logged. Extras put before the failure stay on the intent, and
			// the caller still starts the screen.
			Log.d("CsmallUtils", "error " + e.toString());
			e.printStackTrace();
		}
	}

}
