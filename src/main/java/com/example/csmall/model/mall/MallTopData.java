package com.example.csmall.model.mall;

import java.util.List;

/**
 * Holds the mall page's top area: one banner plus pop, icon and booth lists, all built from the
 * same item type of title, hrefType and hrefValue link, and image.
 */
public class MallTopData {
    public boolean success;
    public String msg;
    public SmallTopData data;

    public static class SmallTopData{
        public List<SmallTopDataItem> popList;
        public SmallTopDataItem banner;
        public List<SmallTopDataItem> iconList;
        public List<SmallTopDataItem> boothList;

    }

    public static class SmallTopDataItem{
        public String title;
        public String hrefType;
        public String hrefValue;
        public String imgUrl;
    }
}
