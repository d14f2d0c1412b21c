/*
 * Holds a home-page response: success and msg strings plus a Data block that groups banners,
 * category icons, featured specials, brands and three themed rows of images. Every nested type is
 * a non-static inner class marked Serializable, so serializing any of them also writes out the
 * enclosing GlobalModel it was created through.
 */
package com.example.csmall.model.global;

import java.io.Serializable;
import java.util.List;

public class GlobalModel implements Serializable{

    public String success;

    public String msg;

    public Data data;

    /**
     * As an inner class, Data can only be built by hand through an existing GlobalModel instance,
     * for example outer.new Data().
     */
    public class Data implements Serializable{
        public List<Banner> banner;//轮播

        public List<String> icon;//一级分类

        public List<SiftSpecial> siftSpecial;//精选专场

        public List<BrandList> brandList;//品牌

        public RowList list;
    }

    //首页轮播
    public class Banner implements Serializable{
        public String hrefType;
        public String img;
        public String hrefValue;
    }

    //精选专场
    public class SiftSpecial implements Serializable{
        public String href;
        public String brandId;
        public String img;
    }

    //品牌
    public class BrandList implements Serializable{
        public String brandId;
        public String href;
        public String img;
    }

    /**
     * The three rows share one shape, a name plus small and long image lists, yet each is declared
     * as a separate class, so code cannot handle them as one type.
     */
    public class RowList implements Serializable{
        public InRow inRow;//进口专区

        public OriginalRow originalRow;//原创秀场

        public FashionRow fashionRow;//时尚名品
    }

    //进口专区
    public class InRow implements Serializable{
        public String name;//标题名称

        public List<SmallImg> smallImg;//小围栏图片

        public List<LongImg> longImg;//大围栏图片
    }

    //原创专区
    public class OriginalRow implements Serializable{
        public String name;

        public List<SmallImg> smallImg;

        public List<LongImg> longImg;
    }
    //时尚名品
    public class FashionRow implements Serializable{
        public String name;

        public List<SmallImg> smallImg;

        public List<LongImg> longImg;
    }

    //小图
    public class SmallImg implements Serializable{
        public String brandId;
        public String img;
        public String href;
    }

    //大图
    public class LongImg implements Serializable{
        public String href;
        public String productId;
        public String img;
    }
}
