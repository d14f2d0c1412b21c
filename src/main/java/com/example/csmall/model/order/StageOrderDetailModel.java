/*
 * Holds one installment order detail: a boolean success, a message, and data with int status
 * codes, consignee details, amounts as strings, canPayTime and canPayEndTime as longs, and a list
 * of items. CrowdFundOrderDetail and DiamondOrderDetailModel extend it without adding anything, so
 * all three read the same shape.
 */
package com.example.csmall.model.order;

import java.util.List;

/**
 * 分期详情
 */
public class StageOrderDetailModel
{
	// 获取数据
	public OrderDetailData data;

	public boolean success;
	public String msg;

	public class OrderDetailData
	{
		// id
		public String id;
		// 状态:1：正常 2：取消 3：确认 4:已拒绝
		public int status;
		// 是否支付 1：已支付 0：未支付
		public int payStatus;

		public String deliveryStatusText;
		public long canPayTime;
		// 分期所有费用总和
		public String amountForShow;
		public String code;
		// 收货电话
		public String consigneeMobile;
		// 收货人姓名
		public String consigneeName;
		// 收货地址
		public String deliveryAddress;
		public int orderPayStatus;
		public String orderId;
		public String amount;
		public String time;
		public long canPayEndTime;
		public String subscription;
		// 状态描述
		public String statusText;
		// 分期信息列表
		public List<DataList> list;
	}

	public class DataList
	{
		public String code;
		public String count;
		public String pic;
		public String name;
		// 单价
		public String price;
	}
}
