/*
 * Carries a message object together with the JMS queue it is meant for; both are fixed at
 * construction and read back through getters.
 */
package com.branovik.activemq.model;

import javax.jms.Queue;
import javax.jms.Topic;

/**
 * 待发送的消息及其目的地
 */
public class JmsHolder {

	private Queue queue;

	private Topic topic;

	private Object message;

	public JmsHolder(Queue queue, Object message) {
		this.queue = queue;
		this.message = message;
	}

	public Queue getQueue() {
		return queue;
	}

	public Topic getTopic() {
		return topic;
	}

	public Object getMessage() {
		return message;
	}
}
