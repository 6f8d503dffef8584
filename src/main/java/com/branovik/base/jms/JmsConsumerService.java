/*
 * Consumer contract for interface logs: one handler takes open-API log text, the other
 * external-API log text.
 */
package com.branovik.base.jms;

/**
 * 消息消费服务 -- 接口日志
 */
public interface JmsConsumerService {

	void handlerOpenApiLog(String text);

	void handlerExternalApiLog(String text);
}
