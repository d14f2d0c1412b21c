/*
 * Parses the top-data response into the fragment's topData and, when the result is non-null and
 * marked successful, asks the fragment to bind its icon views. An error is only logged, and an
 * empty or unsuccessful response is ignored, so the rest of the screen stays as it is.
 */
package com.example.csmall.Activity.Mall;

import android.util.Log;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.mall.MallTopData;

class TopDataCallback implements ResultListener<String> {

    final MallFragment fragment;

    TopDataCallback(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean isSucess, String response) {
        Log.d("Mall_Fragmetnt", "TOP Data  onSucess");
        if (!response.equals("")) {
            fragment.topData = JsonHelper.fromJson(response, MallTopData.class);
            if (fragment.topData != null && fragment.topData.success) {
                fragment.bindIconViews();
            }
        }
    }

    @Override
    public void onError(int code, String msg) {
        Log.d("Mall_Fragmetnt", "FAIL loadTopData " + msg);
    }

}
