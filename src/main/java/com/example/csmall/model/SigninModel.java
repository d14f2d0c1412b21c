/*
 * Holds the code, message and success flag of a sign-in reply, with one value inside data.
 */
package com.example.csmall.model;

/**
 * 签到实体类
 */
public class SigninModel {

    public String code;
    public String msg;
    public String success;
    public data data;

    public class data {

        public String value;
    }
}
