/*
 * Receives the raw JSON of the recommendation request for RecommendFragment. It parses the JSON
 * into fragment.recommend when the payload reports success, then installs a fresh RecommendAdapter
 * on the horizontal list.
 */
package com.example.csmall.module.mall;

import android.util.Log;

import com.example.csmall.AppLog;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.mall.RecommendModel;
import com.google.gson.Gson;

class RecommendCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String>
{


    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg)
    {
        ToastUtils.showToast("网络数据获取失败");
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response)
    {
        Log.i("CommodityDetailFragment", response.result+"-=-=-=----------------------------");
        try
        {
            // When the payload is not a success, recommend keeps whatever it held before,
            // initially null, and in the null case the adapter shows zero items.
            if (UiHelper.isSuccess(response.result))
            {
                Gson gson = new Gson();
                fragment.recommend = gson.fromJson(response.result, RecommendModel.class);
            }
            // The adapter is replaced even when parsing was skipped, so the list reflects the
            // current recommend value.
            fragment.horizontalList.setAdapter(new RecommendAdapter(this));
        }catch (Exception ex)
        {
            // Gson and UI errors are logged and swallowed, and the list keeps its previous
            // adapter.
            AppLog.error("CommodityDetailFragment", "", ex);
        }
    }

    final RecommendFragment fragment;

    RecommendCallback(RecommendFragment owner)
    {
        fragment = owner;
    }
}
