/*
 * Holds the list of wheel-draw entries with a success string and message; every field of an entry
 * is a string, including start and stop, and extp and attr are string-to-string maps.
 */
package com.example.csmall.model.mall;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 大转盘抽奖
 */
public class SurpriseModel implements Serializable
{
	// 获取数据
	public List<Data> data;

	public String success;
	public String msg;

	/**
	 * Non-static inner class, so serializing a Data also writes its enclosing SurpriseModel, which
	 * is serializable too.
	 */
	public class Data implements Serializable
	{
		// id
		public String id;
		public String title;
		public String desc;
		public Map<String,String> extp;
		public String placeId;
		public String stop;
		// 规则
		public String root;
		public Map<String,String> attr;
		// 添加时间
		public String order;
		public String __order;
		public String tenantId;
		public String active;
		// 抽奖开始时间
		public String start;
		public String type;
	}
}
