package com.alnonia.mobiledissector.util;

/**
 * What a collector just stored; the current Policy decides from it whether to send.
 */
public enum CommandType {
	LAUNCHING, PVCHANGE, EVENT, ERROR, USER, LOCATION
}
