package com.example.csmall.model;

import java.util.List;

public class IntegralDetailsModel {

    /**
     desc : 连续登录签到
     descs : 可用点数：400，已用点数：40
     id : ff808081461ee50601461f346bbc0002
     integralId : ff808081461e0c8201461e0caad40007
     jobId : null
     jobName : null
     object : 操作变更详情（比如：签到，收货）
     shopId : ff808081461ee50601461f3495770006
     shopName : null
     tenantId : ff808081461ee50601461f3495770001
     time : 2016-09-13 15:17:53
     type : 操作变更类型（比如：信息变更,状态变更）
     value : 50
     workerId : null
     workerName : null
     */

    public String msg;
    public String success;
    public String total;
    public List<data> data;

    /**
     * One points change. value is a string such as "50". descs is free text such as
     * 可用点数：400，已用点数：40, not separate numbers, so it suits display rather than arithmetic.
     */
    public class data {
        public String desc;
        public String descs;
        public String id;
        public String integralId;
        /**
         * jobId, jobName, shopName, workerId and workerName are null in the sample, so check them
         * before use.
         */
        public String jobId;
        public String jobName;
        public String object;
        public String objectId;
        public String shopId;
        public String shopName;
        public String tenantId;
        public String time;
        public String type;
        public String value;
        public String workerId;
        public String workerName;

        public String __order;
    }
}
