/*
 * Treats a null list and an empty list alike as empty.
 */
package com.example.csmall.Util;

import java.util.List;

public class ListUtils {

	@SuppressWarnings("rawtypes")
	public static boolean isListEmpty(List list){
		if (list == null || list.isEmpty())
			return true;
		return false;
	}
}
