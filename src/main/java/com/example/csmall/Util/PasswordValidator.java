/*
 * Checks a password and shows a toast for the first rule it breaks.
 */
package com.example.csmall.Util;

import android.app.Activity;
import android.widget.Toast;

import java.util.regex.Pattern;

public class PasswordValidator {
	/**
	 * 校验密码
	 * 
	 * @return
	 */
	public static boolean validatePassword(Activity activity, String password) {
		// An empty password is rejected first. In the pattern, the class matches any character, so
		// any 6 to 20 characters pass and 5 or 21 fail.
		if (password.isEmpty()) {
			Toast.makeText(activity, "密码输入不能为空", Toast.LENGTH_SHORT).show();
			return false;
		} else if (!Pattern.matches("^[\\s|\\S]{6,20}", password)) {
			Toast.makeText(activity, "密码格式错误", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
}
