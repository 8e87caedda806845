/*
 * Returns true only for a non-null string of length at least one; a string of spaces still counts.
 */
package com.garvavia.pushsdk.utils;

/**
 * 非空判断
 */
public class IsNonEmptyUtils {

	public static boolean isString(String str) {
		return str != null && str.length() > 0;
	}
}
