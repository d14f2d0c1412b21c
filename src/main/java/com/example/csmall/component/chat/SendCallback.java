/*
 * Completes a send started by ChatManager.doSend: on HTTP success or failure it sets the message
 * status to SUCCESS or FAIL, then asks the shared ChatManager to notify its listener. The response
 * body is not inspected.
 */
package com.example.csmall.component.chat;

public class SendCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    private Message2 message;

    public SendCallback(Message2 msg){
        this.message = msg;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException e, String s) {
        message.status = MessageStatus.FAIL;
        ChatManager.getInstance().notifyListener();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> stringHttpResponse) {
        message.status = MessageStatus.SUCCESS;

        ChatManager.getInstance().notifyListener();
    }
}
