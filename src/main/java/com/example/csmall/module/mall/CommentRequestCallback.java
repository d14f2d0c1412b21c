/*
 * Handles the reply to one comment-page request made by CommentFragment. A successful body is
 * parsed with Gson and its entries are appended to the fragment's comments. When the list is then
 * non-empty, pageNo advances and the adapter is refreshed on the UI thread through
 * CommentUiUpdateTask. Every other path, including network failure and any exception, ends the
 * refresh animation directly.
 */
package com.example.csmall.module.mall;

import android.util.Log;

import com.example.csmall.AppLog;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.mall.CommentModel;
import com.google.gson.Gson;

/**
 * 评价列表请求实现类
 */
class CommentRequestCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final CommentFragment fragment;

    CommentRequestCallback(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String errorMsg) {
        // 网络请求失败
        ToastUtils.showToast("网络数据获取失败");
        fragment.commentListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        try {
            // 正常解析模型，添加数据，更新数据
            if (UiHelper.isSuccess(responseInfo.result)) {
                Log.i("CommentFragment", "CommentModel data:" + responseInfo.result);

                Gson gson = new Gson();
                // commentModel is replaced on each page, while comments keeps accumulating across
                // pages.
                fragment.commentModel = gson.fromJson(responseInfo.result, CommentModel.class);
                fragment.comments.addAll(fragment.commentModel.data);

                Log.i("CommentFragment", "list_cmData data:" + fragment.comments);
                // The test looks at the whole accumulated list, not at this page. For example,
                // with 10 comments already shown, an empty page still increments pageNo.
                if (!fragment.comments.isEmpty()) {
                    fragment.pageNo++;
                    // Without an attached activity there is no UI thread to post to, so only the
                    // animation is stopped and the new rows wait for a later notify.
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new CommentUiUpdateTask(this));
                    } else {
                        AppLog.warn("CommentFragment", "a = null");
                        fragment.commentListView.onRefreshComplete();
                    }
                } else {
                    fragment.commentListView.onRefreshComplete();
                }
            } else {
                fragment.commentListView.onRefreshComplete();
            }
        } catch (Exception e) {
            AppLog.debug("CommentFragment", "", e);
            fragment.commentListView.onRefreshComplete();
            ReportManager.getInstance().reportException(null, e);
        }
    }
}
