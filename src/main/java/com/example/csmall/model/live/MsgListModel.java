/*
 * Holds a page of chat messages on top of BaseModel; Data carries the message list plus fields
 * such as requestTime, online, stock and serverStatus, and each Msg marks its own messages through
 * the int self.
 */
package com.example.csmall.model.live;

import com.example.csmall.model.BaseModel;

import java.util.List;

public class MsgListModel extends BaseModel {

    public Data data;

    /**
     * These strings match the text form of Msg.type, unlike ChatData, which codes the same three
     * kinds as the integers 0 to 2.
     */
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VOICE = "voice";

    /*
     "id":"154",
			"memberId":"418",
			"nickname":"**********0-1970",
			"token":"",(判断是否为登录，有值为goim登录，即为游客)
			"avatar":"",(为空：系统通知/游戏消息/助理 ，有值：客服/游客)
			"type":"text",(text:文本消息、voice:语音消息、image:图片消息)
			"createTime":"2017-06-06 20:07:15",  *////////分析历史消息的time
    /**
     * duration : 消息长度
     *///////1.语音消息时间间隔与录制时间进行判断   2.当返回消息有duration字段时进行判断
    public static class Msg {
        public String id;
        public String memberId;
        public String nickname;
        public String token;
        public String avatar;
        public String type;
        public int self;
        public String content;
        public String createTime;
        public String mediaId;
        /**
         * Kept as a string, so a voice length must be parsed before it is compared with a recorded
         * time.
         */
        public String duration;

    }

    public static class Data {
        public List<Msg> list;
        public String totalLength;
        public int requestTime;
        public String stock;
        public int online;
        public int serverStatus;




    }
}
