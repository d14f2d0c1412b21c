/*
 * Holds a task list result: code, msg and a taskall list of TaskAll entries, each with its own
 * UserInfo, Imgall list and city and province string lists. Unlike the other models, every class
 * here overrides toString, and the outer one chains into the rest. PloyTaskAll's text includes
 * taskall through List.toString, which calls each TaskAll.toString, which in turn calls the
 * UserInfo and Imgall versions. A null field or list prints as the word null through string
 * concatenation instead of throwing. The nested classes are non-static inner classes, so creating
 * one in code needs an enclosing PloyTaskAll.
 */
package com.example.csmall.model;

import java.util.List;

public class PloyTaskAll {

	public String code;
	public String msg;
	public List<TaskAll> taskall;
	
	/**
	 * With code "1", msg null and an empty taskall, the result is PloyTaskAll [code=1, msg=null,
	 * taskall=[]]; a non-empty list expands each TaskAll inside the brackets.
	 */
	@Override
	public String toString() {
		return "PloyTaskAll [code=" + code + ", msg=" + msg + ", taskall="
				+ taskall + "]";
	}

	/**
	 * Shares most field names with PloyPartTaskAll.TaskAll but is a separate type. It adds
	 * zy_task_imgid and zy_task_perimaddr and lacks current, zy_task_reason, zy_task_topifs,
	 * zy_task_delifs, zy_taskaccp_id and zy_taskaccp_info.
	 */
	public class TaskAll{
		public String zy_task_valid;
		public String zy_task_title;
		public String zy_task_collection;
		public String zy_task_uid;
		public String zy_task_id;
		public String zy_task_center;
		public String zy_task_ctime;
		public String zy_task_price;
		public String zy_task_publishtype;
		public String zy_task_number;
		public String zy_task_type;
		public String zy_task_statue;
		public String alresum;
		public String zy_task_dateofcomp;
		public String ROW_NUMBER;
		public String zy_task_addr;
		public String zy_task_imgid;
		public List<String> city;
		public UserInfo userinfo;
		public List<Imgall> imgall;
		public List<String> province;
		public String zy_task_perimaddr;
		/**
		 * Lists the string fields first in a fixed order, then imgall, userinfo, city and
		 * province. zy_task_publishtype is the one field left out of the text. A null userinfo
		 * prints as userinfo=null, while a non-null one expands to the full UserInfo [...] text.
		 */
		@Override
		public String toString() {
			return "TaskAll [ROW_NUMBER=" + ROW_NUMBER + ", alresum=" + alresum
					+ ", zy_task_center=" + zy_task_center
					+ ", zy_task_collection=" + zy_task_collection
					+ ", zy_task_ctime=" + zy_task_ctime
					+ ", zy_task_dateofcomp=" + zy_task_dateofcomp
					+ ", zy_task_id=" + zy_task_id + ", zy_task_statue="
					+ zy_task_statue + ", zy_task_title=" + zy_task_title
					+ ", zy_task_type=" + zy_task_type + ", zy_task_uid="
					+ zy_task_uid + ", zy_task_valid=" + zy_task_valid
					+ ", zy_task_price=" + zy_task_price + ", zy_task_addr="
					+ zy_task_addr + ", zy_task_imgid=" + zy_task_imgid
					+ ", zy_task_number=" + zy_task_number
					+ ", zy_task_perimaddr=" + zy_task_perimaddr + ", imgall="
					+ imgall + ", userinfo=" + userinfo + ", city=" + city
					+ ", province=" + province + "]";
		}
	}
	
	/**
	 * Its field set matches PloyPartTaskAll.UserInfo name for name, but the two types are
	 * separate.
	 */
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
		/**
		 * Prints all 21 fields, ROW_NUMBER first and the rest alphabetically. The
		 * pt_customer_password and pt_customer_bankcard values are shown masked as "***" wherever
		 * this string is written.
		 */
		@Override
		public String toString() {
			return "UserInfo [ROW_NUMBER=" + ROW_NUMBER
					+ ", pt_customer_account=" + pt_customer_account
					+ ", pt_customer_bankcard=***"
					+ ", pt_customer_createfold=" + pt_customer_createfold
					+ ", pt_customer_ctime=" + pt_customer_ctime
					+ ", pt_customer_defaultaddress="
					+ pt_customer_defaultaddress + ", pt_customer_id="
					+ pt_customer_id + ", pt_customer_image="
					+ pt_customer_image + ", pt_customer_integral="
					+ pt_customer_integral + ", pt_customer_name="
					+ pt_customer_name + ", pt_customer_openbank="
					+ pt_customer_openbank + ", pt_customer_password="
					+ "***" + ", pt_customer_points="
					+ pt_customer_points + ", pt_customer_rebate="
					+ pt_customer_rebate + ", pt_customer_sheetdate="
					+ pt_customer_sheetdate + ", pt_customer_shopgg="
					+ pt_customer_shopgg + ", pt_customer_shoplogo="
					+ pt_customer_shoplogo + ", pt_customer_shopname="
					+ pt_customer_shopname + ", pt_customer_state="
					+ pt_customer_state + ", pt_customer_tel="
					+ pt_customer_tel + ", pt_customer_truename="
					+ pt_customer_truename + "]";
		}
	}
	
	public class Imgall{
		public String zy_taskimg_id ;
		public String zy_task_id ;
		public String zy_taskimg_url ;
		public String zy_taskimg_ctime ;
		public String ROW_NUMBER ;
		/**
		 * Prints the five fields in declaration order. For example, an image with zy_taskimg_id 5
		 * and everything else null gives Imgall [zy_taskimg_id=5, zy_task_id=null,
		 * zy_taskimg_url=null, zy_taskimg_ctime=null, ROW_NUMBER=null].
		 */
		@Override
		public String toString() {
			return "Imgall [zy_taskimg_id=" + zy_taskimg_id + ", zy_task_id="
					+ zy_task_id + ", zy_taskimg_url=" + zy_taskimg_url
					+ ", zy_taskimg_ctime=" + zy_taskimg_ctime
					+ ", ROW_NUMBER=" + ROW_NUMBER + "]";
		}
	}
}
