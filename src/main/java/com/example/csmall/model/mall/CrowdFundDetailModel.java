package com.example.csmall.model.mall;

import com.example.csmall.model.BaseModel;

/**
 * 众筹售卖详情
 */
public class CrowdFundDetailModel extends BaseModel {
    /**
     * id : -74182137750461192
     * tenantId : e189052f5cd84bd2923f3dd8342cf90f
     * productId : 5d59a3101d624f50881638e6e456e706
     * endTime : 12313123123123
     * startTime : 12313123123123
     * now : 12313
     * buyCount : 1212
     * status : SALE_IN
     * subscription : 1212
     * canPayTime : 1
     * canPayEndTime : 1231444444
     * priceConfig : [{"price":"1","min":"1"}]
     */

    public CrowdFundDetailData data;

}
