/*
 * Static entry points that turn cart, crowd-funding and checkout actions into HTTP requests
 * through HttpHelper. Each request gets one of this package's callback classes, which parses the
 * reply and notifies a listener held in a WeakReference. ResultListener results go through
 * CallbackNotifier, and ForegroundListener notifications through ListenerDispatcher. Successful
 * cart replies also pass through saveCartToken, which copies the server's token into LoginManager.
 * The class keeps no state of its own, so calls are independent and may happen in any order.
 */
package com.example.csmall.business.cart;

import android.text.TextUtils;

import com.example.csmall.AppLog;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.business.request.CallbackNotifier;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.specification.SpecificationChoice;
import com.example.csmall.business.specification.SpecificationHelper;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.component.ListenerDispatcher;
import com.example.csmall.model.cart.CartListModel;
import com.example.csmall.model.cart.CartResult;
import com.example.csmall.model.cart.CartResultCrowdFund;
import com.example.csmall.model.cart.CommitOrderParam;
import com.example.csmall.model.cart.CommitOrderResult;
import com.example.csmall.model.cart.SyncCartParamItem;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 普通逻辑的购物车
 */
public class CartHelper {
    /**
     * 提交结算
     *
     * @param param    结算请求
     * @param callback callback
     */
    public static void commitOrder(CommitOrderParam param, WeakReference<ResultListener<CommitOrderResult.Data>> callback) {
        // All three checkout variants share commitOrderToUrl and differ only in the endpoint:
        // diyCheckoutUrl, cforderCheckoutUrl and cartCheckoutUrl.
        commitOrderToUrl(ApiUrls.diyCheckoutUrl, param, callback);
    }

    /**
     * 直接提交结算
     *
     * @param param
     * @param callback
     */
    public static void commitOrderDirect(CommitOrderParam param, WeakReference<ResultListener<CommitOrderResult.Data>> callback) {
        commitOrderToUrl(ApiUrls.cforderCheckoutUrl, param, callback);
    }

    /**
     * 提交结算
     *
     * @param param
     * @param callback
     */
    public static void commitOrderDefault(CommitOrderParam param, WeakReference<ResultListener<CommitOrderResult.Data>> callback) {
        commitOrderToUrl(ApiUrls.cartCheckoutUrl, param, callback);
    }


    /**
     * 提交结算
     *
     * @param url      请求地址
     * @param param    结算请求
     * @param callback callback
     */
    public static void commitOrderToUrl(String url, CommitOrderParam param, WeakReference<ResultListener<CommitOrderResult.Data>> callback) {
        // A null param fails at once with code 0, and no request is sent.
        if (null == param) {
            CallbackNotifier.notifyFailure(callback, 0, "param == null");
            return;
        }
        // The whole param object goes as a JSON body, not as form fields.
        String sParam = new Gson().toJson(param);
        HttpHelper.postBody(url, sParam, new CommitOrderCallback(callback));
    }

    /**
     * 购物车列表
     *
     * @param callback callback
     */
    public static void loadCart(WeakReference<ResultListener<CartResult>> callback) {
        // A plain GET. CartResultCallback parses the list and also stores any returned token.
        HttpHelper.get(ApiUrls.cartListUrl, new CartResultCallback(callback));
    }

    /**
     * 商品加入购物车
     */
    public static void addSpecToCart(CartSpecParam param, WeakReference<ForegroundListener> callback) {
        if (null == param) {
            // ForegroundListener callbacks are failed through ListenerDispatcher rather than
            // CallbackNotifier.
            ListenerDispatcher.dispatchFailure(callback, 0, "param == null");
            return;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("specId", param.specId);
        // count goes out as decimal text and defaults to 1 from CartSpecParam, so count 3 is sent
        // as "3".
        params.addBodyParameter("count", String.valueOf(param.count));
        params.addBodyParameter("desc", param.desc);
        // direct stays null unless a caller such as addSpecItemDirect sets it.
        params.addBodyParameter("direct", param.direct);
        // The callback keeps param so that a rejected reply can be reported with its specId.
        HttpHelper.post(ApiUrls.cartUrl, params, new CartSpecRetryCallback(callback, param));
    }

    /**
     * 商品直接结算
     */
    public static void addSpecItemDirect(SpecificationChoice param, WeakReference<ForegroundListener> callback) {
        CartSpecParam cartParam = SpecificationHelper.toSelection(param);
        // String.valueOf(true) yields "true", so the same cart endpoint receives direct=true.
        cartParam.direct = String.valueOf(true);
        addSpecToCart(cartParam, callback);
    }

    /**
     * 商品加入购物车
     */
    public static void addSpecItemToCart(SpecificationChoice params, WeakReference<ForegroundListener> callback) {
        CartSpecParam param = SpecificationHelper.toSelection(params);
        addSpecToCart(param, callback);
    }

    public static void addCrowdFundSpecToCart(CartCrowdFundSpecParam param, WeakReference<ForegroundListener> callback) {
        // Sends the same four form fields as addSpecToCart, but to diyCartAddUrl. cfId and
        // subscribe are not sent.
        RequestParams params = new RequestParams();
        params.addBodyParameter("specId", param.specId);
        params.addBodyParameter("count", String.valueOf(param.count));
        params.addBodyParameter("desc", param.desc);
        params.addBodyParameter("direct", param.direct);
        HttpHelper.post(ApiUrls.diyCartAddUrl, params, new CartSpecAddCallback(callback));
    }

    /**
     * 购物车同步，加入或者更新购物车。
     *
     * @param items    the list
     * @param callback the callback
     */
    public static void syncCart(List<SyncCartParamItem> items, WeakReference<ResultListener<CartResult>> callback) {
        Gson gson = new Gson();
        // The list is serialized as a JSON array, and an empty list becomes "[]". It is PUT to
        // cartUrl, the same URL that addSpecToCart POSTs to.
        String sParam = gson.toJson(items);
        AppLog.error("CartHelper", "sParam:" + sParam);

        HttpHelper.putBody(ApiUrls.cartUrl, sParam, new CartResultCallback(callback));
    }

    /**
     * 更新购物车商品数量
     *
     * @param id       购物车ID
     * @param count    最新商品数量
     * @param callback the callback
     */
    public static void updateCartItemCount(String id, int count, WeakReference<ResultListener<CartResult>> callback) {
        // A null or empty id, or a count of zero or below, fails with code 0 before any request.
        // For example, count 0 is rejected.
        if (TextUtils.isEmpty(id) || count <= 0) {
            String msg = "TextUtils.isEmpty(id) || count <= 0";
            CallbackNotifier.notifyFailure(callback, 0, msg);
            AppLog.warn("CartHelper", msg);
            return;
        }

        // The id is appended directly, with no separator added, so mallOrderUrl must already end
        // where the id belongs.
        String url = ApiUrls.mallOrderUrl + id;
        RequestParams params = new RequestParams();
        params.addBodyParameter("count", String.valueOf(count));
        HttpHelper.post(url, params, new CartResultCallback(callback));
    }

    /**
     * Same as addCrowdFundSpecToCart, but it also sends cfId, posts to cforderCartAddUrl and is
     * handled by CartCrowdFundSpecCallback.
     */
    public static void addCrowdFundSpecToCartAlt(CartCrowdFundSpecParam param, WeakReference<ForegroundListener> callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("cfId", param.cfId);
        params.addBodyParameter("specId", param.specId);
        params.addBodyParameter("count", String.valueOf(param.count));
        params.addBodyParameter("desc", param.desc);
        params.addBodyParameter("direct", param.direct);
        HttpHelper.post(ApiUrls.cforderCartAddUrl, params, new CartCrowdFundSpecCallback(callback));
    }

    public static void loadCrowdFundCart(WeakReference<ResultListener<CartResultCrowdFund>> callback) {
        // Both crowd-funding list loaders parse with CartCrowdFundCallback and differ only in URL.
        HttpHelper.get(ApiUrls.diyCartListUrl, new CartCrowdFundCallback(callback));
    }

    public static void loadCrowdFundCartAlt(WeakReference<ResultListener<CartResultCrowdFund>> callback) {
        HttpHelper.get(ApiUrls.cforderCartListUrl, new CartCrowdFundCallback(callback));
    }

    /**
     * 批量将品类加入到购物车内，每个品类数量为1
     *
     * @param categoryId
     * @param categoryId2 可为空
     */
    public static void addEntitiesToCart(String categoryId, String categoryId2, WeakReference<ForegroundListener> callback) {
        String entity;
        // With categoryId "12" and an empty categoryId2, entity is {"12":1}. With "12" and "34",
        // it is {"12":1, "34":1}. The ids are inserted as given, without JSON escaping.
        if (TextUtils.isEmpty(categoryId2)) {
            entity = String.format("{\"%s\":1}", categoryId);
        } else {
            entity = String.format("{\"%s\":1, \"%s\":1}", categoryId, categoryId2);
        }
        AppLog.warn("CartHelper", "entity:" + entity);
        RequestParams params = new RequestParams();
        // The JSON map travels as the form field "list", not as a request body.
        params.addBodyParameter("list", entity);
        HttpHelper.post(ApiUrls.diyCartBatchAddUrl, params, new CartEntityCallback(callback));
    }

    static void saveCartToken(CartListModel result) {
        // Only a non-empty token replaces the session token. A null result or a missing token
        // leaves the current one in place.
        if (null != result && !TextUtils.isEmpty(result.token)) {
            LoginManager.getInstance().setSessionToken(result.token);
        }
    }
}
