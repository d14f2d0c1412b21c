/*
 * Holds the response of the ordinary product list query: a boolean success flag and message, plus
 * data carrying a total count, a prize list and a product list.
 */
package com.example.csmall.model.mall;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询普通商品列表(商圈、市场)
 */
public class ProductBaseModel
{
	// 获取数据
	public ProductData data;

	public boolean success;
	public String msg;

	public class ProductData
	{

		public int totalLength;
		public ArrayList<PrizeListItem> prizeList;
		public List<ProductListItem> productList;
	}

	public class PrizeListItem
	{
		public String id;
		public String name;
	}

	public class ProductListItem
	{
		public String id;
		public String name;
		// 直降/砍价商品原价
		public String price;
		// 秒杀原价
		public int originalPrice;
		// 大图
		public String image;
	}
}
