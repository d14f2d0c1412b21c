/*
 * Gson maps the reply's data object into the inner data class; success and msg have no field here,
 * so they are not kept. Every profile value, dates and verification flags included, stays the
 * server's text with no parsing, and the accessors only read or write fields that are public
 * anyway.
 */
package com.example.csmall.model;

import java.util.List;

/**
 * Reply of /user/login and /user/info: {success, msg, data:{token, ..., events:[{type, value}]}}.
 */
public class User {

    /**
     * Null when the reply has no data object; check it before reading the profile.
     */
    public data data;

    /**
     * Inner, not static: code outside Gson builds it as new User().new data().
     */
    public class data {
        /**
         * A field the reply leaves out stays null; the setters accept null too.
         */
        public String token;
        public String typeId;
        /**
         * levelId and levelName come in separately; setting one does not update the other.
         */
        public String levelId;
        public String customerId;
        public String nickname;
        public String username;
        public String familyName;
        public String name;
        /**
         * Kept as the server's text; no mapping to a display label happens here.
         */
        public String sex;
        public String birthday;
        public String birthplace;
        public String mobile;
        public String tel;
        public String email;
        public String avatar;
        public String qq;
        public String msn;
        public String weibo;
        /**
         * No date parsing happens here; regTime and lastLoginTime stay in whatever format the
         * server sends.
         */
        public String regTime;
        public String lastLoginTime;
        /**
         * Verification state is text too, not a boolean; compare against the server's strings.
         */
        public String mobileVerification;
        public String emailVerification;
        public String referrerMobile;
        public String wx;
        /**
         * A single text field, not a structured address.
         */
        public String address;
        public String signature;
        public String levelName;
        /**
         * What the server asks the app to do right after login; LoginCallback acts on the first.
         */
        public List<UserEvents> events;

        /**
         * Only some fields have getters (token, nickname, name, sex, mobile, tel, email, avatar,
         * wx, address, signature); read the others directly.
         */
        public String getToken() {
            return token;
        }

        /**
         * Every String field has a setter like this one; events has no accessor.
         */
        public void setToken(String token) {
            this.token = token;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBirthplace(String birthplace) {
            this.birthplace = birthplace;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setMsn(String msn) {
            this.msn = msn;
        }

        public void setWeibo(String weibo) {
            this.weibo = weibo;
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public void setMobileVerification(String mobileVerification) {
            this.mobileVerification = mobileVerification;
        }

        public void setEmailVerification(String emailVerification) {
            this.emailVerification = emailVerification;
        }

        public void setReferrerMobile(String referrerMobile) {
            this.referrerMobile = referrerMobile;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }
    }

    /**
     * Inner, not static, like data: built outside Gson as new User().new UserEvents(), which ties
     * each event to a User.
     */
    public class UserEvents {
        /**
         * Both kept as sent; nothing here checks type against a known set.
         */
        public String type;
        public String value;
    }
}
