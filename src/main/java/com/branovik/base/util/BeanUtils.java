/*
 * Static helper that treats null and the empty string as empty; other values, including " ", are
 * not.
 */
package com.branovik.base.util;

/**
 * 对象工具类
 */
public class BeanUtils {

	/**
	 * 对象为null或空字符串时返回true
	 */
	public static boolean isEmpty(Object o) {
		return o == null || "".equals(o);
	}
}
