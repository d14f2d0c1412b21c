/*
 * Starts the two live GET requests. One fetches a single room by appending mediaId to
 * ApiUrls.mediaUrl and is parsed by LiveRoomCallback; the other fetches the room list and is
 * parsed by LiveListCallback.
 */
package com.example.csmall.business.live;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.live.LiveListModel;
import com.example.csmall.model.live.LiveRoomDetail;

import java.lang.ref.WeakReference;

public class LiveRoomLoader {

    //加载直播间数据
    public static void loadLiveRoom(String mediaId, WeakReference<ResultListener<LiveRoomDetail>> reference) {
        HttpHelper.get(ApiUrls.mediaUrl + mediaId, new LiveRoomCallback(reference));
    }

    //加载直播列表数据
    public static void loadLiveList(WeakReference<ResultListener<LiveListModel>> reference) {
        HttpHelper.get(ApiUrls.mediaListUrl, new LiveListCallback(reference));
    }
}
