/*
 * Implements both consumer interfaces in one bean. Each received text is written as one sys_log
 * row, tagged with a fixed log type: app, openApi or externalApi.
 */
package com.branovik.base.jms.impl;

import com.branovik.base.jms.JmsConsumerService;
import com.branovik.base.jms.JmsNoticeConsumerService;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 日志消息消费服务，日志存入sys_log表
 */
@Service
public class JmsConsumerServiceImpl implements JmsConsumerService, JmsNoticeConsumerService {

	@Resource
	JdbcTemplate jdbcTemplate;

	@Override
	public void addAppLogs(String text) {
		saveLog("app", text);
	}

	@Override
	public void handlerOpenApiLog(String text) {
		saveLog("openApi", text);
	}

	@Override
	public void handlerExternalApiLog(String text) {
		saveLog("externalApi", text);
	}

	/**
	 * Each call runs one parameterized insert with no surrounding logic, so a failing insert
	 * propagates its DataAccessException to the caller.
	 */
	private void saveLog(String logType, String content) {
		jdbcTemplate.update("insert into sys_log(log_type, content) values(?, ?)", logType, content);
	}
}
