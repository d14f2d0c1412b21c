/*
 * Holds one sign-in summary: integral, today's status, this week's count and a list.
 */
package com.example.csmall.model;

public class SigninWeekModel {

    public String msg;
    public String success;
    public data data;

    public class data {
        public String integral;
        /**
         * The list starts as seven null slots until something assigns a new array.
         */
        public String[] list=new String[7];
        public String todayIsSignin;
        public String thisWeekSigninTimes;
    }
}
