/*
 * Consumer contract that takes the text of an application log message.
 */
package com.branovik.base.jms;

/**
 * 消息消费服务 -- 应用日志
 */
public interface JmsNoticeConsumerService {

	void addAppLogs(String text);
}
