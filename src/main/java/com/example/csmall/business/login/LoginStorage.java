/*
 * Rebuilds the saved login profile from string values in shared preferences, which gives
 * LoginManager its starting user when the singleton is constructed. The token key decides
 * everything. A user object is built only when that key holds text. Each profile field is then
 * copied from the preference key of the same name through the matching setter.
 */
package com.example.csmall.business.login;

import android.content.Context;

import com.example.csmall.Util.SharedPrefsHelper;
import com.example.csmall.model.User;
import com.example.csmall.model.User.data;

public class LoginStorage {
    public static data loadSavedUser(Context context) {
        String token = SharedPrefsHelper.getString2(context, "token");
        data user_data = null;
        // A missing or empty token means there is no saved login. Null is returned, and
        // LoginManager then treats the app as logged out.
        if (token != null && token.length() > 0) {
            // data is an inner class of User, so it needs an enclosing User instance to be
            // created.
            user_data = new User().new data();
            // The token is read a second time from the same key rather than reusing the local
            // value. Every following key feeds the setter with the matching name.
            user_data.setToken(SharedPrefsHelper.getString2(context, "token"));
            user_data.setTypeId(SharedPrefsHelper.getString2(context, "typeId"));
            user_data.setLevelId(SharedPrefsHelper.getString2(context, "levelId"));
            user_data.setCustomerId(SharedPrefsHelper.getString2(context, "customerId"));
            user_data.setNickname(SharedPrefsHelper.getString2(context, "nickname"));
            user_data.setUsername(SharedPrefsHelper.getString2(context, "username"));
            user_data.setFamilyName(SharedPrefsHelper.getString2(context, "familyName"));
            user_data.setName(SharedPrefsHelper.getString2(context, "name"));
            user_data.setSex(SharedPrefsHelper.getString2(context, "sex"));
            user_data.setBirthday(SharedPrefsHelper.getString2(context, "birthday"));
            user_data.setBirthplace(SharedPrefsHelper.getString2(context, "birthplace"));
            user_data.setMobile(SharedPrefsHelper.getString2(context, "mobile"));
            user_data.setTel(SharedPrefsHelper.getString2(context, "tel"));
            user_data.setEmail(SharedPrefsHelper.getString2(context, "email"));
            user_data.setAvatar(SharedPrefsHelper.getString2(context, "avatar"));
            user_data.setQq(SharedPrefsHelper.getString2(context, "qq"));
            user_data.setMsn(SharedPrefsHelper.getString2(context, "msn"));
            user_data.setWeibo(SharedPrefsHelper.getString2(context, "weibo"));
            user_data.setFamilyName(SharedPrefsHelper.getString2(context, "familyName"));
            user_data.setRegTime(SharedPrefsHelper.getString2(context, "regTime"));
            user_data.setLastLoginTime(SharedPrefsHelper.getString2(context, "lastLoginTime"));
            user_data.setMobileVerification(SharedPrefsHelper.getString2(context, "mobileVerification"));
            user_data.setEmailVerification(SharedPrefsHelper.getString2(context, "emailVerification"));
            user_data.setReferrerMobile(SharedPrefsHelper.getString2(context, "referrerMobile"));
            user_data.setWx(SharedPrefsHelper.getString2(context, "wx"));
            user_data.setLevelName(SharedPrefsHelper.getString2(context, "levelName"));
            user_data.setSignature(SharedPrefsHelper.getString2(context, "signature"));
            user_data.setAddress(SharedPrefsHelper.getString2(context, "address"));
        }
        return user_data;
    }
}
