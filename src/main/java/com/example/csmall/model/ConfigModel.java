/*
 * Holds the startup-image response. success and msg give the status, and data wraps a single
 * startImg URL string, read as data.startImg.
 */
package com.example.csmall.model;

/**
 * 用于获取启动图
 */
public class ConfigModel {

    /**
     * msg :
     * data : {"startImg":"http://oss.example//images/doby_20151029095407kfRX.jpg"}
     * success : true
     */

    public String msg;
    public Data data;
    public String success;

    public class Data {
        /**
         * startImg : http://oss.example//images/doby_20151029095407kfRX.jpg
         */

        public String startImg;
    }
}
