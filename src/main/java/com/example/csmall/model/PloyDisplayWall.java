/*
 * Holds a page of zy_taskaccp_ records: code, msg, statue and pagesum strings and a list of Data
 * entries. Each Data pairs its own fields with a list of Imgall image rows and one UserInfo
 * customer record, all as plain public fields with no logic. Data is also reused as the element
 * type of PloyMyCollction.photolist.
 */
package com.example.csmall.model;

import java.util.List;

public class PloyDisplayWall {
	
	public String code;
	public String msg;
	public String statue;
	public List<Data> data;
	/**
	 * This is text like every other value here; any numeric use needs parsing by the caller.
	 */
	public String pagesum;
	
	public class Data{
		public String zy_taskaccp_ctime;
		public String zy_taskaccp_uid;
		public String zy_taskaccp_tel;
		public String zy_taskaccp_id;


		public String zy_taskaccp_statue;
		public String zy_taskaccp_mark;
		public String zy_taskaccp_title;
		public String zy_taskaccp_sumcoll;
		public String zy_taskaccp_rank;
		public String zy_taskaccp_qq;
		public String zy_taskaccp_finaltime;
		public String zy_taskaccp_name;
		public String zy_taskaccp_detail;
		public String zy_taskaccp_unread;
		public String zy_taskaccp_collection;
		public String zy_task_id;
		public String ROW_NUMBER;
		/**
		 * Image rows carry zy_task_id; this Imgall is PloyDisplayWall's own type, distinct from
		 * same-named classes in other models.
		 */
		public List<Imgall> imgall;
		public UserInfo userinfo;
	}
	
	public class Imgall{
		public String zy_taskimg_ctime;
		public String zy_taskimg_id;
		public String ROW_NUMBER;
		public String zy_task_id;
		public String zy_taskimg_url;
	}
	
	public class UserInfo{
		public String pt_customer_shoplogo;
		public String pt_customer_truename;
		public String pt_customer_integral;
		public String pt_customer_bankcard;
		public String pt_customer_state;
		public String pt_customer_ctime;
		public String pt_customer_points;
		public String pt_customer_image;
		public String pt_customer_password;
		public String pt_customer_id;
		public String pt_customer_defaultaddress;
		public String pt_customer_rebate;
		public String pt_customer_createfold;
		public String ROW_NUMBER;
		public String pt_customer_sheetdate;
		public String pt_customer_shopgg;
		public String pt_customer_name;
		public String pt_customer_tel;
		public String pt_customer_shopname;
		public String pt_customer_openbank;
		public String pt_customer_account;
	}
}
