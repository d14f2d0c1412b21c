/*
 * Holds a mytask list of Mytask entries with statue, pagesum, code and msg strings. Each Mytask
 * carries city and province string lists and its own Imgall image rows.
 */
package com.example.csmall.model;

import java.util.List;

public class PloyMyTask {
	public List<Mytask> mytask;
	public String statue;
    public String pagesum;
    public String code;
    public String msg;

	/**
	 * Declared here separately from the identically named Imgall classes in other models, so the
	 * types are not interchangeable.
	 */
	public class Imgall{
		public String zy_taskimg_id;
		public String zy_task_id;
		public String zy_taskimg_url;
		public String zy_taskimg_ctime;
		public String ROW_NUMBER;
		
	}
	
	public class Mytask{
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
		public List<String> city;
		public List<String> province;
		public List<Imgall> imgall;
	}
}
