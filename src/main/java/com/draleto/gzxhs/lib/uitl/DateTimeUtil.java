package com.draleto.gzxhs.lib.uitl;

import java.text.SimpleDateFormat;

/**
 * Reformats "yyyy-MM-dd HH:mm:ss" text as "MM-dd"; input that fails to parse, or null, comes back
 * unchanged.
 */
public class DateTimeUtil {
	public static String getMonthDay(String date) {
		try {
			return new SimpleDateFormat("MM-dd").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date));
		} catch (Exception e) {
			return date;
		}
	}
}
