/*
 * Holds a logistics tracking response: data carries string fields such as nu, com, state and
 * updatetime, and its own data list of entries, each with time, ftime and context.
 */
package com.example.csmall.model.order;

import java.util.List;

public class LogisticsInfoModel
{
	public String success;
	public String msg;
	public Data data;

	public class Data
	{
		public String message;

		public String nu;

		public String ischeck;

		public String condition;

		public String com;

		public String status;

		public String state;
		
		public String updatetime;

		public List<DataList> data;

		public class DataList
		{
			public String time;

			public String ftime;

			public String context;

		}
	}
}
