/*
 * Serializable notice payload carrying a tenant id; the tests send it over JMS the same way as
 * JmsMessage.
 */
package com.branovik.base.jms;

import java.io.Serializable;

/**
 * 通知消息
 */
public class Notice implements Serializable {

	private String tenantId;

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}
}
