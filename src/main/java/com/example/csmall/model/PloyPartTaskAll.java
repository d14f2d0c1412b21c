/*
 * Holds a page of tasks: code, msg, statue and pagesum strings with a taskall list of TaskAll
 * entries. Each TaskAll has zy_task_ fields, city and province string lists, its Imgall image
 * rows, a UserInfo of pt_customer_ fields and an AccpInfo. AccpInfo nests one more level: a
 * TaskUserInfo with five pt_customer_ fields and a list of UrlData image rows. All types are plain
 * public-field holders with no logic, and none of them is shared with PloyTaskAll even where names
 * and fields match.
 */
package com.example.csmall.model;

import java.util.List;

public class PloyPartTaskAll {

	public String code;
	public String msg;
	public String statue;
	public List<TaskAll> taskall;
	public String pagesum;
	
	/**
	 * Has the same field names as PloyMyTask.Mytask plus zy_task_addr, zy_taskaccp_id, userinfo
	 * and zy_taskaccp_info, though its imgall element type is this file's Imgall.
	 */
	public class TaskAll{
		public String zy_task_valid;
		public String zy_task_title;
		public String zy_task_collection;
		public String current;
		public String zy_task_uid;
		public String zy_task_id;
		public String zy_task_center;
		public String zy_task_ctime;
		public String zy_task_price;
		public String zy_task_publishtype;
		public String zy_task_number;
		public String zy_task_type;
		public String zy_task_statue;
		public String zy_task_reason;
		public String zy_task_topifs;
		public String alresum;
		public String zy_task_delifs;
		public String zy_task_dateofcomp;
		public String ROW_NUMBER;
		public String zy_task_addr;
		public String zy_taskaccp_id;
		public List<String> city;
		public UserInfo userinfo;
		public List<Imgall> imgall;
		public List<String> province;
		/**
		 * A single object, not a list.
		 */
		public AccpInfo zy_taskaccp_info;
	}
	
	public class UserInfo{
		public String pt_customer_shopname;
		public String pt_customer_sheetdate;
		public String pt_customer_tel;
		public String pt_customer_shopgg;
		public String pt_customer_ctime;
		public String pt_customer_image;
		public String pt_customer_openbank;
		public String pt_customer_bankcard;
		public String pt_customer_name;
		public String pt_customer_defaultaddress;
		public String pt_customer_state;
		public String pt_customer_truename;
		public String pt_customer_rebate;
		public String pt_customer_points;
		public String pt_customer_password;
		public String pt_customer_account;
		public String pt_customer_shoplogo;
		public String ROW_NUMBER;
		public String pt_customer_id;
		public String pt_customer_integral;
		public String pt_customer_createfold;
	}
	
	public class Imgall{
		public String zy_taskimg_id ;
		public String zy_task_id ;
		public String zy_taskimg_url ;
		public String zy_taskimg_ctime ;
		public String ROW_NUMBER ;
	}
	
	public class AccpInfo{
		public String zy_taskaccp_id;
	    public String zy_task_id;
	    public String zy_taskaccp_uid;
	    public String zy_taskaccp_collection;
	    public String zy_taskaccp_statue;
	    public String zy_taskaccp_finaltime;
	    public String zy_taskaccp_title;
	    public String zy_taskaccp_qq;
	    public String zy_taskaccp_tel;
	    public String zy_taskaccp_detail;
	    public String zy_taskaccp_ctime;
	    public String zy_taskaccp_name;
	    public String ROW_NUMBER;
	    /**
	     * Typed TaskUserInfo, which holds only five of the pt_customer_ fields that UserInfo has.
	     */
	    public TaskUserInfo zy_taskaccp_userinfo;
	    public List<UrlData> zy_taskimg_url_data;
	}
	
	public class TaskUserInfo{
		 public String pt_customer_truename;
		 public String pt_customer_id;
		 public String pt_customer_image;
		 public String pt_customer_name;
		 public String pt_customer_createfold;
	}
	
	/**
	 * Has the same five fields as Imgall but is a separate type, so a list of one cannot be
	 * assigned to a field of the other.
	 */
	public class UrlData{
		public String zy_taskimg_id;
	    public String zy_task_id;
	    public String zy_taskimg_url;
	    public String zy_taskimg_ctime;
	    public String ROW_NUMBER;
	}
	
}
