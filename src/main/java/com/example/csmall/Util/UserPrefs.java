/*
 * Copies a logged-in user's profile fields into SharedPrefsHelper's preferences file, one string
 * key per field, named after the field. It also stores an update flag as a boolean.
 */
package com.example.csmall.Util;

import android.content.Context;

import com.example.csmall.model.User;

public class UserPrefs {
	
	/**
	 * Each putString opens the file and commits separately, so this makes one synchronous write
	 * per field, and their return values are ignored. A failure part way through leaves the
	 * earlier fields stored. A null user or user.data throws NullPointerException at the first
	 * line, before any write. A null field value removes its key, because SharedPreferences treats
	 * putString with null like remove.
	 */
	public static void saveUser(Context context,User user){
		SharedPrefsHelper.putString(context,"token",user.data.token);
		SharedPrefsHelper.putString(context,"typeId",user.data.typeId);   
		SharedPrefsHelper.putString(context,"levelId",user.data.levelId);
		SharedPrefsHelper.putString(context,"customerId",user.data.customerId);
		SharedPrefsHelper.putString(context,"nickname",user.data.nickname);
		SharedPrefsHelper.putString(context,"username",user.data.username);
		SharedPrefsHelper.putString(context,"familyName",user.data.familyName);
		SharedPrefsHelper.putString(context,"name",user.data.name);
		SharedPrefsHelper.putString(context,"sex",user.data.sex);
		SharedPrefsHelper.putString(context,"birthday",user.data.birthday);
		SharedPrefsHelper.putString(context,"birthplace",user.data.birthplace);
		SharedPrefsHelper.putString(context,"mobile",user.data.mobile);
		SharedPrefsHelper.putString(context,"tel",user.data.tel);
		SharedPrefsHelper.putString(context,"email",user.data.email);
		SharedPrefsHelper.putString(context,"avatar",user.data.avatar);
		SharedPrefsHelper.putString(context,"qq",user.data.qq);
		SharedPrefsHelper.putString(context,"msn",user.data.msn);
		SharedPrefsHelper.putString(context,"weibo",user.data.weibo);
		SharedPrefsHelper.putString(context,"familyName",user.data.familyName);
		SharedPrefsHelper.putString(context,"regTime",user.data.regTime);
		SharedPrefsHelper.putString(context,"lastLoginTime",user.data.lastLoginTime);
		SharedPrefsHelper.putString(context,"mobileVerification",user.data.mobileVerification);
		SharedPrefsHelper.putString(context,"emailVerification",user.data.emailVerification);
		SharedPrefsHelper.putString(context,"referrerMobile",user.data.referrerMobile);
		SharedPrefsHelper.putString(context,"wx",user.data.wx);
		SharedPrefsHelper.putString(context,"address",user.data.address);
		SharedPrefsHelper.putString(context,"signature",user.data.signature);
		SharedPrefsHelper.putString(context,"levelName",user.data.levelName);
		
		
	}
	
	public static void saveUpdateFlag(Context context,Boolean is_need){
		// A null is_need throws NullPointerException when it is unboxed. The key "UpVersionCode"
		// is not the same as SharedPrefsHelper.needUpdateKey.
		SharedPrefsHelper.putBoolean(context, "UpVersionCode", is_need.booleanValue());
	}
	
	

}
