/*
 * Serializes objects to JSON strings through one shared Jackson ObjectMapper with default
 * settings.
 */
package com.branovik.base.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON工具类
 */
public class JsonUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * 对象转为JSON字符串
	 */
	public static String toJson(Object obj) throws JsonProcessingException {
		// Failures to serialize surface to the caller as JsonProcessingException.
		return MAPPER.writeValueAsString(obj);
	}
}
