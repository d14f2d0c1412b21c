/*
 * Requests the upcoming-live list by appending the caller's mediaUrl to
 * ApiUrls.mediaAdvanceListUrl. AdvanceCallback then parses the reply into a LiveListModel for the
 * listener.
 */
package com.example.csmall.business.live;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.live.LiveListModel;

import java.lang.ref.WeakReference;

public class LiveAdvanceLoader {

    //加载下期直播信息
    public static void loadUpcomingLive(String mediaUrl, WeakReference<ResultListener<LiveListModel>> reference) {
        HttpHelper.get(ApiUrls.mediaAdvanceListUrl + mediaUrl, new AdvanceCallback(reference));
    }
}
