package com.example.csmall.component.chat;

/**
 * CREATE is the initial value. sendMessage sets INPROGRESS, and SendCallback sets SUCCESS or FAIL.
 */
public enum MessageStatus {
    SUCCESS, // 消息发送成功，或者接收到消息
    FAIL, // 消息发送失败
    INPROGRESS, // 消息发送中
    CREATE
}
