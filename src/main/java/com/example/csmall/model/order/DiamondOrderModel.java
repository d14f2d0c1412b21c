/*
 * Holds a page of diamond orders in the same shape as the crowdfunding order list: success,
 * message and total strings, then orders with buyer, consignee and payment fields and a
 * productList. Here status is a string and payStatus an int, and there is no orderPayStatus field.
 */
package com.example.csmall.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 钻石
 */
public class DiamondOrderModel implements Serializable
{
	public String success;
	public String msg;
	public String total;
	// 获取数据
	public List<Data> data;

	/**
	 * Non-static inner class, so serializing one order also writes the enclosing
	 * DiamondOrderModel; this works only because that class is serializable.
	 */
	public class Data implements Serializable
	{
		public String deliveryAddress;
		public String paid;
		public String gatheringShopId;
		public String __order;
		// 收货电话
		public String consigneeMobile;
		// 买家id
		public String buyerId;
		// 众筹金额
		public String amount;
		public String areacode;
		public String source;
		// 支付类型
		public String payType;
		// 订单id
		public String id;
		// 订单时间
		public String payTime;
		// 买家类型：1：普通用户、2：店铺
		public String buyerType;
		public String amountForShow;
		public int payStatus;
		// 订单编号
		public String code;
		// 收货邮箱
		public String consigneeEmail;
		// 支付单号
		public String orderId;
		// 收货人姓名
		public String consigneeName;
		// 状态 1:正常 2：取消 3：确认 4：已拒绝
		public String status;
		public String memo;
		// 支付账号id
		public String payAccountId;
		public String subscription;
		// 支付店铺id
		public String shopId;
		public String deliveryShopId;
		public String crowdfundingId;
		public String time;
		public String active;
		public List<DiamondOrderModel.productList> productList;
	}

	/**
	 * Inner class with the same fields as the crowdfunding line item; count and price stay strings
	 * and must be parsed before any arithmetic.
	 */
	public class productList implements Serializable
	{
		// 商品小图标
		public String pic;
		// 商品价格
		public String price;
		public String specValue;
		public String crowdfundingId;
		// 商品条形码
		public String code;
		// 所属租户id
		public String tenantId;
		// 规格id
		public String specId;
		// 当前订单总价(总价应由当前单价*数量获得)
		public String priceName;
		// 商品id
		public String productId;
		// 订单编号
		public String orderId;
		public String count;
		public String name;
		public String memo;
		public String unit;
		public String shopId;
		public String id;
		public String __order;
	}
}
