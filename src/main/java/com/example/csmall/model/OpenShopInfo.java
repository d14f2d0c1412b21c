/*
 * Holds a response of code and msg strings plus a ShopInfo, which pairs one UserShopInfo record of
 * pt_customer_ fields with a list of Date goods entries. Every type here is a plain holder with
 * public fields and no logic. All leaf values are Strings apart from the goodsmore list, so
 * prices, counts and times stay as text and any parsing is left to callers. The nested classes are
 * non-static inner classes, so creating one in code needs an enclosing instance, for example
 * shopInfo.new Date().
 */
package com.example.csmall.model;

import java.util.List;

public class OpenShopInfo {
	
	public String code;
	public String msg;
	/**
	 * Has the same name as the field inside ShopInfo, so the customer record is reached as
	 * shopinfo.shopinfo.
	 */
	public ShopInfo shopinfo;
	
	public class ShopInfo{
		
		public UserShopInfo shopinfo;
		/**
		 * Date here resolves to the nested ShopInfo.Date class, not java.util.Date; each element
		 * is one goods entry.
		 */
		public List<Date> date;
		
		public class UserShopInfo{
			public String pt_customer_id;
			public String pt_customer_account;
			public String pt_customer_createfold;
			public String pt_customer_name;
			public String pt_customer_password;
			public String pt_customer_sex;
			public String pt_customer_state;
			public String pt_customer_integral;
			public String pt_customer_points;
			public String pt_customer_ctime;
			public String pt_customer_defaultaddress;
			public String pt_customer_rebate;
			public String pt_customer_image;
			public String pt_customer_sheetdate;
			public String pt_customer_shopname;
			public String pt_customer_shopgg;
			public String pt_customer_shoplogo;
			public String ROW_NUMBER;
		}
		
		public class Date{
			public String zy_goods_id;
			public String zy_goods_aid;
			public String zy_goods_wid;
			public String zy_goods_title;
			public String zy_goods_price;
			public String zy_goods_display;
			public String zy_goods_category;
			public String zy_goods_style;
			
			public String qty;
			public String price;
			/**
			 * Reuses the Goodsmore type nested in ChooseGoodInfo rather than a type of its own.
			 */
			public List<ChooseGoodInfo.Goodsmore> goodsmore;
			public String zy_goods_img1;
			public String zy_goods_img2;
			public String zy_goods_img3;
			public String zy_goods_img4;
			public String zy_goods_img5;
			public String infolink;
			public String my_goods_state;
			public String zy_goods_material;
			public String zy_goods_check;
			public String zy_goods_detaildesc;
			public String zy_goods_shape_design;
			public String zy_goods_collsum;
			public String zy_goods_colour;
			public String zy_goods_scenario;
			public String zy_goods_recommend;
			public String zy_goods_extension;
			public String zy_goods_link_state;
			public String zy_goods_dugimgrule;
			public String zy_goods_ctime;
			public String zy_goods_defendtype;
			public String zy_goods_falsesale;
			public String zy_goods_falseqty;
			public String temppoints;
			public String referamount;
			public String zy_storytitle;
			public String zy_storycontent;
			public String ROW_NUMBER;
		}
	}
}
