/*
 * Holds the mall page's middle sections: each MallDataItem has a type, title, link pair and image
 * plus a list of child entries that carry the same title, link and image fields.
 */
package com.example.csmall.model.mall;

import java.util.List;

public class MallMiddleData {
    public boolean success;
    public String msg;
    public List<MallDataItem> data;

    public class MallDataItem{
        public String type;
        public String title;
        public String hrefType;
        public String hrefValue;
        public String imgUrl;
        public List<MallItemListDetail> list;

    }

    public class MallItemListDetail{
        public String title;
        public String hrefType;
        public String hrefValue;
        public String imgUrl;

    }

}
