/*
 * Holds a service description response whose data carries two lists, summary and verbose, where
 * each entry is a title with a list of content lines.
 */
package com.example.csmall.model.mall;

import java.util.List;

public class ServiceModel
{
	public static final String SEPERATOR_SHORT = "、";
	public static final String SEPERATOR_LONG = "\n\n";
	public String success;
	public String msg;
	public Data data;

	public class Data
	{
		public List<Summary> summary;
		public List<Verbose> verbose;
	}

	/**
	 * Declared static, unlike Data, so a Summary or Verbose entry can be created without an
	 * enclosing ServiceModel instance.
	 */
	public static class Summary
	{
		public String title;
		public List<String> content;
	}

	public static class Verbose
	{
		public String title;
		public List<String> content;
	}
}
