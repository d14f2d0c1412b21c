package com.example.csmall.model;

import java.util.List;

/**
 * List of favourited items. success and total arrive as strings, so compare or parse them instead
 * of treating them as a boolean or a number.
 */
public class ActtionBandModel {
    /**
     active : 0或1(0不活跃，1活跃)
     id : ID值
     image :""(图片名字)
     love : 收藏
     memberId : 会员id
     name : 标题名
     object : goods（商品）、investigation（调查问卷）、questionNaire（问卷）
     objectId : item的id
     shelveGoods :不懂的先放着
     time :“”
     */

    public String msg;
    public String success;
    public String total;
    public List<data> data;

    public class data {
        private String listImg;
        private String wapListImg;

        public String active;
        public String id;
        public String image;
        public String love;
        public String memberId;
        public String name;
        public String object;
        public String objectId;
        public String shelveGoods;
        public String time;

        public String __order;
    }
}
