/*
 * Requests one crowdfunding detail by appending crowdfundId to ApiUrls.crowdfundingUrl.
 * CrowdFundCallback parses the reply and notifies the listener held by the weak reference.
 */
package com.example.csmall.business.mall;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.mall.CrowdFundDetailData;

import java.lang.ref.WeakReference;

public class CrowdFundDataLoader {
    //获取众筹详情数据，使用ResultListener进行数据回调
    public static void loadCrowdFundDetail(String crowdfundId, WeakReference<ResultListener<CrowdFundDetailData>> reference) {
        HttpHelper.get(ApiUrls.crowdfundingUrl + crowdfundId, new CrowdFundCallback(reference));
    }
}
