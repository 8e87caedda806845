/*
 * Formats the current moment in the device's default time zone. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package com.garvavia.pushsdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

	/**
	 * 当前时间，精确到分钟
	 */
	public static String getDate3() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
	}

	/**
	 * 当前年份
	 */
	public static String getDate5() {
		return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
	}
}
