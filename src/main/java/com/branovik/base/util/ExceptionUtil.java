/*
 * Renders an exception's full stack trace, including its causes, as a String.
 */
package com.branovik.base.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常工具类
 */
public class ExceptionUtil {

	/**
	 * 取得异常的堆栈信息
	 */
	public static String getExceptionMessage(Exception e) {
		StringWriter writer = new StringWriter();
		// The stack trace goes into the in-memory writer instead of stderr.
		e.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
