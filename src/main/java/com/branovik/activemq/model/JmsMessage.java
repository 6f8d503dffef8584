package com.branovik.activemq.model;

import java.io.Serializable;

/**
 * JMS消息
 */
public class JmsMessage implements Serializable {

	/**
	 * Serializable so ActiveMQ can carry it as an object message.
	 */
	private String tenantId;

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}
}
