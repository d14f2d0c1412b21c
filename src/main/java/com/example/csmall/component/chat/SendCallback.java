package com.example.csmall.component.chat;

/**
 * Sets the message to FAIL or SUCCESS, then notifies ChatManager's listener.
 */
public class SendCallback extends com.b.a.c.a.d<String> {

    private Message2 message;

    public SendCallback(Message2 msg){
        this.message = msg;
    }

    @Override
    public void a(com.b.a.b.b_2 e, String s) {
        message.status = MessageStatus.FAIL;
        ChatManager.getInstance().notifyListener();
    }

    @Override
    public void a(com.b.a.c.i<String> stringHttpResponse) {
        message.status = MessageStatus.SUCCESS;

        ChatManager.getInstance().notifyListener();
    }
}
