package com.example.csmall.toolers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.example.csmall.Util.UiHelper;

/**
 * One loading dialog for the screen in front. Screens clear instance when they pause, so the next
 * screen gets its own.
 */
public class LoadingDialogHelper {

	public static Dialog instance;

	public static Dialog getInstance(Context context) {
		if (instance == null) {
			instance = UiHelper.createLoadingDialog((Activity) context, "加载中...");
		}
		return instance;
	}

	/**
	 * The same dialog as getInstance, so a dismiss through either reaches the one shown.
	 */
	public static Dialog create(Context context) {
		return getInstance(context);
	}
}
