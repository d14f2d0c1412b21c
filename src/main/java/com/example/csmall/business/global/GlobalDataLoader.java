/*
 * Starts GET requests through HttpHelper for the global data and for one page of products. Each
 * request is paired with a callback that parses the reply and notifies the listener held by the
 * given weak reference.
 */
package com.example.csmall.business.global;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.global.GlobalModel;
import com.example.csmall.model.global.ProductModel;

import java.lang.ref.WeakReference;

public class GlobalDataLoader {

    //加载全球购数据
    public static void loadGlobalData(WeakReference<ResultListener<GlobalModel>> reference) {
        HttpHelper.get(ApiUrls.globalUrl, new GlobalDataCallback(reference));
    }

    //加载全球购精选商品
    public static void loadProductPage(int pageIndex, int pageSize, WeakReference<ResultListener<ProductModel>> reference) {
        // The query text is appended directly, so the base URL must already end where a parameter
        // can start. For pageIndex 2 and pageSize 10, the appended text is
        // pageIndex=2&pageSize=10.
        String url = ApiUrls.globalProductUrl
                + "pageIndex=" + pageIndex
                + "&pageSize=" + pageSize;
        HttpHelper.get(url, new ProductDataCallback(reference));
    }
}
