/*
 * Describes one chat message with each field marked for ORMLite persistence; mType takes the
 * values of the TYPE_ constants, and mValue is read according to that type.
 */
package com.example.csmall.model.live;

import com.j256.ormlite.field.DatabaseField;

/**
 * 聊天信息
 */

public class ChatData {
    @DatabaseField
    public String id;//主键 唯一键
    @DatabaseField
    public String mUserId; //用户id
    @DatabaseField
    public String mRoomId;//房间id
    @DatabaseField
    public int mType;//  聊天类型 0文字 1图片(压缩)  2语音
    @DatabaseField
    public String mValue; //文本:文字/语音:时长，秒数/图片:小图url
    /**
     * Set from the clock when the object is constructed, not when it is stored.
     */
    @DatabaseField
    public long mTime = System.currentTimeMillis();//插入时间

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VOICE = 2;



    /**
     * Builds an unsaved text message for room 0 and user 0 whose value ends in the current
     * millisecond count, so two calls differ unless they fall in the same millisecond.
     */
    public static ChatData testGenerate(){
        ChatData chatData = new ChatData();
        chatData.mRoomId="0";
        chatData.mUserId="0";
        chatData.mType = TYPE_TEXT;
        chatData.mValue = "测试"+System.currentTimeMillis();
        return chatData;
    }

}
