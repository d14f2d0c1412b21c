/*
 * Handles the response for the list's main data. It ends the pull-to-refresh spinner, parses the
 * JSON into the fragment's middleData and, on success, builds a new adapter from that data and the
 * fragment's current products and installs it on the list. An empty body, a parse result that is
 * null or not marked successful, and a request error all show the fragment's error state instead.
 */
package com.example.csmall.Activity.Mall;

import android.util.Log;

import com.example.csmall.adapter.MallDataAdapter;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.mall.MallMiddleData;
import com.example.csmall.Util.JsonHelper;

class MiddleDataCallback implements ResultListener<String> {

    final MallFragment fragment;

    MiddleDataCallback(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean isSucess, String response) {
        Log.d("Mall_Fragmetnt", "loadMiddleData SUCESS ");
        // 结束后关闭刷新
        if (fragment.refreshListView != null)
            fragment.refreshListView.onRefreshComplete();
        if (!response.equals("")) {
            fragment.middleData = JsonHelper.fromJson(response, MallMiddleData.class);
            if (fragment.middleData != null && fragment.middleData.success) {

                fragment.setLoading(false);
                // headerCount is the number of entries in the parsed data list.
                fragment.headerCount = fragment.middleData.data.size();
                // The adapter needs a context, so it is rebuilt only while the fragment is
                // attached to an activity.
                if (fragment.getActivity() != null) {
                    fragment.gridAdapter = new MallDataAdapter(fragment.getActivity(), fragment.middleData, fragment.products);
                    fragment.refreshListView.setAdapter(fragment.gridAdapter);
                }
            } else {
                fragment.showError(true);
            }
        }else{
            fragment.showError(true);
        }
    }

    @Override
    public void onError(int code, String msg) {
        Log.d("Mall_Fragmetnt", "FAIL loadMiddleData " + msg);
        if (fragment.refreshListView != null)
            fragment.refreshListView.onRefreshComplete();
        fragment.showError(true);
    }

}
