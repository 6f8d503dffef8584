/*
 * Producer contract that sends the given object to the destination named by queueName.
 */
package com.branovik.base.jms;

/**
 * 待办消息生产者
 */
public interface JmsTodoProducer {

	void sendToTodoTopic(Object object, String queueName);
}
