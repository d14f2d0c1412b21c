/*
 * Holds a result of code and msg plus a single Date object (not a list) of zy_task_ fields, which
 * carries the list of Evaluate entries.
 */
package com.example.csmall.model;

import java.util.List;

public class PloyComment {

	public String code;
	public String msg;
	public Date date;
	
	/**
	 * This is the nested PloyComment.Date, not java.util.Date; its own code and msg are separate
	 * from the outer ones.
	 */
	public class Date{
		public String zy_task_addr;
		public List<Evaluate> evaluate;
		public String ROW_NUMBER;
		public String msg;
		public String zy_task_id;
		public String zy_task_center;
		public String zy_task_dateofcomp;
		public String zy_task_uid;
		public String zy_task_number;
		public String zy_task_price;
		public String zy_task_statue;
		public String zy_task_title;
		public String zy_task_ctime;
		public String code;
		public String zy_task_valid;
		public String zy_task_type;
		public String zy_task_perimaddr;
		public String zy_task_collection;
	}
	
	/**
	 * Each entry is one pt_article_evaluate record plus name and userimg strings.
	 */
	public class Evaluate{
		public String pt_article_evaluate_fid;
		public String pt_article_evaluate_userid;
		public String pt_article_evaluate_id;
		public String ROW_NUMBER;
		public String userimg;
		public String pt_article_evaluate_content;
		public String name;
		public String pt_article_evaluate_ctime;
		
	}
}
