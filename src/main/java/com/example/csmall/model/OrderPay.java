/*
 * Holds a paged order result: total, success and msg strings plus a list of Data orders, each
 * carrying its own list of productList lines. OrderPay and both nested classes implement
 * Serializable. Because Data and productList are non-static inner classes, serializing one of them
 * also writes its enclosing OrderPay through the hidden outer reference. The only logic is isCod,
 * which checks an order's payType and payAccountId against the PayManager.COD values.
 */
package com.example.csmall.model;

import com.example.csmall.business.pay.PayManager;

import java.io.Serializable;
import java.util.List;

public class OrderPay implements Serializable {
	/**
	 * The public field and getTotal/setTotal reach the same value; total is text, not a number.
	 */
	public String total;
	
	public List<Data> data;
	
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	
	public class Data implements Serializable {
		public String id;
		public String type;
		public String status;
		public String deliveryStatus;
		public String source;
		public String shopId;
		public String workerId;
		public String workerName;
		public String referrerObject;
		public String referrerObjectValue;
		public String jobId;
		public String payType;
		public String gatheringShopId;
		public String payStatus;
		public String tradeStatus;
		public String paid;
		public String isProfitSplited;
		public String payInfo;
		public String buyerType;
		public String buyerId;
		public String buyerName;
		public String buyerMobile;
		public String invoiceNeed;
		public String invoiceType;
		public String invoiceTitle;
		public String invoiceAmount;
		public String amount;
		public String freight;
		public String realFreight;
		public String code;
		public String memo;
		public String createTime;
		public String payTime;
		public String dealTime;
		public String cancel;
		public String currentStatus;
		public String currentStatusText;
		public String logisticsName;
		public String logistics;
		public String deliveryNumber;
		public String deliveryType;
		public String deliveryShopId;
		public String deliveryAddress;
		public String consigneeName;
		public String consigneePhone;
		public String consigneeMobile;
		public String __order;
		public String active;
		public String extp;
		public String integral;
		public String tenantId;
		public String payAccountId;
		public String invoiceContent;
		public String consigneeEmail;
		public String isComment;
		public String areacode;
		public String payTypeText;
		public String payStatusText;
		public String statusText;
		public String deliveryStatusText;
		/**
		 * The field is named after the productList class it holds; each entry is one line of this
		 * order.
		 */
		public List<productList> productList;
		/**
		 * Accessors cover only currentStatus and currentStatusText; every other field is read and
		 * written directly.
		 */
		public String getCurrentStatus() {
			return currentStatus;
		}
		public String getCurrentStatusText() {
			return currentStatusText;
		}
		public void setCurrentStatus(String currentStatus) {
			this.currentStatus = currentStatus;
		}
		public void setCurrentStatusText(String currentStatusText) {
			this.currentStatusText = currentStatusText;
		}
	}
	
	
	public class productList implements Serializable {
		public String categoryId;
		public String price;
		public String memo;
		public String count;
		public String productId;
		public String orderId;
		public String name;
		public String id;
		public String code;
		public String specValue;
		public String specId;
		public String basePrice;
		public String unit;
		public String priceNotice;
		public String priceName;
		public String shopName;
		public String shopId;
		public String extp;
		public String pic;
		public String type;
		public String __order;
		public String tenantId;
	}

	/**
	 * 判断订单是否为货到付款
	 */
	public static boolean isCod(Data data) {   
		boolean yes = false;
		// Returns true only when data is non-null, payType matches PayManager.COD.typeId and
		// payAccountId matches PayManager.COD.wayId, so a matching payType alone still gives
		// false. equals is called on the COD values, so a null payType or payAccountId fails the
		// match rather than being dereferenced.
		if(data != null && 
				PayManager.COD.typeId.equals(data.payType) &&
					PayManager.COD.wayId.equals(data.payAccountId)){
			yes = true;
		}
		return yes;
	} 
	
	/**
	 * Declared after the nested classes, but part of the top-level result alongside total.
	 */
	public String success;
	public String msg;
	
}
