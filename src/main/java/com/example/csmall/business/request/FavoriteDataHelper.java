/*
 * Static calls for the goods favorite API: a GET asks whether an item is favorited, a DELETE
 * removes it, and a POST adds it. Each reply handler reports to a listener held only by weak
 * reference.
 */
package com.example.csmall.business.request;

import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.component.ForegroundListener;

import java.lang.ref.WeakReference;

/**
 *收藏数据管理者
 */
public class FavoriteDataHelper {

    public static void checkFavorite(String goodId, WeakReference<ResultListener<Boolean>> listener) {
        // For example, goodId 42 requests isFavoriteUrl followed by goods/42.
        HttpHelper.get(ApiUrls.isFavoriteUrl + "goods/" + goodId, new IsFavoriteCallback(
                listener));
    }

    public static void removeFavorite(String goodsId, WeakReference<ForegroundListener> reference) {
        HttpHelper.delete(ApiUrls.mallFavoriteUrl + "/goods/" + goodsId, new RemoveFavoriteCallback(reference));
    }

    public static void addFavorite(String goodsId, WeakReference<ForegroundListener> reference) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("objectId", goodsId);
        // The object field names the kind of item being favorited, which is goods in this call.
        params.addBodyParameter("object", "goods");
        HttpHelper.sendWithParams(HttpRequest.HttpMethod.POST, ApiUrls.mallFavoriteUrl, params,
                new AddFavoriteCallback(reference));
    }

}
