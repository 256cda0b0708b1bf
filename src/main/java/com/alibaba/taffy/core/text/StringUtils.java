package com.alibaba.taffy.core.text;

import java.text.DateFormat;

public class StringUtils {
	private static ThreadLocal<DateFormat> dateFormatHolder = new DateFormatThreadLocal();
	
	/**
	 * Is the string empty?
	 */
    public static boolean isEmpty(CharSequence s) {
        // A null sequence counts as empty, so callers need no separate null check.
        return s == null || s.length() == 0;
    }
    
	/**
	 * Is the string non empty?
	 */
    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }
}
