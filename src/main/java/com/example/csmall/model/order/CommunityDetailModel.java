/*
 * Wraps one CommunityModel.data record with a success string and message, and is serializable.
 */
package com.example.csmall.model.order;

import com.example.csmall.model.CommunityModel;

import java.io.Serializable;

/**
 * 社保详情
 */
public class CommunityDetailModel implements Serializable
{
	// 获取数据
	public CommunityModel.data data;

	public String success;
	public String msg;
}
