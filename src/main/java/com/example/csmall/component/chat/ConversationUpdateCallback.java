/*
 * Handles the reply to one conversation poll. A successful, well-formed reply stores the server
 * status and polling interval on ChatManager, updates live header data, merges the message list
 * into the conversation and notifies the listener. Failures are only logged and malformed JSON is
 * reported through ReportManager; polling goes on either way with the old settings, since
 * UpdateTask reschedules on its own.
 */
package com.example.csmall.component.chat;

import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.live.MsgListModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

class ConversationUpdateCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final ChatManager outer;
    final Conversation conversation;

    ConversationUpdateCallback(ChatManager outer, Conversation conversation) {

        this.outer = outer;
        this.conversation = conversation;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException e, String s) {
        AppLog.log("ChatCEO", "updateConversation onFailure:");
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> stringHttpResponse) {
        AppLog.log("ChatCEO", "updateConversation onSuccess:");
        try {


            if(!UiHelper.isSuccess(stringHttpResponse.result))
                return;
            Gson g = new Gson();
            MsgListModel  msgListModel = g.fromJson(stringHttpResponse.result, MsgListModel.class);
                // Stored before the check below, so a status under 1 halts the scheduler on its
                // next round even though the rest of the reply is skipped.
                outer.serverStatus = msgListModel.data.serverStatus;
                if (msgListModel.data.serverStatus < 1)
                    return;
                // A zero or negative requestTime keeps the current interval.
                if (msgListModel.data.requestTime > 0) {
                    outer.requestInterval = msgListModel.data.requestTime;
                }

                // 更新头部信息
                ChatManager.config.updateLiveFromText(conversation.getName(),
                        msgListModel.data.stock, msgListModel.data.online);


                // 更新消息
                conversation.addServerMessages(msgListModel.data.list);
                conversation.dumpMessages("ChatCEO");
                outer.notifyListener();


        } catch (JsonSyntaxException e) {
            ReportManager.getInstance().reportException(null, e);

        }

    }
}
