/*
 * Mutable live state; LiveManager updates one shared instance per key in place.
 */
package com.example.csmall.business.live2;

public class LiveInfo
{
	public int count;
	public int status;
	public String key;
}
