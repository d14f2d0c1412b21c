/*
 * Holds a recommendation response: a success value kept as a string, a message, and a list of
 * items with name, code, image, float prices and stock, and an int integral.
 */
package com.example.csmall.model.mall;

import java.util.List;

public class RecommendModel
{
	public String success;

	public String msg;

	public List<Data> data;

	public class Data
	{
		public float lowestStock;

		public int integral;

		public String imgUrl;

		public String name;

		public String code;

		public float marketPrice;

		public float stock;

		public float price;
	}
}
